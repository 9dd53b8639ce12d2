/*
 * Holds one composable lambda, built once when the class initializes, that wraps
 * HttpRequestRetryConfig$$ExternalSyntheticLambda0 id 17 under composition key -447792386.
 */
package com.ixdavo.arrmatey.ui.tabs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.ktor.client.plugins.HttpRequestRetryConfig$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$DiscoverTabKt {
    public static final ComposableLambdaImpl _lambda$_447792386;

    static {
        HttpRequestRetryConfig$$ExternalSyntheticLambda0 lambda = new HttpRequestRetryConfig$$ExternalSyntheticLambda0((byte) 17);
        _lambda$_447792386 = new ComposableLambdaImpl(-447792386, false, lambda);
    }
}
