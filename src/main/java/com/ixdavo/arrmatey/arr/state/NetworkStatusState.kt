package com.ixdavo.arrmatey.arr.state

/** The network card: whether each *arr instance answers at its URL. */
data class NetworkStatusState(
    val instances: List<InstanceNetworkStatus> = emptyList(),
)

/** One instance on the network card: its label, whether it answered the last status call, and its URL. */
data class InstanceNetworkStatus(
    val label: String,
    val isOnline: Boolean,
    val url: String,
)
