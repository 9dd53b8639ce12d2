/*
 * Implements Ktor's progress callback so it can be attached to HTTP requests, and then discards
 * every report it receives. Ktor can only reach the class through onProgress, and that method's
 * body is empty, so attaching this listener changes neither a request nor any state. The class
 * keeps only the byte given at construction.
 */
package com.ixdavo.arrmatey.tautulli.api.client

import io.ktor.client.content.ProgressListener

/**
 * A single instance can be shared by several requests, because onProgress reads and writes no
 * fields.
 */
class TautulliClientGetUsersListener(private val classId: Byte) : ProgressListener {
    /**
     * Ktor passes the running total of bytes transferred so far, and contentLength is null when
     * the total size is unknown.
     */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // Progress is ignored for every request sharing this listener.
    }

    /**
     * Each private handler takes the same two values as onProgress and has an empty body.
     * onProgress calls none of them, so code added to a handler runs only once onProgress passes
     * the call on to it.
     */
    private fun onProgressTestConnection(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressUsers(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressUserWatchTimeStats(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTerminateSession(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrTestConnection(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrUsers(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrServers(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrUserDetails(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrUserStats(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrUserHistory(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrViolations(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrMediaStats(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrTodayStats(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrMedia(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrMediaWatchers(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrMediaHistory(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrPublicStreams(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrActivity(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrHistory(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTracearrVersion(bytesSentTotal: Long, contentLength: Long?) {
    }

}
