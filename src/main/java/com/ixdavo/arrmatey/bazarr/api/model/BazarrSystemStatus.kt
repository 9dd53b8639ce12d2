package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** Bazarr's answer to system/status; the dashboard reads only that one came (the instance is up). */
@Serializable
class BazarrSystemStatus
