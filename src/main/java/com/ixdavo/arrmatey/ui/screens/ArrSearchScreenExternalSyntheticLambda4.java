/*
 * Draws small composable pieces of screen toolbars. Each instance holds one click callback and a
 * classId, and invoke(composer, flags) switches on classId to show a back button, an icon button
 * whose icon content comes from a ComposableSingletons holder, or a top app bar. Nearly every
 * branch runs its body only when the composer's shouldExecute check passes, and otherwise calls
 * skipToGroupEnd, leaving the earlier output in place. The top-bar branches 11, 20, 23 and 27 wrap
 * a new instance of this class, with classId 12, 21, 24 or 28, as the bar's navigation icon, so
 * one callback serves both. classId 2 is the only branch that reads no flags.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.core.os.BundleKt;

import com.ixdavo.arrmatey.datastore.DatastoreKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.components.downloads.DownloadQueueItemKt;
import com.ixdavo.arrmatey.ui.components.navigation.BackButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable bodies for the screens' back buttons, icon buttons and top app bars. */
public final class ArrSearchScreenExternalSyntheticLambda4 implements Function2 {
    /**
     * Selects the branch in invoke; the values 0 to 28 each have their own case.
     */
    public final byte classId;
    /**
     * The click callback handed to the back button or icon button; the top-bar branches pass it on
     * to the navigation-icon instance they create.
     */
    public final Function0 function;

    // Recompose entry for the back button; the first argument is not used.
    public ArrSearchScreenExternalSyntheticLambda4(int i, Function0 function) {
        this.classId = 2;
        this.function = function;
    }

    /**
     * The general constructor: the caller picks the branch, and the top-bar branches call it with
     * the next classId to build their navigation icon.
     */
    public ArrSearchScreenExternalSyntheticLambda4(Function0 function, byte classId) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * o must be the composer. Every branch but classId 2 unboxes o1 as an Integer of changed
     * flags, so a null o1 there throws NullPointerException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // function and Unit.INSTANCE are read once up front, since every branch uses the callback
        // and returns Unit.
        Function0 function = this.function;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                // The cast throws ClassCastException if the composer passed in is not a
                // GapComposer.
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                // (flags & 3) != 2 is false only when the low two bits equal 2, as for flags 2 or
                // 6. Flags 0, 1 or 3 make it true. The composer decides from these two values
                // whether the body must run.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    // Skipping moves the composer past this group, so the earlier output is kept
                    // without running the button again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // An icon button whose icon content is DownloadQueueItemKt.lambda$285655404.
                    // Only the callback and that content are passed, with null for the other
                    // slots.
                    CardKt.IconButton(function, null, false, null, null, DownloadQueueItemKt.lambda$285655404,
                            composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The composer is cast to the Composer interface rather than GapComposer, and o1 is
            // never read. The changed flags passed on come from Updater.updateChangedFlags(1)
            // instead of the incoming ones, and no skip check is made here.
            case 2: {
                Composer composer = (Composer) o;
                BackButtonKt.BackButton(function, composer, Updater.updateChangedFlags(1));
                return unit;
            }
            // Has the same back-button body as classId 0. Branches 3, 4, 5, 7, 13, 14, 17, 21, 22
            // and 24 differ only in classId, so any of them gives the same result.
            case 3: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Has the same icon-button shape as classId 1, with the icon content taken
                    // from ComposableSingletons$AddInstanceScreenKt.
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$AddInstanceScreenKt.lambda$1823843723, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$ArrLibraryScreenKt.lambda$1034549386, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Header-bar colors are computed on every run of the body and passed as the
                    // button colors. Branches 9, 10 and 16 share this shape and, unlike the plain
                    // icon buttons, end with 54 instead of 62.
                    IconButtonColors colors = BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composer, 15);
                    CardKt.IconButton(function, null, false, colors, null,
                            ComposableSingletons$BazarrDetailsScreenKt.lambda$460917199, composer, 1572864, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconButtonColors colors = BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composer, 15);
                    CardKt.IconButton(function, null, false, colors, null,
                            ComposableSingletons$BookDetailsScreenKt.lambda$568961513, composer, 1572864, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // rememberComposableLambda keeps the wrapper under a fixed key across
                    // recompositions. The wrapper is a classId 12 instance holding the same
                    // callback, so the bar's navigation icon is that icon button.
                    ComposableLambdaImpl navigationIcon = Expect_jvmKt.rememberComposableLambda(66431416,
                            new ArrSearchScreenExternalSyntheticLambda4(function, (byte) 12), composer);
                    // The title comes from ComposableSingletons$DevSettingsScreenKt and the
                    // navigation icon is the remembered wrapper. The other slots are left null or
                    // zero.
                    AppBarKt.TopAppBar_gNPyAyM(ComposableSingletons$DevSettingsScreenKt._lambda$_1457331206, null,
                            navigationIcon, null, 0.0F, null, null, null, null, composer, 390, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // This is the navigation icon body for the classId 11 top bar.
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$DevSettingsScreenKt._lambda$_874143910, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$EditInstanceScreenKt._lambda$_677741330, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconButtonColors colors = BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composer, 15);
                    CardKt.IconButton(function, null, false, colors, null,
                            ComposableSingletons$EpisodeDetailsScreenKt.lambda$1905006084, composer, 1572864, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$MonitoringHistoryScreenKt._lambda$_2056287594, composer, 1572864,
                            62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Unlike the other icon buttons, this one does not pass function straight through; it
            // wraps it in a click handler that is remembered in the composition.
            case 19: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // changed compares function with the value seen on the previous run. A new
                    // callback must replace the remembered handler, or clicks would keep calling
                    // the old one.
                    boolean changed = composer.changed(function);
                    Object onClick = composer.rememberedValue();
                    // Composer.Empty marks a slot with nothing remembered yet, so the first
                    // composition always builds the handler; later runs reuse it until function
                    // changes.
                    if (changed || onClick == Composer$Companion.Empty) {
                        // The handler is a DatastoreKt$$ExternalSyntheticLambda0 with classId 22
                        // holding function. It is stored back into the slot for the next run.
                        onClick = new DatastoreKt$$ExternalSyntheticLambda0(function, (byte) 22);
                        composer.updateRememberedValue(onClick);
                    }
                    CardKt.IconButton((Function0) onClick, null, false,
                            BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composer, 15), null,
                            ComposableSingletons$SeerrPersonDetailsScreenKt._lambda$_582346577, composer, 1572864,
                            54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Follows the same pattern as classId 11: a remembered classId 21 back-button
                    // wrapper becomes the navigation icon of the bar titled from
                    // ComposableSingletons$ShortcutsCustomizationScreenKt.
                    ComposableLambdaImpl navigationIcon = Expect_jvmKt.rememberComposableLambda(-23013481,
                            new ArrSearchScreenExternalSyntheticLambda4(function, (byte) 21), composer);
                    AppBarKt.TopAppBar_gNPyAyM(ComposableSingletons$ShortcutsCustomizationScreenKt.lambda$1683116121,
                            null, navigationIcon, null, 0.0F, null, null, null, null, composer, 390, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // This is the navigation icon for the classId 20 top bar.
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Builds the classId 24 back-button wrapper as the navigation icon for the bar
                    // titled from ComposableSingletons$TautulliStatsScreenKt.
                    ComposableLambdaImpl navigationIcon = Expect_jvmKt.rememberComposableLambda(-640453024,
                            new ArrSearchScreenExternalSyntheticLambda4(function, (byte) 24), composer);
                    AppBarKt.TopAppBar_gNPyAyM(ComposableSingletons$TautulliStatsScreenKt.lambda$2130751650, null,
                            navigationIcon, null, 0.0F, null, null, null, null, composer, 390, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // This is the navigation icon for the classId 23 top bar.
                    BackButtonKt.BackButton(function, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$TautulliUsersScreenKt._lambda$_1361123682, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$TracearrActivityScreenKt._lambda$_1219908135, composer, 1572864,
                            62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The classId 28 icon button becomes the navigation icon here, so this bar
                    // shows an icon button rather than a back button. Both its title and its icon
                    // come from ComposableSingletons$TracearrHistoryScreenKt.
                    ComposableLambdaImpl navigationIcon = Expect_jvmKt.rememberComposableLambda(-45793712,
                            new ArrSearchScreenExternalSyntheticLambda4(function, (byte) 28), composer);
                    AppBarKt.TopAppBar_gNPyAyM(ComposableSingletons$TracearrHistoryScreenKt._lambda$_1232771054,
                            null, navigationIcon, null, 0.0F, null, null, null, null, composer, 390, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // This is the navigation icon body for the classId 27 top bar.
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$TracearrHistoryScreenKt._lambda$_1910420622, composer, 1572864,
                            62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any classId not matched above, such as 29 or a negative byte, draws the icon button
            // with content from ComposableSingletons$TracearrUserScreenKt.
            default: {
                GapComposer composer = (GapComposer) o;
                int flags = (Integer) o1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CardKt.IconButton(function, null, false, null, null,
                            ComposableSingletons$TracearrUserScreenKt.lambda$1874571702, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
