package com.ixdavo.arrmatey.utils

import android.content.Context
import org.koin.mp.KoinPlatform

/**
 * Network lookups on the app Context that Koin holds.
 */
fun getNetworkUtils(): NetworkUtils = NetworkUtils(KoinPlatform.getKoin().get<Context>())
