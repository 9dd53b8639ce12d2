/*
 * Checks RequestsViewModel on a selected Seerr instance served by a SeerrStub server. The stub's
 * catalogue, media and request maps are seeded first, the instance is added through
 * ManagerFixture's manager, and only then is the view model built. Its main-thread work is run
 * with awaitMain until the awaited state appears. The first test lists two pending movie requests
 * with their titles and approves one. The second replaces the logged-in user with one who holds
 * only CREATE_ISSUES, then checks that the issue list is shown and loaded. Each test cancels
 * viewModelScope itself before tearDown closes the fixture and the stub.
 */
package com.ixdavo.arrmatey.seerr.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetCurrentSeerrUserUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssuesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRequestsUseCase
import com.ixdavo.arrmatey.seerr.usecase.RemoveSeerrMediaFileUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The requests of the selected Seerr instance, listed with their titles, and one approved; its issues, as a user who may only create them sees them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestsViewModelTest {
    /**
     * Started once per test instance, at construction.
     */
    private val stub = SeerrStub("sk").also { it.start() }
    private val fixture = ManagerFixture(ApplicationProvider.getApplicationContext())

    @After fun tearDown() {
        fixture.close()
        stub.close()
    }

    @Test fun requestsAreListedAndOneIsApproved() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.catalogue += SeerrStub.Title(604, "movie", "The Matrix Reloaded")
        // Two media records for the two catalogue movies, each with one request.
        stub.media[1] = SeerrStub.Media(1, 603, "movie", status = 2)
        stub.media[2] = SeerrStub.Media(2, 604, "movie", status = 2)
        // The fourth argument is the request's status, and 1 is pending here: both count toward
        // pendingRequestsCount.
        stub.requests[1] = SeerrStub.Request(1, 1, "movie", 1, false)
        stub.requests[2] = SeerrStub.Request(2, 2, "movie", 1, false)
        // Only the setup blocks; afterwards the view model runs on the main looper through
        // awaitMain.
        runBlocking {
            fixture.manager.get()
            val instance = Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk")
            fixture.manager.instanceRepository.createInstance(instance) as InsertResult.Success
        }
        val model = RequestsViewModel(
            GetSeerrInstanceRepositoryUseCase(fixture.manager), GetCurrentSeerrUserUseCase(), GetRequestsUseCase(),
            GetIssuesUseCase(), SetRequestApprovalStatusUseCase(), CancelRequestUseCase(), RemoveSeerrMediaFileUseCase(),
        )
        // Waits for both requests with their details and for both to be counted as pending.
        awaitMain { model.requests.value.items.size == 2 && model.pendingRequestsCount.value == 2 }
        // No user is set in this test, so this is the stub's own default user.
        assertEquals("Admin", model.currentUser.value?.displayName)
        // The items follow request id order, and each carries the MovieDetails looked up for its
        // media.
        assertEquals(listOf("The Matrix", "The Matrix Reloaded"), model.requests.value.items.map { (it.details as MovieDetails).title })

        // Approves request 1, the first item.
        model.approveRequest(model.requests.value.items.first().request)
        // Waits until the operation leaves InProgress and the pending count drops by one.
        awaitMain { model.operations.value.status !is OperationStatus.InProgress && model.pendingRequestsCount.value == 1 }
        assertEquals(OperationStatus.Success(), model.operations.value.status)
        // Only request 1 moves to status 2; request 2 stays pending at 1.
        assertEquals(listOf(2, 1), listOf(stub.requests.getValue(1).status, stub.requests.getValue(2).status))
        // The list reloads separately, so its first item's new status is awaited on its own.
        awaitMain { model.requests.value.items.first().request.status == 2 }
        // No ViewModelStore clears this model, so its scope is cancelled here, before tearDown
        // closes the fixture and the stub.
        model.viewModelScope.cancel()
    }

    @Test fun aUserWhoMayOnlyCreateIssuesIsShownTheIssues() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.media[1] = SeerrStub.Media(1, 603, "movie", status = 5)
        stub.issues[11] = SeerrStub.Issue(11, 1, 1, 1, mutableListOf("No sound"))
        runBlocking {
            fixture.manager.get()
            val instance = Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk")
            fixture.manager.instanceRepository.createInstance(instance) as InsertResult.Success
            val repository = withTimeout(60_000) { fixture.manager.selectedSeerrRepository.first { it != null } }!!
            // Set on the repository before the view model exists, so the model starts from this
            // user. The permissions hold only the CREATE_ISSUES bit.
            repository._loggedInUser.value = SeerrUser(id = 2, permissions = UserPermission.CREATE_ISSUES.bit.toLong())
        }
        val model = RequestsViewModel(
            GetSeerrInstanceRepositoryUseCase(fixture.manager), GetCurrentSeerrUserUseCase(), GetRequestsUseCase(),
            GetIssuesUseCase(), SetRequestApprovalStatusUseCase(), CancelRequestUseCase(), RemoveSeerrMediaFileUseCase(),
        )
        // currentPage 1 marks the first issues page as loaded.
        awaitMain { model.issues.value.currentPage == 1 }
        // A user with nothing but CREATE_ISSUES still gets the issue list.
        assertEquals(true, model.showIssues.value)
        assertEquals(listOf(11L), model.issues.value.items.map { it.issue.id })
        model.viewModelScope.cancel()
    }
}
