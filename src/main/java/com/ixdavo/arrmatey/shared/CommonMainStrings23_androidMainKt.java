/*
 * Exposes seven string resources as static functions that take an MR.strings receiver. Each one
 * checks the receiver, then returns the StringResource held by a matching Lazy field on
 * CommonMainStrings23. The resource is built on the first request, and later calls get that same
 * instance back.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings23_androidMainKt {
    public static final StringResource getTranscode(MR.strings $this$user) {
        // Calling getClass dereferences the receiver, so a null MR.strings throws
        // NullPointerException before the Lazy is touched. The receiver is otherwise unused, and
        // every getter here repeats the same check.
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.transcode$delegate.getValue();
    }

    public static final StringResource getUnified_library_search_all_instances_description(MR.strings $this$user) {
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.unified_library_search_all_instances_description$delegate.getValue();
    }

    public static final StringResource getUnified_library_search_all_instances_title(MR.strings $this$user) {
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.unified_library_search_all_instances_title$delegate.getValue();
    }

    public static final StringResource getUnknown(MR.strings $this$user) {
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.unknown$delegate.getValue();
    }

    public static final StringResource getUnmonitored(MR.strings $this$user) {
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.unmonitored$delegate.getValue();
    }

    public static final StringResource getUpdate_available(MR.strings $this$user) {
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.update_available$delegate.getValue();
    }

    public static final StringResource getUser(MR.strings $this$user) {
        $this$user.getClass();
        return (StringResource) CommonMainStrings23.user$delegate.getValue();
    }
}
