package com.ixdavo.arrmatey.database.dao;

/**
 * Identifies which field caused a conflict.
 */
public enum ConflictField {
    /**
     * Instance and download-client conflicts are each split into a URL case and a label case.
     */
    InstanceUrl,
    InstanceLabel,
    DownloadClientUrl,
    DownloadClientLabel
}
