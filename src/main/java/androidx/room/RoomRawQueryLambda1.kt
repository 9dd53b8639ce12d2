/*
 * A capture-free function object picks one of many unrelated bodies by the classId fixed at
 * construction. The bodies cover Koin singleton registration, Ktor client plugin settings,
 * kotlinx.serialization Json builder options, Listenarr-to-Arr model mapping, a calendar filter
 * toggle and two DAO calls on a SQLite connection. Configuration branches change the receiver
 * passed as p0 in place, and the caller keeps using that receiver. Mapping branches instead build
 * and return a new value from p0. Each branch casts p0 to its own expected type, so the caller
 * must pair every classId with the matching argument.
 */
package androidx.room

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.sqlite.SQLiteConnection
import androidx.window.layout.WindowMetricsCalculator
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.ArrHealthType
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.ListenarrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ListenarrHealth
import com.ixdavo.arrmatey.arr.api.model.ListenarrSystemInfo
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.database.dao.WolDeviceDao_Impl
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.navigation.ActivityTabNavigator
import com.ixdavo.arrmatey.navigation.AppState
import com.ixdavo.arrmatey.navigation.AudiobooksTabNavigator
import com.ixdavo.arrmatey.navigation.BazarrTabNavigator
import com.ixdavo.arrmatey.navigation.BooksTabNavigator
import com.ixdavo.arrmatey.navigation.CalendarTabNavigator
import com.ixdavo.arrmatey.navigation.ComicsTabNavigator
import com.ixdavo.arrmatey.navigation.DashboardTabNavigator
import com.ixdavo.arrmatey.navigation.DiscoverTabNavigator
import com.ixdavo.arrmatey.navigation.LibraryTabNavigator
import com.ixdavo.arrmatey.navigation.MediaServerLibraryTabNavigator
import com.ixdavo.arrmatey.navigation.MoviesTabNavigator
import com.ixdavo.arrmatey.navigation.MusicTabNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.RequestsTabNavigator
import com.ixdavo.arrmatey.navigation.SeriesTabNavigator
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.navigation.TracearrTabNavigator
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.utils.AndroidCrashManager
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import java.util.ArrayList
import kotlinx.serialization.json.JsonBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Shared lambda without captured state; classId selects which lambda body runs.
class RoomRawQueryLambda1(
    private val classId: Byte) : (Any?) -> Any? {
    /**
     * The result type depends entirely on the branch: Unit, the cast input itself, a new model
     * object, a list, an Int, or whatever the DAO helper returns.
     */
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            // 0-3 and 5-7 were the libraries' own bodies (Room statement lambdas, the popup position
            // update, DataStore's file coordinator and preference rendering, navigation's scene
            // key); their jars hold them, so they are dropped here.
            4.toByte() ->
                Unit
            // Returns p0 unchanged and serves only as a type check; it throws ClassCastException
            // if p0 is some other type.
            8.toByte() -> p0 as WindowMetricsCalculator
            9.toByte() -> p0 as AsyncImagePainter.State
            10.toByte() ->
                Unit
            11.toByte() ->
                (p0 as Module).let {
                    // All definitions go into the root scope with no qualifier. Each
                    // SingleInstanceFactory runs its creation lambda once, on first resolution,
                    // and reuses that instance afterwards. Nothing is built while the module is
                    // being declared.
                    val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                    // Indexes the definition under its own class only, so it is found by
                    // requesting AppState itself, not by any supertype.
                    it.indexPrimaryType(
                        SingleInstanceFactory<AppState>(
                        BeanDefinition<AppState>(
                        rootScopeQualifier,
                        AppState::class,
                        null,
                        { AppState() },
                        Kind.Singleton)
                    ))
                    // androidContext() resolves the Context registered with Koin at the moment the
                    // store is first created. The application must therefore have supplied that
                    // context before anything requests this type.
                    it.indexPrimaryType(
                        SingleInstanceFactory<AndroidPreferencesStore>(
                        BeanDefinition<AndroidPreferencesStore>(
                        rootScopeQualifier,
                        AndroidPreferencesStore::class,
                        null,
                        { AndroidPreferencesStore(androidContext()) },
                        Kind.Singleton)
                    ))
                    // Needs the registered Android context, the same as the preferences store.
                    it.indexPrimaryType(
                        SingleInstanceFactory<AppShortcutManager>(
                        BeanDefinition<AppShortcutManager>(
                        rootScopeQualifier,
                        AppShortcutManager::class,
                        null,
                        { AppShortcutManager(androidContext()) },
                        Kind.Singleton)
                    ))
                    // The tab navigators and NavigationManager are built with no constructor
                    // arguments, so their registration order does not matter for creating them.
                    it.indexPrimaryType(
                        SingleInstanceFactory<SettingsTabNavigator>(
                        BeanDefinition<SettingsTabNavigator>(
                        rootScopeQualifier,
                        SettingsTabNavigator::class,
                        null,
                        { SettingsTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<LibraryTabNavigator>(
                        BeanDefinition<LibraryTabNavigator>(
                        rootScopeQualifier,
                        LibraryTabNavigator::class,
                        null,
                        { LibraryTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<SeriesTabNavigator>(
                        BeanDefinition<SeriesTabNavigator>(
                        rootScopeQualifier,
                        SeriesTabNavigator::class,
                        null,
                        { SeriesTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<MoviesTabNavigator>(
                        BeanDefinition<MoviesTabNavigator>(
                        rootScopeQualifier,
                        MoviesTabNavigator::class,
                        null,
                        { MoviesTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<MusicTabNavigator>(
                        BeanDefinition<MusicTabNavigator>(
                        rootScopeQualifier,
                        MusicTabNavigator::class,
                        null,
                        { MusicTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<RequestsTabNavigator>(
                        BeanDefinition<RequestsTabNavigator>(
                        rootScopeQualifier,
                        RequestsTabNavigator::class,
                        null,
                        { RequestsTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<DiscoverTabNavigator>(
                        BeanDefinition<DiscoverTabNavigator>(
                        rootScopeQualifier,
                        DiscoverTabNavigator::class,
                        null,
                        { DiscoverTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<CalendarTabNavigator>(
                        BeanDefinition<CalendarTabNavigator>(
                        rootScopeQualifier,
                        CalendarTabNavigator::class,
                        null,
                        { CalendarTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<BooksTabNavigator>(
                        BeanDefinition<BooksTabNavigator>(
                        rootScopeQualifier,
                        BooksTabNavigator::class,
                        null,
                        { BooksTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<AudiobooksTabNavigator>(
                        BeanDefinition<AudiobooksTabNavigator>(
                        rootScopeQualifier,
                        AudiobooksTabNavigator::class,
                        null,
                        { AudiobooksTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<DashboardTabNavigator>(
                        BeanDefinition<DashboardTabNavigator>(
                        rootScopeQualifier,
                        DashboardTabNavigator::class,
                        null,
                        { DashboardTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<BazarrTabNavigator>(
                        BeanDefinition<BazarrTabNavigator>(
                        rootScopeQualifier,
                        BazarrTabNavigator::class,
                        null,
                        { BazarrTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<TracearrTabNavigator>(
                        BeanDefinition<TracearrTabNavigator>(
                        rootScopeQualifier,
                        TracearrTabNavigator::class,
                        null,
                        { TracearrTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<ComicsTabNavigator>(
                        BeanDefinition<ComicsTabNavigator>(
                        rootScopeQualifier,
                        ComicsTabNavigator::class,
                        null,
                        { ComicsTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<ActivityTabNavigator>(
                        BeanDefinition<ActivityTabNavigator>(
                        rootScopeQualifier,
                        ActivityTabNavigator::class,
                        null,
                        { ActivityTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<MediaServerLibraryTabNavigator>(
                        BeanDefinition<MediaServerLibraryTabNavigator>(
                        rootScopeQualifier,
                        MediaServerLibraryTabNavigator::class,
                        null,
                        { MediaServerLibraryTabNavigator() },
                        Kind.Singleton)
                    ))
                    it.indexPrimaryType(
                        SingleInstanceFactory<NavigationManager>(
                        BeanDefinition<NavigationManager>(
                        rootScopeQualifier,
                        NavigationManager::class,
                        null,
                        { NavigationManager() },
                        Kind.Singleton)
                    ))
                    // Builds a Coil ImageLoader with default settings from the app context, and
                    // shares that one loader across the app.
                    it.indexPrimaryType(
                        SingleInstanceFactory<ImageLoader>(
                        BeanDefinition<ImageLoader>(
                        rootScopeQualifier,
                        ImageLoader::class,
                        null,
                        { ImageLoader(androidContext()) },
                        Kind.Singleton)
                    ))
                    // Needs the registered Android context, the same as the other context-based
                    // singletons.
                    it.indexPrimaryType(
                        SingleInstanceFactory<AndroidCrashManager>(
                        BeanDefinition<AndroidCrashManager>(
                        rootScopeQualifier,
                        AndroidCrashManager::class,
                        null,
                        { AndroidCrashManager(androidContext()) },
                        Kind.Singleton)
                    ))
                }
            // Ignores p0 and returns a new transition that fades the new content in while the old
            // content fades out, using default animation specs.
            12.toByte() ->
                ContentTransform(
                    fadeIn(),
                    fadeOut())
            // Retries up to 3 times on 5xx responses and up to 3 times on thrown exceptions,
            // waiting an exponentially growing delay between attempts. retryOnTimeout is left at
            // its default here, so request timeouts are not retried, unlike in branch 16.
            13.toByte() ->
                (p0 as HttpRequestRetryConfig).run {
                    retryOnServerErrors(maxRetries = 3)
                    retryOnException(maxRetries = 3)
                    exponentialDelay()
                }
            // AcceptAllCookiesStorage keeps, in memory, every cookie a server sets and sends it
            // back on matching later requests. The cookies last only as long as this storage
            // instance.
            14.toByte() ->
                (p0 as HttpCookies.Config).run {
                    storage = AcceptAllCookiesStorage()
                }
            // 30000 ms, or 30 s, caps both the whole request and the silence between socket reads.
            // The connect timeout stays at its default.
            15.toByte() ->
                (p0 as HttpTimeoutConfig).run {
                    requestTimeoutMillis = 30000L
                    socketTimeoutMillis = 30000L
                }
            // Same retry policy as branch 13, except that request timeouts also count as retryable
            // exceptions.
            16.toByte() ->
                (p0 as HttpRequestRetryConfig).run {
                    retryOnServerErrors(maxRetries = 3)
                    retryOnException(maxRetries = 3, retryOnTimeout = true)
                    exponentialDelay()
                }
            17.toByte() ->
                (p0 as HttpCookies.Config).run {
                    storage = AcceptAllCookiesStorage()
                }
            18.toByte() ->
                (p0 as LoggingConfig).run {
                    // Reads the logger property as it stands when this block runs. If that logger
                    // is a DynamicLogger, its current level is used; otherwise the level falls
                    // back to HEADERS. The value is assigned once here, so later changes to the
                    // logger's level do not update this config.
                    val observeLevel = (logger as? DynamicLogger)?.currentLogLevel
                     ?: LogLevel.HEADERS
                    level = observeLevel
                }
            19.toByte() ->
                (p0 as HttpTimeoutConfig).run {
                    requestTimeoutMillis = 30000L
                    socketTimeoutMillis = 30000L
                }
            // Listenarr reports a single drive, so the result is always a one-element list. The
            // third ArrDiskSpace field is passed as null.
            20.toByte() ->
                (p0 as ListenarrDiskSpace).run {
                    listOf(ArrDiskSpace(
                        freeBytes,
                        totalBytes,
                        null,
                        driveName))
                }
            21.toByte() ->
                (p0 as ListenarrSystemInfo).run {
                    // Maps operatingSystem to osName and runtime to runtimeVersion, keeping the
                    // version string as is.
                    ArrSoftwareStatus(
                        version = version,
                        osName = operatingSystem,
                        runtimeVersion = runtime)
                }
            22.toByte() ->
                (p0 as ListenarrHealth).run {
                    // Returns an empty list when both sections report healthy. Otherwise it
                    // returns at most two entries, with download clients first.
                    ArrayList<ArrHealth>().apply {
                        // The comparison is true only for the exact string "healthy". Any other
                        // status, including "Healthy" or an empty string, adds an Error entry. For
                        // example, total 4 with connected 1 produces "3 of 4 download clients are
                        // disconnected".
                        if (true != (downloadClients.status == "healthy")) {
                            add(
                                ArrHealth(
                                    ArrHealthType.Error,
                                    "Download Clients",
                                    "${downloadClients.total - downloadClients.connected} of ${downloadClients.total} download clients are disconnected"))
                        }
                        // Follows the same rule as download clients, but an external API problem
                        // is reported only as a Warning.
                        if (true != (externalApis.status == "healthy")) {
                            add(
                                ArrHealth(
                                    ArrHealthType.Warning,
                                    "External APIs",
                                    "${externalApis.total - externalApis.connected} of ${externalApis.total} external APIs are disconnected"))
                        }
                    }
                }
            // Returns a copy with only showMonitoredOnly flipped and every other filter field
            // kept. The input is not changed, so callers must store the returned state.
            23.toByte() -> (p0 as CalendarFilterState).run {
                    copy(
                        showMonitoredOnly = !showMonitoredOnly)
                }
            // Returns the list's element count, whatever the elements are.
            24.toByte() -> (p0 as List<*>).size
            25.toByte() ->
                (p0 as JsonBuilder).run {
                    // When encoding, properties still at their default value and null properties
                    // are left out. When decoding, JSON keys with no matching property are skipped
                    // instead of failing.
                    encodeDefaults = false
                    explicitNulls = false
                    ignoreUnknownKeys = true
                }
            // Passes the connection straight to the DAO helper and returns its result as is.
            26.toByte() -> WolDeviceDao_Impl.lambdaZHX(p0 as SQLiteConnection)
            27.toByte() -> WolDeviceDao_Impl.lambdaERA(p0 as SQLiteConnection)
            28.toByte() ->
                (p0 as JsonBuilder).run {
                    // Writes default-valued properties into the output. Every other setting stays
                    // as the builder had it, so unknown keys still fail decoding unless the base
                    // configuration allowed them.
                    encodeDefaults = true
                }
            else -> {
                (p0 as JsonBuilder).run {
                    // Every classId not matched above ends here and must receive a JsonBuilder.
                    // The branch only relaxes decoding so that unrecognized keys are ignored.
                    ignoreUnknownKeys = true
                }
            }
        }
    }
}
