/*
 * Builds the request options section of the request sheet: an optional 4K switch, a season picker
 * when the media is a TV show, and an advanced block with quality profile, root folder and user
 * dropdowns. Each function opens a restart group and folds the caller's changed flags and the
 * composer's own comparisons into dirty bits. It skips the body when nothing changed and then
 * registers a restart block that replays the call. Selections are only read here; every change
 * leaves through the callback parameters, so the caller must feed the new values back in for the
 * widgets to update.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.ixdavo.arrmatey.arr.api.model.RootFolder;
import com.ixdavo.arrmatey.seerr.api.model.QualityProfile;
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails;
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser;
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails;
import com.ixdavo.arrmatey.seerr.api.model.TvDetails;
import com.ixdavo.arrmatey.shared.CommonMainStrings0;
import com.ixdavo.arrmatey.shared.CommonMainStrings18;
import com.ixdavo.arrmatey.ui.components.AppIconKt;
import com.ixdavo.arrmatey.ui.components.DropdownPickerKt;
import com.ixdavo.arrmatey.ui.components.MediaListKt$$ExternalSyntheticLambda17;
import com.ixdavo.arrmatey.ui.components.MediaViewKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import io.ktor.client.plugins.HttpRequestRetryConfig$$ExternalSyntheticLambda0;
import io.ktor.http.QueryKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public abstract class SeerrRequestSheetKt {
    /**
     * Shows the season picker inside a full-width card whose items are spaced 12 units apart. The
     * card body is SeasonSelectorContent with $classId 0, which gives plain switch rows.
     */
    public static final void SeasonSelector(TvDetails details, Set selectedSeasons, Function1 onSeasonsChanged,
            boolean enabled, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1241274208);
        int $dirty;
        // Each argument owns three bits of changed. When the caller left them at zero, the
        // composer compares the value and records 4 for changed or 2 for same. For details it uses
        // instance comparison instead when the caller set the 8 bit.
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? gapComposer.changed(details) : gapComposer.changedInstance(details)) ? 4 : 2)
                    | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= ((changed & 0x40) == 0 ? gapComposer.changed(selectedSeasons)
                    : gapComposer.changedInstance(selectedSeasons)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= gapComposer.changedInstance(onSeasonsChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= gapComposer.changed(enabled) ? 2048 : 1024;
        }
        // Skips only when bit 0 is clear and every argument has its same bit set. The same bits 2,
        // 16, 128 and 1024 add up to 1170, which is what the 0x493 mask must leave.
        if (gapComposer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            AppIconKt.ContainerCard(SizeKt.fillMaxWidth(Modifier$Companion.$$INSTANCE, 1.0F), null, null, null, null,
                    null,
                    new Arrangement$SpacedAligned(12.0F, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)),
                    null,
                    Expect_jvmKt.rememberComposableLambda(1382941426,
                            new SeasonSelectorContent(details, onSeasonsChanged, enabled, selectedSeasons, (byte) 0),
                            gapComposer),
                    gapComposer, 102236166, 190);
        } else {
            gapComposer.skipToGroupEnd();
        }
        // A restart block is attached only when the composer returns a scope. The block gets the
        // same arguments and the caller's original changed value, not $dirty.
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MediaListKt$$ExternalSyntheticLambda17(details, selectedSeasons,
                    onSeasonsChanged, enabled, changed);
        }
    }

    /**
     * Lays out the request options in a full-width, start-aligned column spaced 16 units apart:
     * the 4K switch when show4k is set, the season picker for TvDetails, then the advanced block.
     */
    public static final void SeerrRequestConfigurationContent(RequestMediaDetails details,
            ServiceDetails serviceDetails, boolean showProfiles, boolean showUsers, List users,
            Long selectedProfileId, Function1 onProfileSelected, String selectedRootFolderPath,
            Function1 onRootFolderSelected, Long selectedUserId, Function1 onUserSelected, Set selectedSeasons,
            Function1 onSeasonsChanged, boolean show4k, boolean is4k, Function1 on4kChanged, boolean enabled,
            Modifier modifier, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-99986233);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? gapComposer.changed(details) : gapComposer.changedInstance(details)) ? 4 : 2)
                    | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= ((changed & 0x40) == 0 ? gapComposer.changed(serviceDetails)
                    : gapComposer.changedInstance(serviceDetails)) ? 32 : 16;
        }
        // This slot is set outright without a comparison. Its 0x80 bit is one the skip check
        // requires, so the slot never blocks skipping.
        $dirty |= 0x180;
        if ((changed & 0xc00) == 0) {
            $dirty |= gapComposer.changed(showProfiles) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= gapComposer.changed(showUsers) ? 16384 : 8192;
        }
        // users is compared by instance when the caller set 0x40000, just as details and
        // serviceDetails are with their 8 and 0x40 bits.
        if ((0x30000 & changed) == 0) {
            $dirty |= ((0x40000 & changed) == 0 ? gapComposer.changed(users) : gapComposer.changedInstance(users))
                    ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            $dirty |= gapComposer.changed(selectedProfileId) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            $dirty |= gapComposer.changedInstance(onProfileSelected) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            $dirty |= gapComposer.changed(selectedRootFolderPath) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            $dirty |= gapComposer.changedInstance(onRootFolderSelected) ? 536870912 : 268435456;
        }
        // The second word ignores the caller's flags and compares selectedUserId, selectedSeasons,
        // show4k, is4k and enabled afresh. The constants 0x180c30 and 0x6000000 mark the
        // onUserSelected, onSeasonsChanged, on4kChanged and modifier slots as unchanged.
        int $dirty1 = (gapComposer.changed(selectedUserId) ? 4 : 2) | 0x180c30
                | (gapComposer.changed(selectedSeasons) ? 256 : 128)
                | (gapComposer.changed(show4k) ? 16384 : 8192)
                | (gapComposer.changed(is4k) ? 131072 : 65536)
                | (gapComposer.changed(enabled) ? 8388608 : 4194304) | 0x6000000;
        // Skips only if bit 0 is clear and every slot in both words shows its same bit. The values
        // 306783378 and 38347922 are the two masks with bit 0 dropped.
        if (gapComposer.shouldExecute($dirty & 1,
                ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x2492493) != 38347922)) {
            // On a restart call (bit 0 set) with valid defaults, the group is skipped and the
            // stored modifier is kept. Otherwise the empty Modifier companion is used.
            gapComposer.startDefaults();
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            Modifier localModifier;
            if ((changed & 1) != 0 && !gapComposer.getDefaultsInvalid()) {
                gapComposer.skipToGroupEnd();
                localModifier = modifier;
            } else {
                localModifier = companion;
            }
            gapComposer.endDefaults();
            Modifier fillModifier = SizeKt.fillMaxWidth(localModifier, 1.0F);
            // Writes the resolved modifier back so the restart block at the end captures it.
            modifier = localModifier;
            Arrangement$SpacedAligned verticalArrangement = new Arrangement$SpacedAligned(16.0F, true,
                    new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11));
            BiasAlignment$Horizontal horizontalAlignment = Alignment$Companion.Start;
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                    horizontalAlignment, gapComposer, 6);
            int compositeKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = gapComposer.currentCompositionLocalScope();
            Modifier materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, fillModifier);
            // Opens the outer column node, creating it on first insertion and reusing it
            // afterwards, then sets its measure policy, locals, key hash and modifier. The node
            // stays open until the end(true) that closes the body.
            gapComposer.startReusableNode();
            boolean inserting = gapComposer.inserting;
            TextKt$$ExternalSyntheticLambda0 nodeConstructor = LayoutNode.Constructor;
            if (inserting) {
                gapComposer.createNode(nodeConstructor);
            } else {
                gapComposer.useNode();
            }
            Updater$$ExternalSyntheticLambda0 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
            Updater.set_impl(gapComposer, measurePolicy, setMeasurePolicy);
            Updater$$ExternalSyntheticLambda0 setResolvedCompositionLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
            Updater.set_impl(gapComposer, localMap, setResolvedCompositionLocals);
            Integer compositeKeyHashValue = compositeKeyHash;
            Updater$$ExternalSyntheticLambda0 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
            Updater.set_impl(gapComposer, compositeKeyHashValue, setCompositeKeyHash);
            Updater.reconcile_impl(gapComposer);
            Updater$$ExternalSyntheticLambda0 setModifier = ComposeUiNode$Companion.SetModifier;
            Updater.set_impl(gapComposer, materializedModifier, setModifier);
            if (show4k) {
                gapComposer.startReplaceGroup(2135783851);
                // The flags move is4k and on4kChanged into the switch's second and third slots and
                // enabled into its sixth. For example, is4k's bits 0x70000 shifted right by 12
                // land on 0x70.
                MediaViewKt.LabelledSwitch(MokoKt.mokoString(
                        (StringResource) CommonMainStrings18.request_in_4k$delegate.getValue(), gapComposer), is4k,
                        on4kChanged, null, null, enabled, gapComposer,
                        $dirty1 >> 12 & 0x3f0 | $dirty1 >> 6 & 0x70000, 24);
                gapComposer.end(false);
            } else {
                // An empty replace group keeps the group structure of both branches matching, so
                // later groups stay in position.
                gapComposer.startReplaceGroup(2136004881);
                gapComposer.end(false);
            }
            // Only TV details get the season picker; other media types draw nothing in this spot.
            if (details instanceof TvDetails) {
                gapComposer.startReplaceGroup(2136047847);
                // The details bits pass through with 8 added, so SeasonSelector compares details
                // by instance. selectedSeasons' bits move down one slot (>>3), enabled's bits move
                // to the fourth slot (>>12), and 0x180 marks onSeasonsChanged as unchanged.
                SeasonSelector((TvDetails) details, selectedSeasons, onSeasonsChanged, enabled, gapComposer,
                        $dirty & 0xe | 8 | $dirty1 >> 3 & 0x70 | 0x180 | $dirty1 >> 12 & 0x1c00);
                gapComposer.end(false);
            } else {
                gapComposer.startReplaceGroup(2136272721);
                gapComposer.end(false);
            }
            // The advanced block is drawn when profiles are shown, or when users are shown and the
            // list is not empty; otherwise an empty replace group takes its place.
            if (!showProfiles && (!showUsers || users.isEmpty())) {
                gapComposer.startReplaceGroup(2138606897);
                gapComposer.end(false);
            } else {
                gapComposer.startReplaceGroup(2136467711);
                // A nested column spaced 12 units apart and start aligned, using the plain
                // Modifier with no fill.
                ColumnMeasurePolicy advancedPolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(12.0F,
                        true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), horizontalAlignment,
                        gapComposer, 6);
                int advancedKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                PersistentCompositionLocalHashMap advancedLocalMap = gapComposer.currentCompositionLocalScope();
                Modifier advancedModifier = AbsoluteAlignment.materializeModifier(gapComposer, companion);
                gapComposer.startReusableNode();
                if (gapComposer.inserting) {
                    gapComposer.createNode(nodeConstructor);
                } else {
                    gapComposer.useNode();
                }
                Updater.set_impl(gapComposer, advancedPolicy, setMeasurePolicy);
                Updater.set_impl(gapComposer, advancedLocalMap, setResolvedCompositionLocals);
                IntIntPair$$ExternalSyntheticOutline0.m(advancedKeyHash, gapComposer, setCompositeKeyHash, gapComposer);
                Updater.set_impl(gapComposer, advancedModifier, setModifier);
                // Locale.ROOT stops the uppercased heading from following locale-specific case
                // rules.
                String advanced = MokoKt.mokoString((StringResource) CommonMainStrings0.advanced$delegate.getValue(),
                        gapComposer).toUpperCase(Locale.ROOT);
                TextStyle labelLarge = ((Typography) gapComposer.consume(TypographyKt.LocalTypography)).labelLarge;
                TextKt.Text_Nvy7gAk(advanced, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelLarge, gapComposer, 1572864, 0, 131006);
                if (showProfiles) {
                    gapComposer.startReplaceGroup(641737218);
                    List rootFolders = EmptyList.INSTANCE;
                    List profiles;
                    // A null serviceDetails, or a null list inside it, falls back to an empty
                    // list, so both pickers are still drawn.
                    if (serviceDetails == null || (profiles = serviceDetails.profiles) == null) {
                        profiles = EmptyList.INSTANCE;
                    }
                    if (serviceDetails != null) {
                        List serviceRootFolders = serviceDetails.rootFolders;
                        if (serviceRootFolders != null) {
                            rootFolders = serviceRootFolders;
                        }
                    }
                    ArrayList profileIds = new ArrayList<>(
                            CollectionsKt__IterablesKt.collectionSizeOrDefault(profiles, 10));
                    Iterator iterator = profiles.iterator();
                    while (iterator.hasNext()) {
                        profileIds.add(Long.valueOf(((QualityProfile) iterator.next()).id));
                    }
                    // Fall back to the current selection when the service offers no profiles
                    List localProfileOptions = profileIds.isEmpty() ? QueryKt.listOfNotNull(selectedProfileId)
                            : profileIds;
                    AddSeriesSheetKt$$ExternalSyntheticLambda24 profileLabel = new AddSeriesSheetKt$$ExternalSyntheticLambda24(
                            profiles, (byte) 12);
                    // Shifting $dirty right by 15 moves selectedProfileId's bits (0x380000) to
                    // 0x70 and onProfileSelected's bits (0x1c00000) to 0x380, the picker's second
                    // and third slots.
                    int profileFlags = $dirty >> 15;
                    // enabled's bits from the second word, shifted right by 9, for the picker's
                    // second flag word. All three pickers share this value.
                    int enabledFlags = $dirty1 >> 9 & 0xe000;
                    DropdownPickerKt.DropdownPicker(localProfileOptions, selectedProfileId, onProfileSelected, null,
                            profileLabel, null, ComposableSingletons$SeerrRequestSheetKt._lambda$_644481414, false,
                            null, null, null, null, false, enabled, gapComposer,
                            profileFlags & 0x70 | 0xc00000 | profileFlags & 0x380, enabledFlags, 16232);
                    ArrayList rootFolderPaths = new ArrayList<>(
                            CollectionsKt__IterablesKt.collectionSizeOrDefault(rootFolders, 10));
                    Iterator rootFolderIterator = rootFolders.iterator();
                    while (rootFolderIterator.hasNext()) {
                        rootFolderPaths.add(((RootFolder) rootFolderIterator.next()).path);
                    }
                    // Root folders use the same fallback: with no folders, the only option is the
                    // current path, or none when that path is null.
                    List localRootFolderOptions = rootFolderPaths.isEmpty()
                            ? QueryKt.listOfNotNull(selectedRootFolderPath) : rootFolderPaths;
                    HttpRequestRetryConfig$$ExternalSyntheticLambda0 rootFolderLabel = new HttpRequestRetryConfig$$ExternalSyntheticLambda0(
                            (byte) 6);
                    // Shifting $dirty right by 21 does the same for selectedRootFolderPath
                    // (0xe000000 to 0x70) and onRootFolderSelected (0x70000000 to 0x380).
                    int rootFolderFlags = $dirty >> 21;
                    DropdownPickerKt.DropdownPicker(localRootFolderOptions, selectedRootFolderPath,
                            onRootFolderSelected, null, rootFolderLabel, null,
                            ComposableSingletons$SeerrRequestSheetKt.lambda$68774179, false, null, null, null, null,
                            false, enabled, gapComposer, rootFolderFlags & 0x70 | 0xc00000 | rootFolderFlags & 0x380,
                            enabledFlags, 16232);
                    gapComposer.end(false);
                } else {
                    gapComposer.startReplaceGroup(642928858);
                    gapComposer.end(false);
                }
                // The user picker needs a non-empty list, which matches the outer condition. When
                // only profiles are on, the advanced block shows without it.
                if (showUsers && !users.isEmpty()) {
                    gapComposer.startReplaceGroup(643034909);
                    ArrayList userIds = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(users, 10));
                    Iterator iterator = users.iterator();
                    while (iterator.hasNext()) {
                        // The options are user ids. selectedUserId is passed as it is and is not
                        // added to the options when it is missing from them.
                        userIds.add(Long.valueOf(((SeerrUser) iterator.next()).id));
                    }
                    // Shifting $dirty1 left by 3 moves selectedUserId's bits from 0xe to 0x70, and
                    // 0x180 marks onUserSelected as unchanged.
                    DropdownPickerKt.DropdownPicker(userIds, selectedUserId, onUserSelected, null,
                            new AddSeriesSheetKt$$ExternalSyntheticLambda24(users, (byte) 13), null,
                            ComposableSingletons$SeerrRequestSheetKt._lambda$_1944896733, false, null, null, null,
                            null, false, enabled, gapComposer, $dirty1 << 3 & 0x70 | 0xc00180,
                            $dirty1 >> 9 & 0xe000, 16232);
                    gapComposer.end(false);
                } else {
                    gapComposer.startReplaceGroup(643541914);
                    gapComposer.end(false);
                }
                // Closes the advanced column node; the next call closes its replace group.
                gapComposer.end(true);
                gapComposer.end(false);
            }
            // Closes the outer column node opened at the start of the body.
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block receives the resolved modifier and the caller's original changed value,
            // not the dirty bits.
            endRestartGroup.block = new SeerrRequestConfigurationContentBlock(details, serviceDetails, showProfiles,
                    showUsers, users, selectedProfileId, onProfileSelected, selectedRootFolderPath,
                    onRootFolderSelected, selectedUserId, onUserSelected, selectedSeasons, onSeasonsChanged, show4k,
                    is4k, on4kChanged, enabled, modifier, changed);
        }
    }
}
