/*
 * Composes the services settings screen from a content slot, eight callbacks and an optional view
 * model. When no usable model is passed, one is resolved from the current ViewModelStoreOwner
 * through the Koin scope. Five of the model's flows are collected as lifecycle-aware state and
 * handed, with the callbacks, to the body of a Scaffold whose top bar collapses with nested
 * scrolling. A restart group and a change mask let the body be skipped, and the restart block
 * re-invokes the function with the same arguments.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior;
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.input.nestedscroll.NestedScrollNodeKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel;
import com.ixdavo.arrmatey.ui.menu.LibraryFilterMenuKt$$ExternalSyntheticLambda3;
import com.ixdavo.arrmatey.ui.sheets.SelectEpisodeDialogKt$$ExternalSyntheticLambda0;

import io.ktor.util.CharsetKt;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.MediaType$Companion;

import okio.Path$$ExternalSyntheticBUOutline1;
import okio._SegmentedByteString;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public abstract class ServicesSettingsScreenKt {
    public static final void ServicesSettingsScreen(Function2 content, Function0 onAction1, Function1 onAction2, Function0 onAction3, Function1 onAction4, Function0 onAction5, Function1 onAction6, Function0 onAction7, Function0 onAction8, MoreScreenViewModel model, Composer composer, int changed) {
        // Dereferencing each function argument makes a null one throw NullPointerException here.
        // The model parameter is left unchecked because it may be resolved below.
        content.getClass();
        onAction1.getClass();
        onAction2.getClass();
        onAction3.getClass();
        onAction4.getClass();
        onAction5.getClass();
        onAction6.getClass();
        onAction7.getClass();
        onAction8.getClass();
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(1207980648);
        // Compose change mask: each parameter gets a "changed" or "unchanged" bit pair.
        int dirty = changed | (composer2.changedInstance(content) ? 4 : 2) | (composer2.changedInstance(onAction1) ? 32 : 16)
                | (composer2.changedInstance(onAction2) ? 256 : 128)
                | (composer2.changedInstance(onAction3) ? 2048 : 1024)
                | (composer2.changedInstance(onAction4) ? 16384 : 8192)
                | (composer2.changedInstance(onAction5) ? 131072 : 65536)
                | (composer2.changedInstance(onAction6) ? 1048576 : 524288)
                | (composer2.changedInstance(onAction7) ? 8388608 : 4194304)
                | (composer2.changedInstance(onAction8) ? 67108864 : 33554432) | 0x10000000;
        MoreScreenViewModel viewModel;
        // The mask keeps bit 0 and the lower bit of each parameter slot, and 306783378 is the sum
        // 2+16+128+…+33554432+0x10000000. If all nine lambdas are unchanged, dirty masks to
        // exactly that sum and the body may be skipped. A changed lambda sets its upper bit
        // instead, for example 4 in place of 2 for content, and the body runs.
        if (composer2.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer2.startDefaults();
            // If bit 0 of changed is set and the defaults are still valid, the default group is
            // skipped and the passed model is used as is.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                viewModel = model;
            } else {
                ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composer2);
                // With no owner no view model can be resolved, so the message goes to that helper
                // and the method returns.
                if (current == null) {
                    Path$$ExternalSyntheticBUOutline1.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = MediaType$Companion.defaultExtras(current);
                // The owner's default creation extras and the current Koin scope go into the
                // lookup with the owner's store.
                Scope scope = KoinApplicationKt.currentKoinScope(composer2);
                // The view model is resolved from the store of whichever owner is current.
                viewModel = (MoreScreenViewModel) _SegmentedByteString.resolveViewModel(Reflection.getOrCreateKotlinClass(MoreScreenViewModel.class),
                        current.getViewModelStore(), null, extras, scope, null);
            }
            composer2.endDefaults();
            // These states are not read here but are captured by the body lambda, so the reads
            // happen inside it.
            MutableState instances = CharsetKt.collectAsStateWithLifecycle(viewModel.instances, composer2);
            MutableState downloadClients = CharsetKt.collectAsStateWithLifecycle(viewModel.downloadClients, composer2);
            MutableState customWebpages = CharsetKt.collectAsStateWithLifecycle(viewModel.customWebpages, composer2);
            MutableState wolDevices = CharsetKt.collectAsStateWithLifecycle(viewModel.wolDevices, composer2);
            MutableState testingStatus = CharsetKt.collectAsStateWithLifecycle(viewModel.testingStatus, composer2);
            // The behavior's nested scroll connection goes on the Scaffold modifier so that
            // scrolling the body collapses the top bar. The same behavior is also captured by the
            // top bar lambda along with onAction8.
            ExitUntilCollapsedScrollBehavior behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(composer2);
            ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1 nestedScrollConnection = behavior.nestedScrollConnection;
            Modifier modifierNestedScroll = NestedScrollNodeKt.nestedScroll(Modifier$Companion.$$INSTANCE, nestedScrollConnection,
                    null);
            ComposableLambdaImpl topBar = Expect_jvmKt.rememberComposableLambda(-1883145428,
                    new UiSettingsScreenKt$$ExternalSyntheticLambda0(behavior, onAction8, (byte) 3), composer2);
            WeakHashMap viewMap = WindowInsetsHolder.viewMap;
            // The remembered body lambda captures the content slot, onAction1 to onAction7 and the
            // five states. The Scaffold pads for the status bar insets.
            TabRowKt.Scaffold_TvnljyQ(modifierNestedScroll, topBar, null, null, null, 0, 0L, 0L,
                    OffsetKt.current(composer2).statusBars,
                    Expect_jvmKt.rememberComposableLambda(1280020727,
                    new LibraryFilterMenuKt$$ExternalSyntheticLambda3(onAction1, onAction3, onAction5, onAction7, instances,
                    content, testingStatus, downloadClients, onAction2, customWebpages, onAction4, wolDevices, onAction6), composer2), composer2,
                    805306416, 252);
        } else {
            // The passed model is carried into the restart block so a later recomposition receives
            // the same argument.
            composer2.skipToGroupEnd();
            viewModel = model;
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = composer2.endRestartGroup();
        // A non-null scope gets a block that re-calls this function with the original arguments,
        // the resolved view model and the original changed flag.
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.block = new SelectEpisodeDialogKt$$ExternalSyntheticLambda0(content, onAction1, onAction2, onAction3,
                    onAction4, onAction5, onAction6, onAction7, onAction8, viewModel, changed);
        }
    }
}
