/*
 * Holds eight more lazily created drawable resources. Each is a Lazy built in the static
 * initializer around a ResourceSupplier whose byte id picks the image on first read.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonMainImages1 {

   public static final Lazy tautulli$delegate;
   public static final Lazy tautulli_tab$delegate;
   public static final Lazy tmdb$delegate;
   public static final Lazy tracearr$delegate;
   public static final Lazy tracearr_tab$delegate;
   public static final Lazy trakt$delegate;
   public static final Lazy transmission$delegate;
   public static final Lazy transmission_tab$delegate;

   static {
      // Ids 10 through 17 continue the ResourceSupplier numbering where CommonMainImages0 stops at
      // 9. They are that class's last image cases, since 18 and above return PluralsResource
      // values.
      ResourceSupplier tautulliFactory = new ResourceSupplier((byte) 10);
      tautulli$delegate = LazyKt.lazy(tautulliFactory);
      ResourceSupplier tautulliTabFactory = new ResourceSupplier((byte) 11);
      tautulli_tab$delegate = LazyKt.lazy(tautulliTabFactory);
      ResourceSupplier tmdbFactory = new ResourceSupplier((byte) 12);
      tmdb$delegate = LazyKt.lazy(tmdbFactory);
      ResourceSupplier tracearrFactory = new ResourceSupplier((byte) 13);
      tracearr$delegate = LazyKt.lazy(tracearrFactory);
      ResourceSupplier tracearrTabFactory = new ResourceSupplier((byte) 14);
      tracearr_tab$delegate = LazyKt.lazy(tracearrTabFactory);
      ResourceSupplier traktFactory = new ResourceSupplier((byte) 15);
      trakt$delegate = LazyKt.lazy(traktFactory);
      ResourceSupplier transmissionFactory = new ResourceSupplier((byte) 16);
      transmission$delegate = LazyKt.lazy(transmissionFactory);
      ResourceSupplier transmissionTabFactory = new ResourceSupplier((byte) 17);
      // Id 17 maps to R.drawable.transmission_tab; the next id, 18, would yield the albums plurals
      // resource instead of an image.
      transmission_tab$delegate = LazyKt.lazy(transmissionTabFactory);
   }
}
