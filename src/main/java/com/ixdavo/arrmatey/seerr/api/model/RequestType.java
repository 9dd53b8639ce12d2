/*
 * Three kinds of request target: movie, TV show or person.
 */
package com.ixdavo.arrmatey.seerr.api.model;

public enum RequestType {
    Movie,
    Tv,
    Person
}
