/*
 * Composes the unified search screen: it uses the supplied UnifiedSearchViewModel or resolves one
 * through Koin, turns six of its streams into Compose state, and shows a scaffold with a top bar
 * and a body. A remembered text field state, seeded from initialQuery, is shared by two launched
 * effects, the top bar and the body. The first effect starts once when the screen enters
 * composition, and the second restarts on every change of the query text. A count map built from
 * the results is cached until the result list changes.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import coil3.RealImageLoader$execute$result$1;

import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel;
import com.ixdavo.arrmatey.ui.tabs.ProwlarrTabKt$ProwlarrTab$1$1;

import io.ktor.events.Events;
import io.ktor.util.CharsetKt;
import io.ktor.util.TextKt;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.MediaType$Companion;

import okio.Path$$ExternalSyntheticBUOutline1;
import okio._SegmentedByteString;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/**
 * Abstract with only static members, so it is never instantiated and only hosts the composable.
 */
public abstract class UnifiedSearchScreenKt {
    /**
     * A supplied unifiedSearchViewModel is kept only when bit 0 of $changed is set and the
     * composer's defaults are still valid; otherwise a view model is resolved from the current
     * Koin scope.
     */
    public static final void UnifiedSearchScreen(String initialQuery, Function0 onBack, Function1 onNavigate,
            UnifiedSearchViewModel unifiedSearchViewModel, Composer $composer, int $changed) {
        // Calling getClass() on a null reference throws NullPointerException, so a null onBack or
        // onNavigate fails before any composer group opens.
        onBack.getClass();
        onNavigate.getClass();
        GapComposer composer = (GapComposer) $composer;
        composer.startRestartGroup(1583224623);
        // Each argument gets a three-bit slot: 4, 32 and 256 mark initialQuery, onBack and
        // onNavigate as changed, and 2, 16 and 128 mark them unchanged; the viewModel slot is
        // always set to 0x400.
        int $dirty = $changed | (composer.changed(initialQuery) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(onNavigate) ? 256 : 128) | 0x400;
        UnifiedSearchViewModel viewModel;
        // Masking with 0x493 keeps bit 0 and the four slots; when every argument is unchanged this
        // gives 2|16|128|0x400 = 1170, so the body is skipped unless bit 0 is set.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            composer.startDefaults();
            int $dirty2;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the viewModel slot (0x400|0x800|0x1000) because the view model is taken
                // as it stands rather than compared.
                $dirty2 = $dirty & ~0x1c00;
                viewModel = unifiedSearchViewModel;
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
                // When no owner is in scope, the helper receives the message and the method
                // returns before any view model is resolved.
                if (owner == null) {
                    Path$$ExternalSyntheticBUOutline1.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = MediaType$Companion.defaultExtras(owner);
                Scope scope = KoinApplicationKt.currentKoinScope(composer);
                // Looks up the view model by its Kotlin class in the owner's store, using that
                // owner's default extras and the Koin scope, so the same instance is returned
                // across recompositions.
                viewModel = (UnifiedSearchViewModel) _SegmentedByteString.resolveViewModel(Reflection.getOrCreateKotlinClass(UnifiedSearchViewModel.class),
                        owner.getViewModelStore(), null, extras, scope, null);
                $dirty2 = $dirty & ~0x1c00;
            }
            composer.endDefaults();
            // Reading these values inside the composition makes later emissions from the view
            // model trigger recomposition.
            MutableState searchState = CharsetKt.collectAsStateWithLifecycle(viewModel.searchState, composer);
            MutableState filteredSearchState = CharsetKt.collectAsStateWithLifecycle(viewModel.filteredSearchState, composer);
            MutableState selectedFilter = CharsetKt.collectAsStateWithLifecycle(viewModel.selectedFilter, composer);
            MutableState availableFilters = CharsetKt.collectAsStateWithLifecycle(viewModel.availableFilters, composer);
            MutableState isSearching = CharsetKt.collectAsStateWithLifecycle(viewModel.isSearching, composer);
            MutableState searchShowBanners = CharsetKt.collectAsStateWithLifecycle(viewModel.searchShowBanners, composer);

            // Per-type result counts, recomputed whenever the search results change
            boolean invalid = composer.changed((List) searchState.getValue());
            Object rememberedValue = composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The empty sentinel covers the first composition; after that, the map is rebuilt only
            // when the result list no longer equals the one last remembered.
            if (invalid || rememberedValue == empty) {
                List results = (List) searchState.getValue();
                rememberedValue = TextKt.eachCount(new Events(results));
                composer.updateRememberedValue(rememberedValue);
            }
            Map contentCounts = (Map) rememberedValue;

            int queryDirty = $dirty2 & 0xe;
            TextFieldState textFieldState = TextFieldStateKt.rememberTextFieldState_Le_punE(initialQuery, composer, queryDirty, 2);
            SearchBarState searchBarState = SearchBarKt.rememberSearchBarState(composer);
            Object rememberedValue2 = composer.rememberedValue();
            // Created once and then reused, so the first effect and the top bar share the same
            // focus requester.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FocusRequester();
                composer.updateRememberedValue(rememberedValue2);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedValue2;

            // A queryDirty value of 4 means the caller passed a different initialQuery, which
            // forces the first effect's block to be rebuilt.
            boolean queryChanged = queryDirty == 4;
            boolean invalid2 = composer.changed(textFieldState) | queryChanged | composer.changed(searchBarState)
                    | composer.changedInstance(viewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (invalid2 || rememberedValue3 == empty) {
                rememberedValue3 = new RealImageLoader$execute$result$1(initialQuery, textFieldState, searchBarState,
                        focusRequester, viewModel, null, (byte) 13);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Keyed on Unit, so it starts once per entry into composition; a rebuilt block does
            // not restart an effect that is already running.
            Updater.LaunchedEffect(composer, Unit.INSTANCE, (Function2) rememberedValue3);

            // Re-run whenever the query text changes
            CharSequence queryText = textFieldState.getValue$foundation().text;
            boolean invalid3 = composer.changedInstance(viewModel) | composer.changed(textFieldState);
            Object rememberedValue4 = composer.rememberedValue();
            if (invalid3 || rememberedValue4 == empty) {
                rememberedValue4 = new ProwlarrTabKt$ProwlarrTab$1$1((byte) 23, viewModel, textFieldState, null);
                composer.updateRememberedValue(rememberedValue4);
            }
            Updater.LaunchedEffect(composer, queryText, (Function2) rememberedValue4);

            ComposableLambdaImpl topBar = Expect_jvmKt.rememberComposableLambda(-2023055125,
                    new RequestsScreenKt$$ExternalSyntheticLambda7(focusRequester, textFieldState, searchBarState, onBack, (byte) 19),
                    composer);
            WeakHashMap insetsViewMap = WindowInsetsHolder.viewMap;
            // Passes the status-bar insets and a body lambda that receives the view model, the
            // counts, the filter states, the results, the text field state, onNavigate, the
            // searching flag and the banner setting.
            TabRowKt.Scaffold_TvnljyQ(null, topBar, null, null, null, 0, 0L, 0L, OffsetKt.current(composer).statusBars,
                    Expect_jvmKt.rememberComposableLambda(584541184,
                    new WebViewScreenKt$$ExternalSyntheticLambda3(viewModel, contentCounts, selectedFilter, availableFilters,
                    searchState, textFieldState, onNavigate, isSearching, filteredSearchState, searchShowBanners), composer),
                    composer, 805306416, 253);
        } else {
            // Nothing changed, so the composer reuses the previous output and the passed view
            // model is recorded for the restart block.
            composer.skipToGroupEnd();
            viewModel = unifiedSearchViewModel;
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposing this scope calls the screen again with the same arguments and $changed,
            // including the view model chosen in this pass.
            endRestartGroup.block = new RequestsScreenKt$$ExternalSyntheticLambda7(initialQuery, $changed, onBack, onNavigate,
                    viewModel, (byte) 20);
        }
    }
}
