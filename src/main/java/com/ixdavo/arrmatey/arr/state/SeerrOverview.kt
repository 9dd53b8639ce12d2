/*
 * Holds one snapshot of version details, update flag, request counts by status and issue counts,
 * with both version strings nullable.
 */
package com.ixdavo.arrmatey.arr.state

data class SeerrOverview(
    val version: String?,
    val commitTag: String?,
    val updateAvailable: Boolean,
    val totalRequests: Int,
    val pendingRequests: Int,
    val approvedRequests: Int,
    val processingRequests: Int,
    val availableRequests: Int,
    val totalIssues: Int,
    val openIssues: Int,
)
