/*
 * Draws the Seerr requests screen from one lambda class that can be invoked as a composable in two
 * layouts. The kind 0 layout wraps the screen in pull-to-refresh and then builds a kind 1 instance
 * to draw the content. The kind 1 layout reads the view-model states and shows either a single
 * pane with an optional Requests/Issues tab row or, when sideBySide is true, the requests and
 * issues panes next to each other. Every user action is sent back to the RequestsViewModel, and
 * what is shown comes from the State values held in the slots. The two constructors must fill the
 * slots in the order that the matching content function reads them.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.SeerrTab
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.state.RequestOperationsState
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.issues
import com.ixdavo.arrmatey.shared.requests
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.type_audiobook
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.screens.requests.IssuesContent
import com.ixdavo.arrmatey.ui.screens.requests.RequestsContent
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Holds the captured values of two composable lambdas; [kind] selects which one runs:
 * 0 is the pull-to-refresh body of the requests screen, 1 its inner content (the third, the
 * add-audiobook form, is AddAudiobookSheetForm in ui/sheets/AddAudiobookSheet.kt).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Suppress("UNCHECKED_CAST")
class RequestsScreenLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * Selects the branch in invoke: 0 runs RefreshContent, any other value ScreenContent.
     */
    val kind: Byte
    /**
     * Each field is a slot shared by the kinds, and its name lists what it holds per kind.
     * The casts in each content function must match the order its constructor fills the slots, or
     * they throw ClassCastException.
     */
    val viewModelOrRootFolder: Any?
    val requestsInstancesOrOnDismiss: Any?
    val instancesShowIssuesOrPreferences: Any?
    val showIssuesTabOrProfile: State<*>
    /**
     * Holds selectedTab in kind 0 and requestCount in kind 1.
     */
    val tabRequestCountOrMonitored: State<*>
    /**
     * Holds requestCount in kind 0 and issueCount in kind 1.
     */
    val countOrSearchOnAdd: State<*>
    /**
     * Holds issueCount in kind 0 and the paged requests state in kind 1, so each content function
     * casts it to State before using it.
     */
    val issueCountRequestsOrAudiobook: Any?
    val currentUserOrMonitorNewItems: State<*>
    /**
     * Holds onOpenMedia in both kinds; ScreenContent casts it to a two-argument function and
     * passes it unchanged to every RequestsContent call.
     */
    val onOpenMediaOrOnAdd: Function2<*, *, *>
    /**
     * Holds sideBySide in both kinds: false gives a single pane with tabs, true gives the requests
     * and issues panes next to each other.
     */
    val sideBySideOrLoading: Boolean
    /**
     * Holds the request-operations state in both kinds.
     */
    val operationsOrInstances: Any?
    val canManageOrInstance: Any?
    val requestFilterOrOnInstanceSelected: Any?
    val issuesOrProfiles: Any?
    val issueFilterOrRootFolders: Any?

    constructor(
        instancesState: State<*>,
        sideBySide: Boolean,
        viewModel: RequestsViewModel,
        onOpenMedia: Function2<*, *, *>,
        showIssues: State<*>,
        selectedTab: State<*>,
        requestCount: State<*>,
        issueCount: State<*>,
        requests: State<*>,
        currentUser: State<*>,
        operations: State<*>,
        canManage: State<*>,
        requestFilter: State<*>,
        issues: State<*>,
        issueFilter: State<*>
    ) {
        // Kind 1 layout, the one ScreenContent reads: instancesState goes in the second slot and
        // the paged requests go in issueCountRequestsOrAudiobook.
        this.kind = 1
        this.requestsInstancesOrOnDismiss = instancesState
        this.sideBySideOrLoading = sideBySide
        this.viewModelOrRootFolder = viewModel
        this.onOpenMediaOrOnAdd = onOpenMedia
        this.instancesShowIssuesOrPreferences = showIssues
        this.showIssuesTabOrProfile = selectedTab
        this.tabRequestCountOrMonitored = requestCount
        this.countOrSearchOnAdd = issueCount
        this.issueCountRequestsOrAudiobook = requests
        this.currentUserOrMonitorNewItems = currentUser
        this.operationsOrInstances = operations
        this.canManageOrInstance = canManage
        this.requestFilterOrOnInstanceSelected = requestFilter
        this.issuesOrProfiles = issues
        this.issueFilterOrRootFolders = issueFilter
    }

    /**
     * Has the same parameters as the first constructor but starts with RequestsViewModel instead
     * of a State, so a positional call picks its overload by the type of the first argument.
     */
    constructor(
        viewModel: RequestsViewModel,
        requests: State<*>,
        instancesState: State<*>,
        sideBySide: Boolean,
        onOpenMedia: Function2<*, *, *>,
        showIssues: State<*>,
        selectedTab: State<*>,
        requestCount: State<*>,
        issueCount: State<*>,
        currentUser: State<*>,
        operations: State<*>,
        canManage: State<*>,
        requestFilter: State<*>,
        issues: State<*>,
        issueFilter: State<*>
    ) {
        // Kind 0 layout: requests take the second slot and instancesState, showIssues,
        // selectedTab, requestCount and issueCount each move one slot later. For example,
        // showIssuesTabOrProfile holds showIssues here but selectedTab in kind 1.
        this.kind = 0
        this.viewModelOrRootFolder = viewModel
        this.requestsInstancesOrOnDismiss = requests
        this.instancesShowIssuesOrPreferences = instancesState
        this.sideBySideOrLoading = sideBySide
        this.onOpenMediaOrOnAdd = onOpenMedia
        this.showIssuesTabOrProfile = showIssues
        this.tabRequestCountOrMonitored = selectedTab
        this.countOrSearchOnAdd = requestCount
        this.issueCountRequestsOrAudiobook = issueCount
        this.currentUserOrMonitorNewItems = currentUser
        this.operationsOrInstances = operations
        this.canManageOrInstance = canManage
        this.requestFilterOrOnInstanceSelected = requestFilter
        this.issuesOrProfiles = issues
        this.issueFilterOrRootFolders = issueFilter
    }

    /**
     * The receiver is used only by kind 0 and must be PaddingValues there; kind 1 ignores
     * it. The changed argument must be an Int or the cast throws.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // The receiver passed to invoke arrives here as the lambda's single argument, and only the
        // kind 0 branch uses it.
        val body: @Composable (Any?) -> Unit = { receiver ->
            when (kind.toInt()) {
                0 -> RefreshContent(receiver as PaddingValues)
                else -> ScreenContent()
            }
        }
        // A composable lambda with one parameter is compiled to a ComposableLambda that also takes the composer and change flags.
        (body as ComposableLambda).invoke(scope, composer as Composer, changed as Int)
    }

    /**
     * Used only by kind 0, and it reads the slots in the kind 0 layout.
     */
    @Composable
    private fun RefreshContent(values: PaddingValues) {
        val viewModel = viewModelOrRootFolder as RequestsViewModel
        val requests = requestsInstancesOrOnDismiss as State<*>
        // ScreenContent reads the kind 1 layout, so each kind 0 slot is moved back to its kind 1
        // position. For example, issueCountRequestsOrAudiobook (issueCount here) becomes the
        // issueCount argument and requests becomes the requests argument.
        val content = RequestsScreenLambda(
            instancesShowIssuesOrPreferences as State<*>,
            sideBySideOrLoading,
            viewModel,
            onOpenMediaOrOnAdd,
            showIssuesTabOrProfile,
            tabRequestCountOrMonitored,
            countOrSearchOnAdd,
            issueCountRequestsOrAudiobook as State<*>,
            requests,
            currentUserOrMonitorNewItems,
            operationsOrInstances as State<*>,
            canManageOrInstance as State<*>,
            requestFilterOrOnInstanceSelected as State<*>,
            issuesOrProfiles as State<*>,
            issueFilterOrRootFolders as State<*>
        )
        // The spinner shows only during a reload of a list that already has items. For example,
        // isLoading true with 12 items shows it, but isLoading true with 0 items (the first load)
        // does not. The padding applies the insets passed in as the receiver.
        PullToRefreshBox(
            isRefreshing = (requests.value as PagedData<*>).isLoading &&
                (requests.value as PagedData<*>).items.isNotEmpty(),
            onRefresh = { viewModel.refresh() },
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.Center
        ) {
            // Calls ScreenContent on the rebuilt kind 1 instance, so its casts match the slots.
            content.ScreenContent()
        }
    }

    /**
     * Reads the kind 1 layout, so it must only run on an instance built by the first constructor.
     * Each State cast below runs on every recomposition, and a value cast runs only on the branch
     * that reads it.
     */
    @Composable
    private fun ScreenContent() {
        val viewModel = viewModelOrRootFolder as RequestsViewModel
        val instancesState = requestsInstancesOrOnDismiss as State<*>
        val showIssues = instancesShowIssuesOrPreferences as State<*>
        val sideBySide = sideBySideOrLoading
        // The cast is unchecked because of erased generics; a wrong function type fails only when
        // the function is called.
        val onOpenMedia = onOpenMediaOrOnAdd as (Any?, Any?) -> Unit
        val selectedTab = showIssuesTabOrProfile
        val requestCount = tabRequestCountOrMonitored
        val issueCount = countOrSearchOnAdd
        val requests = issueCountRequestsOrAudiobook as State<*>
        val currentUser = currentUserOrMonitorNewItems
        val operations = operationsOrInstances as State<*>
        val canManage = canManageOrInstance as State<*>
        val requestFilter = requestFilterOrOnInstanceSelected as State<*>
        val issues = issuesOrProfiles as State<*>
        val issueFilter = issueFilterOrRootFolders as State<*>

        // With no selected instance, the screen shows only the Seerr placeholder and reads none of
        // the other states.
        if ((instancesState.value as InstancesState).selectedInstance == null) {
            NoInstanceView(InstanceType.Seerr)
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                if (!sideBySide) {
                    // The tab row appears only when issues are shown; otherwise the single pane
                    // shows requests without tabs.
                    if (showIssues.value as Boolean) {
                        // The tab row is indexed by the position of the selected tab in
                        // SeerrTab.entries, and the tabs below are drawn in that same order, so
                        // the index and the highlighted tab agree.
                        SecondaryTabRow(selectedTabIndex = SeerrTab.entries.indexOf(selectedTab.value as SeerrTab)) {
                            // The Requests tab shows requestCount and every other tab shows
                            // issueCount; each count must be an Int.
                            SeerrTab.entries.forEach { tab ->
                                val count = (if (tab == SeerrTab.Requests) requestCount.value else issueCount.value) as Int
                                // Clicking a tab only calls selectTab, and the highlight changes
                                // once selectedTab publishes the new value.
                                Tab(
                                    selected = selectedTab.value == tab,
                                    onClick = { viewModel.selectTab(tab) },
                                    text = {
                                        BadgedBox(
                                            badge = {
                                                if (count > 0) {
                                                    // The badge is left out when the count is zero or
                                                    // less. A count of 3 shows "3".
                                                    Badge { Text(count.toString()) }
                                                }
                                            }
                                        ) {
                                            // Requests is the label for the Requests tab, and
                                            // Issues is the label for any other tab.
                                            Text(
                                                mokoString(
                                                    if (tab == SeerrTab.Requests) MR.strings.requests else MR.strings.issues
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                    // Issues are shown only when both conditions hold. If showIssues is false and
                    // selectedTab is still an issues tab, the pane falls back to requests, so
                    // hiding issues never leaves an empty screen.
                    if (showIssues.value as Boolean && selectedTab.value as SeerrTab != SeerrTab.Requests) {
                        IssuesContent(
                            issues.value as PagedData<MediaIssuePackage>,
                            issueFilter.value as IssueState,
                            { viewModel.setIssueFilter(it) },
                            { viewModel.loadMoreIssues() },
                            { viewModel.refreshIssues() },
                            { viewModel.resetIssueFilter() },
                            { viewModel.dismissIssueError() }
                        )
                    } else {
                        // Each request action is passed to the matching view-model method, and
                        // canManage is read here as a Boolean for RequestsContent.
                        RequestsContent(
                            requests.value as PagedData<MediaRequestPackage>,
                            currentUser.value as SeerrUser?,
                            operations.value as RequestOperationsState,
                            requestFilter.value as RequestState,
                            { viewModel.setRequestFilter(it) },
                            { viewModel.approveRequest(it) },
                            { viewModel.declineRequest(it) },
                            { },
                            { viewModel.deleteRequest(it) },
                            { viewModel.retryRequest(it) },
                            onOpenMedia,
                            { viewModel.loadMoreRequests() },
                            { viewModel.refreshRequests() },
                            { viewModel.resetOperationState() },
                            canManage.value as Boolean,
                            { viewModel.cancelRequest(it) }
                        )
                    }
                } else {
                    // In the side-by-side layout without issues, requests fill the whole width and
                    // no header row is drawn.
                    if (!(showIssues.value as Boolean)) {
                        RequestsContent(
                            requests.value as PagedData<MediaRequestPackage>,
                            currentUser.value as SeerrUser?,
                            operations.value as RequestOperationsState,
                            requestFilter.value as RequestState,
                            { viewModel.setRequestFilter(it) },
                            { viewModel.approveRequest(it) },
                            { viewModel.declineRequest(it) },
                            { },
                            { viewModel.deleteRequest(it) },
                            { viewModel.retryRequest(it) },
                            onOpenMedia,
                            { viewModel.loadMoreRequests() },
                            { viewModel.refreshRequests() },
                            { viewModel.resetOperationState() },
                            canManage.value as Boolean,
                            { viewModel.cancelRequest(it) }
                        )
                    } else {
                        // The header row is drawn above the two panes and stacks on top of them.
                        Column {
                            // Both titles use weight 1f, the same as the two panes below, so each
                            // title lines up with its pane. The divider takes no weight and sits
                            // only between the panes.
                            Row(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = mokoString(MR.strings.requests),
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(horizontal = 24.dp),
                                    style = MaterialTheme.typography.titleMediumEmphasized
                                )
                                Text(
                                    text = mokoString(MR.strings.issues),
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(horizontal = 24.dp),
                                    style = MaterialTheme.typography.titleMediumEmphasized
                                )
                            }
                            // The panes fill the remaining height. Equal weights split the width
                            // left after the divider into two halves.
                            Row(modifier = Modifier.fillMaxSize()) {
                                Box(modifier = Modifier.weight(1f)) {
                                    RequestsContent(
                                        requests.value as PagedData<MediaRequestPackage>,
                                        currentUser.value as SeerrUser?,
                                        operations.value as RequestOperationsState,
                                        requestFilter.value as RequestState,
                                        { viewModel.setRequestFilter(it) },
                                        { viewModel.approveRequest(it) },
                                        { viewModel.declineRequest(it) },
                                        { },
                                        { viewModel.deleteRequest(it) },
                                        { viewModel.retryRequest(it) },
                                        onOpenMedia,
                                        { viewModel.loadMoreRequests() },
                                        { viewModel.refreshRequests() },
                                        { viewModel.resetOperationState() },
                                        canManage.value as Boolean,
                                        { viewModel.cancelRequest(it) }
                                    )
                                }
                                // The vertical padding shortens the divider by 24dp at the top and
                                // bottom, so it does not touch the header or the bottom edge.
                                VerticalDivider(modifier = Modifier.padding(vertical = 24.dp))
                                // The issues pane uses the same filter, paging, refresh, reset and
                                // error handlers as the single-pane issues view.
                                Box(modifier = Modifier.weight(1f)) {
                                    IssuesContent(
                                        issues.value as PagedData<MediaIssuePackage>,
                                        issueFilter.value as IssueState,
                                        { viewModel.setIssueFilter(it) },
                                        { viewModel.loadMoreIssues() },
                                        { viewModel.refreshIssues() },
                                        { viewModel.resetIssueFilter() },
                                        { viewModel.dismissIssueError() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
