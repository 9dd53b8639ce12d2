/*
 * Exposes one stored CustomWebpage, picked by id, as a StateFlow and lets callers change its url.
 * The constructor shares the DAO's observation flow in the view model scope. updateUrl copies the
 * current value with only the url replaced and saves it on a coroutine, so subscribers see the
 * change once the observed flow re-emits it.
 */
package com.ixdavo.arrmatey.webpage.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ixdavo.arrmatey.webpage.model.CustomWebpage;
import com.ixdavo.arrmatey.webpage.usecase.GetCustomWebpageUseCase;
import com.ixdavo.arrmatey.webpage.usecase.UpdateCustomWebpageUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class CustomWebpageViewerViewModel extends ViewModel {
    public final UpdateCustomWebpageUseCase updateWebpageUseCase;
    /**
     * Starts as null; because replay never expires, it keeps the last page even after the upstream
     * stops for lack of subscribers.
     */
    public final StateFlow webpage;

    public CustomWebpageViewerViewModel(long webpageId, GetCustomWebpageUseCase getWebpageUseCase,
            UpdateCustomWebpageUseCase updateWebpageUseCase) {
        this.updateWebpageUseCase = updateWebpageUseCase;
        // Keeps the upstream alive for 5 seconds after the last subscriber leaves
        webpage = FlowKt.stateIn(
                getWebpageUseCase.webpageRepository.dao.observeWebpageById(webpageId),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                null);
    }

    /** Stores the page again with the new url; the observed webpage then emits it. */
    public final void updateUrl(String url) {
        CustomWebpage current = (CustomWebpage) webpage.getValue();
        // Drops the edit while the flow still holds its initial null.
        if (current == null) return;
        CustomWebpage updated = new CustomWebpage(current.getId(), current.getName(), url,
                current.getHeaders(), current.getAllowSelfSignedCerts());
        // Runs in viewModelScope, so a write still pending is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> updateWebpageUseCase.webpageRepository.updateWebpage(updated,
                        (Continuation) continuation));
    }
}
