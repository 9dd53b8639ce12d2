/*
 * Two named choices, All and None, that carry no further data.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum MonitorNewItems {
    All, None;

    MonitorNewItems() {

    }
}
