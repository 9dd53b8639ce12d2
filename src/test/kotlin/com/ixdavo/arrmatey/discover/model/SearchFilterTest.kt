package com.ixdavo.arrmatey.discover.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchFilterTest {
    @Test
    fun `filter chips pass Seerr results under Seerr and media-server items under their own server`() {
        val person = SearchResult.SeerrPersonResult(DiscoverResult(id = 7, mediaType = RequestType.Person, name = "Someone"))
        val plexItem = SearchResult.MediaServerResult(
            UnifiedMediaItem(id = "42", title = "A Film", type = MediaType.MOVIE, serverType = MediaServerType.Plex),
            MediaServerType.Plex,
            "Plex",
        )

        assertTrue(SearchFilter.Instance(InstanceType.Seerr).matches(person))
        assertFalse(SearchFilter.Instance(InstanceType.Radarr).matches(person))
        assertFalse(SearchFilter.Instance(InstanceType.Seerr).matches(plexItem))
        assertTrue(SearchFilter.MediaServer(MediaServerType.Plex).matches(plexItem))
        assertFalse(SearchFilter.MediaServer(MediaServerType.Jellyfin).matches(plexItem))
        // A result's own chip is the one that passes it, and chips of one kind are told apart by id.
        assertEquals(plexItem.searchFilter, SearchFilter.MediaServer(MediaServerType.Plex))
        assertEquals("mediaserver_Plex", plexItem.searchFilter.id)
    }
}
