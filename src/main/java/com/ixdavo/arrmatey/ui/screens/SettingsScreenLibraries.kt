/*
 * Builds the AboutLibraries Libs collection using the given Android context.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext

internal suspend fun loadLibraries(context: Context): Libs {
    return Libs.Builder().withContext(context).build()
}
