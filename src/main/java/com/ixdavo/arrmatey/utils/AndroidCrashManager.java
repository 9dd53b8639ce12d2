package com.ixdavo.arrmatey.utils;

import io.ktor.http.cio.MultipartEvent$Epilogue;

import java.io.File;

/**
 * Holds the crash log file.
 */
public final class AndroidCrashManager {

    public final File logFile;

    public AndroidCrashManager() {
        // The path is fixed once, when the manager is constructed.
        logFile = new File(MultipartEvent$Epilogue.getLogFilePath("arrmatey.log"));
    }
}
