package io.ktor.client

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.core.os.BundleKt
import androidx.datastore.core.`DataStoreImpl$readDataAndUpdateCache$4`
import androidx.lifecycle.ViewModelKt

import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil3.util.UtilsKt

import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ManualImportViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.RequestStatus
import com.ixdavo.arrmatey.seerr.api.model.RequestUser
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.tautulli.state.TautulliUsersState
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$ProvidersContent$lambda$0$1$0$$inlined$items$3`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$TracearrViolationsScreenKt`
import com.ixdavo.arrmatey.ui.screens.`HomeScreenKt$HomeScreen$3$1`
import com.ixdavo.arrmatey.ui.screens.`SettingsScreenKt$$ExternalSyntheticLambda21`
import com.ixdavo.arrmatey.ui.screens.requests.`IssuesListKt$IssuesList$lambda$4$0$$inlined$items$default$2`
import com.mikepenz.aboutlibraries.util.AndroidParserKt
import com.skydoves.flexible.core.FlexibleBottomSheetWindow
import com.skydoves.flexible.core.SwipeableV2State

import io.ktor.client.content.ProgressListener
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpClientPluginKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.`ByteChannelUtilsKt$observable$1`
import io.ktor.client.utils.ClientEventsKt
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.`Cookie$$ExternalSyntheticLambda0`
import io.ktor.http.HeaderValue
import io.ktor.util.ConcurrentSafeAttributes
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.CloseTokenKt
import io.ktor.utils.io.jvm.javaio.RawSourceChannel

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService

import kotlin.coroutines.CoroutineContext
import kotlin.sequences.`FlatteningSequence$iterator$1`
import kotlin.sequences.GeneratorSequence
import kotlin.text.CharsKt

import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.SupervisorJobImpl
import kotlinx.coroutines.sync.`MutexImpl$$ExternalSyntheticLambda0`

import org.json.JSONObject
import org.slf4j.Logger

// One shared callback class; `$r8$classId` selects which callback runs on the captured `f$0`.
class `HttpClient$$ExternalSyntheticLambda0`(o: Any?, b: Byte) : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Byte = b

    @JvmField
    val `f$0`: Any? = o

    /**
     * The response argument is never stored, and this constructor always selects branch 19 with
     * the client as the captured value.
     */
    constructor(httpClient: HttpClient, httpResponse: HttpResponse) : this(httpClient, 19.toByte())

    /**
     * Each branch casts `f$0` and the argument to the types it expects, so a mismatched pair
     * throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        val captured = `f$0`
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val okHttpEngine = captured as OkHttpEngine
                val th = obj as Throwable?
                if (HttpClientEngineBase.`clientRefCount$FU$internal`.decrementAndGet(okHttpEngine) <= 0) {
                    var cancellationException: CancellationException? = null
                    // Normal completion (null cause) closes the engine. Any failure cancels it
                    // instead. An existing CancellationException is passed on as is, and any other
                    // cause is wrapped with the "Client scope is canceled" message.
                    if (th == null) {
                        okHttpEngine.close()
                    } else {
                        if (th is CancellationException) {
                            cancellationException = th
                        }
                        AwaitKt.cancel(okHttpEngine, cancellationException ?: DelayKt.CancellationException("Client scope is canceled", th))
                    }
                }
                Unit
            }
            1 -> {
                val success = captured as TautulliUsersState.Success
                val scope = obj as LazyListScope
                val list = success.filteredUsers
                // An empty filtered list shows a single placeholder item instead of rows.
                if (list.isEmpty()) {
                    LazyListScope.`item$default`(scope, null, ComposableLambdaImpl(-1906768017, true, `MutexImpl$$ExternalSyntheticLambda0`(success, 1.toByte())), 3)
                } else {
                    val settingsScreenLambda = `SettingsScreenKt$$ExternalSyntheticLambda21`(7.toByte())
                    val size = list.size
                    (scope as LazyListIntervalContent).items(size, `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`(settingsScreenLambda, list, 29.toByte()), `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`(list, 13.toByte()), ComposableLambdaImpl(802480018, true, `BazarrScreenKt$ProvidersContent$lambda$0$1$0$$inlined$items$3`(list, 1.toByte())))
                }
                Unit
            }
            2 -> {
                val tracearrActivityViewModel = captured as TracearrActivityViewModel
                val tracearrPeriod = obj as TracearrPeriod
                // A repeated selection of the same period is ignored, so no reload is launched for
                // it.
                if (tracearrActivityViewModel._selectedPeriod.value != tracearrPeriod) {
                    tracearrActivityViewModel._selectedPeriod.updateState(null, tracearrPeriod)
                    val tracearrRepository = tracearrActivityViewModel.currentRepository.`$$delegate_0`.value as TracearrRepository?
                    if (tracearrRepository != null) {
                        DelayKt.`launch$default`(ViewModelKt.getViewModelScope(tracearrActivityViewModel), null, null, `HomeScreenKt$HomeScreen$3$1`(tracearrActivityViewModel, tracearrRepository, tracearrPeriod, null, 24.toByte()), 3)
                    }
                }
                Unit
            }
            3 -> {
                val tracearrHistoryViewModel = captured as TracearrHistoryViewModel
                tracearrHistoryViewModel._selectedSession.updateState(null, (obj as TracearrHistoryItem).toStreamSession())
                Unit
            }
            4 -> {
                (captured as TracearrViewModel).setSelectedHistoryStream(obj as TracearrHistoryItem)
                Unit
            }
            5 -> {
                val tracearrViolationsState = captured as TracearrViolationsState
                val scope = obj as LazyListScope
                // Only a Success state is accepted here, and any other state fails this cast.
                val success = tracearrViolationsState as TracearrViolationsState.Success
                val list2 = success.filteredViolations
                val settingsScreenLambda2 = `SettingsScreenKt$$ExternalSyntheticLambda21`(16.toByte())
                val size2 = list2.size
                (scope as LazyListIntervalContent).items(size2, `IssuesListKt$IssuesList$lambda$4$0$$inlined$items$default$2`(settingsScreenLambda2, list2, 7.toByte()), `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`(list2, 20.toByte()), ComposableLambdaImpl(802480018, true, `BazarrScreenKt$ProvidersContent$lambda$0$1$0$$inlined$items$3`(list2, 2.toByte())))
                // The loading footer is added after the violation rows, so it appears at the end
                // of the list.
                if (success.isLoadingMore) {
                    LazyListScope.`item$default`(scope, null, `ComposableSingletons$TracearrViolationsScreenKt`.`lambda$670739098`, 3)
                }
                Unit
            }
            6 -> {
                (captured as UnifiedSearchViewModel)._selectedFilter.value = obj as SearchFilter
                Unit
            }
            7 -> {
                val combinedDashboardViewModel = captured as CombinedDashboardViewModel
                val cards = obj as DashboardCards
                val dashboardManager: DashboardManager = combinedDashboardViewModel.dashboardManager
                val listMutableListOf = (dashboardManager._cardsOrder.value as Collection<DashboardCards>).toMutableList()
                // A card already in the order is not added a second time, but the order is saved
                // either way. With [A, B], adding C saves [A, B, C], while adding A saves [A, B]
                // unchanged.
                if (!listMutableListOf.contains(cards)) {
                    listMutableListOf.add(cards)
                }
                dashboardManager.saveCardOrder(listMutableListOf)
                Unit
            }
            8 -> {
                val discoverCategory = captured as DiscoverCategory
                val discoverResult = obj as DiscoverResult
                // The key joins category name, result id and media type name with underscores. A
                // category named A, id 42 and a media type named B give "A_42_B".
                discoverCategory.name + "_" + discoverResult.id + "_" + discoverResult.mediaType.name
            }
            9 -> {
                val seerrUser = captured as SeerrUser?
                val mediaRequest = obj as MediaRequest
                val requestedBy: RequestUser? = mediaRequest.requestedBy
                // Admins and request managers always qualify; otherwise only the requester of a pending request
                seerrUser != null && (seerrUser.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_REQUESTS) || (requestedBy != null && requestedBy.id == seerrUser.id && mediaRequest.status == RequestStatus.Pending.value))
            }
            10 -> `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(captured as ExecutorService, 17.toByte())
            11 -> {
                (captured as ParcelableSnapshotMutableLongState).longValue = (obj as Instance).id
                Unit
            }
            12 -> {
                val manualImportViewModel = captured as ManualImportViewModel
                val stableId = (obj as ManualImportFile).getStableId()
                val selectedIds = manualImportViewModel._selectedIds
                // Working on a copy means the state receives a new set rather than having its
                // current value changed in place.
                val set = (selectedIds.value as Iterable<*>).toMutableSet()
                // Toggle the file's selection
                if (set.contains(stableId)) {
                    set.remove(stableId)
                } else {
                    set.add(stableId)
                }
                selectedIds.updateState(null, set)
                Unit
            }
            13 -> {
                val reportIssueUiState = captured as ReportIssueUiState
                (obj as IssueType) == reportIssueUiState.issueType
            }
            14 -> {
                val calendarViewModel = captured as CalendarViewModel
                val contentFilter = obj as ContentFilter
                calendarViewModel.safeSaveFilter(`DiskLruCache$$ExternalSyntheticLambda0`(contentFilter, 23.toByte()))
                Unit
            }
            15 -> AndroidParserKt.`$r8$lambda$lx_HiReKCnVZWNzfd1tenU5060E`(captured as LinkedHashMap<*, *>, obj as JSONObject)
            16 -> {
                val flexibleBottomSheetWindow = captured as FlexibleBottomSheetWindow
                // The window is marked as added only after addView returns, so a failed add leaves
                // the flag false.
                flexibleBottomSheetWindow.windowManager.addView(flexibleBottomSheetWindow, flexibleBottomSheetWindow.windowParams)
                flexibleBottomSheetWindow.isAddedToWindowManager = true
                flexibleBottomSheetWindow.requestFocus()
                flexibleBottomSheetWindow.syncOnBackInvokedCallback()
                // The returned handle disposes the window that was just shown.
                `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(flexibleBottomSheetWindow, 19.toByte())
            }
            17 -> {
                (captured as SwipeableV2State<*>).density = obj as Density
                Unit
            }
            18 -> {
                val plugin = captured as HttpClientPlugin<Any, Any>
                val scope = obj as HttpClient
                val installedPlugins = scope.attributes.computeIfAbsent(HttpClientPluginKt.PLUGIN_INSTALLED_LIST, `Cookie$$ExternalSyntheticLambda0`(17.toByte())) as ConcurrentSafeAttributes
                // This throws if no configuration was registered under the plugin key.
                val pluginConfig = scope.config.pluginConfigurations[plugin.key]!!
                val preparedPlugin = plugin.prepare(pluginConfig as Function1<Any, Unit>)
                // The plugin is recorded as installed only after install returns, so a plugin
                // whose install throws is never listed.
                plugin.install(preparedPlugin, scope)
                installedPlugins.put(plugin.key, preparedPlugin)
                Unit
            }
            19 -> {
                val httpClient = captured as HttpClient
                // A response that ends without error raises no event. Only a failure raises
                // HttpResponseCancelled.
                if ((obj as Throwable?) != null) {
                    httpClient.monitor.raise(ClientEventsKt.HttpResponseCancelled)
                }
                Unit
            }
            20 -> {
                val progressListener = captured as ProgressListener
                val response = obj as HttpResponse
                val rawContent: ByteReadChannel = response.rawContent
                val coroutineContext: CoroutineContext = response.coroutineContext
                val lContentLength = UtilsKt.contentLength(response)
                val observable = `ByteChannelUtilsKt$observable$1`(rawContent, progressListener, lContentLength, null)
                // The response body is handed on through a new channel that is fed from rawContent
                // and reports progress to progressListener. Readers must use the returned channel
                // rather than rawContent.
                CloseTokenKt.writer(GlobalScope, coroutineContext, true, observable).text as ByteReadChannel
            }
            21 -> {
                val httpClientConfig = captured as HttpClientConfig<*>
                val HttpResponseValidator = obj as HttpCallValidatorConfig
                // The validator inherits the client's expectSuccess setting before its response
                // validator is added.
                HttpResponseValidator.expectSuccess = httpClientConfig.expectSuccess
                HttpResponseValidator.responseValidators.add(`DataStoreImpl$readDataAndUpdateCache$4`(2, null))
                Unit
            }
            22 -> {
                (captured as JobImpl).`complete$1`()
                Unit
            }
            23 -> {
                val supervisorJobImpl = captured as SupervisorJobImpl
                val cause = obj as Throwable?
                val logger: Logger = HttpRequestLifecycleKt.LOGGER
                // A failed engine Job cancels the request's job with the engine error as cause,
                // and a normally finished engine Job completes it. Either way the request does not
                // outlive the engine.
                if (cause != null) {
                    if (CharsKt.isTraceEnabled(logger)) {
                        logger.trace("Cancelling request because engine Job failed with error", cause)
                    }
                    supervisorJobImpl.cancel(DelayKt.CancellationException("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    supervisorJobImpl.`complete$1`()
                }
                Unit
            }
            24 -> {
                (captured as DisposableHandle).dispose()
                Unit
            }
            25 -> {
                val th = obj as Throwable?
                val executionContext = (captured as HttpRequestBuilder).executionContext
                // A null cause completes the execution context normally. Any other cause completes
                // it exceptionally with that throwable.
                if (th == null) {
                    executionContext.`complete$1`()
                } else {
                    executionContext.`makeCompleting$kotlinx_coroutines_core`(CompletedExceptionally(th, false))
                }
                Unit
            }
            26 -> {
                val jobSupport: JobSupport = captured as StandaloneCoroutine
                jobSupport.cancel(null)
                Unit
            }
            27 -> {
                val generatorSequence = captured as GeneratorSequence<*>
                val it = obj as ContentType
                val iterator = `FlatteningSequence$iterator$1`(generatorSequence)
                // True only when none of the header values matches the content type
                while (true) {
                    // An empty header sequence reaches this return at once and yields true.
                    if (!iterator.hasNext()) {
                        return true
                    }
                    val headerValue = iterator.next() as HeaderValue
                    var z = false
                    // A header value that fails to parse counts as a non-match and is skipped, so
                    // it cannot abort the check for the remaining values.
                    try {
                        val contentType = BundleKt.parse(headerValue.value)
                        // The header's own parameters replace whatever parameters the parsed value
                        // carried before matching.
                        val contentType2 = ContentType(contentType.contentType, contentType.contentSubtype, headerValue.params)
                        z = contentType2.match(it)
                    } catch (unused: BadContentTypeFormatException) {
                    }
                    if (z) {
                        return false
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            28 -> {
                val rawSourceChannel = captured as RawSourceChannel
                val th = obj as Throwable?
                if (th != null) {
                    // An existing CancellationException is reused. Otherwise the cause is wrapped,
                    // keeping its message or falling back to "Channel was cancelled" when it has
                    // none.
                    var cancellationException: CancellationException? = if (th is CancellationException) th else null
                    if (cancellationException == null) {
                        var message = th.message
                        if (message == null) {
                            message = "Channel was cancelled"
                        }
                        cancellationException = DelayKt.CancellationException(message, th)
                    }
                    rawSourceChannel.closeSourceOnCancellation(cancellationException)
                }
                Unit
            }
            else -> if (obj === (captured as AbstractCollection<*>)) "(this Collection)" else obj.toString()
        }
    }
}
