/*
 * Declares three stats windows: all time, last 30 and last 7.
 */
package com.ixdavo.arrmatey.model;

public enum TracearrStatsWindowType {
    AllTime,
    Last30,
    Last7;
    
    TracearrStatsWindowType() {
    }
}
