/*
 * Draws the body of a season picker inside a composition: an all-seasons switch, a divider, then
 * one switch per season labelled with its name and episode count. The switches that are on come
 * from selectedSeasons. Every switch reports through onSeasonsChanged by way of a remembered
 * AllSeasonsToggle or SeasonToggle, which builds the next set instead of changing this one. The
 * $classId case 0 draws plain switch rows; any other value wraps each row in a horizontal layout
 * node with a badge whose colour follows the selection. The caller passes the composer as the
 * second argument and its changed flags as the third; the first argument is not read.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.ixdavo.arrmatey.seerr.api.model.Season;
import com.ixdavo.arrmatey.seerr.api.model.TvDetails;
import com.ixdavo.arrmatey.shared.CommonMainPlurals0;
import com.ixdavo.arrmatey.shared.CommonMainStrings0;
import com.ixdavo.arrmatey.shared.CommonMainStrings19_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings21;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.MediaViewKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.PluralsResource;
import dev.icerock.moko.resources.StringResource;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SeasonSelectorContent implements Function3 {
    public final byte $classId;

    public final TvDetails details;

    public final Function1 onSeasonsChanged;

    /**
     * Passed to every switch, so false disables the all-seasons switch and all per-season switches
     * together.
     */
    public final boolean enabled;

    /**
     * Season numbers chosen so far. They are only read here; the toggles derive new sets from
     * them.
     */
    public final Set selectedSeasons;

    public SeasonSelectorContent(TvDetails details, Function1 onSeasonsChanged, boolean enabled,
            Set selectedSeasons, byte classId) {
        this.$classId = classId;
        this.details = details;
        this.onSeasonsChanged = onSeasonsChanged;
        this.enabled = enabled;
        this.selectedSeasons = selectedSeasons;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored in the slot yet. It
        // is used below to detect the first composition.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        switch ($classId) {
            case 0:
                {
                    List seasons = details.seasons;
                    int changed = (Integer) p3;
                    GapComposer composer = (GapComposer) p2;
                    // Bit 0 of changed forces the body to run. Otherwise the body runs unless the
                    // 0x11 bits equal exactly 16, the pattern for an unchanged argument with no
                    // forced run; in that case the composer jumps past this group.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Starts as true, so an empty seasons list shows the all-seasons switch as
                        // on. It drops to false at the first season whose number is missing; for
                        // example, seasons 0, 1 and 2 with {1, 2} selected stop at season 0.
                        boolean allSelected = true;
                        if (!seasons.isEmpty()) {
                            for (Season season : (List<Season>) seasons) {
                                if (!selectedSeasons.contains(season.seasonNumber)) {
                                    allSelected = false;
                                    break;
                                }
                            }
                        }
                        String allSeasonsLabel = MokoKt.mokoString(
                                (StringResource) CommonMainStrings0.all_seasons$delegate.getValue(), composer);
                        // The non-short-circuit | makes both checks run on every pass. Each check
                        // then compares and records its value in its own slot, and the slot order
                        // stays the same between compositions.
                        boolean allSeasonsInvalid = composer.changed(onSeasonsChanged)
                                | composer.changedInstance(details);
                        Object allSeasonsToggle = composer.rememberedValue();
                        // A new toggle is built only on the first composition, or when the
                        // callback or the details instance changed. Otherwise the stored toggle is
                        // reused, so the switch keeps the same listener object.
                        if (allSeasonsInvalid || allSeasonsToggle == empty) {
                            allSeasonsToggle = new AllSeasonsToggle(onSeasonsChanged, details, (byte) 0);
                            composer.updateRememberedValue(allSeasonsToggle);
                        }
                        MediaViewKt.LabelledSwitch(allSeasonsLabel, allSelected, (Function1) allSeasonsToggle, null,
                                null, enabled, composer, 0, 24);
                        // The divider separates the all-seasons switch from the per-season rows.
                        CardKt.HorizontalDivider_9IZ8Weo(null, 0.0F, 0L, composer, 0, 7);
                        // Rows follow the order of details.seasons, not the order of the selected
                        // set.
                        for (Season season : (List<Season>) seasons) {
                            int seasonNumber = season.seasonNumber;
                            boolean selected = selectedSeasons.contains(seasonNumber);
                            String seasonLabel;
                            // Season number 0 gets the specials string. Every other number is
                            // passed as the argument of the season label format; for example, 3
                            // fills in that format.
                            if (seasonNumber == 0) {
                                // Each label branch sits in its own replace group with its own
                                // key. A season that moves from one branch to the other swaps the
                                // group instead of reading the other branch's slots.
                                composer.startReplaceGroup(309855655);
                                seasonLabel = MokoKt.mokoString(
                                        (StringResource) CommonMainStrings21.specials$delegate.getValue(), composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(309932814);
                                seasonLabel = MokoKt.mokoString(
                                        CommonMainStrings19_androidMainKt.getSeason_label(MR.strings.INSTANCE),
                                        new Object[]{Integer.valueOf(seasonNumber)}, composer);
                                composer.end(false);
                            }
                            // The episode count selects the plural form, so 1 and 10 episodes can
                            // use different wording. The text becomes the switch's secondary
                            // label.
                            String episodeLabel = MokoKt.mokoPlural(
                                    (PluralsResource) CommonMainPlurals0.episodes$delegate.getValue(),
                                    season.episodeCount, composer);
                            // The toggle is keyed on the selected set as well as the season,
                            // because each SeasonToggle holds the set it adds to or removes from.
                            // Reusing an old toggle after the selection changed would build the
                            // next set from old contents.
                            boolean seasonInvalid = composer.changed(onSeasonsChanged)
                                    | composer.changedInstance(selectedSeasons) | composer.changedInstance(season);
                            Object seasonToggle = composer.rememberedValue();
                            if (seasonInvalid || seasonToggle == empty) {
                                seasonToggle = new SeasonToggle(onSeasonsChanged, selectedSeasons, season, (byte) 0);
                                composer.updateRememberedValue(seasonToggle);
                            }
                            MediaViewKt.LabelledSwitch(seasonLabel, selected, (Function1) seasonToggle, null,
                                    episodeLabel, enabled, composer, 0, 8);
                        }
                    } else {
                        // Nothing changed and no run was forced, so the content drawn before is
                        // kept as it is.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int changed = (Integer) p3;
                    GapComposer composer = (GapComposer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        List seasons = details.seasons;
                        boolean allSelected = true;
                        if (!seasons.isEmpty()) {
                            for (Season season : (List<Season>) seasons) {
                                if (!selectedSeasons.contains(season.seasonNumber)) {
                                    allSelected = false;
                                    break;
                                }
                            }
                        }
                        String allSeasonsLabel = MokoKt.mokoString(
                                (StringResource) CommonMainStrings0.all_seasons$delegate.getValue(), composer);
                        boolean allSeasonsInvalid = composer.changed(onSeasonsChanged)
                                | composer.changedInstance(details);
                        Object allSeasonsToggle = composer.rememberedValue();
                        if (allSeasonsInvalid || allSeasonsToggle == empty) {
                            allSeasonsToggle = new AllSeasonsToggle(onSeasonsChanged, details, (byte) 1);
                            composer.updateRememberedValue(allSeasonsToggle);
                        }
                        MediaViewKt.LabelledSwitch(allSeasonsLabel, allSelected, (Function1) allSeasonsToggle, null,
                                null, enabled, composer, 0, 24);
                        CardKt.HorizontalDivider_9IZ8Weo(null, 0.0F, 0L, composer, 0, 7);
                        // Same loop as case 0, except that each season gets its own layout node
                        // holding a badge and the switch.
                        for (Season season : (List<Season>) details.seasons) {
                            int seasonNumber = season.seasonNumber;
                            boolean selected = selectedSeasons.contains(seasonNumber);
                            BiasAlignment$Vertical centerVertically = Alignment$Companion.CenterVertically;
                            // Items in the row are spaced 8 units apart and centred vertically.
                            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement$SpacedAligned(8.0F,
                                    true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), centerVertically,
                                    composer, 54);
                            int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                            PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
                            Modifier rowModifier = AbsoluteAlignment.materializeModifier(composer,
                                    Modifier$Companion.$$INSTANCE);
                            // Opens a reusable node that is created on first insertion and reused
                            // on later passes. The setters below apply the measure policy,
                            // composition locals, key hash and modifier. The node stays open until
                            // end(true) after the switch, so the badge and the switch both become
                            // its children.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNode.Constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set_impl(composer, rowPolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                            Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                            Updater.reconcile_impl(composer);
                            Updater.set_impl(composer, rowModifier, ComposeUiNode$Companion.SetModifier);
                            long badgeColor;
                            // Selected seasons take primaryContainer from the current colour
                            // scheme, and unselected ones take surfaceContainerLow. Separate
                            // replace groups keep the slot reads of the two branches apart.
                            if (selected) {
                                composer.startReplaceGroup(1892794640);
                                badgeColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primaryContainer;
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1892889965);
                                badgeColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainerLow;
                                composer.end(false);
                            }
                            // The badge content is a remembered composable lambda with a fixed
                            // key, and it is given the selected flag.
                            CardKt.Badge_eopBjH0(null, badgeColor, 0L,
                                    Expect_jvmKt.rememberComposableLambda(1344116933,
                                            new EditPathSheetKt$$ExternalSyntheticLambda6((byte) 16, selected),
                                            composer),
                                    composer, 3072, 5);
                            String seasonLabel;
                            if (seasonNumber == 0) {
                                composer.startReplaceGroup(1893491675);
                                seasonLabel = MokoKt.mokoString(
                                        (StringResource) CommonMainStrings21.specials$delegate.getValue(), composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1893576770);
                                seasonLabel = MokoKt.mokoString(
                                        CommonMainStrings19_androidMainKt.getSeason_label(MR.strings.INSTANCE),
                                        new Object[]{Integer.valueOf(seasonNumber)}, composer);
                                composer.end(false);
                            }
                            String episodeLabel = MokoKt.mokoPlural(
                                    (PluralsResource) CommonMainPlurals0.episodes$delegate.getValue(),
                                    season.episodeCount, composer);
                            boolean seasonInvalid = composer.changed(onSeasonsChanged)
                                    | composer.changedInstance(selectedSeasons) | composer.changedInstance(season);
                            Object seasonToggle = composer.rememberedValue();
                            if (seasonInvalid || seasonToggle == empty) {
                                seasonToggle = new SeasonToggle(onSeasonsChanged, selectedSeasons, season, (byte) 1);
                                composer.updateRememberedValue(seasonToggle);
                            }
                            MediaViewKt.LabelledSwitch(seasonLabel, selected, (Function1) seasonToggle, null,
                                    episodeLabel, enabled, composer, 0, 8);
                            // Closes the row node opened for this season; every startReusableNode
                            // needs this matching end before the next season's row begins.
                            composer.end(true);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
