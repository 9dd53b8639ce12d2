/*
 * Holds one tab's route stack in a Compose snapshot list seeded with the start route; push adds on
 * top, and the pop methods never remove the bottom entry.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation3.runtime.NavKey;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class BaseNavigator {
    public final SnapshotStateList<NavKey> backStack;

    public BaseNavigator(NavKey startRoute) {
        SnapshotStateList<NavKey> list = new SnapshotStateList<>();
        // The stack begins with exactly one entry, the start route, which the pop methods treat as
        // the root.
        list.addAll(ArraysKt.toList(new NavKey[]{startRoute}));
        this.backStack = list;
    }

    /** Adds the route on top of this tab's stack. */
    public final void push(NavKey route) {
        this.backStack.add(route);
    }

    /** Goes back one route; the root stays. */
    public final void pop() {
        popBackStack();
    }

    public final void popBackStack() {
        SnapshotStateList<NavKey> snapshotStateList = this.backStack;
        // The size check keeps the root: [A, B] becomes [A], and [A] stays unchanged.
        if (snapshotStateList.size() > 1) {
            CollectionsKt.removeLastOrNull(snapshotStateList);
        }
    }

    public final void popToRoot() {
        SnapshotStateList<NavKey> snapshotStateList = this.backStack;
        if (snapshotStateList.size() > 1) {
            // The root is captured before clear so it can be put back: [A, B, C] becomes [A].
            NavKey navKey = (NavKey) CollectionsKt.first(snapshotStateList);
            snapshotStateList.clear();
            snapshotStateList.add(navKey);
        }
    }
}
