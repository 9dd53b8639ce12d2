/*
 * Download-client contract whose methods each take a Continuation, as Kotlin suspend functions do,
 * so callers must run in a coroutine. Pause, resume and delete act on lists of ids, and delete may
 * also remove files.
 */
package com.ixdavo.arrmatey.downloadclient.api;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DownloadClientApi {
    public Object getTransferInfo(Continuation completion);

    public Object getDownloads(Continuation completion);

    public Object pauseDownload(List ids, Continuation completion);

    public Object resumeDownload(List ids, Continuation completion);

    public Object deleteDownload(List ids, boolean deleteFiles, Continuation completion);

    public Object testConnection(Continuation completion);

    public Object getSystemOverview(Continuation completion);
}
