package com.ixdavo.arrmatey.viewmodel.details

// Mirrors every paged result of the controller's flow into memoryCacheLazy.
suspend fun UnifiedMediaDetailsRecommendationsHandler.collectIntoMemoryCache(
    recController: UnifiedMediaDetailsRecommendationsHandler
) {
    // Suspends while the flow keeps emitting; each emission replaces the cached value, so only the
    // latest page is kept.
    recController.componentRegistry.collect { pagedData ->
        memoryCacheLazy.value = pagedData
    }
}

// Mirrors every paged result of the controller's flow into this handler's componentRegistry.
suspend fun UnifiedMediaDetailsRecommendationsHandler.collectIntoComponentRegistry(
    recController: UnifiedMediaDetailsRecommendationsHandler
) {
    // Each emission overwrites the previous value, and this call returns only when the flow
    // completes or is cancelled.
    recController.componentRegistry.collect { pagedData ->
        componentRegistry.value = pagedData
    }
}
