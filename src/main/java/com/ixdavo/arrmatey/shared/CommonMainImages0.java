/*
 * Builds a table of lazily created drawable resources, one public static Lazy per image name, all
 * set up in the static initializer when the class is first loaded. Each Lazy wraps a Function0
 * factory that carries a byte id, and the id selects a case in that factory class's switch. A
 * field's image is therefore fixed by the pair of factory class and id, not by the id alone. No
 * resource object exists until a caller first reads a delegate's value. LazyKt.lazy then runs the
 * factory's invoke once and keeps the result for every later read. The class is abstract and has
 * no instance members, so it serves only as a holder of these fields.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonMainImages0 {

   /**
    * Each of these fields is assigned exactly once in the static block. The Lazy type is raw, so a
    * caller reading a value gets an Object and must cast it to whatever the factory behind that
    * field returns.
    */
   public static final Lazy bazarr$delegate;
   public static final Lazy bazarr_tab$delegate;
   public static final Lazy bookshelf$delegate;
   public static final Lazy bookshelf_tab$delegate;
   public static final Lazy chaptarr$delegate;
   public static final Lazy chaptarr_tab$delegate;
   public static final Lazy deluge$delegate;
   public static final Lazy deluge_tab$delegate;
   public static final Lazy emby$delegate;
   public static final Lazy emby_tab$delegate;
   public static final Lazy github$delegate;
   public static final Lazy icon$delegate;
   public static final Lazy imdb$delegate;
   public static final Lazy jellyfin$delegate;
   public static final Lazy jellyfin_tab$delegate;
   public static final Lazy kapowarr$delegate;
   public static final Lazy kapowarr_mock_poster$delegate;
   public static final Lazy kapowarr_tab$delegate;
   public static final Lazy lidarr$delegate;
   public static final Lazy lidarr_mock_cover$delegate;
   public static final Lazy lidarr_tab$delegate;
   public static final Lazy listenarr$delegate;
   public static final Lazy listenarr_tab$delegate;
   public static final Lazy nzbget$delegate;
   public static final Lazy nzbget_tab$delegate;
   public static final Lazy plex$delegate;
   public static final Lazy plex_tab$delegate;
   public static final Lazy prowlarr$delegate;
   public static final Lazy prowlarr_tab$delegate;
   public static final Lazy qbittorrent$delegate;
   public static final Lazy qbittorrent_tab$delegate;
   public static final Lazy radarr$delegate;
   public static final Lazy radarr_mock_poster$delegate;
   public static final Lazy radarr_tab$delegate;
   public static final Lazy rating_star$delegate;
   public static final Lazy readarr_mock_cover$delegate;
   public static final Lazy readarr_mock_cover_portrait$delegate;
   public static final Lazy rt_aud_fresh$delegate;
   public static final Lazy rt_aud_rotten$delegate;
   public static final Lazy rt_fresh$delegate;
   public static final Lazy rt_rotten$delegate;
   public static final Lazy rtorrent$delegate;
   public static final Lazy rtorrent_tab$delegate;
   public static final Lazy sabnzbd$delegate;
   public static final Lazy sabnzbd_tab$delegate;
   public static final Lazy seerr$delegate;
   public static final Lazy seerr_tab$delegate;
   public static final Lazy sonarr$delegate;
   public static final Lazy sonarr_mock_poster$delegate;
   public static final Lazy sonarr_tab$delegate;

   static {
      // This factory is CommonMainFiles0ResourceProvider, not one of the two supplier
      // classes. Its ids are read by that class and cannot be matched against the switches in
      // ImageResourceSupplier or ResourceSupplier.
      CommonMainFiles0ResourceProvider bazarrFactory = new CommonMainFiles0ResourceProvider((byte) 20);
      // LazyKt.lazy with no mode argument uses the synchronized mode, so if two threads read
      // bazarr at once the factory still runs only once and both see the same object.
      bazarr$delegate = LazyKt.lazy(bazarrFactory);
      CommonMainFiles0ResourceProvider bazarrTabFactory = new CommonMainFiles0ResourceProvider((byte) 22);
      bazarr_tab$delegate = LazyKt.lazy(bazarrTabFactory);
      // ImageResourceSupplier ids do not follow field order. Bookshelf takes 4 and bookshelf_tab
      // takes 16 because those are the cases in its switch that name R.drawable.bookshelf and
      // R.drawable.bookshelf_tab.
      ImageResourceSupplier bookshelfFactory = new ImageResourceSupplier((byte) 4);
      bookshelf$delegate = LazyKt.lazy(bookshelfFactory);
      ImageResourceSupplier bookshelfTabFactory = new ImageResourceSupplier((byte) 16);
      bookshelf_tab$delegate = LazyKt.lazy(bookshelfTabFactory);
      ImageResourceSupplier chaptarrFactory = new ImageResourceSupplier((byte) 28);
      chaptarr$delegate = LazyKt.lazy(chaptarrFactory);
      // Id 29 has no case in ImageResourceSupplier, so it lands in the default branch, which
      // returns R.drawable.chaptarr_tab. Any other id outside 0 to 28 would give the same image.
      ImageResourceSupplier chaptarrTabFactory = new ImageResourceSupplier((byte) 29);
      chaptarr_tab$delegate = LazyKt.lazy(chaptarrTabFactory);
      // The same byte value means different images in different factory classes: ResourceSupplier
      // 1 is deluge here, while ImageResourceSupplier 1 is prowlarr further down.
      ResourceSupplier delugeFactory = new ResourceSupplier((byte) 1);
      deluge$delegate = LazyKt.lazy(delugeFactory);
      ResourceSupplier delugeTabFactory = new ResourceSupplier((byte) 2);
      deluge_tab$delegate = LazyKt.lazy(delugeTabFactory);
      ResourceSupplier embyFactory = new ResourceSupplier((byte) 3);
      emby$delegate = LazyKt.lazy(embyFactory);
      ResourceSupplier embyTabFactory = new ResourceSupplier((byte) 4);
      emby_tab$delegate = LazyKt.lazy(embyTabFactory);
      ImageResourceSupplier githubFactory = new ImageResourceSupplier((byte) 0);
      github$delegate = LazyKt.lazy(githubFactory);
      ImageResourceSupplier iconFactory = new ImageResourceSupplier((byte) 12);
      icon$delegate = LazyKt.lazy(iconFactory);
      ImageResourceSupplier imdbFactory = new ImageResourceSupplier((byte) 23);
      imdb$delegate = LazyKt.lazy(imdbFactory);
      // Jellyfin takes ResourceSupplier id 0, the same number github uses with
      // ImageResourceSupplier. Jellyfin_tab takes 5, the case that names R.drawable.jellyfin_tab,
      // since 1 through 4 are the deluge and emby cases.
      ResourceSupplier jellyfinFactory = new ResourceSupplier((byte) 0);
      jellyfin$delegate = LazyKt.lazy(jellyfinFactory);
      ResourceSupplier jellyfinTabFactory = new ResourceSupplier((byte) 5);
      jellyfin_tab$delegate = LazyKt.lazy(jellyfinTabFactory);
      ResourceSupplier kapowarrFactory = new ResourceSupplier((byte) 6);
      kapowarr$delegate = LazyKt.lazy(kapowarrFactory);
      ResourceSupplier kapowarrMockPosterFactory = new ResourceSupplier((byte) 7);
      kapowarr_mock_poster$delegate = LazyKt.lazy(kapowarrMockPosterFactory);
      ResourceSupplier kapowarrTabFactory = new ResourceSupplier((byte) 8);
      kapowarr_tab$delegate = LazyKt.lazy(kapowarrTabFactory);
      // This class uses ResourceSupplier ids 0 through 9, and CommonMainImages1 continues from 10.
      // In that supplier, ids from 18 upward create plurals resources rather than images, so an
      // image field cannot take them.
      ResourceSupplier lidarrFactory = new ResourceSupplier((byte) 9);
      lidarr$delegate = LazyKt.lazy(lidarrFactory);
      // The lidarr images are split between two factory classes. Lidarr comes from
      // ResourceSupplier, while lidarr_mock_cover and lidarr_tab come from
      // CommonMainFiles0ResourceProvider, so changing a lidarr image means checking both.
      CommonMainFiles0ResourceProvider lidarrMockCoverFactory = new CommonMainFiles0ResourceProvider((byte) 21);
      lidarr_mock_cover$delegate = LazyKt.lazy(lidarrMockCoverFactory);
      CommonMainFiles0ResourceProvider lidarrTabFactory = new CommonMainFiles0ResourceProvider((byte) 23);
      lidarr_tab$delegate = LazyKt.lazy(lidarrTabFactory);
      CommonMainFiles0ResourceProvider listenarrFactory = new CommonMainFiles0ResourceProvider((byte) 24);
      listenarr$delegate = LazyKt.lazy(listenarrFactory);
      CommonMainFiles0ResourceProvider listenarrTabFactory = new CommonMainFiles0ResourceProvider((byte) 25);
      listenarr_tab$delegate = LazyKt.lazy(listenarrTabFactory);
      CommonMainFiles0ResourceProvider nzbgetFactory = new CommonMainFiles0ResourceProvider((byte) 26);
      nzbget$delegate = LazyKt.lazy(nzbgetFactory);
      CommonMainFiles0ResourceProvider nzbgetTabFactory = new CommonMainFiles0ResourceProvider((byte) 27);
      nzbget_tab$delegate = LazyKt.lazy(nzbgetTabFactory);
      CommonMainFiles0ResourceProvider plexFactory = new CommonMainFiles0ResourceProvider((byte) 28);
      plex$delegate = LazyKt.lazy(plexFactory);
      CommonMainFiles0ResourceProvider plexTabFactory = new CommonMainFiles0ResourceProvider((byte) 29);
      plex_tab$delegate = LazyKt.lazy(plexTabFactory);
      // From prowlarr to the end of the block, every field uses ImageResourceSupplier. Ids 1, 2, 3
      // and 5 map to prowlarr, prowlarr_tab, qbittorrent and qbittorrent_tab, skipping 4, which is
      // the bookshelf case above.
      ImageResourceSupplier prowlarrFactory = new ImageResourceSupplier((byte) 1);
      prowlarr$delegate = LazyKt.lazy(prowlarrFactory);
      ImageResourceSupplier prowlarrTabFactory = new ImageResourceSupplier((byte) 2);
      prowlarr_tab$delegate = LazyKt.lazy(prowlarrTabFactory);
      ImageResourceSupplier qbittorrentFactory = new ImageResourceSupplier((byte) 3);
      qbittorrent$delegate = LazyKt.lazy(qbittorrentFactory);
      ImageResourceSupplier qbittorrentTabFactory = new ImageResourceSupplier((byte) 5);
      qbittorrent_tab$delegate = LazyKt.lazy(qbittorrentTabFactory);
      ImageResourceSupplier radarrFactory = new ImageResourceSupplier((byte) 6);
      radarr$delegate = LazyKt.lazy(radarrFactory);
      ImageResourceSupplier radarrMockPosterFactory = new ImageResourceSupplier((byte) 7);
      radarr_mock_poster$delegate = LazyKt.lazy(radarrMockPosterFactory);
      ImageResourceSupplier radarrTabFactory = new ImageResourceSupplier((byte) 8);
      radarr_tab$delegate = LazyKt.lazy(radarrTabFactory);
      ImageResourceSupplier ratingStarFactory = new ImageResourceSupplier((byte) 9);
      rating_star$delegate = LazyKt.lazy(ratingStarFactory);
      ImageResourceSupplier readarrMockCoverFactory = new ImageResourceSupplier((byte) 10);
      readarr_mock_cover$delegate = LazyKt.lazy(readarrMockCoverFactory);
      ImageResourceSupplier readarrMockCoverPortraitFactory = new ImageResourceSupplier((byte) 11);
      readarr_mock_cover_portrait$delegate = LazyKt.lazy(readarrMockCoverPortraitFactory);
      ImageResourceSupplier rtAudFreshFactory = new ImageResourceSupplier((byte) 13);
      rt_aud_fresh$delegate = LazyKt.lazy(rtAudFreshFactory);
      ImageResourceSupplier rtAudRottenFactory = new ImageResourceSupplier((byte) 14);
      rt_aud_rotten$delegate = LazyKt.lazy(rtAudRottenFactory);
      ImageResourceSupplier rtFreshFactory = new ImageResourceSupplier((byte) 15);
      rt_fresh$delegate = LazyKt.lazy(rtFreshFactory);
      // Rt_rotten uses 17 rather than 16 because case 16 of ImageResourceSupplier returns
      // bookshelf_tab. Likewise seerr_tab below uses 24, since 23 is imdb.
      ImageResourceSupplier rtRottenFactory = new ImageResourceSupplier((byte) 17);
      rt_rotten$delegate = LazyKt.lazy(rtRottenFactory);
      ImageResourceSupplier rtorrentFactory = new ImageResourceSupplier((byte) 18);
      rtorrent$delegate = LazyKt.lazy(rtorrentFactory);
      ImageResourceSupplier rtorrentTabFactory = new ImageResourceSupplier((byte) 19);
      rtorrent_tab$delegate = LazyKt.lazy(rtorrentTabFactory);
      ImageResourceSupplier sabnzbdFactory = new ImageResourceSupplier((byte) 20);
      sabnzbd$delegate = LazyKt.lazy(sabnzbdFactory);
      ImageResourceSupplier sabnzbdTabFactory = new ImageResourceSupplier((byte) 21);
      sabnzbd_tab$delegate = LazyKt.lazy(sabnzbdTabFactory);
      ImageResourceSupplier seerrFactory = new ImageResourceSupplier((byte) 22);
      seerr$delegate = LazyKt.lazy(seerrFactory);
      ImageResourceSupplier seerrTabFactory = new ImageResourceSupplier((byte) 24);
      seerr_tab$delegate = LazyKt.lazy(seerrTabFactory);
      ImageResourceSupplier sonarrFactory = new ImageResourceSupplier((byte) 25);
      sonarr$delegate = LazyKt.lazy(sonarrFactory);
      ImageResourceSupplier sonarrMockPosterFactory = new ImageResourceSupplier((byte) 26);
      sonarr_mock_poster$delegate = LazyKt.lazy(sonarrMockPosterFactory);
      // Editing or renumbering a case in ImageResourceSupplier changes which drawable this
      // delegate, and every other delegate sharing that id, resolves to. The ids here and the
      // switch there must therefore change together.
      ImageResourceSupplier sonarrTabFactory = new ImageResourceSupplier((byte) 27);
      sonarr_tab$delegate = LazyKt.lazy(sonarrTabFactory);
   }
}
