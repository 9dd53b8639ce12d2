/*
 * Checks that ResolveSonarrEpisodeUseCase finds a media server episode in a Sonarr instance by
 * series title, season number and episode number. A SeriesServiceStub is started with one series
 * and one episode, and an instance pointing at it is created through a ManagerFixture. The use
 * case runs only once the manager's repositories show that instance as selected. Non-matching
 * episodes and non-episode items resolve to null.
 */
package com.ixdavo.arrmatey.mediaserver.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A media server's episode found in the series instance, through the manager's repositories, against the series stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResolveSonarrEpisodeUseCaseTest {
    @Test fun aServerEpisodeIsFoundByItsSeriesTitleSeasonAndNumber() = runBlocking {
        // Started with TEST_API_KEY, the same key the instance below is created with.
        val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        // The series title is mixed case while the item's seriesTitle is lower case, so this match
        // must ignore case.
        service.library[1] = obj(
            "id" to 1, "title" to "The Expanse", "sortTitle" to "the expanse", "status" to "continuing", "year" to 2015,
            "tvdbId" to 280619, "images" to emptyList<Any>(), "seasons" to emptyList<Any>(), "qualityProfileId" to 1,
            "seasonFolder" to true, "monitored" to true, "useSceneNumbering" to false, "runtime" to 45,
            "seriesType" to "standard", "path" to "/tv/The Expanse", "tags" to emptyList<Any>(),
            "added" to "2024-01-01T00:00:00Z", "ratings" to obj("votes" to 10, "value" to 8.5),
        )
        // Episode 12 is season 1, episode 2 of series 1, which is exactly what the item asks for.
        service.episodes[12] = obj("id" to 12, "seriesId" to 1, "seasonNumber" to 1, "episodeNumber" to 2, "title" to "The Big Empty")
        ManagerFixture(ApplicationProvider.getApplicationContext()).use { fixture ->
            val manager = fixture.manager
            manager.get()
            // Creation must succeed, and its id is what the result's instance ids are checked
            // against.
            val id = (manager.instanceRepository.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = service.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
            // Waits up to 60 seconds for the new instance to appear in the repositories map and be
            // marked selected before resolving.
            withTimeout(60_000) { manager.instanceRepositories.first { it[id]?.instance?.selected == true } }
            val resolve = ResolveSonarrEpisodeUseCase(manager)
            val item = UnifiedMediaItem(
                id = "jf-1", title = "The Big Empty", type = MediaType.EPISODE, serverType = MediaServerType.Jellyfin,
                seasonNumber = 1, episodeNumber = 2, seriesTitle = "the expanse",
            )

            // The library is empty until now: the use case loads it, then the series' episodes.
            val resolved = resolve(item)!!
            assertEquals(12L, resolved.episode.id)
            assertEquals("The Expanse", resolved.series.title)
            // Both the result and its episode carry the id of the instance they came from.
            assertEquals(id, resolved.instanceId)
            assertEquals(id, resolved.episode.instanceId)
            // An episode the series doesn't have, or a movie, resolves to nothing.
            assertNull(resolve(item.copy(episodeNumber = 9)))
            // A movie item resolves to null even though its season and episode numbers match.
            assertNull(resolve(item.copy(type = MediaType.MOVIE)))
        }
        service.close()
    }
}
