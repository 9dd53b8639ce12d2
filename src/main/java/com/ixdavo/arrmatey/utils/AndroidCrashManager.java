/*
 * Holds the crash log file, built once from the path LogFileKt gives for arrmatey.log.
 */
package com.ixdavo.arrmatey.utils;


import java.io.File;

public final class AndroidCrashManager {

    public final File logFile;

    public AndroidCrashManager() {
        logFile = new File(LogFileKt.getLogFilePath("arrmatey.log"));
    }
}
