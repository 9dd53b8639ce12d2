package com.ixdavo.arrmatey.seerr.policy

/** What the signed-in Seerr user may do when requesting one title. */
data class SeerrRequestPermissions(
    val canConfigureAdvanced: Boolean,
    val canRequestForOtherUsers: Boolean,
    val canRequestThis: Boolean,
    val willAutoApprove: Boolean,
)
