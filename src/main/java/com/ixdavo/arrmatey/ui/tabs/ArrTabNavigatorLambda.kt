/*
 * Turns three-argument calls into navigation actions or navigation-entry screens, with classId
 * choosing the branch and navigator shared by all of them. The plain branches read their arguments
 * as data and either call UtilsKt helpers or push MediaScreen entries onto navigator.backStack.
 * The composable branches take a route object as o, the composer as o1 and the changed flags as
 * o2. For each of these the flags decide whether to run, then a close callback built around the
 * same navigator is remembered and the matching screen is drawn. Close callbacks are rebuilt only
 * when the navigator changes, so the screens receive the same instance across recompositions.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import coil3.util.UtilsKt
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.ui.components.navigation.MediaNavEntriesNavigatorLambda
import com.ixdavo.arrmatey.ui.screens.HomeScreenKt
import com.ixdavo.arrmatey.ui.screens.InteractiveSearchScreenKt
import com.ixdavo.arrmatey.ui.screens.TautulliStatsScreenKt
import com.ixdavo.arrmatey.ui.screens.TracearrUserScreenKt
import com.ixdavo.arrmatey.ui.screens.TracearrViolationsScreenKt
import com.ixdavo.arrmatey.ui.screens.UnifiedSearchScreenKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.KoinApplicationKt
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

/**
 * Three-argument lambda bound to a [BaseNavigator]; [classId] selects either a navigation
 * action or the content of a navigation entry.
 */
@Suppress("UNCHECKED_CAST")
class ArrTabNavigatorLambda(
    @JvmField val navigator: BaseNavigator,
    @JvmField val classId: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. Casts of o, o1 or o2 to the wrong type throw a ClassCastException
     * before anything runs.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = Composer.Empty
        when (classId.toInt()) {
            // ArrTabComposableLambda builds this branch as the library search callback. Branch 19
            // does exactly the same thing.
            0 -> {
                val query = o as String
                val type = o1 as InstanceType
                val instanceId = o2 as Long?
                UtilsKt.toSearch(navigator, query, type, instanceId)
                return Unit
            }
            1 -> {
                val release = o as MediaScreen.SeriesRelease
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                // When bits 1 and 2 are clear, the route's change state is worked out here. If bit
                // 8 is clear it is compared with changed, otherwise with changedInstance. The
                // result is then recorded as 4 for changed or 2 for unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(release) else composer1.changedInstance(release)) 4 else 2
                }
                // As with the other route branches, 18 means unchanged and not forced, so the
                // composer may skip. 20 means changed and always runs.
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val episodeId = release.episodeId
                    // Combines series id, season number and the optional episode id into one
                    // request for a Sonarr search.
                    val series = ReleaseParams.Series(release.seriesId, release.seasonNumber, episodeId)
                    val type = InstanceType.Sonarr
                    val instanceId = release.instanceId
                    // A release with an episode id filters to that single episode. Without one,
                    // the search is treated as a season pack.
                    val filterBy = if (episodeId != null) ReleaseFilterBy.SingleEpisode else ReleaseFilterBy.SeasonPack
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        // Every screen branch builds its close callback the same way. Only the
                        // classId handed to MediaNavEntriesNavigatorLambda differs, and it is
                        // rebuilt only when the navigator changes.
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 3)
                        composer1.updateRememberedValue(onClose)
                    }
                    InteractiveSearchScreenKt.InteractiveSearchScreen(type, series, instanceId, filterBy,
                        onClose as Function0<Any?>, null, null, null, composer1, 6, 224)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val release = o as MediaScreen.AlbumRelease
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(release) else composer1.changedInstance(release)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val artistId = release.artistId
                    val albumId = release.albumId
                    // AlbumRelease stores albumId and artistId; here they go into
                    // ReleaseParams.Album with the album first.
                    val album = ReleaseParams.Album(albumId, artistId)
                    val type = InstanceType.Lidarr
                    val instanceId = release.instanceId
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 11)
                        composer1.updateRememberedValue(onClose)
                    }
                    InteractiveSearchScreenKt.InteractiveSearchScreen(type, album, instanceId, null,
                        onClose as Function0<Any?>, null, null, null, composer1, 6, 232)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val release = o as MediaScreen.BookRelease
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(release) else composer1.changedInstance(release)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // Only the book id is carried; the instance comes from the route itself.
                    val book = ReleaseParams.Book(release.bookId)
                    val type = InstanceType.Bookshelf
                    val instanceId = release.instanceId
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 2)
                        composer1.updateRememberedValue(onClose)
                    }
                    InteractiveSearchScreenKt.InteractiveSearchScreen(type, book, instanceId, null,
                        onClose as Function0<Any?>, null, null, null, composer1, 6, 232)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val releases = o as MediaScreen.ComicReleases
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(releases) else composer1.changedInstance(releases)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val isVolume = releases.isVolume
                    val mediaId = releases.mediaId
                    // isVolume decides whether mediaId is searched as a comic volume or as a
                    // single issue.
                    val params: ReleaseParams =
                        if (isVolume) ReleaseParams.ComicVolume(mediaId) else ReleaseParams.ComicIssue(mediaId)
                    val type = InstanceType.Kapowarr
                    val instanceId = releases.instanceId
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 14)
                        composer1.updateRememberedValue(onClose)
                    }
                    InteractiveSearchScreenKt.InteractiveSearchScreen(type, params, instanceId, null,
                        onClose as Function0<Any?>, null, null, null, composer1, 6, 232)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val mediaId = o as Long
                val type = o1 as InstanceType
                val instanceId = o2 as Long?
                val id = if (mediaId > 0L) mediaId else null
                val details = MediaScreen.Details(id, null, null, null, type, instanceId, null, null, null, null, null)
                // Replaces the current top entry with the details screen
                val backStack = navigator.backStack
                // On an empty stack nothing is removed and the details entry becomes the only one.
                // Otherwise the stack size stays the same, so going back skips the entry that was
                // replaced.
                if (!backStack.isEmpty()) {
                    backStack.removeAt(backStack.size - 1)
                }
                backStack.add(details)
                return Unit
            }
            6 -> {
                val release = o as MediaScreen.AudiobookRelease
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(release) else composer1.changedInstance(release)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // Both the audiobook id and the stored query go into the Listenarr search
                    // request.
                    val audiobook = ReleaseParams.Audiobook(release.audiobookId, release.query)
                    val type = InstanceType.Listenarr
                    val instanceId = release.instanceId
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 0)
                        composer1.updateRememberedValue(onClose)
                    }
                    InteractiveSearchScreenKt.InteractiveSearchScreen(type, audiobook, instanceId, null,
                        onClose as Function0<Any?>, null, null, null, composer1, 6, 232)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val series = o as ArrSeries
                val episode = o1 as Episode
                val instanceId = o2 as Long?
                UtilsKt.toEpisodeDetails(navigator, series, episode, instanceId)
                return Unit
            }
            8 -> {
                val author = o as Author
                val book = o1 as Book
                val instanceId = o2 as Long?
                val details = MediaScreen.BookDetails(author, book, instanceId)
                // Pushes on top without removing anything, unlike branch 5, so going back returns
                // to the previous screen.
                navigator.backStack.add(details)
                return Unit
            }
            9 -> {
                val audiobookId = o as Long?
                val query = o1 as String?
                val instanceId = o2 as Long?
                val queryOrEmpty = query ?: ""
                val release = MediaScreen.AudiobookRelease(audiobookId, queryOrEmpty, instanceId)
                navigator.backStack.add(release)
                return Unit
            }
            10 -> {
                val artistId = o as Long
                val albumId = o1 as Long
                val instanceId = o2 as Long?
                val release = MediaScreen.AlbumRelease(albumId, artistId, instanceId)
                navigator.backStack.add(release)
                return Unit
            }
            11 -> {
                val mediaId = o as Long
                val isVolume = o1 as Boolean
                val instanceId = o2 as Long?
                val releases = MediaScreen.ComicReleases(mediaId, isVolume, instanceId)
                navigator.backStack.add(releases)
                return Unit
            }
            12 -> {
                val search = o as MediaScreen.GlobalSearch
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(search) else composer1.changedInstance(search)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The coroutine scope is created once, when the slot is still empty, and is
                    // then kept for as long as this entry stays in composition. No key is checked.
                    var rememberedScope = composer1.rememberedValue()
                    if (rememberedScope == empty) {
                        rememberedScope = Updater.createCompositionCoroutineScope(EmptyCoroutineContext, composer1)
                        composer1.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    val koinScope = KoinApplicationKt.currentKoinScope(composer1)
                    // Both the null key and koinScope are checked with `or`, so both comparisons
                    // always run. The use case is fetched again from koinScope when either differs
                    // or when nothing is stored.
                    val koinChanged = composer1.changed(null as Any?) or composer1.changed(koinScope)
                    val rememberedUseCase = composer1.rememberedValue()
                    val resolveEpisodeUseCase = (
                        if (koinChanged || rememberedUseCase == empty) {
                            `Level$EnumUnboxingLocalUtility`.m(ResolveSonarrEpisodeUseCase::class.java, koinScope, null,
                                composer1)
                        } else {
                            rememberedUseCase
                        }
                        ) as ResolveSonarrEpisodeUseCase
                    val query = search.query
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 12)
                        composer1.updateRememberedValue(onClose)
                    }
                    val closeFunction = onClose as Function0<Any?>
                    // The result callback is rebuilt when the navigator, the scope instance or the
                    // use-case instance changes. All three are captured by
                    // DiscoverTabSearchLambda.
                    val resultChanged = composer1.changed(navigator) or composer1.changedInstance(scope) or
                        composer1.changedInstance(resolveEpisodeUseCase)
                    var onResult = composer1.rememberedValue()
                    if (resultChanged || onResult == empty) {
                        onResult = DiscoverTabSearchLambda(navigator, scope, resolveEpisodeUseCase, 1)
                        composer1.updateRememberedValue(onResult)
                    }
                    // Only the query is taken from the route. The close and result callbacks come
                    // from the remembered slots above.
                    UnifiedSearchScreenKt.UnifiedSearchScreen(query, closeFunction, onResult as Function1<Any?, Any?>,
                        null, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val user = o as MediaScreen.TracearrUser
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(user) else composer1.changedInstance(user)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The user screen gets two callbacks, one to close and one for items, and both
                    // are remembered per navigator in separate slots.
                    val userRef = user.userRef
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 9)
                        composer1.updateRememberedValue(onClose)
                    }
                    val closeFunction = onClose as Function0<Any?>
                    val changed1 = composer1.changed(navigator)
                    var onItem = composer1.rememberedValue()
                    if (changed1 || onItem == empty) {
                        // SeerrTabNavigatorLambda with classId 5 is passed as the screen's
                        // two-argument item callback.
                        onItem = SeerrTabNavigatorLambda(navigator, 5)
                        composer1.updateRememberedValue(onItem)
                    }
                    TracearrUserScreenKt.TracearrUserScreen(userRef, closeFunction, onItem as Function2<Any?, Any?, Any?>,
                        null, null, composer1, 0, 52)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val releases = o as MediaScreen.MovieReleases
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(releases) else composer1.changedInstance(releases)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val movie = ReleaseParams.Movie(releases.movieId)
                    val type = InstanceType.Radarr
                    val instanceId = releases.instanceId
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 13)
                        composer1.updateRememberedValue(onClose)
                    }
                    InteractiveSearchScreenKt.InteractiveSearchScreen(type, movie, instanceId, null,
                        onClose as Function0<Any?>, null, null, null, composer1, 6, 232)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val user = o as TracearrScreen.User
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or
                        if (if ((intValue and 8) == 0) composer1.changed(user) else composer1.changedInstance(user)) 4 else 2
                }
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // Same screen as branch 13, but only a close callback is given; the item
                    // callback is left null.
                    val ref = user.ref
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 29)
                        composer1.updateRememberedValue(onClose)
                    }
                    TracearrUserScreenKt.TracearrUserScreen(ref, onClose as Function0<Any?>, null, null, null,
                        composer1, 0, 60)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Branches 16, 17 and 18 have no route argument, so they skip the per-parameter
                // check. They use the 0x11 mask, where 16 alone lets the composer skip.
                val composer1 = o1 as GapComposer
                val intValue = o2 as Int
                val parametersChanged = (intValue and 0x11) != 16
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 26)
                        composer1.updateRememberedValue(onClose)
                    }
                    val closeFunction = onClose as Function0<Any?>
                    val changed1 = composer1.changed(navigator)
                    var onUser = composer1.rememberedValue()
                    if (changed1 || onUser == empty) {
                        // The users screen receives ActivityTabNavigatorLambda with classId 5 as
                        // its one-argument selection callback, rebuilt only when the navigator
                        // changes.
                        onUser = ActivityTabNavigatorLambda(navigator, 5)
                        composer1.updateRememberedValue(onUser)
                    }
                    HomeScreenKt.MonitoringUsersScreen(closeFunction, onUser as Function1<Any?, Any?>, null,
                        composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer1 = o1 as GapComposer
                val intValue = o2 as Int
                val parametersChanged = (intValue and 0x11) != 16
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 23)
                        composer1.updateRememberedValue(onClose)
                    }
                    TracearrViolationsScreenKt.TracearrViolationsScreen(onClose as Function0<Any?>, null, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer1 = o1 as GapComposer
                val intValue = o2 as Int
                val parametersChanged = (intValue and 0x11) != 16
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val changed = composer1.changed(navigator)
                    var onClose = composer1.rememberedValue()
                    if (changed || onClose == empty) {
                        onClose = MediaNavEntriesNavigatorLambda(navigator, 24)
                        composer1.updateRememberedValue(onClose)
                    }
                    TautulliStatsScreenKt.TautulliStatsScreen(onClose as Function0<Any?>, null, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val query = o as String
                val type = o1 as InstanceType
                val instanceId = o2 as Long?
                UtilsKt.toSearch(navigator, query, type, instanceId)
                return Unit
            }
            else -> {
                // The default branch covers every classId above 19.
                val media = o as ArrMedia
                val type = o1 as InstanceType
                val instanceId = o2 as Long?
                UtilsKt.toMediaDetails(navigator, media, type, instanceId)
                return Unit
            }
        }
    }
}
