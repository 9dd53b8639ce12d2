package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance

/** The repository of one Bazarr instance. */
class BazarrInstanceRepository(val instance: Instance)
