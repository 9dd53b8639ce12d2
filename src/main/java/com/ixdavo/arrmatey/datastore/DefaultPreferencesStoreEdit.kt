/*
 * Runs the bodies of small suspend callbacks that either edit a DataStore MutablePreferences
 * snapshot or turn a DiscoverResponse into a PageResult. A caller invokes an instance with an
 * argument and a continuation. invoke then builds a fresh instance through create, stores the
 * argument in L$0 and runs invokeSuspend straight away, so each call works on its own copy.
 * Preference branches set one flag, stamp the latest release-notes build code, drop a stored key,
 * or flip a Boolean whose missing value counts as a fixed default. The suppressions let the file
 * reach library members outside normal visibility and make unchecked continuation casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.ixdavo.arrmatey.client.paging.PageResult
import com.ixdavo.arrmatey.features.ReleaseNotes
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas share this class; classId selects which body runs.
class DefaultPreferencesStoreEdit(arity: Int, completion: Continuation<Any?>?, @JvmField val classId: Byte) :
    SuspendLambda(arity, completion), (Any?, Any?) -> Any? {

    /**
     * Holds the argument passed to create: a MutablePreferences for classId 2 to 24 and a
     * DiscoverResponse for any other classId. invokeSuspend casts it back using the same split.
     */
    @JvmField
    var `L$0`: Any? = null

    /**
     * Makes a new instance that keeps this classId, uses completion as its continuation and
     * carries value in L$0, so the receiver's own field is never written.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy: DefaultPreferencesStoreEdit = DefaultPreferencesStoreEdit(2, completion as Continuation<Any?>, classId)
        copy.`L$0` = value
        return copy
    }

    /**
     * The classId split here must match the one in invokeSuspend. Ids 2 to 24 cast p1 to
     * MutablePreferences and every other id casts it to DiscoverResponse, so an argument of the
     * wrong type fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: kotlin.Unit = kotlin.Unit
        return when (classId.toInt()) {
            in 2..24 -> {
                (create(p1 as MutablePreferences, p2 as Continuation<*>) as DefaultPreferencesStoreEdit).invokeSuspend(Result.success(unit))
                // Preference edits report Unit to the caller whatever invokeSuspend returned; only
                // the else branch hands back its result, the PageResult.
                unit
            }
            else -> (create(p1 as DiscoverResponse, p2 as Continuation<*>) as DefaultPreferencesStoreEdit).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // LAST_RELEASE_NOTES is written only by branches 5 and 7.
        val key: Preferences.Key<Int> = LAST_RELEASE_NOTES
        // defaultOff and defaultOn are the values a toggle key is treated as having while it is
        // not stored at all.
        val defaultOff: Boolean = false
        val unit: kotlin.Unit = kotlin.Unit
        val defaultOn: Boolean = true
        return when (classId.toInt()) {
            // Branches 2, 3, 4 and 6 write a fixed value and ignore what was stored before, so
            // running one of them again gives the same result.
            2 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                // Every branch calls getOrThrow first, so a failed resume is rethrown before any
                // state is read or written.
                result.getOrThrow()
                preferences[LOCAL_NETWORK_PERMISSION_INFO_DISMISSED] = true
                unit
            }
            3 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                preferences[CREDENTIALS_MIGRATED] = true
                unit
            }
            4 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                // Unlike the other one-shot flags, this one is stored as false rather than true.
                preferences[DASHBOARD_FIRST_LAUNCH] = false
                unit
            }
            5 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = IS_FIRST_LAUNCH
                val current: Boolean? = preferences[key1]
                // A missing IS_FIRST_LAUNCH counts as true, so on a fresh store, or while the flag
                // is still true, the latest build code is recorded. Once the flag is false,
                // LAST_RELEASE_NOTES is left as it was.
                if (current ?: defaultOn) {
                    val buildCode: Byte = ReleaseNotes.latestUpdate.buildCode
                    // buildCode is a Byte widened to Int for the Int key, so a code of 42 is
                    // stored as 42.
                    preferences[key] = buildCode.toInt()
                }
                // Clearing the flag after the check means a second run of this branch skips the
                // build-code write.
                preferences.setUnchecked(key1, false)
                unit
            }
            6 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                preferences[LOCAL_NETWORK_NOTICE_SEEN] = true
                unit
            }
            7 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val buildCode: Byte = ReleaseNotes.latestUpdate.buildCode
                // Unlike branch 5, this stamps the build code without checking any flag.
                preferences[key] = buildCode.toInt()
                unit
            }
            8 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                // Removing the key leaves no entry at all, so a later read of it gets null rather
                // than any stored value.
                preferences.remove(DISCOVER_SECTION_PREFERENCES)
                unit
            }
            9 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                preferences.remove(TAB_PREFERENCES)
                unit
            }
            10 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = BAZARR_DETAILS_INTEGRATION
                val current: Boolean? = preferences[key1]
                // This toggle has a true default. An absent key is treated as true and becomes
                // false, and a stored false becomes true. Branches 12, 13, 16, 17, 19 and 20
                // follow the same rule.
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            11 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = CALENDAR_FOCUS_YESTERDAY
                val current: Boolean? = preferences[key1]
                // This toggle has a false default. An absent key is treated as false and becomes
                // true, so the first toggle turns the setting on. Branches 14, 15, 18 and 21 to 24
                // do the same.
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            12 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = COMBINE_SEERR_ARR_MEDIA
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            13 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = DUAL_PANEL_SUPPORT
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            14 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = HIDE_FLOATING_NAVIGATION_BAR_LABELS
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            15 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = HIDE_INSTANCE_SWITCHER
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            16 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = OVERLAY_TAB_BACK_OPENS_DRAWER
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            17 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = SEARCH_SHOW_BANNERS
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            18 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = START_OF_WEEK_MONDAY
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            19 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = TRACEARR_DETAILS_INTEGRATION
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            20 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = UNIFIED_LIBRARY_SEARCH_ALL_INSTANCES
                val current: Boolean? = preferences[key1]
                // Like every toggle branch, this reads and writes in the same snapshot, so the
                // stored value always ends up the negation of the value just read or defaulted.
                preferences[key1] = !(current ?: defaultOn)
                unit
            }
            21 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = USE_COLORED_ACTIVITY_CARDS
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            22 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = USE_COLORED_CALENDAR_CARDS
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            23 -> {
                val preferences: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = USE_FLOATING_NAVIGATION_BAR
                val current: Boolean? = preferences[key1]
                preferences[key1] = !(current ?: defaultOff)
                unit
            }
            24 -> {
                val it: MutablePreferences = `L$0` as MutablePreferences
                result.getOrThrow()
                val key1: Preferences.Key<Boolean> = USE_SERVICE_NAV_LOGOS
                val current: Boolean? = it[key1]
                // This is the same false-default toggle as the branches above; only the local name
                // differs.
                it[key1] = !(current ?: defaultOff)
                unit
            }
            else -> {
                // Any classId outside 2 to 24, including 0, 1 or anything above 24, lands here,
                // and L$0 must then hold a DiscoverResponse.
                val response: DiscoverResponse = `L$0` as DiscoverResponse
                result.getOrThrow()
                val results = response.results
                val totalResults: Int = response.totalResults
                // hasMore compares the current page with totalPages. Page 2 of 5 gives true, page
                // 5 of 5 gives false, and page 1 of a response reporting 0 pages also gives false.
                val hasMore: Boolean = response.page < response.totalPages
                // totalResults is taken from the response as reported, not from the size of
                // results, so it can be larger than the number of items on this page.
                PageResult(totalResults, results, hasMore)
            }
        }
    }
}
