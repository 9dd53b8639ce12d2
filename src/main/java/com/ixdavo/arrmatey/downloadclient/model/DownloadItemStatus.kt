package com.ixdavo.arrmatey.downloadclient.model

/** State of one item in a download client's queue, on qBittorrent's scale; the other clients map onto it. */
enum class DownloadItemStatus {
    Error,
    MissingFiles,
    Uploading,
    UploadingPaused,
    Queued,
    Checking,
    UploadingForced,
    Allocating,
    Downloading,
    DownloadingMetadataForced,
    DownloadingPaused,
    DownloadingStalled,
    DownloadingForced,
    CheckingResumeData,
    Moving,
    Unknown,
}
