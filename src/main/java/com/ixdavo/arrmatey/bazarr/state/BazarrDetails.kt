/*
 * Pairs an optional media item with its episodes; both start empty by default.
 */
package com.ixdavo.arrmatey.bazarr.state

import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMedia

data class BazarrDetails(
    val details: BazarrMedia? = null,
    val episodes: List<BazarrEpisode> = emptyList(),
)
