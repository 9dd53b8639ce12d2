/*
 * Processing status of a download group, from queueing and downloading through repair, unpacking
 * and scripts to Success, Failure or Unknown, serialized with a custom serializer.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.Serializable;

@Serializable(
   with = NzbgetGroupStatusSerializer.class
)
public enum NzbgetGroupStatus {
   Queued,
   Paused,
   Downloading,
   ParCheck,
   Repair,
   Unpack,
   PostUnpackRenaming,
   Moving,
   PostProcessingQueued,
   PostProcessingScript,
   QueueScriptQueued,
   QueueScriptExecuting,
   Success,
   Failure,
   Unknown;

   public static final NzbgetGroupStatus$Companion Companion = new NzbgetGroupStatus$Companion();
}
