/*
 * Two sheet modes, Request and AddDirectly, with no state or behavior of their own.
 */
package com.ixdavo.arrmatey.ui.sheets;

public enum SheetMode {
    Request,
    AddDirectly
}
