/*
 * Composes a full-width app bar with a search field and, above it, a full-screen search bar that
 * shows expandedContent when expanded. Both bars get the same SearchBarState and the same
 * remembered input-field lambda, so they edit one TextFieldState and the shared state decides
 * which one shows. When defaults are computed, the function replaces the caller's modifier, search
 * bar state, scroll behaviour, colours and icons with its own values; otherwise it uses the values
 * passed in. A remembered coroutine scope is handed to the input field.
 */
package com.ixdavo.arrmatey.ui.components.appbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarKt$$ExternalSyntheticLambda10;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ScrimTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import com.ixdavo.arrmatey.AppKt$$ExternalSyntheticLambda1;
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearchKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.ui.menu.LibraryFilterMenuKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.screens.HomeScreenKt$$ExternalSyntheticLambda16;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public abstract class FullScreenSearchAppBarKt {
    public static final void FullScreenSearchAppBar(final TextFieldState textFieldState, final Modifier modifier, final SearchBarState searchBarState, final String placeholder, final EnterAlwaysSearchBarScrollBehavior enterAlwaysSearchBarScrollBehavior, final AppBarWithSearchColors appBarWithSearchColors, final ComposableLambdaImpl inputField, final ComposableLambdaImpl trailingContent, final Function2 leadingIcon, final Function2 trailingIcon, final ComposableLambdaImpl expandedContent, Composer composer, final int changed) {
        final Modifier modifier2;
        final SearchBarState searchBarState2;
        final EnterAlwaysSearchBarScrollBehavior enterAlwaysSearchBarScrollBehavior2;
        final AppBarWithSearchColors appBarWithSearchColors2;
        final Function2 leadingIcon2;
        final Function2 trailingIcon2;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1576595099);
        // Only textFieldState and placeholder are compared with their previous values (4 or 2048
        // when changed, 2 or 1024 when not); the other parameters get fixed bit patterns ORed in,
        // so their change state is not checked here.
        int dirty = changed | (gapComposer.changed(textFieldState) ? 4 : 2) | 0xb0 | (gapComposer.changed(placeholder) ? 2048 : 1024) | 0x36012000;
        // The body runs when the masked dirty bits differ from the all-unchanged pattern or the
        // composer otherwise requires it; on a skip the arguments are kept as passed.
        if (!gapComposer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            gapComposer.skipToGroupEnd();
            modifier2 = modifier;
            searchBarState2 = searchBarState;
            enterAlwaysSearchBarScrollBehavior2 = enterAlwaysSearchBarScrollBehavior;
            appBarWithSearchColors2 = appBarWithSearchColors;
            leadingIcon2 = leadingIcon;
            trailingIcon2 = trailingIcon;
        } else {
            gapComposer.startDefaults();
            // Defaults are filled in when bit 0 of changed is clear or the composer marks earlier
            // defaults invalid.
            if ((changed & 1) == 0 || gapComposer.getDefaultsInvalid()) {
                // Remembered, so the same state survives recomposition instead of being recreated.
                final SearchBarState searchBarState3 = SearchBarKt.rememberSearchBarState(gapComposer);
                EnterAlwaysSearchBarScrollBehavior enterAlwaysSearchBarScrollBehavior3 = SearchBarDefaults.enterAlwaysSearchBarScrollBehavior(gapComposer);
                // One token colour serves as the collapsed container colour and as all three input
                // field colours below.
                ColorSchemeKeyTokens scrimTokens = ScrimTokens.ContainerColor$1;
                long containerColor;
                // The expanded search bar sits on the low surface container colour
                if ((SearchBarValue) searchBarState3.currentValue$delegate.getValue() == SearchBarValue.Expanded) {
                    // Separate replace groups keep each branch's composer slots apart when the bar
                    // switches between expanded and collapsed.
                    gapComposer.startReplaceGroup(-373948452);
                    containerColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.SurfaceContainerLow, gapComposer);
                    gapComposer.end(false);
                } else {
                    gapComposer.startReplaceGroup(-373878051);
                    containerColor = ColorSchemeKt.getValue(scrimTokens, gapComposer);
                    gapComposer.end(false);
                }
                // Nests the input field colours inside search bar colours built around the chosen
                // container, then inside app bar colours; the trailing integers are composer flags
                // for the library calls.
                AppBarWithSearchColors colors$1 = SearchBarDefaults.appBarWithSearchColors_Hformbs(SearchBarDefaults.colors_Klgx_Pg(containerColor, SearchBarDefaults.inputFieldColors_JVEmHcM(ColorSchemeKt.getValue(scrimTokens, gapComposer), ColorSchemeKt.getValue(scrimTokens, gapComposer), ColorSchemeKt.getValue(scrimTokens, gapComposer), gapComposer, 1048575), gapComposer, 48 << 6 & 0x1c00, 2), gapComposer, 62);
                searchBarState2 = searchBarState3;
                enterAlwaysSearchBarScrollBehavior2 = enterAlwaysSearchBarScrollBehavior3;
                appBarWithSearchColors2 = colors$1;
                // Default icons come from the shared singleton lambdas, and the default modifier
                // is the empty Modifier.
                leadingIcon2 = ComposableSingletons$FloatingNavigationBarKt._lambda$_1170950290;
                trailingIcon2 = ComposableSingletons$FloatingNavigationBarKt.lambda$906757854;
                modifier2 = Modifier$Companion.$$INSTANCE;
            } else {
                // Defaults were already resolved for this group, so the caller's values are used
                // as passed.
                gapComposer.skipToGroupEnd();
                modifier2 = modifier;
                enterAlwaysSearchBarScrollBehavior2 = enterAlwaysSearchBarScrollBehavior;
                appBarWithSearchColors2 = appBarWithSearchColors;
                leadingIcon2 = leadingIcon;
                trailingIcon2 = trailingIcon;
                searchBarState2 = searchBarState;
            }
            gapComposer.endDefaults();
            Object objRememberedValue = gapComposer.rememberedValue();
            // Empty means nothing is stored yet, so the scope is created on first composition and
            // reused afterwards.
            if (objRememberedValue == Composer$Companion.Empty) {
                objRememberedValue = Updater.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, gapComposer);
                gapComposer.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue;
            // One input-field lambda, keyed to stay stable across recompositions, is passed to
            // both bars below so that they render the same field; it captures the colours, text
            // state, search bar state, scope, placeholder and icons.
            ComposableLambdaImpl composableLambdaImplRememberComposableLambda = Expect_jvmKt.rememberComposableLambda(-756659547, new AppKt$$ExternalSyntheticLambda1(appBarWithSearchColors2, textFieldState, searchBarState2, coroutineScope, placeholder, leadingIcon2, trailingIcon2, (byte) 2), gapComposer);
            // fillMaxWidth with fraction 1.0 spans the full available width; inputField and
            // trailingContent are each wrapped in a remembered lambda that also captures the
            // search bar state.
            SearchBarKt.AppBarWithSearch_ii5sN6A(searchBarState2, composableLambdaImplRememberComposableLambda, SizeKt.fillMaxWidth(modifier2, 1.0f), Expect_jvmKt.rememberComposableLambda(-708629557, new ArrAppBarWithSearchKt$$ExternalSyntheticLambda2(searchBarState2, inputField, (byte) 1), gapComposer), Expect_jvmKt.rememberComposableLambda(-334069004, new SearchBarKt$$ExternalSyntheticLambda10(searchBarState2, trailingContent), gapComposer), null, appBarWithSearchColors2, null, null, enterAlwaysSearchBarScrollBehavior2, gapComposer, 27696, 0, 1952);
            // Uses the search bar colours nested inside the app bar colours, so the expanded bar
            // matches the collapsed one.
            SearchBarKt.ExpandedFullScreenContainedSearchBar__UtchM0(searchBarState2, composableLambdaImplRememberComposableLambda, null, null, appBarWithSearchColors2.searchBarColors, null, null, Expect_jvmKt.rememberComposableLambda(2131816365, new HomeScreenKt$$ExternalSyntheticLambda16(expandedContent, (byte) 4), gapComposer), gapComposer, 805306416);
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // A restart re-runs the function with the resolved values rather than the original
            // arguments, together with the original changed flags.
            recomposeScopeImplEndRestartGroup.block = new LibraryFilterMenuKt$$ExternalSyntheticLambda4(textFieldState, modifier2, searchBarState2, placeholder, enterAlwaysSearchBarScrollBehavior2, appBarWithSearchColors2, inputField, trailingContent, leadingIcon2, trailingIcon2, expandedContent, changed);
        }
    }
}
