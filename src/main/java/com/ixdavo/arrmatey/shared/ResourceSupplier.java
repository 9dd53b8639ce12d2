/*
 * Maps a byte id either to a drawable wrapped in ImageResource (ids 0 to 17) or to a plurals entry
 * wrapped in PluralsResource (18 and up, plus the default). A new object is created on every
 * invoke. CommonMainImages0 and CommonMainImages1 wrap instances for ids 0 through 17 in
 * LazyKt.lazy, so their fields resolve only to images.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.PluralsResource;

import kotlin.jvm.functions.Function0;

// Creates the image or plurals resource selected by classId; ids above 28 fall through to the default.
public final class ResourceSupplier implements Function0 {

   /**
    * Set once by the constructor and read only by invoke. Any byte value is accepted, and values
    * below 0, not only those above 28, end up in the default branch.
    */
   public final byte classId;

   public ResourceSupplier(byte classId) {
      this.classId = classId;
   }

   /**
    * The raw Object return mixes two resource types, so the caller must know which range its id
    * falls in before casting. For example, id 9 yields an ImageResource for lidarr, while id 21
    * yields a PluralsResource for tracks.
    */
   @Override
   public final Object invoke() {
      switch (classId) {
         case 0:
            return new ImageResource(R.drawable.jellyfin);
         case 1:
            return new ImageResource(R.drawable.deluge);
         case 2:
            return new ImageResource(R.drawable.deluge_tab);
         case 3:
            return new ImageResource(R.drawable.emby);
         case 4:
            return new ImageResource(R.drawable.emby_tab);
         case 5:
            return new ImageResource(R.drawable.jellyfin_tab);
         case 6:
            return new ImageResource(R.drawable.kapowarr);
         case 7:
            return new ImageResource(R.drawable.kapowarr_mock_poster);
         case 8:
            return new ImageResource(R.drawable.kapowarr_tab);
         case 9:
            return new ImageResource(R.drawable.lidarr);
         case 10:
            return new ImageResource(R.drawable.tautulli);
         case 11:
            return new ImageResource(R.drawable.tautulli_tab);
         case 12:
            return new ImageResource(R.drawable.tmdb);
         case 13:
            return new ImageResource(R.drawable.tracearr);
         case 14:
            return new ImageResource(R.drawable.tracearr_tab);
         case 15:
            return new ImageResource(R.drawable.trakt);
         case 16:
            return new ImageResource(R.drawable.transmission);
         case 17:
            return new ImageResource(R.drawable.transmission_tab);
         // From id 18 on, each case returns a PluralsResource built from an R.plurals entry rather
         // than a drawable, so no image delegate may use these ids.
         case 18:
            return new PluralsResource(R.plurals.albums);
         case 19:
            return new PluralsResource(R.plurals.tag_count);
         case 20:
            return new PluralsResource(R.plurals.bazarr_embedded_count);
         case 21:
            return new PluralsResource(R.plurals.tracks);
         case 22:
            return new PluralsResource(R.plurals.viewers_count);
         case 23:
            return new PluralsResource(R.plurals.bazarr_files_count);
         case 24:
            return new PluralsResource(R.plurals.bazarr_missing_count);
         case 25:
            return new PluralsResource(R.plurals.bazarr_movie_missing_count);
         case 26:
            return new PluralsResource(R.plurals.bazarr_movie_subtitles_count);
         case 27:
            return new PluralsResource(R.plurals.bazarr_series_subtitle_count);
         case 28:
            return new PluralsResource(R.plurals.books_count);
         // Example: a classId of 40, or of -1, matches no case and returns the
         // download_clients_count plurals resource.
         default:
            return new PluralsResource(R.plurals.download_clients_count);
      }
   }
}
