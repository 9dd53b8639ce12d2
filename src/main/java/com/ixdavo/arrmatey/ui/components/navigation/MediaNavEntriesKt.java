/*
 * Builds the media navigation table: a single call to mediaNavEntries registers fifteen route
 * classes with the given processor. For each route, a content function captures the navigator and,
 * where needed, the display flags and default instance type. It is wrapped in a
 * ComposableLambdaImpl and handed to addEntryProvider with the route's Kotlin class, a content-key
 * function and a metadata function. Every content-key function is a shared
 * MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 instance with an id from 0 to 14.
 * Every metadata function yields an empty map. The same navigator backs all fifteen entries.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda18;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.emoji2.text.EmojiProcessor;

import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.navigation.BaseNavigator;
import com.ixdavo.arrmatey.navigation.MediaScreen$AlbumRelease;
import com.ixdavo.arrmatey.navigation.MediaScreen$AudiobookRelease;
import com.ixdavo.arrmatey.navigation.MediaScreen$BookDetails;
import com.ixdavo.arrmatey.navigation.MediaScreen$BookRelease;
import com.ixdavo.arrmatey.navigation.MediaScreen$ComicReleases;
import com.ixdavo.arrmatey.navigation.MediaScreen$Details;
import com.ixdavo.arrmatey.navigation.MediaScreen$EpisodeDetails;
import com.ixdavo.arrmatey.navigation.MediaScreen$GlobalSearch;
import com.ixdavo.arrmatey.navigation.MediaScreen$MovieReleases;
import com.ixdavo.arrmatey.navigation.MediaScreen$PersonDetails;
import com.ixdavo.arrmatey.navigation.MediaScreen$PersonWebView;
import com.ixdavo.arrmatey.navigation.MediaScreen$Preview;
import com.ixdavo.arrmatey.navigation.MediaScreen$Search;
import com.ixdavo.arrmatey.navigation.MediaScreen$SeriesRelease;
import com.ixdavo.arrmatey.navigation.MediaScreen$TracearrUser;
import com.ixdavo.arrmatey.ui.tabs.ArrTabKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.ui.tabs.BazarrTabKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.tabs.SeerrTabKt$$ExternalSyntheticLambda4;

import kotlin.jvm.internal.Reflection;

/**
 * Holds no state. The navigator, flags and type live only inside the lambdas created on each call.
 */
public abstract class MediaNavEntriesKt {
    // Registers one entry provider per media screen route: route class, content key, metadata and content.
    public static final void mediaNavEntries(EmojiProcessor processor, BaseNavigator navigator, boolean displayOption,
            boolean secondaryDisplayOption, InstanceType type) {
        // A null navigator throws NullPointerException here, before any entry is registered.
        navigator.getClass();
        // Details and Preview share the class MediaNavEntriesKt$$ExternalSyntheticLambda0. This
        // argument order, with the navigator last, selects id 0, the details branch.
        MediaNavEntriesKt$$ExternalSyntheticLambda0 detailsContent = new MediaNavEntriesKt$$ExternalSyntheticLambda0(
                type, displayOption, secondaryDisplayOption, navigator);
        // The wrapper lets the plain function be called as composable content. Each entry in this
        // method uses a different integer key.
        ComposableLambdaImpl detailsComposable = new ComposableLambdaImpl(862206242, true, detailsContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 detailsKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE;
        // The route class decides which entry handles a route on the back stack. Id 0 of the key
        // class derives the content key from the route, and the id-0 metadata function supplies an
        // empty map.
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$Details.class), detailsKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 0), detailsComposable);
        // TracearrUser content captures only the navigator.
        ArrTabKt$$ExternalSyntheticLambda2 tracearrUserContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 13);
        ComposableLambdaImpl tracearrUserComposable = new ComposableLambdaImpl(-2066264016, true, tracearrUserContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 tracearrUserKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$11;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$TracearrUser.class), tracearrUserKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 4), tracearrUserComposable);
        // PersonDetails captures the navigator and both display flags, while PersonWebView below
        // captures only displayOption.
        SeerrTabKt$$ExternalSyntheticLambda4 personDetailsContent = new SeerrTabKt$$ExternalSyntheticLambda4(navigator,
                displayOption, secondaryDisplayOption, (byte) 3);
        ComposableLambdaImpl personDetailsComposable = new ComposableLambdaImpl(-376889697, true, personDetailsContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 personDetailsKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$12;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$PersonDetails.class), personDetailsKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 5), personDetailsComposable);
        BazarrTabKt$$ExternalSyntheticLambda4 personWebViewContent = new BazarrTabKt$$ExternalSyntheticLambda4(
                displayOption, navigator, (byte) 1);
        ComposableLambdaImpl personWebViewComposable = new ComposableLambdaImpl(118162631, true, personWebViewContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 personWebViewKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$13;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$PersonWebView.class), personWebViewKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 6), personWebViewComposable);
        ArrTabKt$$ExternalSyntheticLambda2 movieReleasesContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 14);
        ComposableLambdaImpl movieReleasesComposable = new ComposableLambdaImpl(-43387442, true, movieReleasesContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 movieReleasesKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$14;
        // From MovieReleases onward, empty metadata comes from the key class with ids 22 to 29
        // instead of the metadata class. Both return EmptyMap, so the choice has no visible
        // effect.
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$MovieReleases.class), movieReleasesKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 22), movieReleasesComposable);
        ArrTabKt$$ExternalSyntheticLambda2 seriesReleaseContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 1);
        ComposableLambdaImpl seriesReleaseComposable = new ComposableLambdaImpl(-476704519, true, seriesReleaseContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 seriesReleaseKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$1;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$SeriesRelease.class), seriesReleaseKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 23), seriesReleaseComposable);
        ArrTabKt$$ExternalSyntheticLambda2 albumReleaseContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 2);
        ComposableLambdaImpl albumReleaseComposable = new ComposableLambdaImpl(283347258, true, albumReleaseContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 albumReleaseKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$2;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$AlbumRelease.class), albumReleaseKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 24), albumReleaseComposable);
        ArrTabKt$$ExternalSyntheticLambda2 bookReleaseContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 3);
        ComposableLambdaImpl bookReleaseComposable = new ComposableLambdaImpl(1288724585, true, bookReleaseContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 bookReleaseKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$3;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$BookRelease.class), bookReleaseKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 25), bookReleaseComposable);
        ArrTabKt$$ExternalSyntheticLambda2 comicReleasesContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 4);
        ComposableLambdaImpl comicReleasesComposable = new ComposableLambdaImpl(-1489551105, true, comicReleasesContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 comicReleasesKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$4;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$ComicReleases.class), comicReleasesKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 26), comicReleasesComposable);
        // EpisodeDetails and BookDetails use the same lambda class with ids 1 and 2, with the
        // flags first and the navigator last.
        SeerrTabKt$$ExternalSyntheticLambda4 episodeDetailsContent = new SeerrTabKt$$ExternalSyntheticLambda4(
                displayOption, secondaryDisplayOption, navigator, (byte) 1);
        ComposableLambdaImpl episodeDetailsComposable = new ComposableLambdaImpl(1823916296, true, episodeDetailsContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 episodeDetailsKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$5;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$EpisodeDetails.class), episodeDetailsKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 27), episodeDetailsComposable);
        SeerrTabKt$$ExternalSyntheticLambda4 bookDetailsContent = new SeerrTabKt$$ExternalSyntheticLambda4(
                displayOption, secondaryDisplayOption, navigator, (byte) 2);
        ComposableLambdaImpl bookDetailsComposable = new ComposableLambdaImpl(1447603328, true, bookDetailsContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 bookDetailsKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$6;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$BookDetails.class), bookDetailsKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 28), bookDetailsComposable);
        ArrTabKt$$ExternalSyntheticLambda2 audiobookReleaseContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 6);
        ComposableLambdaImpl audiobookReleaseComposable = new ComposableLambdaImpl(-530980636, true,
                audiobookReleaseContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 audiobookReleaseKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$7;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$AudiobookRelease.class),
                audiobookReleaseKey, new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1((byte) 29),
                audiobookReleaseComposable);
        // Search is the only entry apart from Details and Preview that captures the default
        // instance type.
        MenuKt$$ExternalSyntheticLambda18 searchContent = new MenuKt$$ExternalSyntheticLambda18(type, navigator,
                (byte) 17);
        ComposableLambdaImpl searchComposable = new ComposableLambdaImpl(1985144995, true, searchContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 searchKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$8;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$Search.class), searchKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 1), searchComposable);
        // GlobalSearch content captures only the navigator.
        ArrTabKt$$ExternalSyntheticLambda2 globalSearchContent = new ArrTabKt$$ExternalSyntheticLambda2(navigator,
                (byte) 12);
        ComposableLambdaImpl globalSearchComposable = new ComposableLambdaImpl(1907615045, true, globalSearchContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 globalSearchKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$9;
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$GlobalSearch.class), globalSearchKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 2), globalSearchComposable);
        // This argument order, with the navigator second, selects id 1, the preview branch. The
        // other order would send preview routes to the details branch, whose cast to
        // MediaScreen$Details fails.
        MediaNavEntriesKt$$ExternalSyntheticLambda0 previewContent = new MediaNavEntriesKt$$ExternalSyntheticLambda0(
                type, navigator, displayOption, secondaryDisplayOption);
        ComposableLambdaImpl previewComposable = new ComposableLambdaImpl(798820587, true, previewContent);
        MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1 previewKey = MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1.INSTANCE$10;
        // Preview is registered last. Its content falls back to the type passed into this method
        // when the route carries none.
        processor.addEntryProvider(Reflection.getOrCreateKotlinClass(MediaScreen$Preview.class), previewKey,
                new MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2((byte) 3), previewComposable);
    }
}
