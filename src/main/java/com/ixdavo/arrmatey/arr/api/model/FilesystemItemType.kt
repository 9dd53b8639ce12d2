package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What an entry of the remote file system is; the services write it in lower case. */
@Serializable
enum class FilesystemItemType {
    @SerialName("folder") Folder,
    @SerialName("directory") Directory,
    @SerialName("file") File,
}
