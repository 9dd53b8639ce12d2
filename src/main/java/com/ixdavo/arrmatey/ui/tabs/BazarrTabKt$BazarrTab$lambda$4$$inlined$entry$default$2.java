/*
 * Maps a navigation screen to a value chosen by $r8$classId. Ids 1 to 16 and 18 return
 * RegexKt.defaultContentKey(screen), id 17 throws IllegalStateException naming the screen, and id
 * 0 or any unlisted id returns the empty map. The eighteen shared static instances carry ids 1
 * through 18 in order, so callers pick a behavior by picking an instance.
 */
package com.ixdavo.arrmatey.ui.tabs;

import androidx.compose.material3.MenuKt$$ExternalSyntheticOutline0;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.text.RegexKt;

public final class BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 implements Function1 {
    /**
     * INSTANCE holds id 1, and each INSTANCE$n holds id n + 1; for example, INSTANCE$16 holds 17
     * and so throws for every screen.
     */
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 1);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$1 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 2);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$2 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 3);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$3 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 4);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$4 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 5);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$5 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 6);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$6 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 7);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$7 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 8);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$8 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 9);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$9 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 10);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$10 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 11);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$11 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 12);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$12 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 13);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$13 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 14);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$14 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 15);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$15 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 16);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$16 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 17);
    public static final BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2 INSTANCE$17 = new BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2((byte) 18);
    /**
     * Final and set once by the constructor, so each instance keeps one fixed behavior.
     */
    public final byte $r8$classId;

    public BazarrTabKt$BazarrTab$lambda$4$$inlined$entry$default$2(byte classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object screen) {
        // Returned for id 0 and for any id outside 1 to 18. No static instance carries id 0, so
        // that case needs an instance made with the public constructor.
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                return emptyMap;
            case 1:
                // The screen object goes to defaultContentKey unchanged, and its result is
                // returned as it is.
                return RegexKt.defaultContentKey(screen);
            case 2:
                return RegexKt.defaultContentKey(screen);
            case 3:
                return RegexKt.defaultContentKey(screen);
            case 4:
                return RegexKt.defaultContentKey(screen);
            case 5:
                return RegexKt.defaultContentKey(screen);
            case 6:
                return RegexKt.defaultContentKey(screen);
            case 7:
                return RegexKt.defaultContentKey(screen);
            case 8:
                return RegexKt.defaultContentKey(screen);
            case 9:
                return RegexKt.defaultContentKey(screen);
            case 10:
                return RegexKt.defaultContentKey(screen);
            case 11:
                return RegexKt.defaultContentKey(screen);
            case 12:
                return RegexKt.defaultContentKey(screen);
            case 13:
                return RegexKt.defaultContentKey(screen);
            case 14:
                return RegexKt.defaultContentKey(screen);
            case 15:
                return RegexKt.defaultContentKey(screen);
            case 16:
                return RegexKt.defaultContentKey(screen);
            case 17:
                // Id 17 rejects every screen. The message is built from the screen and the text
                // "Unknown screen ", so it shows which value reached this branch.
                throw new IllegalStateException(MenuKt$$ExternalSyntheticOutline0.m(screen, "Unknown screen "));
            case 18:
                // Id 18 behaves the same as ids 1 to 16.
                return RegexKt.defaultContentKey(screen);
            default:
                return emptyMap;
        }
    }
}
