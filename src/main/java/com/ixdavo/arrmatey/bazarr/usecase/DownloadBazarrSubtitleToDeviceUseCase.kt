package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * Holds what the DI hands it (the selected Bazarr repository lookup, the notification helper and
 * the strings); no caller in the tree names an operation of it yet.
 */
class DownloadBazarrSubtitleToDeviceUseCase(
    @JvmField val getInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
    @JvmField val notificationManager: NotificationManager,
    @JvmField val strings: MokoStrings,
)
