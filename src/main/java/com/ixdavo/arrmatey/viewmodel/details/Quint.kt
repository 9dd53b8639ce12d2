/*
 * Holds five values of any type, each nullable, as one value.
 */
package com.ixdavo.arrmatey.viewmodel.details

internal data class Quint(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
)
