package com.ixdavo.arrmatey.utils

import android.content.Context
import org.koin.mp.KoinPlatform
import java.io.File

/**
 * Path of the named log file in the app's files directory; the Context comes from Koin.
 */
fun getLogFilePath(fileName: String): String = File(KoinPlatform.getKoin().get<Context>().filesDir, fileName).path
