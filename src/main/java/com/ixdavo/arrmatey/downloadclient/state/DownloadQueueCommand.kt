package com.ixdavo.arrmatey.downloadclient.state

/** A command the Downloads tab sends to the clients of the chosen downloads. */
enum class DownloadQueueCommand { Pause, Resume, Delete }
