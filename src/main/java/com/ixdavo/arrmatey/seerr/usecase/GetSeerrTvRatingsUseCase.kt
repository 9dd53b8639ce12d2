package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.InstanceManager

/** The series counterpart of GetSeerrMovieRatingsUseCase: holds the InstanceManager it is given. */
class GetSeerrTvRatingsUseCase(@JvmField val instanceManager: InstanceManager)
