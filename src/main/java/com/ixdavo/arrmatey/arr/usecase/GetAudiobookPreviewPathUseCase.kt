package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.instances.repository.InstanceManager

/** Holds the instance manager; no file calls a member of it yet. */
class GetAudiobookPreviewPathUseCase(val instanceManager: InstanceManager)
