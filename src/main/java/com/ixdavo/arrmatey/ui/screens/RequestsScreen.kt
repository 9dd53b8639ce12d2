package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The requests tab's home: the selected Seerr instance's requests and, where the user may see
 * them, its issues (under tabs, or side by side when [sideBySide]); pulled down, both are read
 * again. [onOpenMedia] takes a request's TMDB id and media type.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestsScreen(
    sideBySide: Boolean,
    onOpenMedia: (Any?, Any?) -> Unit,
    viewModel: RequestsViewModel = koinViewModel(),
    instancesViewModel: InstancesViewModel = koinViewModel(key = "requests_instances") { parametersOf(InstanceType.Seerr) },
) {
    val instancesState = instancesViewModel.instancesState.collectAsStateWithLifecycle()
    val requests = viewModel.requests.collectAsStateWithLifecycle()
    val showIssues = viewModel.showIssues.collectAsStateWithLifecycle()
    val selectedTab = viewModel.selectedTab.collectAsStateWithLifecycle()
    val requestCount = viewModel.pendingRequestsCount.collectAsStateWithLifecycle()
    val issueCount = viewModel.openIssuesCount.collectAsStateWithLifecycle()
    val currentUser = viewModel.currentUser.collectAsStateWithLifecycle()
    val operations = viewModel.operations.collectAsStateWithLifecycle()
    val canManage = viewModel.canManageRequests.collectAsStateWithLifecycle()
    val requestFilter = viewModel.requestFilter.collectAsStateWithLifecycle()
    val issues = viewModel.issues.collectAsStateWithLifecycle()
    val issueFilter = viewModel.issueFilter.collectAsStateWithLifecycle()
    Scaffold(
        topBar = { TopAppBar(title = requestsScreenLambda, navigationIcon = { NavigationDrawerButton() }) },
    ) { padding ->
        RequestsScreenLambda(
            viewModel, requests, instancesState, sideBySide, onOpenMedia, showIssues, selectedTab, requestCount,
            issueCount, currentUser, operations, canManage, requestFilter, issues, issueFilter,
        ).invoke(padding, currentComposer, 0)
    }
}
