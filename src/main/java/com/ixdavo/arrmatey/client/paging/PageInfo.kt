package com.ixdavo.arrmatey.client.paging

import kotlinx.serialization.Serializable

/**
 * Paging metadata; the no-argument form starts at page 1 with zero pages and zero results.
 * When decoding, page, pages and results must all be present.
 */
@Serializable
data class PageInfo(
    val page: Int,
    val pages: Int,
    val results: Int,
) {
    constructor() : this(page = 1, pages = 0, results = 0)
}
