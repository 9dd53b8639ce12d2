/*
 * Names a unified library tab as either an arr instance or a media server integration, each giving
 * a tab id built from its source's id.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration

sealed interface UnifiedLibraryTabTarget {
    val tabId: String

    data class Arr( val instance: Instance) : UnifiedLibraryTabTarget {
        /**
         * The prefix keeps ids apart when both kinds share an id: id 3 gives "arr_3" here but
         * "ms_3" for a media server.
         */
        override val tabId = "arr_${instance.id}"
    }

    data class MediaServer( val integration: MediaServerIntegration) :
        UnifiedLibraryTabTarget {
        override val tabId = "ms_${integration.id}"
    }
}
