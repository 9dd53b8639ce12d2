/*
 * Immutable holder of nullable system details and three non-null counts; as a data class it
 * compares, hashes and copies by field value.
 */
package com.ixdavo.arrmatey.arr.state

data class BazarrOverview(
    val version: String?,
    val packageVersion: String?,
    val operatingSystem: String?,
    val pythonVersion: String?,
    val bazarrDirectory: String?,
    val configDirectory: String?,
    val cpuCores: Int?,
    val timezone: String?,
    val wantedEpisodes: Int,
    val wantedMovies: Int,
    val providerIssues: Int,
)
