/*
 * Function used when registering navigation entries, with behaviour chosen by id. Ids 0 to 21 turn
 * a route into its content key through RegexKt.defaultContentKey, and any other id returns an
 * empty map. The twenty-two shared instances for ids 0 to 21 are created once as static fields.
 * Instances that return the empty map are created with new at the registration site. The same
 * class therefore serves as a content-key function or as a metadata function, depending only on
 * the id it holds.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.text.RegexKt;

public final class MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 implements Function1 {
    /**
     * The static instances are built in declaration order during class initialisation. INSTANCE
     * holds id 0 even though it is declared after INSTANCE$5, and only the id, not the field
     * order, decides behaviour.
     */
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$1 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 1);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$2 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 2);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$3 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 3);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$4 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 4);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$5 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 5);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 0);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$6 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 6);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$7 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 7);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$8 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 8);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$9 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 9);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$10 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 10);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$11 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 11);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$12 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 12);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$13 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 13);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$14 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 14);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$15 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 15);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$16 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 16);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$17 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 17);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$18 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 18);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$19 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 19);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$20 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 20);
    public static final MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 INSTANCE$21 = new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 21);
    /**
     * Set once in the constructor and read on every invoke.
     */
    public final byte $r8$classId;

    public MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1(byte classId) {
        $r8$classId = classId;
    }

    // Ids 0-21 produce the route's default content key; the others produce empty metadata.
    @Override
    public final Object invoke(Object route) {
        // Example: INSTANCE$14 (id 14) returns defaultContentKey(route), while an instance built
        // with id 22 returns EmptyMap.INSTANCE for the same route. For ids 22 and above the route
        // is never inspected.
        byte classId = $r8$classId;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        switch (classId) {
            case 0:
                // Every case from 0 to 21 makes the identical call. Changing one case affects only
                // the entries that were registered with that id.
                return RegexKt.defaultContentKey(route);
            case 1:
                return RegexKt.defaultContentKey(route);
            case 2:
                return RegexKt.defaultContentKey(route);
            case 3:
                return RegexKt.defaultContentKey(route);
            case 4:
                return RegexKt.defaultContentKey(route);
            case 5:
                return RegexKt.defaultContentKey(route);
            case 6:
                return RegexKt.defaultContentKey(route);
            case 7:
                return RegexKt.defaultContentKey(route);
            case 8:
                return RegexKt.defaultContentKey(route);
            case 9:
                return RegexKt.defaultContentKey(route);
            case 10:
                return RegexKt.defaultContentKey(route);
            case 11:
                return RegexKt.defaultContentKey(route);
            case 12:
                return RegexKt.defaultContentKey(route);
            case 13:
                return RegexKt.defaultContentKey(route);
            case 14:
                return RegexKt.defaultContentKey(route);
            case 15:
                return RegexKt.defaultContentKey(route);
            case 16:
                return RegexKt.defaultContentKey(route);
            case 17:
                return RegexKt.defaultContentKey(route);
            case 18:
                return RegexKt.defaultContentKey(route);
            case 19:
                return RegexKt.defaultContentKey(route);
            case 20:
                return RegexKt.defaultContentKey(route);
            case 21:
                return RegexKt.defaultContentKey(route);
            default:
                // Because the id is a signed byte, negative ids also reach this default and yield
                // the empty map.
                return emptyMap;
        }
    }
}
