/*
 * Re-invokes one of three composables with the arguments it captured: EditMediaSheet,
 * ArrPrimaryMenuGroup or HomeDrawerContent. Each constructor fixes kind and stores its arguments
 * in shared slots (first through sixth, plus flag, number, action and callback), whose meaning
 * depends on kind. invoke casts the slots back to the chosen target's parameter types and calls it
 * with the composer it receives. The integer argument is used only for a cast.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.ixdavo.arrmatey.arr.api.model.ArrMedia;
import com.ixdavo.arrmatey.arr.api.model.BookMediaType;
import com.ixdavo.arrmatey.compose.TabItem;
import com.ixdavo.arrmatey.compose.TabManager;
import com.ixdavo.arrmatey.compose.TabManager$TabConfiguration;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.ui.components.unifiedmedia.menus.UnifiedMediaDetailsToolbarMenuKt;
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block shared by several composables; {@code kind} selects which one is invoked again.
 */
public final class EditMediaSheetLambda implements Function2 {
    /**
     * 0 selects EditMediaSheet, 1 selects ArrPrimaryMenuGroup, and any other value selects
     * HomeDrawerContent.
     */
    public final byte kind;
    /**
     * For kind 0 this holds the caller's change flags; for kinds 1 and 2 it is an ordinary int
     * argument of the target.
     */
    public final int number;
    public final Object first;
    /**
     * isAdvancedSettings for kind 0; otherwise passed straight through as the target's boolean
     * argument.
     */
    public final boolean flag;
    public final Object second;
    public final Function0 action;
    public final Object third;
    public final Object fourth;
    public final Function1 callback;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 1 constructor; its changed argument is not stored, so invoke builds flags from 1 alone.
     */
    public EditMediaSheetLambda(int number, InstanceType instanceType, boolean flag, ArrayList items,
            Function0 action, Function0 secondAction, Function0 thirdAction, Function1 callback,
            Function0 fourthAction, Function0 fifthAction, int changed) {
        kind = 1;
        this.number = number;
        first = instanceType;
        this.flag = flag;
        second = items;
        this.action = action;
        third = secondAction;
        fourth = thirdAction;
        this.callback = callback;
        fifth = fourthAction;
        sixth = fifthAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte currentKind = kind;
        Unit unit = Unit.INSTANCE;
        Object sixthValue = sixth;
        Object fifthValue = fifth;
        Object fourthValue = fourth;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        // Every slot is read once before the switch. Each case casts the slots to its own target's
        // types, so the slots must have been filled by the constructor matching kind.
        switch (currentKind) {
            case 0:
                {
                    ArrMedia media = (ArrMedia) firstValue;
                    List qualityProfiles = (List) secondValue;
                    List metadataProfiles = (List) thirdValue;
                    List rootFolders = (List) fourthValue;
                    List tags = (List) fifthValue;
                    BookMediaType preferredSearchType = (BookMediaType) sixthValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // OR-ing 1 sets bit 0, the bit EditMediaSheet hands to shouldExecute, before
                    // the stored flags go through updateChangedFlags.
                    int updateChangedFlags = Updater.updateChangedFlags(number | 1);
                    EditMediaSheetKt.EditMediaSheet(media, qualityProfiles, metadataProfiles, rootFolders, tags, flag,
                            callback, action, preferredSearchType, composer, updateChangedFlags);
                    return unit;
                }
            case 1:
                {
                    InstanceType instanceType = (InstanceType) firstValue;
                    ArrayList items = (ArrayList) secondValue;
                    Function0 secondAction = (Function0) thirdValue;
                    Function0 thirdAction = (Function0) fourthValue;
                    Function0 fourthAction = (Function0) fifthValue;
                    Function0 fifthAction = (Function0) sixthValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Only bit 0 is set here, because number is the menu's own first argument, not
                    // change flags.
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    UnifiedMediaDetailsToolbarMenuKt.ArrPrimaryMenuGroup(number, instanceType, flag, items, action,
                            secondAction, thirdAction, callback, fourthAction, fifthAction, composer,
                            updateChangedFlags);
                    return unit;
                }
            default:
                {
                    TabManager manager = (TabManager) firstValue;
                    TabManager$TabConfiguration configuration = (TabManager$TabConfiguration) secondValue;
                    ArrayList items = (ArrayList) thirdValue;
                    TabItem item = (TabItem) fourthValue;
                    Function0 secondAction = (Function0) fifthValue;
                    Modifier modifier = (Modifier) sixthValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    // flag and number land in HomeDrawerContent's fifth and sixth positions,
                    // matching the kind-2 constructor's order.
                    HomeDrawerContentKt.HomeDrawerContent(manager, configuration, items, item, flag, number, action,
                            callback, secondAction, modifier, composer, updateChangedFlags);
                    return unit;
                }
        }
    }

    /**
     * Kind 0 constructor, used by EditMediaSheet's restart block; changed is kept in number for
     * invoke.
     */
    public EditMediaSheetLambda(ArrMedia media, List qualityProfiles, List metadataProfiles, List rootFolders,
            List tags, boolean flag, Function1 callback, Function0 action, BookMediaType preferredSearchType,
            int changed) {
        kind = 0;
        first = media;
        second = qualityProfiles;
        third = metadataProfiles;
        fourth = rootFolders;
        fifth = tags;
        this.flag = flag;
        this.callback = callback;
        this.action = action;
        sixth = preferredSearchType;
        number = changed;
    }

    /**
     * Kind 2 constructor; like kind 1 it keeps no change flags, and number holds the drawer's own
     * int argument.
     */
    public EditMediaSheetLambda(TabManager manager, TabManager$TabConfiguration configuration, ArrayList items,
            TabItem item, boolean flag, int number, Function0 action, Function1 callback, Function0 secondAction,
            Modifier modifier, int changed) {
        kind = 2;
        first = manager;
        second = configuration;
        third = items;
        fourth = item;
        this.flag = flag;
        this.number = number;
        this.action = action;
        this.callback = callback;
        fifth = secondAction;
        sixth = modifier;
    }
}
