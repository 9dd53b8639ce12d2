package com.ixdavo.networking

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException

// The clients sort a failed request into ErrorType.Timeout or ErrorType.Network with these two
// checks; each looks through the whole cause chain, since the engines wrap the socket error.

fun Throwable.isTimeoutError(): Boolean = causeChain().any {
    it is HttpRequestTimeoutException || it is ConnectTimeoutException || it is SocketTimeoutException ||
        it is java.net.SocketTimeoutException
}

fun Throwable.isNoConnectionError(): Boolean = causeChain().any {
    it is UnknownHostException || it is ConnectException || it is NoRouteToHostException ||
        it is UnresolvedAddressException
}

private fun Throwable.causeChain(): Sequence<Throwable> =
    generateSequence(this) { current -> current.cause?.takeIf { it !== current } }.take(16)
