/*
 * Gives MR.strings getters for three of the keys held in CommonMainStrings25: watch, watched and
 * yes. Each getter reads the shared Lazy, so repeated calls return the same StringResource.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings25_androidMainKt {
    public static final StringResource getWatch(MR.strings $this$watch) {
        // Throws NullPointerException on a null receiver; the receiver is otherwise unused.
        $this$watch.getClass();
        return (StringResource) CommonMainStrings25.watch$delegate.getValue();
    }

    public static final StringResource getWatched(MR.strings $this$watched) {
        $this$watched.getClass();
        return (StringResource) CommonMainStrings25.watched$delegate.getValue();
    }

    public static final StringResource getYes(MR.strings $this$yes) {
        $this$yes.getClass();
        return (StringResource) CommonMainStrings25.yes$delegate.getValue();
    }
}
