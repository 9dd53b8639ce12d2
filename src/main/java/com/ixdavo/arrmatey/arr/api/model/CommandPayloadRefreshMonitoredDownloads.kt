/*
 * RefreshMonitoredDownloads command payload; a data object because it carries no parameters,
 * serialized under a fixed serial name.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.RefreshMonitoredDownloads")
data object CommandPayloadRefreshMonitoredDownloads : CommandPayload("RefreshMonitoredDownloads")
