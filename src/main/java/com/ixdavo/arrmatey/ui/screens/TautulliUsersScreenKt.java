/*
 * Composes the Tautulli users screen and the card for a single user. TautulliUsersScreen obtains
 * its TautulliUsersViewModel from the current view model store and Koin scope when its defaults
 * must be computed. It then collects the state and isRefreshing flows with lifecycle awareness,
 * keeps the search text in a remembered TextFieldState, and starts an effect keyed on that text.
 * Finally it lays out a Scaffold whose top bar is the search app bar and whose body is built from
 * the view model and both collected states. TautulliUserCard splits a TautulliUserItem into its
 * user and stats and shows them in a full-width card.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.CanvasKt$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.ixdavo.arrmatey.tautulli.api.model.TautulliUser;
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime;
import com.ixdavo.arrmatey.tautulli.state.TautulliUserItem;
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel;
import com.ixdavo.arrmatey.ui.tabs.ActivityTabKt$$ExternalSyntheticLambda23;
import com.ixdavo.arrmatey.ui.tabs.ProwlarrTabKt$ProwlarrTab$1$1;

import io.ktor.util.CharsetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.MediaType$Companion;

import okio.Path$$ExternalSyntheticBUOutline1;
import okio._SegmentedByteString;

import org.koin.compose.KoinApplicationKt;

public abstract class TautulliUsersScreenKt {
    public static final void TautulliUsersScreen(Function0 onNavigateBack, TautulliUsersViewModel tautulliUsersViewModel, Composer composer, int i) {
        TautulliUsersViewModel tautulliUsersViewModel2;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1251194773);
        // Worked example: with i = 0, an unchanged callback gives 2, the next line adds 16 to make
        // 18, and 18 & 19 equals 18, so the second shouldExecute argument is false; a changed
        // callback gives 20, and 20 & 19 is 16, so it is true.
        int $changed = (i & 6) == 0 ? (gapComposer.changedInstance(onNavigateBack) ? 4 : 2) | i : i;
        // When the caller supplied no bits in 48, 16 is added without comparing the view model.
        if ((i & 48) == 0) {
            $changed |= 16;
        }
        if (gapComposer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            gapComposer.startDefaults();
            // The view model is resolved when the lowest bit of i is clear or the composer marks
            // defaults invalid; otherwise the defaults group is skipped and the passed view model
            // is kept.
            if ((i & 1) == 0 || gapComposer.getDefaultsInvalid()) {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(gapComposer);
                // Without a store owner, the message is passed to
                // Path$$ExternalSyntheticBUOutline1.m and the function returns before composing
                // anything.
                if (owner == null) {
                    Path$$ExternalSyntheticBUOutline1.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view model store is taken from whichever store owner is current, whether an
                // activity or a navigation back-stack entry.
                Object resolveViewModel = _SegmentedByteString.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(TautulliUsersViewModel.class),
                        owner.getViewModelStore(), null,
                        MediaType$Companion.defaultExtras(owner),
                        KoinApplicationKt.currentKoinScope(gapComposer), null);
                tautulliUsersViewModel2 = (TautulliUsersViewModel) resolveViewModel;
            } else {
                gapComposer.skipToGroupEnd();
                tautulliUsersViewModel2 = tautulliUsersViewModel;
            }
            // endDefaults closes the group opened by startDefaults on both paths before the screen
            // body is composed.
            gapComposer.endDefaults();
            TautulliUsersViewModel vm = tautulliUsersViewModel2;
            // Both states are passed unread into the body lambda below, not dereferenced in this
            // function.
            MutableState uiState = CharsetKt.collectAsStateWithLifecycle(vm.state, gapComposer);
            MutableState isRefreshing = CharsetKt.collectAsStateWithLifecycle(vm.isRefreshing, gapComposer);
            TextFieldState searchState = TextFieldStateKt.rememberTextFieldState_Le_punE(null, gapComposer, 0, 3);
            // Reading the text here makes it the effect key, so every edit relaunches the effect.
            CharSequence searchText = searchState.getValue$foundation().text;
            // The effect block is rebuilt only when the view model or search state instance
            // changes; otherwise the block cached in rememberedValue is reused.
            boolean changed = gapComposer.changedInstance(vm) | gapComposer.changed(searchState);
            Object rememberedValue = gapComposer.rememberedValue();
            if (changed || rememberedValue == Composer$Companion.Empty) {
                rememberedValue = new ProwlarrTabKt$ProwlarrTab$1$1((byte) 16, vm, searchState, null);
                gapComposer.updateRememberedValue(rememberedValue);
            }
            Updater.LaunchedEffect(gapComposer, searchText, (Function2) rememberedValue);
            // The positional arguments give the Scaffold the search bar as its top bar, status-bar
            // insets for content, and a body lambda holding vm, isRefreshing and uiState.
            TabRowKt.Scaffold_TvnljyQ(null,
                    Expect_jvmKt.rememberComposableLambda(1667735343,
                            new TautulliUsersScreenKt$SearchAppBar(searchState, onNavigateBack, (byte) 0), gapComposer),
                    null, null, null, 0, 0L, 0L,
                    OffsetKt.current(gapComposer).statusBars,
                    Expect_jvmKt.rememberComposableLambda(1076861818,
                            new ActivityTabKt$$ExternalSyntheticLambda23(vm, isRefreshing, uiState, (byte) 7), gapComposer),
                    gapComposer, 805306416, 253);
            // Storing the resolved view model means the restart block captures it instead of the
            // argument first passed in.
            tautulliUsersViewModel = vm;
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextKt$$ExternalSyntheticLambda4(onNavigateBack, tautulliUsersViewModel, i, (byte) 19);
        }
    }

    public static final void TautulliUserCard(TautulliUserItem item, Modifier modifier, Composer composer, int i) {
        Modifier modifier2;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1474331543);
        // Worked example: with i = 0, a changed item gives 4 | 48 = 52, and 52 & 19 is 16; an
        // unchanged item gives 50, and 50 & 19 is 18, making the second shouldExecute argument
        // false. Bit 8 of i selects identity comparison over equality.
        int i3 = (((i & 8) == 0 ? gapComposer.changed(item) : gapComposer.changedInstance(item)) ? 4 : 2) | i | 48;
        if (gapComposer.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            TautulliUser user = item.user;
            TautulliUserWatchTime stats = item.stats;
            Modifier modifier3 = Modifier$Companion.$$INSTANCE;
            // The card fills the parent's width and takes the theme's medium shape and the colour
            // scheme's surfaceContainerHigh.
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifier3, 1.0f);
            CardKt.Card(fillMaxWidth, ((Shapes) gapComposer.consume(ShapesKt.LocalShapes)).medium,
                    CardKt.cardColors_ro_MJ88(((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainerHigh,
                            0L, gapComposer, 24576, 14), null, null,
                    Expect_jvmKt.rememberComposableLambda(-1973646199, new ActivityTabKt$$ExternalSyntheticLambda23(item, user, stats, (byte) 6), gapComposer), gapComposer,
                    196608, 24);
            modifier2 = modifier3;
        } else {
            gapComposer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CanvasKt$$ExternalSyntheticLambda0(item, modifier2, i, (byte) 2);
        }
    }
}
