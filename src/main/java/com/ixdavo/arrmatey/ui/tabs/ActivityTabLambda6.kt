/*
 * Navigation callback that receives one value, casts it according to classId, and either adds a
 * screen to navigator.backStack or hands off to the toSeriesRelease or toPersonDetails helpers.
 * Branch 0 opens the release screen that matches a wanted item's instance type, branches 1 to 6
 * open a user screen from an id string, 7 opens a discover category, and any other id starts a
 * global search with the value as the query. Every branch casts value without checking its type
 * first, so a value of the wrong type throws ClassCastException.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.utils.toPersonDetails
import com.ixdavo.arrmatey.utils.toSeriesRelease
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.TracearrScreen

/**
 * Navigation callback; [classId] selects which screen is pushed onto the navigator's back stack.
 */
class ActivityTabLambda6(
    val navigator: BaseNavigator,
    val classId: Byte,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                val backStack = navigator.backStack
                val item = value as WantedMediaItem
                val instanceId = item.instanceId
                val id = item.id
                // An item with no id opens nothing, whatever its instance type.
                if (id != null) {
                    // Every release screen is keyed by this Long, together with the item's
                    // instanceId.
                    val longValue = id.toLong()
                    when (item.instanceType) {
                        InstanceType.Radarr -> backStack.add(MediaScreen.MovieReleases(longValue, instanceId))
                        // Sonarr goes through the toSeriesRelease helper instead of adding to the
                        // back stack directly; a wanted episode's id is the episode's.
                        InstanceType.Sonarr -> navigator.toSeriesRelease(id = null, episodeId = longValue, instanceId = instanceId)
                        // The album release screen is opened with null as its second argument.
                        InstanceType.Lidarr -> backStack.add(MediaScreen.AlbumRelease(longValue, null, instanceId))
                        // Bookshelf and Chaptarr items share the same book release screen.
                        InstanceType.Bookshelf, InstanceType.Chaptarr -> backStack.add(MediaScreen.BookRelease(longValue, instanceId))
                        InstanceType.Listenarr -> {
                            val title = item.title
                            // Only Listenarr reads the title; a null title is replaced so that
                            // navigation still happens.
                            backStack.add(MediaScreen.AudiobookRelease(longValue, title ?: "", instanceId))
                        }
                        InstanceType.Kapowarr -> backStack.add(MediaScreen.ComicReleases(longValue, true, instanceId))
                        else -> {}
                    }
                }
            }
            1 -> {
                // This branch opens MediaScreen.TracearrUser, while branches 3 to 6 open
                // TracearrScreen.User, which is a different screen type.
                val userId = value as String
                navigator.backStack.add(MediaScreen.TracearrUser(userId))
            }
            // The cast allows null, and null is passed straight to toPersonDetails.
            2 -> navigator.toPersonDetails(value as Long?)
            3 -> navigator.backStack.add(TracearrScreen.User(value as String))
            4 -> navigator.backStack.add(TracearrScreen.User(value as String))
            5 -> navigator.backStack.add(TracearrScreen.User(value as String))
            6 -> navigator.backStack.add(TracearrScreen.User(value as String))
            // Any classId above 7 falls to the else branch and treats value as a search string.
            7 -> navigator.backStack.add(DiscoverScreen.Category(value as DiscoverCategory))
            else -> navigator.backStack.add(MediaScreen.GlobalSearch(value as String))
        }
    }
}
