/*
 * Re-invokes one of two HomeNavItemsKt composables with a stored tab, window size class and flag,
 * picking it by $classId. Value 0 calls StandardTabContent and any other value calls
 * TabItemContent. Both receive the stored $$default mask with bit 1 set, passed through
 * updateChangedFlags.
 */
package com.ixdavo.arrmatey.ui.screens.home;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.ixdavo.arrmatey.compose.TabItem;
import com.ixdavo.arrmatey.compose.TabItem$Standard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTabContentLambda implements Function2 {
    public final /* synthetic */ byte $classId;
    public final /* synthetic */ boolean $isMainContent;
    public final /* synthetic */ WindowSizeClass $windowSize;
    public final /* synthetic */ short $$default;
    public final /* synthetic */ TabItem $item;

    public HomeTabContentLambda(TabItem tabItem, WindowSizeClass windowSizeClass, boolean z, int i, byte b) {
        this.$classId = b;
        this.$item = tabItem;
        this.$windowSize = windowSizeClass;
        this.$isMainContent = z;
        this.$$default = (short) i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        byte b = this.$classId;
        Unit unit = Unit.INSTANCE;
        TabItem tabItem = this.$item;
        WindowSizeClass windowSizeClass = this.$windowSize;
        short s = this.$$default;
        boolean z = this.$isMainContent;
        switch (b) {
            case 0:
                // The cast means value 0 needs a TabItem$Standard item, or this throws
                // ClassCastException before composing anything.
                HomeNavItemsKt.StandardTabContent((TabItem$Standard) tabItem, windowSizeClass, z, composer, Updater.updateChangedFlags(s | 1));
                break;
            default:
                HomeNavItemsKt.TabItemContent(tabItem, windowSizeClass, z, composer, Updater.updateChangedFlags(s | 1));
                break;
        }
        return unit;
    }
}
