/*
 * Declares five named tabs of a unified media details screen.
 */
package com.ixdavo.arrmatey.model;

public enum UnifiedMediaDetailsTab {
    SeasonsFiles,
    Overview,
    Activity,
    Analytics,
    Steams;
    
    UnifiedMediaDetailsTab() {
    }
}
