/*
 * Renders one of four composable screen bodies, chosen by $r8$classId, and passes each the stored
 * boolean f$0 along with callbacks built from the stored BaseNavigator. Id 0 shows BazarrScreen.
 * Id 1 shows a WebViewScreen for a MediaScreen$PersonWebView. Id 2 finds the selected monitoring
 * instance through an InstancesViewModel and shows a matching history screen or a no-instance
 * view. Any other id shows TracearrActivityScreen. Each body first checks the Compose change flags
 * and can skip to the group end, and it keeps its callbacks in remembered slots so they are
 * rebuilt only when their key object changes.
 */
package com.ixdavo.arrmatey.ui.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel;
import com.ixdavo.arrmatey.instances.model.Instance;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.state.InstancesState;
import com.ixdavo.arrmatey.navigation.BaseNavigator;
import com.ixdavo.arrmatey.navigation.BazarrScreen$Library;
import com.ixdavo.arrmatey.navigation.MediaScreen$PersonWebView;
import com.ixdavo.arrmatey.navigation.NavigationContextKt;
import com.ixdavo.arrmatey.navigation.NavigationManager;
import com.ixdavo.arrmatey.navigation.TracearrScreen$Activity;
import com.ixdavo.arrmatey.navigation.TracearrScreen$History;
import com.ixdavo.arrmatey.shared.CommonMainStrings20;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.NoInstanceViewKt;
import com.ixdavo.arrmatey.ui.components.navigation.MediaNavEntriesKt$$ExternalSyntheticLambda15;
import com.ixdavo.arrmatey.ui.components.navigation.MonitoringNavEntriesKt$WhenMappings;
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKt;
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.screens.HomeScreenKt;
import com.ixdavo.arrmatey.ui.screens.TracearrActivityScreenKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import io.ktor.util.CharsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import okhttp3.MediaType$Companion;

import okio.Path$$ExternalSyntheticBUOutline1;
import okio._SegmentedByteString;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public final class BazarrTabKt$$ExternalSyntheticLambda4 implements Function3 {
    /**
     * Branch selector read by invoke: 0, 1 and 2 pick their own screens, and every other value
     * falls to the default branch.
     */
    public final byte $r8$classId;
    /**
     * Passed unchanged as the boolean argument of whichever screen composable the chosen branch
     * calls.
     */
    public final boolean f$0;
    /**
     * Captured by the remembered callbacks; when changed(navigator) reports a different navigator,
     * those callbacks are rebuilt.
     */
    public final BaseNavigator f$1;

    /**
     * Both constructors store the same three values and differ only in the order of their
     * arguments.
     */
    public BazarrTabKt$$ExternalSyntheticLambda4(BaseNavigator navigator, boolean flag, byte classId) {
        this.$r8$classId = classId;
        this.f$1 = navigator;
        this.f$0 = flag;
    }

    public BazarrTabKt$$ExternalSyntheticLambda4(boolean flag, BaseNavigator navigator, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = flag;
        this.f$1 = navigator;
    }

    /**
     * Compose calls this with the screen, the Composer and the packed change flags, and only id 1
     * reads the screen argument. It returns Unit, except that id 2 returns null when no
     * ViewModelStoreOwner is available.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object screen, Object composerArg, Object flagsArg) {
        // Stays null unless branch 2 finishes, so the early exit in branch 2 returns null.
        Unit unit = null;
        Unit result = Unit.INSTANCE;
        // rememberedValue returns this sentinel for a slot that was never filled, which is how
        // each branch knows to build its callback on first composition.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        final BaseNavigator navigator = this.f$1;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // When the bits under mask 17 equal exactly 16, the caller reports no change, so
                // shouldExecute may allow skipping. For flags 16, 16 & 17 = 16 and shouldRun is
                // false; for flags 17 the result is 17 and the body runs.
                boolean shouldRun = (flags & 17) != 16;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(flags & 1, shouldRun)) {
                    boolean changed = gapComposer.changed(navigator);
                    Object remembered = gapComposer.rememberedValue();
                    // Rebuilds the callback on first composition or when the navigator differs, so
                    // the callback does not keep an older navigator.
                    if (changed || remembered == empty) {
                        remembered = new SeerrTabKt$$ExternalSyntheticLambda6(navigator, (byte) 10);
                        gapComposer.updateRememberedValue(remembered);
                    }
                    Function2 function2 = (Function2) remembered;
                    // The three nulls fill BazarrScreen's second to fourth parameters, which the
                    // mask 14 (binary 1110) marks as taking their defaults.
                    BazarrScreenKt.BazarrScreen(this.f$0, null, null, null, function2, gapComposer, 0, 14);
                    return result;
                }
                // Skipping is allowed, so the previously composed output is kept as it is.
                gapComposer.skipToGroupEnd();
                return result;
            }
            case 1: {
                MediaScreen$PersonWebView personWebView = (MediaScreen$PersonWebView) screen;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // If the bits under mask 6 are clear, the caller has not said whether
                // personWebView changed, so the body checks it here. It compares by equality when
                // bit 8 is clear and by instance when bit 8 is set, then ORs in 4 for changed or 2
                // for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((GapComposer) composer).changed(personWebView) : ((GapComposer) composer).changedInstance(personWebView)) ? 4 : 2;
                }
                // With the screen bits folded in, mask 19 gives 18 only when the screen is
                // unchanged and skipping is allowed. Flags 16 plus unchanged 2 gives 18, which may
                // skip; 16 plus changed 4 gives 20, and 20 & 19 = 16, so the body runs.
                boolean shouldRun = (flags & 19) != 18;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(flags & 1, shouldRun)) {
                    // The manager is read from the composition rather than stored on this object,
                    // so its callback is keyed on the manager separately from the navigator
                    // callback.
                    final NavigationManager navigationManager = NavigationContextKt.getNavigationManager(gapComposer);
                    MR.strings.INSTANCE.getClass();
                    // Looks up the localized setup_seerr_for_in_app_details text, which becomes
                    // WebViewScreen's second argument.
                    String mokoString = MokoKt.mokoString((StringResource) CommonMainStrings20.setup_seerr_for_in_app_details$delegate.getValue(), gapComposer);
                    boolean managerChanged = gapComposer.changed(navigationManager);
                    // Remembered slots are read in call order, so these two remember blocks must
                    // keep their order and number across recompositions.
                    Object rememberedManagerAction = gapComposer.rememberedValue();
                    if (managerChanged || rememberedManagerAction == empty) {
                        rememberedManagerAction = new DownloadsTabKt$$ExternalSyntheticLambda4(navigationManager, (byte) 4);
                        gapComposer.updateRememberedValue(rememberedManagerAction);
                    }
                    Function0 managerAction = (Function0) rememberedManagerAction;
                    boolean navigatorChanged = gapComposer.changed(navigator);
                    Object rememberedNavigatorAction = gapComposer.rememberedValue();
                    if (navigatorChanged || rememberedNavigatorAction == empty) {
                        rememberedNavigatorAction = new MediaNavEntriesKt$$ExternalSyntheticLambda15(navigator, (byte) 7);
                        gapComposer.updateRememberedValue(rememberedNavigatorAction);
                    }
                    Function0 navigatorAction = (Function0) rememberedNavigatorAction;
                    // personWebView itself is not passed on; it only feeds the skip check above.
                    HomeScreenKt.WebViewScreen(null, mokoString, managerAction, this.f$0, navigatorAction, gapComposer, 0);
                    return result;
                }
                gapComposer.skipToGroupEnd();
                return result;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(flags & 1, shouldRun)) {
                    // This callback is built from a byte alone and captures nothing, so it is
                    // created once without any key check.
                    Object rememberedParameters = gapComposer.rememberedValue();
                    if (rememberedParameters == empty) {
                        rememberedParameters = new BazarrScreenKt$$ExternalSyntheticLambda0((byte) 7);
                        gapComposer.updateRememberedValue(rememberedParameters);
                    }
                    Function0 parameters = (Function0) rememberedParameters;
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(gapComposer);
                    // Without a ViewModelStoreOwner the view model has no store. The message goes
                    // to Path$$ExternalSyntheticBUOutline1.m, and the branch returns null rather
                    // than Unit.
                    if (current == null) {
                        Path$$ExternalSyntheticBUOutline1.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return unit;
                    }
                    CreationExtras extras = MediaType$Companion.defaultExtras(current);
                    Scope currentKoinScope = KoinApplicationKt.currentKoinScope(gapComposer);
                    // Resolves InstancesViewModel for the owner's store, using the key
                    // monitoring_instances, the owner's default extras, the current Koin scope and
                    // the remembered parameters.
                    InstancesViewModel instancesViewModel = (InstancesViewModel) _SegmentedByteString.resolveViewModel(Reflection.getOrCreateKotlinClass(InstancesViewModel.class), current.getViewModelStore(), "monitoring_instances", extras, currentKoinScope, parameters);
                    // Reads instancesState through a lifecycle-aware collector, so a new state
                    // recomposes this body and runs the selection below again.
                    InstancesState instancesState = (InstancesState) CharsetKt.collectAsStateWithLifecycle(instancesViewModel.instancesState, gapComposer).getValue();
                    Instance instance = instancesState.selectedInstance;
                    InstanceType instanceType = instance != null ? instance.type : null;
                    // A null selected instance or a null type gives -1 and falls to the default.
                    // Otherwise the enum ordinal is looked up in $EnumSwitchMapping$0, and only
                    // mapped values 1 and 2 get history screens.
                    switch (instanceType != null ? MonitoringNavEntriesKt$WhenMappings.$EnumSwitchMapping$0[instanceType.ordinal()] : -1) {
                        case 1: {
                            // Each branch opens a replace group with its own key and closes it
                            // with end(false), so a type switch replaces the group's content
                            // instead of reusing slots from the other branch.
                            gapComposer.startReplaceGroup(608735914);
                            boolean backChanged = gapComposer.changed(navigator);
                            Object rememberedBack = gapComposer.rememberedValue();
                            if (backChanged || rememberedBack == empty) {
                                rememberedBack = new MediaNavEntriesKt$$ExternalSyntheticLambda15(navigator, (byte) 27);
                                gapComposer.updateRememberedValue(rememberedBack);
                            }
                            Function0 onBack = (Function0) rememberedBack;
                            boolean secondChanged = gapComposer.changed(navigator);
                            Object rememberedSecond = gapComposer.rememberedValue();
                            if (secondChanged || rememberedSecond == empty) {
                                rememberedSecond = new SeerrTabKt$$ExternalSyntheticLambda6(navigator, (byte) 8);
                                gapComposer.updateRememberedValue(rememberedSecond);
                            }
                            Function2 secondAction = (Function2) rememberedSecond;
                            boolean thirdChanged = gapComposer.changed(navigator);
                            Object rememberedThird = gapComposer.rememberedValue();
                            if (thirdChanged || rememberedThird == empty) {
                                rememberedThird = new ActivityTabKt$$ExternalSyntheticLambda6(navigator, (byte) 6);
                                gapComposer.updateRememberedValue(rememberedThird);
                            }
                            // The three navigator-bound callbacks take no argument, two arguments
                            // and one argument, matching the casts to Function0, Function2 and
                            // Function1.
                            HomeScreenKt.TracearrHistoryScreen(onBack, secondAction, (Function1) rememberedThird, this.f$0, null, gapComposer, 0);
                            gapComposer.end(false);
                            break;
                        }
                        case 2: {
                            gapComposer.startReplaceGroup(609284831);
                            boolean backChanged = gapComposer.changed(navigator);
                            Object rememberedBack = gapComposer.rememberedValue();
                            if (backChanged || rememberedBack == empty) {
                                rememberedBack = new MediaNavEntriesKt$$ExternalSyntheticLambda15(navigator, (byte) 28);
                                gapComposer.updateRememberedValue(rememberedBack);
                            }
                            Function0 onBack = (Function0) rememberedBack;
                            boolean secondChanged = gapComposer.changed(navigator);
                            Object rememberedSecond = gapComposer.rememberedValue();
                            if (secondChanged || rememberedSecond == empty) {
                                rememberedSecond = new SeerrTabKt$$ExternalSyntheticLambda6(navigator, (byte) 9);
                                gapComposer.updateRememberedValue(rememberedSecond);
                            }
                            HomeScreenKt.MonitoringHistoryScreen(onBack, (Function2) rememberedSecond, this.f$0, null, null, null, gapComposer, 0);
                            gapComposer.end(false);
                            break;
                        }
                        default:
                            // Also reached for any mapped value other than 1 and 2.
                            gapComposer.startReplaceGroup(609663992);
                            NoInstanceViewKt.NoMonitoringInstanceView(null, gapComposer, 0, 1);
                            gapComposer.end(false);
                            break;
                    }
                } else {
                    gapComposer.skipToGroupEnd();
                }
                // The composed path and the skipped path both end here and return Unit.
                unit = result;
                return unit;
            }
            // Any id other than 0, 1 or 2 lands here.
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean shouldRun = (flags & 17) != 16;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(flags & 1, shouldRun)) {
                    boolean changed = gapComposer.changed(navigator);
                    Object remembered = gapComposer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new MediaNavEntriesKt$$ExternalSyntheticLambda15(navigator, (byte) 25);
                        gapComposer.updateRememberedValue(remembered);
                    }
                    TracearrActivityScreenKt.TracearrActivityScreen((Function0) remembered, this.f$0, null, gapComposer, 0);
                    return result;
                }
                gapComposer.skipToGroupEnd();
                return result;
            }
        }
    }
}
