/*
 * Maps a byte id to one drawable, wrapping it in a new moko-resources ImageResource each time
 * invoke runs. CommonMainImages0 passes instances to LazyKt.lazy, so each of its delegates turns
 * its id into a resource at most once.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.ImageResource;

import kotlin.jvm.functions.Function0;

// Creates the image resource selected by classId; ids above 28 fall through to the default.
public final class ImageResourceSupplier implements Function0 {

   /**
    * Set once by the constructor and read only by invoke. As a byte it ranges from -128 to 127,
    * and negative values also reach the default branch.
    */
   public final byte classId;

   public ImageResourceSupplier(byte classId) {
      this.classId = classId;
   }

   /**
    * Returns Object because Function0 is used raw here. Every branch, including the default,
    * returns an ImageResource, so a caller can cast the result to that type.
    */
   @Override
   public final Object invoke() {
      // Case order does not follow image names: 4 is bookshelf and 16 is bookshelf_tab. A new
      // image needs a fresh case, because renumbering existing cases moves every delegate that
      // uses them to another image.
      switch (classId) {
         case 0:
            return new ImageResource(R.drawable.github);
         case 1:
            return new ImageResource(R.drawable.prowlarr);
         case 2:
            return new ImageResource(R.drawable.prowlarr_tab);
         case 3:
            return new ImageResource(R.drawable.qbittorrent);
         case 4:
            return new ImageResource(R.drawable.bookshelf);
         case 5:
            return new ImageResource(R.drawable.qbittorrent_tab);
         case 6:
            return new ImageResource(R.drawable.radarr);
         case 7:
            return new ImageResource(R.drawable.radarr_mock_poster);
         case 8:
            return new ImageResource(R.drawable.radarr_tab);
         case 9:
            return new ImageResource(R.drawable.rating_star);
         case 10:
            return new ImageResource(R.drawable.readarr_mock_cover);
         case 11:
            return new ImageResource(R.drawable.readarr_mock_cover_portrait);
         case 12:
            return new ImageResource(R.drawable.icon);
         case 13:
            return new ImageResource(R.drawable.rt_aud_fresh);
         case 14:
            return new ImageResource(R.drawable.rt_aud_rotten);
         case 15:
            return new ImageResource(R.drawable.rt_fresh);
         case 16:
            return new ImageResource(R.drawable.bookshelf_tab);
         case 17:
            return new ImageResource(R.drawable.rt_rotten);
         case 18:
            return new ImageResource(R.drawable.rtorrent);
         case 19:
            return new ImageResource(R.drawable.rtorrent_tab);
         case 20:
            return new ImageResource(R.drawable.sabnzbd);
         case 21:
            return new ImageResource(R.drawable.sabnzbd_tab);
         case 22:
            return new ImageResource(R.drawable.seerr);
         case 23:
            return new ImageResource(R.drawable.imdb);
         case 24:
            return new ImageResource(R.drawable.seerr_tab);
         case 25:
            return new ImageResource(R.drawable.sonarr);
         case 26:
            return new ImageResource(R.drawable.sonarr_mock_poster);
         case 27:
            return new ImageResource(R.drawable.sonarr_tab);
         case 28:
            return new ImageResource(R.drawable.chaptarr);
         // Example: id 29, which CommonMainImages0 passes for chaptarr_tab, matches no case and
         // returns R.drawable.chaptarr_tab here.
         default:
            return new ImageResource(R.drawable.chaptarr_tab);
      }
   }
}
