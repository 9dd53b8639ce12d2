/*
 * Renders part of the home screen in three ways, picked by $classId. Value 0 draws the content for
 * a target tab inside an animated transition. If a target tab is given, that tab alone is drawn;
 * otherwise a HorizontalPager is drawn over the whole tab list. Value 1 draws one page of that
 * pager. Case 0 creates it by passing on its own flag, selected tab, list, PagerState and
 * WindowSizeClass, so every page reads the same shared state. Value 2 (the default case) lays out
 * a discover result's overview text above a row of two action buttons. Every case reads the fourth
 * argument as the Compose changed-bit mask and uses it to skip work when its inputs are unchanged.
 */
package com.ixdavo.arrmatey.ui.screens.home;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.pager.PagerScopeImpl;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.SubcomposeLayoutKt$$ExternalSyntheticLambda0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontKt;

import com.ixdavo.arrmatey.arr.state.CombinedDashboardState$Success;
import com.ixdavo.arrmatey.compose.TabItem;
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem;
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult;
import com.ixdavo.arrmatey.seerr.api.model.RequestType;
import com.ixdavo.arrmatey.shared.CommonMainStrings16_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings17;
import com.ixdavo.arrmatey.shared.CommonMainStrings18;
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings2_androidMainKt;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.mediaserver.MediaServerMediaViewKt$$ExternalSyntheticLambda13;
import com.ixdavo.arrmatey.ui.helpers.CompositionLocalsKt;
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKt$$ExternalSyntheticLambda13;
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKt$$ExternalSyntheticLambda28;
import com.ixdavo.arrmatey.ui.screens.dashboard.ComposableSingletons$DashboardDiscoverSpotlightSectionKt;
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda10;
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda11;
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda7;
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda8;

import dev.icerock.moko.resources.StringResource;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import org.slf4j.helpers.Util;

public final /* synthetic */ class HomeMainContentLambda implements Function4 {
    /**
     * Set only by the constructors: the first gives 2, the second 1 and the third 0. The same
     * fields below are read with a different meaning for each value.
     */
    public final /* synthetic */ byte $classId;
    /**
     * For values 0 and 1 this is the selected TabItem, which may be null. For value 2 it is the
     * Function1 status action.
     */
    public final /* synthetic */ Object $this_with;
    /**
     * For values 0 and 1, f$0, f$1 and f$2 hold the tab list, the PagerState and the
     * WindowSizeClass. For value 2 they hold the Function2 result action, the Function1 media-item
     * action and the dashboard success state.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    /**
     * Case 0 passes this flag on unchanged to each pager page. Case 1 needs it to work out
     * hasMultipleTabs. The default case uses it as the enabled state of both buttons and as an
     * input to every remembered callback.
     */
    public final /* synthetic */ boolean f$3;

    /**
     * Builds the default-case instance. The status action is stored in $this_with rather than in
     * one of the f$ fields.
     */
    public /* synthetic */ HomeMainContentLambda(boolean z, Function2 resultAction, Function1 mediaItemAction, CombinedDashboardState$Success dashboardState, Function1 statusAction) {
        this.$classId = (byte) 2;
        this.f$3 = z;
        this.f$0 = resultAction;
        this.f$1 = mediaItemAction;
        this.f$2 = dashboardState;
        this.$this_with = statusAction;
    }

    /**
     * Builds a case-1 page instance; case 0 calls it with its own fields. Its parameter types
     * match the next constructor, and only their order tells the two apart.
     */
    public /* synthetic */ HomeMainContentLambda(boolean z, TabItem tabItem, List list, PagerState pagerState, WindowSizeClass windowSizeClass) {
        this.$classId = (byte) 1;
        this.f$3 = z;
        this.$this_with = tabItem;
        this.f$0 = list;
        this.f$1 = pagerState;
        this.f$2 = windowSizeClass;
    }

    /**
     * Builds the case-0 instance used as the body of the animated tab transition.
     */
    public /* synthetic */ HomeMainContentLambda(List list, PagerState pagerState, WindowSizeClass windowSizeClass, boolean z, TabItem tabItem) {
        this.$classId = (byte) 0;
        this.f$0 = list;
        this.f$1 = pagerState;
        this.f$2 = windowSizeClass;
        this.f$3 = z;
        this.$this_with = tabItem;
    }

    // 0: animated tab content, 1: a single pager page, 2: action buttons of a discover result
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        byte classId = this.$classId;
        // rememberedValue returns this sentinel while a slot is still unfilled. Each remember
        // check below therefore treats it as a first composition and stores a fresh value.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                List tabs = (List) this.f$0;
                PagerState pagerState = (PagerState) this.f$1;
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.f$2;
                TabItem selectedItem = (TabItem) this.$this_with;
                AnimatedContentScopeImpl animatedContent = (AnimatedContentScopeImpl) p1;
                TabItem targetItem = (TabItem) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                animatedContent.getClass();
                // The target tab's bits (0x30) are only filled in when the caller left them at
                // zero. 32 means changed since the last composition and 16 means unchanged. Bit
                // 0x40 switches from an equality check to an identity check.
                if ((changed & 0x30) == 0) {
                    changed |= ((changed & 0x40) == 0 ? ((GapComposer) composer).changed(targetItem)
                            : ((GapComposer) composer).changedInstance(targetItem)) ? 32 : 16;
                }
                // The value 144 is 0x80 plus 0x10. For example, changed = 0x90 gives shouldRun
                // false, so this body runs only if shouldExecute is pushed by the low bit.
                // Otherwise the prior output is kept by skipToGroupEnd.
                boolean shouldRun = (changed & 0x91) != 144;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(changed & 1, shouldRun)) {
                    // A non-null target tab gets only its own content. A null one means the full
                    // pager is built.
                    if (targetItem != null) {
                        gapComposer.startReplaceGroup(-1671347119);
                        // Everything the remembered lambda composes sees the tab as active and the
                        // floating bar as hidden. The lambda receives the target tab and the
                        // window size class.
                        Updater.CompositionLocalProvider(new ProvidedValue[]{CompositionLocalsKt.LocalIsTabActive.defaultProvidedValue$runtime(Boolean.TRUE),
                                CompositionLocalsKt.LocalFloatingBarVisible.defaultProvidedValue$runtime(Boolean.FALSE)},
                                Expect_jvmKt.rememberComposableLambda(-1342184978,
                                new BazarrScreenKt$$ExternalSyntheticLambda13(targetItem, windowSizeClass, (byte) 28), gapComposer),
                                gapComposer, 48);
                        // Each replace group opened in this method must be closed by exactly one
                        // end(false), or later groups would read the wrong slots. The two branches
                        // use different keys so they never share remembered state.
                        gapComposer.end(false);
                    } else {
                        gapComposer.startReplaceGroup(-1671071994);
                        // The movable group is keyed on whether the list has any tabs. It stays
                        // open until the first of the two end(false) calls below.
                        gapComposer.startMovableGroup(223189540, !tabs.isEmpty());
                        FillElement fillModifier = SizeKt.FillWholeMaxSize;
                        int pageCount = tabs.size();
                        boolean tabsChanged = gapComposer.changedInstance(tabs);
                        Object rememberedKey = gapComposer.rememberedValue();
                        // The page-key function is rebuilt only when a different tabs instance
                        // arrives. Otherwise the one stored earlier is reused, so the pager's keys
                        // follow the current list.
                        if (tabsChanged || rememberedKey == empty) {
                            rememberedKey = new BazarrScreenKt$$ExternalSyntheticLambda28(tabs, (byte) 11);
                            gapComposer.updateRememberedValue(rememberedKey);
                        }
                        Function1 pageKey = (Function1) rememberedKey;
                        boolean flag = this.f$3;
                        // The page count equals the list size, so an empty list produces a pager
                        // with zero pages. Each page is drawn by a new case-1 instance that
                        // carries this instance's selected tab, which is not the null targetItem.
                        FontKt.HorizontalPager__8jOkeI(pageCount, 100663344, 15084, null, null, null, null, null, pagerState,
                                gapComposer,
                                Expect_jvmKt.rememberComposableLambda(-1972777591,
                                new HomeMainContentLambda(flag, selectedItem, tabs, pagerState, windowSizeClass),
                                gapComposer), null, fillModifier, null, pageKey, false);
                        gapComposer.end(false);
                        // The two end calls close the movable group and then the replace group,
                        // the reverse of the order they were opened.
                        gapComposer.end(false);
                    }
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                TabItem selectedItem = (TabItem) this.$this_with;
                List tabs = (List) this.f$0;
                PagerState pagerState = (PagerState) this.f$1;
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.f$2;
                PagerScopeImpl pagerScope = (PagerScopeImpl) p1;
                int page = (Integer) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                pagerScope.getClass();
                if ((changed & 0x30) == 0) {
                    // A page is an int, so only an equality check is needed and there is no
                    // identity variant.
                    changed |= ((GapComposer) composer).changed(page) ? 32 : 16;
                }
                boolean shouldRun = (changed & 0x91) != 144;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(changed & 1, shouldRun)) {
                    // Example: with the flag true, no selected tab and 3 tabs, this is true. With
                    // 1 tab, or with any selected tab, it is false.
                    boolean hasMultipleTabs = this.f$3 && selectedItem == null && tabs.size() > 1;
                    // Example: if the pager's current page is 2, page 2 gets true and page 1 gets
                    // false. Any selected tab makes every page false.
                    boolean isActive = selectedItem == null && pagerState.getCurrentPage() == page;
                    // LocalIsTabActive is provided per page, so content on off-screen pages sees
                    // false while the visible page sees true.
                    Updater.CompositionLocalProvider(CompositionLocalsKt.LocalIsTabActive.defaultProvidedValue$runtime(Boolean.valueOf(isActive)),
                            Expect_jvmKt.rememberComposableLambda(-1405148983,
                            new SubcomposeLayoutKt$$ExternalSyntheticLambda0(tabs, page, windowSizeClass, hasMultipleTabs), gapComposer),
                            gapComposer, 56);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function2 resultAction = (Function2) this.f$0;
                Function1 mediaItemAction = (Function1) this.f$1;
                CombinedDashboardState$Success dashboardState = (CombinedDashboardState$Success) this.f$2;
                Function1 statusAction = (Function1) this.$this_with;
                AnimatedContentScopeImpl animatedContent = (AnimatedContentScopeImpl) p1;
                DiscoverResult result = (DiscoverResult) p2;
                Composer composer = (Composer) p3;
                int changedArg = (Integer) p4;
                animatedContent.getClass();
                // Calling getClass on the scope and the result throws NullPointerException for a
                // null value, before any composition work starts.
                result.getClass();
                // This uses the same rule as case 0 for the result's 0x30 bits, written as one
                // expression. Values from the caller are kept whenever those bits are already set.
                int changed = (changedArg & 0x30) == 0
                        ? changedArg | (((changedArg & 0x40) == 0 ? ((GapComposer) composer).changed(result)
                        : ((GapComposer) composer).changedInstance(result)) ? 32 : 16) : changedArg;
                boolean shouldRun = (changed & 0x91) != 144;
                // Only the low bit is passed as the forcing argument of shouldExecute.
                int forceFlag = changed & 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(forceFlag, shouldRun)) {
                    Modifier$Companion modifierCompanion = Modifier$Companion.$$INSTANCE;
                    // The outer column has 16dp padding on every side, a 12dp gap between
                    // children, and start alignment.
                    Modifier columnModifier = OffsetKt.padding_3ABfNKs(modifierCompanion, 16.0F);
                    ZslControlImpl$$ExternalSyntheticLambda0 columnAlignment = new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(12.0F,
                            true, columnAlignment), Alignment$Companion.Start, gapComposer, 6);
                    // The key hash, the current composition locals and the materialized modifier
                    // are read before the node is opened, then written into it below.
                    int keyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap localMap = gapComposer.currentCompositionLocalScope();
                    Modifier materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, columnModifier);
                    ComposeUiNode.Companion_2.getClass();
                    gapComposer.startReusableNode();
                    boolean inserting = gapComposer.inserting;
                    TextKt$$ExternalSyntheticLambda0 nodeConstructor = LayoutNode.Constructor;
                    // On the first composition a new LayoutNode is created. On later ones useNode
                    // moves onto the existing node, so only its properties are updated.
                    if (inserting) {
                        gapComposer.createNode(nodeConstructor);
                    } else {
                        gapComposer.useNode();
                    }
                    Updater$$ExternalSyntheticLambda0 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
                    // The measure policy, the resolved locals and the key hash are set first, then
                    // reconcile_impl runs, and the modifier is applied last. The row below repeats
                    // the same order.
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy);
                    Updater$$ExternalSyntheticLambda0 setLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
                    Updater.set_impl(gapComposer, localMap, setLocals);
                    Integer keyHashValue = keyHash;
                    Updater$$ExternalSyntheticLambda0 setKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                    Updater.set_impl(gapComposer, keyHashValue, setKeyHash);
                    Updater.reconcile_impl(gapComposer);
                    Updater$$ExternalSyntheticLambda0 setModifier = ComposeUiNode$Companion.SetModifier;
                    Updater.set_impl(gapComposer, materializedModifier, setModifier);
                    String overview = result.overview;
                    // A null overview is shown as empty text instead of failing.
                    String overviewText = overview == null ? "" : overview;
                    TextStyle bodyMedium = ((Typography) gapComposer.consume(TypographyKt.LocalTypography)).bodyMedium;
                    // The text uses bodyMedium and onSurfaceVariant, both read from the current
                    // theme's locals.
                    TextKt.Text_Nvy7gAk(overviewText, null,
                            ((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L,
                            null, null, 0L, null, null, 0L, 2, false, 3, 3, null, bodyMedium, gapComposer, 0, 221568,
                            77818);
                    // The button row spans the full width, puts 8dp between buttons and aligns
                    // them to the top.
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    ZslControlImpl$$ExternalSyntheticLambda0 rowAlignment = new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11);
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement$SpacedAligned(8.0F, true,
                            rowAlignment), Alignment$Companion.Top, gapComposer, 6);
                    int rowKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap rowLocalMap = gapComposer.currentCompositionLocalScope();
                    Modifier rowMaterializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, rowModifier);
                    gapComposer.startReusableNode();
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor);
                    } else {
                        gapComposer.useNode();
                    }
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy);
                    Updater.set_impl(gapComposer, rowLocalMap, setLocals);
                    // Writes the row's key hash into the node, in the same place the column wrote
                    // its own.
                    IntIntPair$$ExternalSyntheticOutline0.m(rowKeyHash, gapComposer, setKeyHash, gapComposer);
                    Updater.set_impl(gapComposer, rowMaterializedModifier, setModifier);
                    boolean enabled = this.f$3;
                    boolean actionChanged = gapComposer.changed(enabled) | gapComposer.changed(resultAction);
                    // resultFlags equal to 32 means the caller already reported the result as
                    // changed. Example: changed = 0x21 gives resultFlags 32, so the first callback
                    // is rebuilt whether or not enabled or resultAction changed.
                    int resultFlags = changed & 0x70;
                    boolean firstChanged = actionChanged | (resultFlags == 32 || (changed & 0x40) != 0 && gapComposer.changedInstance(result));
                    Object firstCallback = gapComposer.rememberedValue();
                    // The first button's callback is remembered and rebuilt only when enabled, the
                    // result action or the result changes.
                    if (firstChanged || firstCallback == empty) {
                        firstCallback = new DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda7(enabled, resultAction, result,
                                (byte) 1);
                        gapComposer.updateRememberedValue(firstCallback);
                    }
                    Function0 onFirstClick = (Function0) firstCallback;
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // weight(1, true) gives each button in the row an equal share. Example: the
                    // two buttons each get half the width left after the 8dp gap.
                    CardKt.FilledTonalButton(onFirstClick, rowScope.weight(modifierCompanion, 1.0F, true), enabled, null, null,
                            null, null, ComposableSingletons$DashboardDiscoverSpotlightSectionKt.lambda$1575057441,
                            gapComposer, 805306368, 504);
                    UnifiedMediaItem mediaServerItem = result.mediaServerItem;
                    // When the result has a media-server item, the second button acts on that
                    // item. Otherwise the button is derived from the dashboard's status for the
                    // result.
                    if (mediaServerItem != null) {
                        gapComposer.startReplaceGroup(-1221785150);
                        boolean mediaChanged = gapComposer.changed(enabled) | gapComposer.changed(mediaItemAction)
                                | gapComposer.changedInstance(mediaServerItem);
                        Object mediaCallback = gapComposer.rememberedValue();
                        if (mediaChanged || mediaCallback == empty) {
                            mediaCallback = new DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda8(enabled, mediaItemAction,
                                    mediaServerItem, (byte) 1);
                            gapComposer.updateRememberedValue(mediaCallback);
                        }
                        Function0 onMediaClick = (Function0) mediaCallback;
                        Modifier mediaModifier = rowScope.weight(modifierCompanion, 1.0F, true);
                        PaddingValuesImpl contentPadding = ButtonDefaults.ContentPadding;
                        // The button is filled with the server type's brand color and uses white
                        // content. Its callback is rebuilt when enabled, the media-item action or
                        // the item changes.
                        CardKt.Button(onMediaClick, mediaModifier, enabled, null,
                                ButtonDefaults.buttonColors_ro_MJ88(mediaServerItem.serverType.brandColor,
                                Color.White, gapComposer, 12), null, null, null,
                                Expect_jvmKt.rememberComposableLambda(-274082168,
                                new MediaServerMediaViewKt$$ExternalSyntheticLambda13(mediaServerItem, (byte) 2),
                                gapComposer), gapComposer, 805306368, 488);
                        gapComposer.end(false);
                    } else {
                        gapComposer.startReplaceGroup(-1220346006);
                        // The status ordinal picks the label, the icon and the button style.
                        // Ordinal 1 gives pending, ordinal 2 gives processing and ordinal 3 gives
                        // request more. Ordinal 4 depends on the media type. Any other ordinal,
                        // including 0, gives a filled request button.
                        int statusOrdinal = dashboardState.resolveMediaStatus(result).ordinal();
                        // label, icon and whether the tonal button style is used
                        Triple buttonInfo;
                        // Example: ordinal 4 with a Tv result gives a filled request-more button
                        // with the add icon. Ordinal 4 with any other type gives a tonal available
                        // button with the check icon.
                        if (statusOrdinal != 1) {
                            if (statusOrdinal != 2) {
                                if (statusOrdinal != 3) {
                                    if (statusOrdinal != 4) {
                                        StringResource request = CommonMainStrings18_androidMainKt.getRequest(MR.strings.INSTANCE);
                                        ImageVector add = FontKt.getAdd();
                                        Boolean tonal = Boolean.FALSE;
                                        buttonInfo = new Triple(request, add, tonal);
                                    } else if (result.mediaType == RequestType.Tv) {
                                        MR.strings.INSTANCE.getClass();
                                        StringResource requestMore = (StringResource) CommonMainStrings18.request_more$delegate.getValue();
                                        ImageVector add = FontKt.getAdd();
                                        Boolean tonal = Boolean.FALSE;
                                        buttonInfo = new Triple(requestMore, add, tonal);
                                    } else {
                                        StringResource available = CommonMainStrings2_androidMainKt.getAvailable(MR.strings.INSTANCE);
                                        ImageVector check = LazyDslKt.getCheck();
                                        Boolean tonal = Boolean.TRUE;
                                        buttonInfo = new Triple(available, check, tonal);
                                    }
                                } else {
                                    MR.strings.INSTANCE.getClass();
                                    StringResource requestMore = (StringResource) CommonMainStrings18.request_more$delegate.getValue();
                                    ImageVector add = FontKt.getAdd();
                                    Boolean tonal = Boolean.FALSE;
                                    buttonInfo = new Triple(requestMore, add, tonal);
                                }
                            } else {
                                MR.strings.INSTANCE.getClass();
                                StringResource processing = (StringResource) CommonMainStrings17.processing$delegate.getValue();
                                ImageVector schedule = Util.getSchedule();
                                Boolean tonal = Boolean.TRUE;
                                buttonInfo = new Triple(processing, schedule, tonal);
                            }
                        } else {
                            StringResource pending = CommonMainStrings16_androidMainKt.getPending(MR.strings.INSTANCE);
                            ImageVector schedule = Util.getSchedule();
                            Boolean tonal = Boolean.TRUE;
                            buttonInfo = new Triple(pending, schedule, tonal);
                        }
                        StringResource label = (StringResource) buttonInfo.first;
                        ImageVector icon = (ImageVector) buttonInfo.second;
                        // A true third element selects FilledTonalButton, used for pending,
                        // processing and available. False selects the filled Button, used for
                        // request and request more.
                        if ((Boolean) buttonInfo.third) {
                            gapComposer.startReplaceGroup(-1219081020);
                            boolean statusActionChanged = gapComposer.changed(enabled) | gapComposer.changed(statusAction);
                            // The status callback is rebuilt when enabled, the status action, the
                            // result or the result action changes. A result change is detected
                            // through the same 32 flag or the identity check as for the first
                            // button.
                            boolean statusChanged = (resultFlags == 32 || (changed & 0x40) != 0 && gapComposer.changedInstance(result)) | statusActionChanged
                                    | gapComposer.changed(resultAction);
                            Object statusCallback = gapComposer.rememberedValue();
                            if (statusChanged || statusCallback == empty) {
                                // The tag passed last is 2 here and 3 in the filled branch, so
                                // each style builds its own callback variant from the same
                                // captured values.
                                DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda10 callback = new DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda10(enabled,
                                        statusAction, result, resultAction, (byte) 2);
                                gapComposer.updateRememberedValue(callback);
                                statusCallback = callback;
                            }
                            CardKt.FilledTonalButton((Function0) statusCallback, rowScope.weight(modifierCompanion, 1.0F, true), enabled,
                                    null, null, null, null,
                                    Expect_jvmKt.rememberComposableLambda(-507152574,
                                    new DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda11(icon,
                                    label, (byte) 2), gapComposer), gapComposer, 805306368, 504);
                            gapComposer.end(false);
                        } else {
                            // A separate group key keeps this branch's remembered callback apart
                            // from the tonal branch's, so switching style never reuses the other's
                            // value.
                            gapComposer.startReplaceGroup(-1217699505);
                            boolean statusActionChanged = gapComposer.changed(enabled) | gapComposer.changed(statusAction);
                            boolean statusChanged = (resultFlags == 32 || (changed & 0x40) != 0 && gapComposer.changedInstance(result)) | statusActionChanged
                                    | gapComposer.changed(resultAction);
                            Object statusCallback = gapComposer.rememberedValue();
                            if (statusChanged || statusCallback == empty) {
                                DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda10 callback = new DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda10(enabled,
                                        statusAction, result, resultAction, (byte) 3);
                                gapComposer.updateRememberedValue(callback);
                                statusCallback = callback;
                            }
                            CardKt.Button((Function0) statusCallback, rowScope.weight(modifierCompanion, 1.0F, true), enabled, null, null,
                                    null, null, null,
                                    Expect_jvmKt.rememberComposableLambda(-1990366853,
                                    new DashboardDiscoverQuickPickSectionKt$$ExternalSyntheticLambda11(icon,
                                    label, (byte) 3), gapComposer), gapComposer, 805306368, 504);
                            gapComposer.end(false);
                        }
                        gapComposer.end(false);
                    }
                    // The two end(true) calls close the row node and then the column node, the
                    // reverse of the order in which they were opened.
                    gapComposer.end(true);
                    gapComposer.end(true);
                } else {
                    // When nothing changed, the whole column group is skipped and its previous
                    // nodes are left unchanged.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
