/*
 * Registers the Android-side objects as Koin singletons. These are the app state, crash manager,
 * preferences store, an image loader, one navigator per tab, the NavigationManager that ties the
 * tabs together, and the shortcut manager. Koin builds each single once and hands every later
 * request the same instance, so each navigator appears both in NavigationManager's tab map and in
 * its named navigator arguments as one shared object.
 */
package com.ixdavo.arrmatey

import coil3.ImageLoader
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.navigation.ActivityScreen
import com.ixdavo.arrmatey.navigation.ActivityTabNavigator
import com.ixdavo.arrmatey.navigation.AppState
import com.ixdavo.arrmatey.navigation.ArrScreen
import com.ixdavo.arrmatey.navigation.AudiobooksTabNavigator
import com.ixdavo.arrmatey.navigation.BazarrScreen
import com.ixdavo.arrmatey.navigation.BazarrTabNavigator
import com.ixdavo.arrmatey.navigation.BooksTabNavigator
import com.ixdavo.arrmatey.navigation.CalendarScreen
import com.ixdavo.arrmatey.navigation.CalendarTabNavigator
import com.ixdavo.arrmatey.navigation.ComicsTabNavigator
import com.ixdavo.arrmatey.navigation.DashboardScreen
import com.ixdavo.arrmatey.navigation.DashboardTabNavigator
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.navigation.DiscoverTabNavigator
import com.ixdavo.arrmatey.navigation.LibraryTabNavigator
import com.ixdavo.arrmatey.navigation.MediaServerLibraryScreen
import com.ixdavo.arrmatey.navigation.MediaServerLibraryTabNavigator
import com.ixdavo.arrmatey.navigation.MoviesTabNavigator
import com.ixdavo.arrmatey.navigation.MusicTabNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.RequestsTabNavigator
import com.ixdavo.arrmatey.navigation.SeerrScreen
import com.ixdavo.arrmatey.navigation.SeriesTabNavigator
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.navigation.TracearrTabNavigator
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.ui.helpers.ArrImageLoader
import com.ixdavo.arrmatey.utils.AndroidCrashManager
import org.koin.dsl.module

/**
 * Koin creates these singles when they are first requested rather than in declaration order, so a
 * definition may depend on one declared further down. Each bare get() is resolved from the
 * parameter type it fills.
 */
val androidModule = module {
    single { AppState() }
    single { AndroidCrashManager() }
    single {
        // The argument's type comes from the AndroidPreferencesStore constructor, and Koin throws
        // on creation if nothing of that type is registered.
        AndroidPreferencesStore(get())
    }
    // Each navigator type is its own singleton seeded with its starting screen. Many tabs start at
    // ArrScreen.Library, but they still get distinct instances because Koin keys singles by type,
    // not by constructor argument.
    single { SettingsTabNavigator(SettingsScreen.Landing) }
    single { LibraryTabNavigator(ArrScreen.Library) }
    single { SeriesTabNavigator(ArrScreen.Library) }
    single { MoviesTabNavigator(ArrScreen.Library) }
    single { MusicTabNavigator(ArrScreen.Library) }
    single { RequestsTabNavigator(SeerrScreen.Home) }
    single { DiscoverTabNavigator(DiscoverScreen.Home) }
    single { CalendarTabNavigator(CalendarScreen.Home) }
    single { BooksTabNavigator(ArrScreen.Library) }
    single { AudiobooksTabNavigator(ArrScreen.Library) }
    single { ComicsTabNavigator(ArrScreen.Library) }
    single { DashboardTabNavigator(DashboardScreen.Main) }
    single { BazarrTabNavigator(BazarrScreen.Library) }
    single { TracearrTabNavigator(TracearrScreen.Main) }
    // The loader itself is built lazily inside ArrImageLoader
    single<ImageLoader> { ArrImageLoader(get(), get(), get()).imageLoader }
    single { ActivityTabNavigator(ActivityScreen.Home) }
    single { MediaServerLibraryTabNavigator(MediaServerLibraryScreen.Library) }
    single {
        // The map and the named arguments point at the same singletons; for example,
        // get<RequestsTabNavigator>() in the map is the object also passed as requestsNavigator. A
        // new tab needs its own single above plus an entry here, with a key not already used. A
        // later duplicate key would silently replace the earlier entry in mapOf, and a navigator
        // type with no single makes this construction throw.
        NavigationManager(
            tabGraphs = mapOf(
                TabItem.Standard.LIBRARY to get<LibraryTabNavigator>(),
                TabItem.Standard.SHOWS to get<SeriesTabNavigator>(),
                TabItem.Standard.MOVIES to get<MoviesTabNavigator>(),
                TabItem.Standard.MUSIC to get<MusicTabNavigator>(),
                TabItem.Standard.REQUESTS to get<RequestsTabNavigator>(),
                TabItem.Standard.DISCOVER to get<DiscoverTabNavigator>(),
                TabItem.Standard.CALENDAR to get<CalendarTabNavigator>(),
                TabItem.Standard.ACTIVITY to get<ActivityTabNavigator>(),
                TabItem.Standard.BOOKS to get<BooksTabNavigator>(),
                TabItem.Standard.AUDIOBOOKS to get<AudiobooksTabNavigator>(),
                TabItem.Standard.COMICS to get<ComicsTabNavigator>(),
                TabItem.Standard.DASHBOARD to get<DashboardTabNavigator>(),
                TabItem.Standard.BAZARR to get<BazarrTabNavigator>(),
                TabItem.Standard.MONITORING to get<TracearrTabNavigator>(),
                TabItem.Standard.MEDIA_LIBRARY to get<MediaServerLibraryTabNavigator>(),
                TabItem.Settings to get<SettingsTabNavigator>()
            ),
            settingsNavigator = get(),
            requestsNavigator = get(),
            discoverNavigator = get(),
            calendarNavigator = get(),
            activityNavigator = get(),
            dashboardNavigator = get(),
            bazarrNavigator = get(),
            monitoringNavigator = get(),
            appState = get(),
            tabManager = get(),
            repository = get(),
            context = get()
        )
    }
    // All five arguments are resolved by the constructor's parameter types, so reordering those
    // parameters needs no change here unless two of them share a type.
    single { AppShortcutManager(get(), get(), get(), get(), get()) }
}
