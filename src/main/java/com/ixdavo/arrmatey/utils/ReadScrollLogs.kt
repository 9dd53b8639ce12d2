/*
 * Reads the app's log file as text for display, and returns a fixed message instead when the file
 * is missing, empty or cannot be read.
 */
package com.ixdavo.arrmatey.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

internal fun readScrollLogs(): String {
    return try {
        val logFile = File(getLogFilePath("arrmatey.log"))
        if (!logFile.exists()) return "No logs found"

        // Any exception while finding or reading the file, including from the Koin lookup, becomes
        // the error text.
        InputStreamReader(FileInputStream(logFile), Charsets.UTF_8).use { reader ->
            val text = reader.readText()
            // Keeps only the last 30000 characters of long logs.
            if (text.length > 30000) "...[truncated]\n" +
                text.takeLast(text.length.coerceAtMost(30000)) else text.ifEmpty { "NO LOGS" }
        }
    } catch (e: Exception) {
        "Error reading logs: ${e.message}"
    }
}
