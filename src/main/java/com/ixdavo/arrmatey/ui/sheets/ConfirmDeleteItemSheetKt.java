/*
 * Shows a modal bottom sheet. The sheet's content gets isTorrent, a preferences store, the
 * caller's content and three mutable flags seeded from the store's queue-removal preferences. The
 * store comes from the caller, or is resolved from the current Koin scope when defaults must be
 * computed. Its queue-removal preferences flow is collected as state with a lifecycle-aware
 * collector. A launched effect keyed on the collected preferences value receives isTorrent, that
 * state and the three flags. The restart block captures the store actually used, so later
 * recompositions reuse it.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.compose.foundation.gestures.DraggableNode$drag$2;
import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda4;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore;
import com.ixdavo.arrmatey.datastore.QueueRemovalPreferences;

import io.ktor.http.CookieKt$$ExternalSyntheticLambda1;
import io.ktor.util.CharsetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public abstract class ConfirmDeleteItemSheetKt {
    public static final void ConfirmDeleteItemSheet(Function0 onDismiss, boolean isTorrent, Function3 content,
            DefaultPreferencesStore currentStore, Composer $composer, int $changed) {
        onDismiss.getClass();
        content.getClass();
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(1276372742);
        // $dirty packs three bits per parameter after bit 0. isTorrent sits in bits 4-6 and gets
        // 32 when the composer reports it changed, 16 otherwise. content sits in bits 7-9 and gets
        // 256 or 128 by instance comparison. The 0x400 sets currentStore's slot (bits 10-12)
        // without asking the composer, and onDismiss's slot keeps only what $changed carried.
        int $dirty = $changed | ($composer2.changed(isTorrent) ? 32 : 16)
                | ($composer2.changedInstance(content) ? 256 : 128) | 0x400;
        DefaultPreferencesStore restartStore;
        // 0x493 takes bit 0 plus the low bit of the first four slots, and 1170 (0x492) is those
        // low bits set with bit 0 clear. The comparison is false only when every checked slot
        // reports same or static. Example: isTorrent changed gives 32, its low bit 16 stays clear,
        // the masked value differs from 1170, and the body is asked to run.
        if ($composer2.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            $composer2.startDefaults();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            int $dirty1;
            DefaultPreferencesStore currentStore2;
            // The passed store is kept only when bit 0 of $changed is set and the composer has not
            // invalidated defaults; otherwise the store is resolved below.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                // Both branches clear bits 10-12, so $dirty1 carries no change information for the
                // store.
                $dirty1 = $dirty & ~0x1c00;
                currentStore2 = currentStore;
            } else {
                // Default store is resolved from the current Koin scope
                Scope scope = KoinApplicationKt.currentKoinScope($composer2);
                // A new store is obtained when the composer reports the scope changed or the slot
                // is still empty; otherwise the remembered store is reused across recompositions.
                boolean invalid = $composer2.changed(null) | $composer2.changed(scope);
                Object remembered = $composer2.rememberedValue();
                currentStore2 = (DefaultPreferencesStore) (invalid || remembered == empty
                        ? Level$EnumUnboxingLocalUtility.m(DefaultPreferencesStore.class, scope, null, $composer2)
                        : remembered);
                $dirty1 = $dirty & ~0x1c00;
            }
            $composer2.endDefaults();
            // Until the store's flow yields a value, this QueueRemovalPreferences(false, false,
            // true) instance is the state's value, so the flags below may be seeded from it on a
            // first composition.
            MutableState preferences$delegate = CharsetKt.collectAsStateWithLifecycle(
                    currentStore2.queueRemovalPreferences, new QueueRemovalPreferences(false, false, true), $composer2,
                    0);
            Object obj = $composer2.rememberedValue();
            // Each flag is seeded from the preferences only while its slot is empty, that is, on
            // first composition. Later recompositions return the remembered state unchanged even
            // if the preferences changed.
            MutableState removeFromClient = (MutableState) (obj == empty
                    ? Level$EnumUnboxingLocalUtility.m(
                    ((QueueRemovalPreferences) preferences$delegate.getValue()).removeFromClient, $composer2)
                    : obj);
            Object obj2 = $composer2.rememberedValue();
            MutableState addToBlocklist = (MutableState) (obj2 == empty
                    ? Level$EnumUnboxingLocalUtility.m(
                    ((QueueRemovalPreferences) preferences$delegate.getValue()).addToBlocklist, $composer2)
                    : obj2);
            Object obj3 = $composer2.rememberedValue();
            MutableState skipRedownload = (MutableState) (obj3 == empty
                    ? Level$EnumUnboxingLocalUtility.m(
                    ((QueueRemovalPreferences) preferences$delegate.getValue()).skipRedownload, $composer2)
                    : obj3);
            QueueRemovalPreferences preferences = (QueueRemovalPreferences) preferences$delegate.getValue();
            // torrentBits isolates the isTorrent slot; a value of 32 means that slot holds the
            // changed code set above.
            int torrentBits = $dirty1 & 0x70;
            // The effect object is rebuilt when isTorrent is flagged changed or the composer
            // reports the preferences state object changed. The LaunchedEffect is keyed on the
            // current preferences value, so a value unequal to the previous one restarts it.
            boolean invalid = torrentBits == 32 | $composer2.changed(preferences$delegate);
            Object obj4 = $composer2.rememberedValue();
            if (invalid || obj4 == empty) {
                DraggableNode$drag$2 effect = new DraggableNode$drag$2(isTorrent, preferences$delegate,
                        removeFromClient, addToBlocklist, skipRedownload, null);
                $composer2.updateRememberedValue(effect);
                obj4 = effect;
            }
            Updater.LaunchedEffect($composer2, preferences, (Function2) obj4);
            boolean dismissInvalid = torrentBits == 32 | $composer2.changedInstance(onDismiss);
            Object obj5 = $composer2.rememberedValue();
            // Rebuilt when isTorrent or onDismiss changes, or when the slot is empty.
            if (dismissInvalid || obj5 == empty) {
                obj5 = new AddComicSheetKt$$ExternalSyntheticLambda0(isTorrent, onDismiss, (byte) 9);
                $composer2.updateRememberedValue(obj5);
            }
            Function0 function0 = (Function0) obj5;
            Object obj6 = $composer2.rememberedValue();
            // The lambda for rememberModalBottomSheetState depends only on isTorrent, so it is
            // rebuilt only when that slot is flagged changed or the slot is empty. The leading
            // true is Material3's skipPartiallyExpanded argument.
            if (torrentBits == 32 || obj6 == empty) {
                obj6 = new CookieKt$$ExternalSyntheticLambda1((byte) 4, isTorrent);
                $composer2.updateRememberedValue(obj6);
            }
            // The sheet content is wrapped by rememberComposableLambda under a fixed key.
            // restartStore is assigned inside the call, so the restart block below sees the
            // resolved store.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(function0, null,
                    ModalBottomSheetKt.rememberModalBottomSheetState(true, (Function1) obj6, $composer2, 6, 0), 0.0F,
                    false, null, 0L, 0L, 0L, null, null, null,
                    Expect_jvmKt.rememberComposableLambda(-242119832,
                    new EditAlbumSheetKt$$ExternalSyntheticLambda2(isTorrent, restartStore = currentStore2, content,
                    removeFromClient, addToBlocklist, skipRedownload), $composer2), $composer2, 0, 3072, 8186);
        } else {
            $composer2.skipToGroupEnd();
            // When the body is skipped, the restart block gets the store argument exactly as it
            // came in.
            restartStore = currentStore;
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Compose runs this block to recompose the scope later, so it captures the caller's
            // original $changed and the store that was used.
            endRestartGroup.block = new MenuKt$$ExternalSyntheticLambda4(onDismiss, isTorrent, content, restartStore,
                    $changed, (byte) 6);
        }
    }
}
