/*
 * Lays out the add-author form as a full-width column whose children are spaced 16 apart: a card
 * whose content receives the author and book monitor types, the quality profiles and the tags, an
 * optional root-folder card, and a search-on-add card. The caller holds every selection, and each
 * card gets the current value with its change callback and isLoading, so the form keeps no state
 * of its own. Change flags for each argument are gathered first, and the body is skipped when
 * Compose reports every argument unchanged. A restart block is then registered so the form can
 * recompose with the same arguments.
 */
package com.ixdavo.arrmatey.ui.sheets.components;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType;
import com.ixdavo.arrmatey.arr.api.model.QualityProfile;
import com.ixdavo.arrmatey.arr.api.model.RootFolder;
import com.ixdavo.arrmatey.shared.CommonMainStrings19;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.AppIconKt;
import com.ixdavo.arrmatey.ui.sheets.AddComicSheetKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.ui.sheets.AddMovieSheetKt$$ExternalSyntheticLambda11;
import com.ixdavo.arrmatey.ui.sheets.AddMovieSheetKt$$ExternalSyntheticLambda14;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ReadarrAddAuthorFormKt {
    public static final void ReadarrAddAuthorForm(
            final AuthorMonitorType selectedAuthorMonitorType,
            final Function1 onSelectedAuthorMonitorTypeChange,
            final AuthorMonitorType selectedBookMonitorType,
            final Function1 onSelectedBookMonitorTypeChange,
            final List qualityProfiles,
            final QualityProfile selectedProfile,
            final Function1 onSelectedProfileChange,
            final List rootFolders,
            final RootFolder selectedFolder,
            final Function1 onSelectedFolderChange,
            final List tags,
            final SnapshotStateList selectedTags,
            final boolean searchOnAdd,
            final Function1 onSearchOnAddChange,
            final boolean isLoading,
            Modifier modifier,
            Composer composer,
            final int changed) {
        GapComposer composer1 = (GapComposer) composer;
        composer1.startRestartGroup(710313607);
        // Bit flags recording which arguments changed since the last composition
        int dirty = changed | (composer1.changed(selectedAuthorMonitorType.ordinal()) ? 4 : 2);
        // Enums are compared by ordinal, and lambdas and selected items by instance. Each argument
        // owns a three-bit slot starting at bit 1, where 2 records unchanged and 4 changed, and
        // ten slots fill this word.
        dirty = dirty | (composer1.changedInstance(onSelectedAuthorMonitorTypeChange) ? 32 : 16)
                | (composer1.changed(selectedBookMonitorType.ordinal()) ? 256 : 128)
                | (composer1.changedInstance(onSelectedBookMonitorTypeChange) ? 2048 : 1024);
        dirty = dirty | (composer1.changed(qualityProfiles) ? 16384 : 8192)
                | (composer1.changedInstance(selectedProfile) ? 131072 : 65536)
                | (composer1.changedInstance(onSelectedProfileChange) ? 1048576 : 524288)
                | (composer1.changed(rootFolders) ? 8388608 : 4194304)
                | (composer1.changedInstance(selectedFolder) ? 67108864 : 33554432)
                | (composer1.changedInstance(onSelectedFolderChange) ? 536870912 : 268435456);
        // The remaining arguments start over at bit 1 of a second word. 0x30000 fills the sixth
        // slot, the modifier, with a fixed value so it is never compared.
        int dirty1 = (composer1.changed(tags) ? 4 : 2) | (composer1.changed(selectedTags) ? 32 : 16)
                | (composer1.changed(searchOnAdd) ? 256 : 128)
                | (composer1.changedInstance(onSearchOnAddChange) ? 2048 : 1024)
                | (composer1.changed(isLoading) ? 16384 : 8192) | 0x30000;
        Modifier modifier2;
        // The masks keep bit 0 and the low bit of every slot, and the body is skipped only when
        // bit 0 is clear and every slot reads unchanged. For example, if only searchOnAdd changed,
        // dirty1 carries 256 instead of 128, so bit 7 drops out of dirty1 & 0x12493, the result is
        // 74770 rather than 74898, and the form recomposes.
        if (composer1.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            Modifier columnModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // The column aligns its children to the start edge.
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(16.0F, true,
                    new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), Alignment$Companion.Start, composer1, 6);
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = composer1.currentCompositionLocalScope();
            Modifier materializedModifier = AbsoluteAlignment.materializeModifier(composer1, columnModifier);
            ComposeUiNode.Companion_2.getClass();
            // The column's layout node is created on first insertion and reused on later
            // compositions. Its measure policy, composition locals, key hash and modifier are then
            // written to it.
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(LayoutNode.Constructor);
            } else {
                composer1.useNode();
            }
            Updater.set_impl(composer1, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(composer1, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(composer1, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(composer1);
            Updater.set_impl(composer1, materializedModifier, ComposeUiNode$Companion.SetModifier);
            StaticProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
            // Both cards take their container colour from the theme's surfaceContainerHighest and
            // their shape from the theme's large shape, so they follow the active Material theme.
            CardColors cardColors = CardKt.cardColors_ro_MJ88(
                    ((ColorScheme) composer1.consume(colorSchemeLocal)).surfaceContainerHighest, 0L, composer1, 24576, 14);
            StaticProvidableCompositionLocal shapesLocal = ShapesKt.LocalShapes;
            RoundedCornerShape shape = ((Shapes) composer1.consume(shapesLocal)).large;
            // The first card spaces its content 12 apart. It gets a remembered composable lambda
            // that captures both monitor types and their callbacks, the profiles, the selected
            // profile and its callback, the tags, the selected tags and isLoading.
            AppIconKt.ContainerCard(SizeKt.fillMaxWidth(companion, 1.0F), cardColors, shape, null, null, null,
                    new Arrangement$SpacedAligned(12.0F, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)),
                    null,
                    Expect_jvmKt.rememberComposableLambda(-1155031133,
                            new AddComicSheetKt$$ExternalSyntheticLambda2(selectedAuthorMonitorType,
                                    onSelectedAuthorMonitorTypeChange, isLoading, selectedBookMonitorType,
                                    onSelectedBookMonitorTypeChange, qualityProfiles, selectedProfile,
                                    onSelectedProfileChange, tags, selectedTags),
                            composer1),
                    composer1, 102236166, 184);
            // The root folder card is only shown when there is more than one folder to choose from
            if (rootFolders.size() > 1) {
                // The two branches use different group keys, so moving between one folder and
                // several replaces the card's slots instead of reusing them. The empty group on
                // the other branch keeps the group structure balanced.
                composer1.startReplaceGroup(58501642);
                CardColors cardColors2 = CardKt.cardColors_ro_MJ88(
                        ((ColorScheme) composer1.consume(colorSchemeLocal)).surfaceContainerHighest, 0L, composer1, 24576, 14);
                RoundedCornerShape shape2 = ((Shapes) composer1.consume(shapesLocal)).large;
                // The folder card's content receives the folder list, the current selection, its
                // callback and isLoading.
                AppIconKt.ContainerCard(SizeKt.fillMaxWidth(companion, 1.0F), cardColors2, shape2, null, null, null, null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(-162411992,
                                new AddMovieSheetKt$$ExternalSyntheticLambda14(rootFolders, selectedFolder,
                                        onSelectedFolderChange, isLoading, (byte) 1),
                                composer1),
                        composer1, 100663302, 248);
                composer1.end(false);
            } else {
                composer1.startReplaceGroup(59225585);
                composer1.end(false);
            }
            // The label is read through the lazy delegate of the shared MR string resource and
            // turned into a string for the current composition.
            MR.strings.INSTANCE.getClass();
            // The changed word forwards this form's flags to the card. searchOnAdd and its
            // callback move from bits 7-12 down to bits 1-6, and isLoading moves from bits 13-15
            // down to bits 10-12, matching the card's slots so it can skip its own comparisons.
            // The defaults value 4 leaves the card's label-default bit 0x10 clear, so the label
            // passed here is used.
            SearchOnAddCardKt.SearchOnAddCard(dirty1 >> 6 & 0x7e | dirty1 >> 3 & 0x1c00, 4, composer1, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings19.search_on_add_label$delegate.getValue(),
                            composer1),
                    onSearchOnAddChange, searchOnAdd, isLoading);
            composer1.end(true);
            // After running the body, the restart block is handed the empty Modifier; the modifier
            // argument is not read in this branch.
            modifier2 = companion;
        } else {
            // When nothing changed, the previous output is kept as is and the caller's modifier is
            // passed on.
            composer1.skipToGroupEnd();
            modifier2 = modifier;
        }
        // When Compose returns a scope, its block calls the form again with the same arguments and
        // the original changed flags.
        RecomposeScopeImpl scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.block = new AddMovieSheetKt$$ExternalSyntheticLambda11(selectedAuthorMonitorType,
                    onSelectedAuthorMonitorTypeChange, selectedBookMonitorType, onSelectedBookMonitorTypeChange,
                    qualityProfiles, selectedProfile, onSelectedProfileChange, rootFolders, selectedFolder,
                    onSelectedFolderChange, tags, selectedTags, searchOnAdd, onSearchOnAddChange, isLoading, modifier2,
                    changed);
        }
    }
}
