package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazy, synchronized holder per string key. The StringResource is built on the first
 * getValue call and then cached. Concurrent first reads still create it only once, and every later
 * read returns that same object.
 */
public abstract class CommonMainStrings17 {

    /**
     * The byte is read only by the factory it is passed to. It must match that factory's mapping
     * for this field's key. A wrong number gives a different string with no error.
     */
    public static final SynchronizedLazyImpl priority$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 10));
    public static final SynchronizedLazyImpl privacy$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 12));
    public static final SynchronizedLazyImpl processing$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 24));
    /**
     * Entries switch between two factories, and the numbers do not follow field order. When
     * editing, check the target factory's switch rather than the neighbouring lines.
     */
    public static final SynchronizedLazyImpl product$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 6));
    public static final SynchronizedLazyImpl production_countries$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 18));
    public static final SynchronizedLazyImpl profile$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 19));
    public static final SynchronizedLazyImpl progress$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 20));
    public static final SynchronizedLazyImpl protocol$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 21));
    public static final SynchronizedLazyImpl provider_issues$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 22));
    public static final SynchronizedLazyImpl prowlarr$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 23));
    /**
     * The same number means different strings in the two factories. Here 21 goes to the other
     * factory, while protocol above passes 21 to CommonMainStrings17StringFactory, where it
     * selects R.string.protocol.
     */
    public static final SynchronizedLazyImpl prowlarr_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 21));
    public static final SynchronizedLazyImpl prowlarr_search_hint$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 0));
    public static final SynchronizedLazyImpl publisher$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 13));
    public static final SynchronizedLazyImpl python_version$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 24));
    public static final SynchronizedLazyImpl qbitt_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 25));
    public static final SynchronizedLazyImpl qr_code_expiration_note$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 26));
    public static final SynchronizedLazyImpl qr_code_expired$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 27));
    public static final SynchronizedLazyImpl qr_code_missing_timestamp$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 28));
    /**
     * 29 has no case of its own in CommonMainStrings17StringFactory. It reaches that factory's
     * default branch, which is what returns R.string.qr_code_too_large. Any other unmatched number
     * would land there too.
     */
    public static final SynchronizedLazyImpl qr_code_too_large$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 29));
    public static final SynchronizedLazyImpl quality$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 11));
    public static final SynchronizedLazyImpl quality_profile$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 13));
    public static final SynchronizedLazyImpl queued$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 14));
    public static final SynchronizedLazyImpl quick_connect_instructions$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 15));
    public static final SynchronizedLazyImpl quick_connect_start$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 16));
    public static final SynchronizedLazyImpl quick_connect_waiting$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 17));
    public static final SynchronizedLazyImpl quick_request$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 18));
    public static final SynchronizedLazyImpl radarr_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 19));
    public static final SynchronizedLazyImpl rating$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 20));
    public static final SynchronizedLazyImpl recent$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 22));
    public static final SynchronizedLazyImpl recent_sessions$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 23));
    public static final SynchronizedLazyImpl recently_added$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 25));
    public static final SynchronizedLazyImpl recently_downloaded$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 26));
    public static final SynchronizedLazyImpl recommended$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 27));
    public static final SynchronizedLazyImpl refresh$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 28));
    public static final SynchronizedLazyImpl relative_path$delegate = new SynchronizedLazyImpl(new CommonMainStrings16$$ExternalSyntheticLambda4((byte) 29));
    /**
     * Numbers 1 to 5 and 7 to 17 continue from here. Six and 13 belong to product and publisher
     * above, so each number is unique per factory but not alphabetical.
     */
    public static final SynchronizedLazyImpl release_date$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 1));
    public static final SynchronizedLazyImpl release_schedule$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 2));
    public static final SynchronizedLazyImpl released$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 3));
    public static final SynchronizedLazyImpl releases$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 4));
    public static final SynchronizedLazyImpl relevance$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 5));
    public static final SynchronizedLazyImpl remember_choice$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 7));
    public static final SynchronizedLazyImpl remote$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 8));
    public static final SynchronizedLazyImpl remote_only$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 9));
    public static final SynchronizedLazyImpl remote_vpn$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 10));
    public static final SynchronizedLazyImpl remove$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 11));
    public static final SynchronizedLazyImpl remove_audiobooks$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 12));
    public static final SynchronizedLazyImpl remove_ebooks$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 14));
    public static final SynchronizedLazyImpl remove_from_blocklist$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 15));
    public static final SynchronizedLazyImpl remove_from_radarr$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 16));
    public static final SynchronizedLazyImpl remove_from_service$delegate = new SynchronizedLazyImpl(new CommonMainStrings17StringFactory((byte) 17));

}
