package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Continues CommonMainImages0 with ResourceSupplier ids 10 to 17, the image cases left after 0 to
 * 9. Together the two classes use every ImageResource case of ResourceSupplier exactly once.
 */
public abstract class CommonMainImages1 {

   public static final SynchronizedLazyImpl tautulli$delegate;
   public static final SynchronizedLazyImpl tautulli_tab$delegate;
   public static final SynchronizedLazyImpl tmdb$delegate;
   public static final SynchronizedLazyImpl tracearr$delegate;
   public static final SynchronizedLazyImpl tracearr_tab$delegate;
   public static final SynchronizedLazyImpl trakt$delegate;
   public static final SynchronizedLazyImpl transmission$delegate;
   public static final SynchronizedLazyImpl transmission_tab$delegate;

   static {
      // Same lazy pattern as CommonMainImages0: no drawable is resolved until a field's value is
      // first read.
      ResourceSupplier tautulliFactory = new ResourceSupplier((byte) 10);
      tautulli$delegate = new SynchronizedLazyImpl(tautulliFactory);
      ResourceSupplier tautulliTabFactory = new ResourceSupplier((byte) 11);
      tautulli_tab$delegate = new SynchronizedLazyImpl(tautulliTabFactory);
      ResourceSupplier tmdbFactory = new ResourceSupplier((byte) 12);
      tmdb$delegate = new SynchronizedLazyImpl(tmdbFactory);
      ResourceSupplier tracearrFactory = new ResourceSupplier((byte) 13);
      tracearr$delegate = new SynchronizedLazyImpl(tracearrFactory);
      ResourceSupplier tracearrTabFactory = new ResourceSupplier((byte) 14);
      tracearr_tab$delegate = new SynchronizedLazyImpl(tracearrTabFactory);
      ResourceSupplier traktFactory = new ResourceSupplier((byte) 15);
      trakt$delegate = new SynchronizedLazyImpl(traktFactory);
      ResourceSupplier transmissionFactory = new ResourceSupplier((byte) 16);
      transmission$delegate = new SynchronizedLazyImpl(transmissionFactory);
      ResourceSupplier transmissionTabFactory = new ResourceSupplier((byte) 17);
      transmission_tab$delegate = new SynchronizedLazyImpl(transmissionTabFactory);
   }
}
