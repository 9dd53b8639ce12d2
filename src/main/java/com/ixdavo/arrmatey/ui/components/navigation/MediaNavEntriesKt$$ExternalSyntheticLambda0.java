/*
 * Supplies the composable content for two media routes, chosen by $r8$classId: id 0 draws the
 * details route and id 1 draws the preview route. Each constructor fixes the id, so the argument
 * order used when an instance is created decides which screen it draws. On each invocation it gets
 * a route, a Composer and change flags, and first decides whether to run or skip. It then resolves
 * the instance type from the route or the captured default. Finally it remembers navigator-based
 * callbacks in composition slots and passes them, with the route's fields and the two captured
 * flags, to the screen composable.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.ui.text.AndroidParagraphIntrinsics$$ExternalSyntheticLambda0;

import com.ixdavo.arrmatey.arr.api.model.ArrMedia;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType;
import com.ixdavo.arrmatey.navigation.BaseNavigator;
import com.ixdavo.arrmatey.navigation.MediaScreen$Details;
import com.ixdavo.arrmatey.navigation.MediaScreen$Preview;
import com.ixdavo.arrmatey.seerr.api.model.RequestType;
import com.ixdavo.arrmatey.ui.screens.MediaPreviewScreenKt;
import com.ixdavo.arrmatey.ui.screens.UnifiedMediaDetailsScreenKt;
import com.ixdavo.arrmatey.ui.tabs.ActivityTabKt$$ExternalSyntheticLambda6;
import com.ixdavo.arrmatey.ui.tabs.ArrTabKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.ui.tabs.SeerrTabKt$$ExternalSyntheticLambda6;
import com.patrykandpatrick.vico.compose.cartesian.AutoScrollCondition$Companion$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Implements the three-argument function shape that ComposableLambdaImpl calls: route object,
 * Composer and the change-flag bits.
 */
public final class MediaNavEntriesKt$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Picks the branch in invoke: 0 runs the details branch, and 1 or any other value runs the
     * preview branch.
     */
    public final byte $r8$classId;
    /**
     * Default instance type, used only when the route carries none. It may be null: a preview
     * route without its own type then draws nothing, and the details route passes the null on.
     */
    public final InstanceType f$0;
    /**
     * Every remembered callback is built around this navigator, and a different navigator on a
     * later composition rebuilds them.
     */
    public final BaseNavigator f$3;
    /**
     * The two display flags are forwarded unchanged to whichever screen is drawn.
     */
    public final boolean f$1;
    public final boolean f$2;

    /**
     * Creates the preview variant (id 1). The parameter order, with the navigator second, is what
     * tells this overload apart from the details constructor.
     */
    public MediaNavEntriesKt$$ExternalSyntheticLambda0(InstanceType type, BaseNavigator navigator,
            boolean displayOption, boolean secondaryDisplayOption) {
        $r8$classId = 1;
        f$0 = type;
        f$3 = navigator;
        f$1 = displayOption;
        f$2 = secondaryDisplayOption;
    }

    /**
     * Returns Unit, except on the one request-type path in the details branch that returns null.
     */
    @Override
    public final Object invoke(Object routeObject, Object composerObject, Object changedObject) {
        byte classId = $r8$classId;
        Unit unit = Unit.INSTANCE;
        boolean defaultFalse = false;
        // Composer$Companion.Empty is the value rememberedValue gives for a slot that was never
        // written. Comparing against it tells whether a callback still has to be created.
        NeverEqualPolicy policy = Composer$Companion.Empty;
        BaseNavigator navigator = f$3;
        InstanceType type = f$0;
        switch (classId) {
            case 0:
                {
                    // The cast throws ClassCastException if this instance is wired to a different
                    // route class.
                    MediaScreen$Details details = (MediaScreen$Details) routeObject;
                    Composer composer = (Composer) composerObject;
                    int changedFlags = (Integer) changedObject;
                    // Calling getClass() throws NullPointerException on a null route before any
                    // composer work is done.
                    details.getClass();
                    // When the bits of value 2 and 4 are both clear, the caller has not said
                    // whether the route changed, so it is compared here. Bit 8 selects an instance
                    // comparison, otherwise an equality comparison is used. The result records 4
                    // for changed or 2 for same.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((changedFlags & 8) == 0 ? ((GapComposer) composer).changed(details)
                                : ((GapComposer) composer).changedInstance(details)) ? 4 : 2;
                    }
                    // Mask 0x13 keeps the bits of value 16, 2 and 1, and only a result of 18
                    // allows skipping. Example: flags 16 with an unchanged route become 18, and 18
                    // & 19 = 18, so needsExecution is false. With a changed route they become 20,
                    // and 20 & 19 = 16, so the body runs.
                    boolean needsExecution = (changedFlags & 0x13) != 18 ? true : defaultFalse;
                    // The lowest bit goes to shouldExecute together with needsExecution. When
                    // shouldExecute returns false, the whole body is skipped by skipToGroupEnd.
                    int force = changedFlags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(force, needsExecution)) {
                        InstanceType routeType = details.type;
                        // Without an explicit type, derive it from the request type, falling back to the default
                        if (routeType == null) {
                            RequestType requestType = details.requestType;
                            InstanceType requestInstanceType = null;
                            if (requestType != null) {
                                // Ordinal 0 maps to Radarr and 1 maps to Sonarr. A null request
                                // type or ordinal 2 leaves requestInstanceType null, so the
                                // captured default wins. For example, a route with no type and
                                // ordinal 2 under a Sonarr default resolves to Sonarr.
                                int ordinal = requestType.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            // For ordinals above 2 the call ends here: the helper
                                            // runs and null is returned, so no screen is emitted
                                            // in that pass.
                                            AutoScrollCondition$Companion$$ExternalSyntheticLambda0.m();
                                            return null;
                                        }
                                    } else {
                                        requestInstanceType = InstanceType.Sonarr;
                                    }
                                } else {
                                    requestInstanceType = InstanceType.Radarr;
                                }
                            }
                            // routeType is still null if the request type yields nothing and f$0
                            // is null, and it is passed on unchanged.
                            routeType = requestInstanceType == null ? type : requestInstanceType;
                        }
                        // The route fields are read once and forwarded by position, so any
                        // reordering of UnifiedMediaDetailsScreen's parameters must be matched in
                        // the call below.
                        Long id = details.id;
                        Long tmdbId = details.tmdbId;
                        Long tvdbId = details.tvdbId;
                        RequestType requestType = details.requestType;
                        Long instanceId = details.instanceId;
                        Long episodeId = details.episodeId;
                        String mediaServerItemId = details.mediaServerItemId;
                        MediaServerType mediaServerType = details.mediaServerType;
                        String initialTitle = details.initialTitle;
                        Integer initialYear = details.initialYear;
                        // Each callback lives in its own positional slot, and the composer reads
                        // slots in call order. These blocks must therefore keep the same order and
                        // count on every composition. A callback is rebuilt only when navigator
                        // differs from the last composition or its slot is still empty.
                        boolean backChanged = gapComposer.changed(navigator);
                        Object rememberedBack = gapComposer.rememberedValue();
                        if (backChanged || rememberedBack == policy) {
                            // Id 8 of MediaNavEntriesKt$$ExternalSyntheticLambda15 pops the
                            // navigator's back stack, so this acts as the back action.
                            rememberedBack = new MediaNavEntriesKt$$ExternalSyntheticLambda15(navigator, (byte) 8);
                            gapComposer.updateRememberedValue(rememberedBack);
                        }
                        Function0 onBack = (Function0) rememberedBack;
                        boolean arrTab7Changed = gapComposer.changed(navigator);
                        Object rememberedArrTab7 = gapComposer.rememberedValue();
                        if (arrTab7Changed || rememberedArrTab7 == policy) {
                            rememberedArrTab7 = new ArrTabKt$$ExternalSyntheticLambda2(navigator, (byte) 7);
                            gapComposer.updateRememberedValue(rememberedArrTab7);
                        }
                        Function3 arrTabCallback7 = (Function3) rememberedArrTab7;
                        boolean paragraphChanged = gapComposer.changed(navigator);
                        Object rememberedParagraph = gapComposer.rememberedValue();
                        if (paragraphChanged || rememberedParagraph == policy) {
                            rememberedParagraph = new AndroidParagraphIntrinsics$$ExternalSyntheticLambda0(navigator,
                                    (byte) 5);
                            gapComposer.updateRememberedValue(rememberedParagraph);
                        }
                        Function4 paragraphCallback = (Function4) rememberedParagraph;
                        boolean seerrTab3Changed = gapComposer.changed(navigator);
                        Object rememberedSeerrTab3 = gapComposer.rememberedValue();
                        if (seerrTab3Changed || rememberedSeerrTab3 == policy) {
                            rememberedSeerrTab3 = new SeerrTabKt$$ExternalSyntheticLambda6(navigator, (byte) 3);
                            gapComposer.updateRememberedValue(rememberedSeerrTab3);
                        }
                        Function2 seerrTabCallback3 = (Function2) rememberedSeerrTab3;
                        boolean arrTab8Changed = gapComposer.changed(navigator);
                        Object rememberedArrTab8 = gapComposer.rememberedValue();
                        if (arrTab8Changed || rememberedArrTab8 == policy) {
                            rememberedArrTab8 = new ArrTabKt$$ExternalSyntheticLambda2(navigator, (byte) 8);
                            gapComposer.updateRememberedValue(rememberedArrTab8);
                        }
                        Function3 arrTabCallback8 = (Function3) rememberedArrTab8;
                        boolean seerrTab4Changed = gapComposer.changed(navigator);
                        Object rememberedSeerrTab4 = gapComposer.rememberedValue();
                        if (seerrTab4Changed || rememberedSeerrTab4 == policy) {
                            rememberedSeerrTab4 = new SeerrTabKt$$ExternalSyntheticLambda6(navigator, (byte) 4);
                            gapComposer.updateRememberedValue(rememberedSeerrTab4);
                        }
                        Function2 seerrTabCallback4 = (Function2) rememberedSeerrTab4;
                        boolean arrTab9Changed = gapComposer.changed(navigator);
                        Object rememberedArrTab9 = gapComposer.rememberedValue();
                        if (arrTab9Changed || rememberedArrTab9 == policy) {
                            rememberedArrTab9 = new ArrTabKt$$ExternalSyntheticLambda2(navigator, (byte) 9);
                            gapComposer.updateRememberedValue(rememberedArrTab9);
                        }
                        Function3 arrTabCallback9 = (Function3) rememberedArrTab9;
                        boolean arrTab10Changed = gapComposer.changed(navigator);
                        Object rememberedArrTab10 = gapComposer.rememberedValue();
                        if (arrTab10Changed || rememberedArrTab10 == policy) {
                            rememberedArrTab10 = new ArrTabKt$$ExternalSyntheticLambda2(navigator, (byte) 10);
                            gapComposer.updateRememberedValue(rememberedArrTab10);
                        }
                        Function3 arrTabCallback10 = (Function3) rememberedArrTab10;
                        boolean arrTab11Changed = gapComposer.changed(navigator);
                        Object rememberedArrTab11 = gapComposer.rememberedValue();
                        if (arrTab11Changed || rememberedArrTab11 == policy) {
                            rememberedArrTab11 = new ArrTabKt$$ExternalSyntheticLambda2(navigator, (byte) 11);
                            gapComposer.updateRememberedValue(rememberedArrTab11);
                        }
                        Function3 arrTabCallback11 = (Function3) rememberedArrTab11;
                        boolean activityTab2Changed = gapComposer.changed(navigator);
                        Object rememberedActivityTab2 = gapComposer.rememberedValue();
                        if (activityTab2Changed || rememberedActivityTab2 == policy) {
                            rememberedActivityTab2 = new ActivityTabKt$$ExternalSyntheticLambda6(navigator, (byte) 2);
                            gapComposer.updateRememberedValue(rememberedActivityTab2);
                        }
                        Function1 activityTabCallback2 = (Function1) rememberedActivityTab2;
                        boolean seerrTab2Changed = gapComposer.changed(navigator);
                        Object rememberedSeerrTab2 = gapComposer.rememberedValue();
                        if (seerrTab2Changed || rememberedSeerrTab2 == policy) {
                            rememberedSeerrTab2 = new SeerrTabKt$$ExternalSyntheticLambda6(navigator, (byte) 2);
                            gapComposer.updateRememberedValue(rememberedSeerrTab2);
                        }
                        Function2 seerrTabCallback2 = (Function2) rememberedSeerrTab2;
                        boolean activityTab1Changed = gapComposer.changed(navigator);
                        Object rememberedActivityTab1 = gapComposer.rememberedValue();
                        if (activityTab1Changed || rememberedActivityTab1 == policy) {
                            rememberedActivityTab1 = new ActivityTabKt$$ExternalSyntheticLambda6(navigator, (byte) 1);
                            gapComposer.updateRememberedValue(rememberedActivityTab1);
                        }
                        Function1 activityTabCallback1 = (Function1) rememberedActivityTab1;
                        // Passing 0 as the change flags leaves the screen to compare each of its
                        // arguments itself.
                        UnifiedMediaDetailsScreenKt.UnifiedMediaDetailsScreen(id, tmdbId, tvdbId, routeType,
                                requestType, episodeId, mediaServerItemId, mediaServerType, initialTitle, initialYear,
                                f$1, f$2, onBack, arrTabCallback7, paragraphCallback, seerrTabCallback3,
                                arrTabCallback8, seerrTabCallback4, arrTabCallback9, arrTabCallback10, arrTabCallback11,
                                activityTabCallback2, seerrTabCallback2, activityTabCallback1, instanceId, null, null,
                                gapComposer, 0);
                    } else {
                        // Reached when nothing relevant changed. The composer keeps the content
                        // and remembered slots from the previous pass.
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Every id other than 0 lands in this branch.
                    MediaScreen$Preview preview = (MediaScreen$Preview) routeObject;
                    Composer composer = (Composer) composerObject;
                    int changedFlags = (Integer) changedObject;
                    preview.getClass();
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((changedFlags & 8) == 0 ? ((GapComposer) composer).changed(preview)
                                : ((GapComposer) composer).changedInstance(preview)) ? 4 : 2;
                    }
                    boolean needsExecution = (changedFlags & 0x13) != 18;
                    int force = changedFlags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(force, needsExecution)) {
                        // The route's own type takes priority over the captured default. type is a
                        // local copy, so f$0 itself is not changed.
                        InstanceType routeType = preview.type;
                        if (routeType != null) {
                            type = routeType;
                        }
                        // The two branches open replace groups with different keys, so a switch
                        // between drawing the screen and drawing nothing is treated as different
                        // content rather than reusing slots. Each start is paired with end(false).
                        if (type != null) {
                            gapComposer.startReplaceGroup(-749559692);
                            // The cast throws ClassCastException if the route's item is not an
                            // ArrMedia.
                            ArrMedia item = (ArrMedia) preview.item;
                            boolean backChanged = gapComposer.changed(navigator);
                            Object rememberedBack = gapComposer.rememberedValue();
                            if (backChanged || rememberedBack == policy) {
                                // Id 1 of the same Function0 class also pops the back stack.
                                rememberedBack = new MediaNavEntriesKt$$ExternalSyntheticLambda15(navigator, (byte) 1);
                                gapComposer.updateRememberedValue(rememberedBack);
                            }
                            Function0 onBack = (Function0) rememberedBack;
                            boolean arrTabChanged = gapComposer.changed(navigator);
                            Object rememberedArrTab = gapComposer.rememberedValue();
                            if (arrTabChanged || rememberedArrTab == policy) {
                                rememberedArrTab = new ArrTabKt$$ExternalSyntheticLambda2(navigator, (byte) 5);
                                gapComposer.updateRememberedValue(rememberedArrTab);
                            }
                            // The same two flags as the details screen are passed, and the
                            // trailing 0 again leaves change checks to the callee.
                            MediaPreviewScreenKt.MediaPreviewScreen(item, type, onBack, (Function3) rememberedArrTab,
                                    f$1, f$2, null, gapComposer, 0);
                            gapComposer.end(false);
                        } else {
                            // With no type from either the route or the default, an empty group is
                            // emitted and the preview shows nothing.
                            gapComposer.startReplaceGroup(-749147113);
                            gapComposer.end(false);
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Creates the details variant (id 0), selected by the parameter order with the navigator last.
     */
    public MediaNavEntriesKt$$ExternalSyntheticLambda0(InstanceType type, boolean displayOption,
            boolean secondaryDisplayOption, BaseNavigator navigator) {
        $r8$classId = 0;
        f$0 = type;
        f$1 = displayOption;
        f$2 = secondaryDisplayOption;
        f$3 = navigator;
    }
}
