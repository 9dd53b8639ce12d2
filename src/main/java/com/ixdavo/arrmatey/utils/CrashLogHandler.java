/*
 * An uncaught-exception handler that writes each crash's stack trace to the log file held by
 * AndroidCrashManager, then passes the crash on to the handler it wraps.
 */
package com.ixdavo.arrmatey.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import kotlin.ExceptionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    public final AndroidCrashManager manager;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogHandler(AndroidCrashManager manager, Thread.UncaughtExceptionHandler defaultHandler) {
        this.manager = manager;
        this.defaultHandler = defaultHandler;
    }

    // Appends the stack trace to the crash log, then hands the crash to the previous handler.
    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        try {
            File logFile = manager.logFile;
            String stackTrace = ExceptionsKt.stackTraceToString(e);
            Charset charset = Charsets.UTF_8;
            // The second argument, true, opens the file in append mode, so each crash adds to
            // earlier traces instead of replacing them.
            FileOutputStream stream = new FileOutputStream(logFile, true);
            try {
                FilesKt.writeTextImpl(stream, stackTrace, charset);
            } catch (Throwable writeError) {
                // On a write error the stream is closed, with any close failure attached to the
                // original error, and then the original error is rethrown.
                CloseableKt.closeFinally(stream, writeError);
                throw writeError;
            }
            stream.close();

            // Reached only after a successful write, so a failing write skips the previous
            // handler. A null previous handler ends the chain after logging.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, e);
            }
        } catch (Throwable thrown) {
            // uncaughtException cannot declare checked exceptions, so an IOException from opening
            // the file is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared; the
     * RuntimeException return type lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
