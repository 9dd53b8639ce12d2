package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily created image resource per field, and only its static members are used. Each
 * field pairs a factory class with a byte id, and the id means something only inside that class.
 * For example, 20 gives sabnzbd from ImageResourceSupplier but a plurals resource from
 * ResourceSupplier. So an id must be checked against the switch of the class it is passed to.
 */
public abstract class CommonMainImages0 {

   /**
    * Every field is a SynchronizedLazyImpl. Its factory runs on the first read of the value, under
    * a lock, and that one result is returned on every later read. Class initialization only builds
    * the wrappers and resolves no drawable.
    */
   public static final SynchronizedLazyImpl bazarr$delegate;
   public static final SynchronizedLazyImpl bazarr_tab$delegate;
   public static final SynchronizedLazyImpl bookshelf$delegate;
   public static final SynchronizedLazyImpl bookshelf_tab$delegate;
   public static final SynchronizedLazyImpl chaptarr$delegate;
   public static final SynchronizedLazyImpl chaptarr_tab$delegate;
   public static final SynchronizedLazyImpl deluge$delegate;
   public static final SynchronizedLazyImpl deluge_tab$delegate;
   public static final SynchronizedLazyImpl emby$delegate;
   public static final SynchronizedLazyImpl emby_tab$delegate;
   public static final SynchronizedLazyImpl github$delegate;
   public static final SynchronizedLazyImpl icon$delegate;
   public static final SynchronizedLazyImpl imdb$delegate;
   public static final SynchronizedLazyImpl jellyfin$delegate;
   public static final SynchronizedLazyImpl jellyfin_tab$delegate;
   public static final SynchronizedLazyImpl kapowarr$delegate;
   public static final SynchronizedLazyImpl kapowarr_mock_poster$delegate;
   public static final SynchronizedLazyImpl kapowarr_tab$delegate;
   public static final SynchronizedLazyImpl lidarr$delegate;
   public static final SynchronizedLazyImpl lidarr_mock_cover$delegate;
   public static final SynchronizedLazyImpl lidarr_tab$delegate;
   public static final SynchronizedLazyImpl listenarr$delegate;
   public static final SynchronizedLazyImpl listenarr_tab$delegate;
   public static final SynchronizedLazyImpl nzbget$delegate;
   public static final SynchronizedLazyImpl nzbget_tab$delegate;
   public static final SynchronizedLazyImpl plex$delegate;
   public static final SynchronizedLazyImpl plex_tab$delegate;
   public static final SynchronizedLazyImpl prowlarr$delegate;
   public static final SynchronizedLazyImpl prowlarr_tab$delegate;
   public static final SynchronizedLazyImpl qbittorrent$delegate;
   public static final SynchronizedLazyImpl qbittorrent_tab$delegate;
   public static final SynchronizedLazyImpl radarr$delegate;
   public static final SynchronizedLazyImpl radarr_mock_poster$delegate;
   public static final SynchronizedLazyImpl radarr_tab$delegate;
   public static final SynchronizedLazyImpl rating_star$delegate;
   public static final SynchronizedLazyImpl readarr_mock_cover$delegate;
   public static final SynchronizedLazyImpl readarr_mock_cover_portrait$delegate;
   public static final SynchronizedLazyImpl rt_aud_fresh$delegate;
   public static final SynchronizedLazyImpl rt_aud_rotten$delegate;
   public static final SynchronizedLazyImpl rt_fresh$delegate;
   public static final SynchronizedLazyImpl rt_rotten$delegate;
   public static final SynchronizedLazyImpl rtorrent$delegate;
   public static final SynchronizedLazyImpl rtorrent_tab$delegate;
   public static final SynchronizedLazyImpl sabnzbd$delegate;
   public static final SynchronizedLazyImpl sabnzbd_tab$delegate;
   public static final SynchronizedLazyImpl seerr$delegate;
   public static final SynchronizedLazyImpl seerr_tab$delegate;
   public static final SynchronizedLazyImpl sonarr$delegate;
   public static final SynchronizedLazyImpl sonarr_mock_poster$delegate;
   public static final SynchronizedLazyImpl sonarr_tab$delegate;

   static {
      // This factory is CommonMainFiles0$$ExternalSyntheticLambda1, not one of the two supplier
      // classes. Its ids are read by that class and cannot be matched against the switches in
      // ImageResourceSupplier or ResourceSupplier.
      CommonMainFiles0$$ExternalSyntheticLambda1 bazarrFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 20);
      // No initializer here reads another field, so the order of these statements does not matter.
      // Only each factory-and-wrapper pair must stay together.
      bazarr$delegate = new SynchronizedLazyImpl(bazarrFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 bazarrTabFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 22);
      bazarr_tab$delegate = new SynchronizedLazyImpl(bazarrTabFactory);
      // ImageResourceSupplier ids do not follow field order: bookshelf is 4 and bookshelf_tab is
      // 16. Each value from 0 to 29 is used by exactly one field, so reusing one would give two
      // fields the same drawable.
      ImageResourceSupplier bookshelfFactory = new ImageResourceSupplier((byte) 4);
      bookshelf$delegate = new SynchronizedLazyImpl(bookshelfFactory);
      ImageResourceSupplier bookshelfTabFactory = new ImageResourceSupplier((byte) 16);
      bookshelf_tab$delegate = new SynchronizedLazyImpl(bookshelfTabFactory);
      ImageResourceSupplier chaptarrFactory = new ImageResourceSupplier((byte) 28);
      chaptarr$delegate = new SynchronizedLazyImpl(chaptarrFactory);
      // chaptarr_tab depends on the default branch, because 29 is past the last case. Any id above
      // 28 would also return this drawable.
      ImageResourceSupplier chaptarrTabFactory = new ImageResourceSupplier((byte) 29);
      chaptarr_tab$delegate = new SynchronizedLazyImpl(chaptarrTabFactory);
      // ResourceSupplier returns an ImageResource only for ids 0 to 17, and higher ids give a
      // PluralsResource. These fields take 0 to 9 and CommonMainImages1 takes 10 to 17. A new
      // image field therefore needs an id in that range that is not already taken.
      ResourceSupplier delugeFactory = new ResourceSupplier((byte) 1);
      deluge$delegate = new SynchronizedLazyImpl(delugeFactory);
      ResourceSupplier delugeTabFactory = new ResourceSupplier((byte) 2);
      deluge_tab$delegate = new SynchronizedLazyImpl(delugeTabFactory);
      ResourceSupplier embyFactory = new ResourceSupplier((byte) 3);
      emby$delegate = new SynchronizedLazyImpl(embyFactory);
      ResourceSupplier embyTabFactory = new ResourceSupplier((byte) 4);
      emby_tab$delegate = new SynchronizedLazyImpl(embyTabFactory);
      ImageResourceSupplier githubFactory = new ImageResourceSupplier((byte) 0);
      github$delegate = new SynchronizedLazyImpl(githubFactory);
      ImageResourceSupplier iconFactory = new ImageResourceSupplier((byte) 12);
      icon$delegate = new SynchronizedLazyImpl(iconFactory);
      ImageResourceSupplier imdbFactory = new ImageResourceSupplier((byte) 23);
      imdb$delegate = new SynchronizedLazyImpl(imdbFactory);
      ResourceSupplier jellyfinFactory = new ResourceSupplier((byte) 0);
      jellyfin$delegate = new SynchronizedLazyImpl(jellyfinFactory);
      ResourceSupplier jellyfinTabFactory = new ResourceSupplier((byte) 5);
      jellyfin_tab$delegate = new SynchronizedLazyImpl(jellyfinTabFactory);
      ResourceSupplier kapowarrFactory = new ResourceSupplier((byte) 6);
      kapowarr$delegate = new SynchronizedLazyImpl(kapowarrFactory);
      ResourceSupplier kapowarrMockPosterFactory = new ResourceSupplier((byte) 7);
      kapowarr_mock_poster$delegate = new SynchronizedLazyImpl(kapowarrMockPosterFactory);
      ResourceSupplier kapowarrTabFactory = new ResourceSupplier((byte) 8);
      kapowarr_tab$delegate = new SynchronizedLazyImpl(kapowarrTabFactory);
      ResourceSupplier lidarrFactory = new ResourceSupplier((byte) 9);
      lidarr$delegate = new SynchronizedLazyImpl(lidarrFactory);
      // lidarr comes from ResourceSupplier id 9, but its cover and tab come from this other
      // factory. The ids for one service's resources can therefore live in different classes.
      CommonMainFiles0$$ExternalSyntheticLambda1 lidarrMockCoverFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 21);
      lidarr_mock_cover$delegate = new SynchronizedLazyImpl(lidarrMockCoverFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 lidarrTabFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 23);
      lidarr_tab$delegate = new SynchronizedLazyImpl(lidarrTabFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 listenarrFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 24);
      listenarr$delegate = new SynchronizedLazyImpl(listenarrFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 listenarrTabFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 25);
      listenarr_tab$delegate = new SynchronizedLazyImpl(listenarrTabFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 nzbgetFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 26);
      nzbget$delegate = new SynchronizedLazyImpl(nzbgetFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 nzbgetTabFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 27);
      nzbget_tab$delegate = new SynchronizedLazyImpl(nzbgetTabFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 plexFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 28);
      plex$delegate = new SynchronizedLazyImpl(plexFactory);
      CommonMainFiles0$$ExternalSyntheticLambda1 plexTabFactory = new CommonMainFiles0$$ExternalSyntheticLambda1((byte) 29);
      plex_tab$delegate = new SynchronizedLazyImpl(plexTabFactory);
      ImageResourceSupplier prowlarrFactory = new ImageResourceSupplier((byte) 1);
      prowlarr$delegate = new SynchronizedLazyImpl(prowlarrFactory);
      ImageResourceSupplier prowlarrTabFactory = new ImageResourceSupplier((byte) 2);
      prowlarr_tab$delegate = new SynchronizedLazyImpl(prowlarrTabFactory);
      ImageResourceSupplier qbittorrentFactory = new ImageResourceSupplier((byte) 3);
      qbittorrent$delegate = new SynchronizedLazyImpl(qbittorrentFactory);
      ImageResourceSupplier qbittorrentTabFactory = new ImageResourceSupplier((byte) 5);
      qbittorrent_tab$delegate = new SynchronizedLazyImpl(qbittorrentTabFactory);
      ImageResourceSupplier radarrFactory = new ImageResourceSupplier((byte) 6);
      radarr$delegate = new SynchronizedLazyImpl(radarrFactory);
      ImageResourceSupplier radarrMockPosterFactory = new ImageResourceSupplier((byte) 7);
      radarr_mock_poster$delegate = new SynchronizedLazyImpl(radarrMockPosterFactory);
      ImageResourceSupplier radarrTabFactory = new ImageResourceSupplier((byte) 8);
      radarr_tab$delegate = new SynchronizedLazyImpl(radarrTabFactory);
      ImageResourceSupplier ratingStarFactory = new ImageResourceSupplier((byte) 9);
      rating_star$delegate = new SynchronizedLazyImpl(ratingStarFactory);
      ImageResourceSupplier readarrMockCoverFactory = new ImageResourceSupplier((byte) 10);
      readarr_mock_cover$delegate = new SynchronizedLazyImpl(readarrMockCoverFactory);
      ImageResourceSupplier readarrMockCoverPortraitFactory = new ImageResourceSupplier((byte) 11);
      readarr_mock_cover_portrait$delegate = new SynchronizedLazyImpl(readarrMockCoverPortraitFactory);
      ImageResourceSupplier rtAudFreshFactory = new ImageResourceSupplier((byte) 13);
      rt_aud_fresh$delegate = new SynchronizedLazyImpl(rtAudFreshFactory);
      ImageResourceSupplier rtAudRottenFactory = new ImageResourceSupplier((byte) 14);
      rt_aud_rotten$delegate = new SynchronizedLazyImpl(rtAudRottenFactory);
      ImageResourceSupplier rtFreshFactory = new ImageResourceSupplier((byte) 15);
      rt_fresh$delegate = new SynchronizedLazyImpl(rtFreshFactory);
      ImageResourceSupplier rtRottenFactory = new ImageResourceSupplier((byte) 17);
      rt_rotten$delegate = new SynchronizedLazyImpl(rtRottenFactory);
      ImageResourceSupplier rtorrentFactory = new ImageResourceSupplier((byte) 18);
      rtorrent$delegate = new SynchronizedLazyImpl(rtorrentFactory);
      ImageResourceSupplier rtorrentTabFactory = new ImageResourceSupplier((byte) 19);
      rtorrent_tab$delegate = new SynchronizedLazyImpl(rtorrentTabFactory);
      ImageResourceSupplier sabnzbdFactory = new ImageResourceSupplier((byte) 20);
      sabnzbd$delegate = new SynchronizedLazyImpl(sabnzbdFactory);
      ImageResourceSupplier sabnzbdTabFactory = new ImageResourceSupplier((byte) 21);
      sabnzbd_tab$delegate = new SynchronizedLazyImpl(sabnzbdTabFactory);
      ImageResourceSupplier seerrFactory = new ImageResourceSupplier((byte) 22);
      seerr$delegate = new SynchronizedLazyImpl(seerrFactory);
      ImageResourceSupplier seerrTabFactory = new ImageResourceSupplier((byte) 24);
      seerr_tab$delegate = new SynchronizedLazyImpl(seerrTabFactory);
      ImageResourceSupplier sonarrFactory = new ImageResourceSupplier((byte) 25);
      sonarr$delegate = new SynchronizedLazyImpl(sonarrFactory);
      ImageResourceSupplier sonarrMockPosterFactory = new ImageResourceSupplier((byte) 26);
      sonarr_mock_poster$delegate = new SynchronizedLazyImpl(sonarrMockPosterFactory);
      ImageResourceSupplier sonarrTabFactory = new ImageResourceSupplier((byte) 27);
      sonarr_tab$delegate = new SynchronizedLazyImpl(sonarrTabFactory);
   }
}
