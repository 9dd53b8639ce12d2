/*
 * Implements one (Any?) -> Any? function whose body is picked by classId, with captured holding
 * the value that body closes over and the call argument supplying the rest. The branches cover
 * navigation entry matching, a counter-based key generator, Ktor client setup (JSON content
 * negotiation, logging, and default headers and auth for media server and download client
 * requests), calendar filter updates, release tagging and several UI and view model callbacks.
 * Branches share nothing but the captured object, so a Ref.IntRef counter persists across calls on
 * the same instance. Callers must pair classId with matching captured and argument types, because
 * each branch casts both and a mismatch throws ClassCastException.
 */
package coil3.disk

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavEntry


import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.viewmodel.EpisodeDetailsViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.downloadclient.api.QBittorrentClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.model.TracearrStatsWindowType
import com.ixdavo.arrmatey.utils.getNetworkUtils

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.basicAuth
import io.ktor.client.request.header
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json


import kotlin.jvm.internal.Ref



// Several single-argument lambdas merged into one class; classId selects the body.
public /* synthetic */ class DiskLruCacheExternalSyntheticLambda0(val captured: Any?, val classId: Byte) : (Any?) -> Any? {

    /**
     * Most branches return Unit. The exceptions are 8, which returns a Boolean; 16, which returns
     * a String; 22 and 23, which return a new CalendarFilterState; and 25, which returns the same
     * release it was given.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            // 0-7 and 9-15 were the libraries' own bodies (coil's journal flag, Compose, DataStore,
            // navigation event and Room lambdas); their jars hold them, so they are dropped here.
            // Entries match by contentKey, not by identity.
            8.toByte() -> return (p1 as NavEntry<*>).contentKey == (captured as NavEntry<*>).contentKey
            16.toByte() -> {
                val counter: Ref.IntRef = captured as Ref.IntRef
                // Post-increment returns the old value and then bumps the shared counter, so
                // successive calls with element starting at 0 yield "0:trim_transparency_v1", then
                // "1:trim_transparency_v1", and so on.
                val i: Int = counter.element++
                return "$i:trim_transparency_v1"
            }
            // 17 (the startKoin body of ArrMateyApplication) moved to com.ixdavo.arrmatey.loadArrMateyModules.
            18.toByte() -> {
                val json: Json = captured as Json
                (p1 as ContentNegotiationConfig).json(json)
                return Unit
            }
            19.toByte() -> {
                val logger: Logger = captured as Logger
                val config: LoggingConfig = p1 as LoggingConfig
                config.logger = logger
                // A DynamicLogger supplies its own current level; any other Logger falls back to
                // HEADERS.
                config.level = (logger as? DynamicLogger)?.currentLogLevel ?: LogLevel.HEADERS
                return Unit
            }
            20.toByte() -> {
                val integration: MediaServerIntegration = captured as MediaServerIntegration
                val builder: DefaultRequest.DefaultRequestBuilder = p1 as DefaultRequest.DefaultRequestBuilder
                // Restriction ordinal 0 always sends the header. Ordinal 1 is covered by the
                // comment below. Ordinal 2 sends it only on a listed SSID.
                headers@ for (header in integration.headers) {
                    when (header.restrictionType.ordinal) {
                        0 -> {}
                        1 -> {
                            // Skip the header while connected to one of the local network SSIDs.
                            try {
                                // If reading the SSID or the integration fields throws, the empty
                                // catch swallows the exception and execution falls through, so the
                                // header is still added.
                                val currentWifiSsid: String? = getNetworkUtils().currentWifiSsid
                                if (integration.localNetworkEnabled) {
                                    val localNetworkEndpoint = integration.localNetworkEndpoint
                                    // Skipping requires every condition to hold: local network is
                                    // enabled, the endpoint is non-null and non-blank, the SSID is
                                    // known, and it matches a listed SSID ignoring case.
                                    if (localNetworkEndpoint != null && !localNetworkEndpoint.isBlank() && currentWifiSsid != null) {
                                        val localNetworkSsids = integration.localNetworkSsids
                                        if (localNetworkSsids != null &&
                                            localNetworkSsids.any { it.equals(currentWifiSsid, ignoreCase = true) }
                                        ) {
                                            continue@headers
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        2 -> {
                            val currentWifiSsid: String? = getNetworkUtils().currentWifiSsid
                            // An unknown SSID counts as not listed, so the header is dropped
                            // whenever no Wi-Fi SSID can be read.
                            if (currentWifiSsid == null || !header.restrictedSsids.contains(currentWifiSsid)) {
                                continue@headers
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    builder.header(header.key, header.value)
                }
                return Unit
            }
            21.toByte() -> {
                val downloadClient: DownloadClient = captured as DownloadClient
                val builder: DefaultRequest.DefaultRequestBuilder = p1 as DefaultRequest.DefaultRequestBuilder
                val apiKey: String = downloadClient.apiKey
                val baseUrl: String = downloadClient.effectiveBaseUrl.trimEnd('/') + "/"
                val url = builder.url
                url.takeFrom(baseUrl)
                // Credentials embedded in the URL are moved to a basic auth header.
                val user: String? = url.user
                // Credentials are moved only when both user and password are non-blank; a user
                // with no password stays in the URL unchanged.
                if (user != null && !user.isBlank()) {
                    val password: String? = url.password
                    if (password != null && !password.isBlank()) {
                        builder.basicAuth(url.user!!, url.password!!)
                        // Clearing the encoded user and password after setting basicAuth keeps the
                        // credentials out of the request URL itself.
                        url.encodedUser = null
                        url.encodedPassword = null
                    }
                }
                // No key header is added when the client is flagged as needing no key or the key
                // is empty.
                if (!downloadClient.noApiKeyRequired && apiKey.length > 0) {
                    // Type ordinals 1 and 5 add no key header, ordinal 2 sends it as a Bearer
                    // Authorization header, and every other ordinal uses X-Api-Key.
                    when (downloadClient.type.ordinal) {
                        1 -> {}
                        2 -> builder.header("Authorization", "Bearer " + apiKey)
                        5 -> {}
                        else -> builder.header("X-Api-Key", apiKey)
                    }
                }
                // This follows the same restriction rules as the media server loop, except that
                // ordinal 1 relies on isUsingLocalNetwork() and has no try/catch.
                for (header in downloadClient.headers) {
                    when (header.restrictionType.ordinal) {
                        0 -> {}
                        // Skips the header whenever isUsingLocalNetwork() returns true.
                        1 -> if (downloadClient.isUsingLocalNetwork()) continue
                        2 -> {
                            val currentWifiSsid: String? = getNetworkUtils().currentWifiSsid
                            if (currentWifiSsid == null || !header.restrictedSsids.contains(currentWifiSsid)) {
                                continue
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    builder.header(header.key, header.value)
                }
                return Unit
            }
            // copy returns a new state with only viewMode replaced; the incoming state object is
            // left as it was.
            22.toByte() -> return (p1 as CalendarFilterState)
                .copy(viewMode = captured as CalendarViewMode)
            // Replaces only contentFilter in a new copy of the state.
            23.toByte() -> return (p1 as CalendarFilterState)
                .copy(contentFilter = captured as ContentFilter)
            // 24 (qBittorrent torrents to queue items) moved to QBittorrentClient.toDownloadItems.
            25.toByte() -> {
                val releaseParams: ReleaseParams = captured as ReleaseParams
                val release: ArrRelease = p1 as ArrRelease
                // Mutates the release in place and returns the same object, so any caller holding
                // it sees the new mediaId.
                release.mediaId = releaseParams.mediaId
                return release
            }
            26.toByte() -> {
                val keyboardController = captured as SoftwareKeyboardController?
                p1 as String
                // A null controller makes this call a no-op.
                keyboardController?.hide()
                return Unit
            }
            27.toByte() -> {
                val viewModel = captured as DiscoverViewModel
                // Persists the preferences passed in through the view model's preferences store.
                viewModel.preferencesStore.saveDiscoverSectionPreferences(p1 as DiscoverSectionPreferences)
                return Unit
            }
            28.toByte() -> {
                (captured as EpisodeDetailsViewModel).tracearrHandler
                    .selectTracearrStatsWindow(p1 as TracearrStatsWindowType)
                return Unit
            }
            else -> {
                // Any classId not matched above lands here, so captured must be a
                // MediaPreviewViewModel or the cast throws.
                val viewModel = captured as MediaPreviewViewModel
                val instance = p1 as Instance
                // Writing the instance id into the selected-instance state is the only effect;
                // nothing is returned except Unit.
                viewModel._selectedInstanceId.value = instance.id
                return Unit
            }
        }
    }
}
