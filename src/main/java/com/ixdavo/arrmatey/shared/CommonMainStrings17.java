/*
 * Holds one kotlin Lazy per string key, each wrapping a factory object and a byte index. The first
 * getValue call runs the factory's invoke to build the resource, and later calls return that same
 * cached object. Two factory classes supply the initializers, so a byte only has meaning together
 * with the factory it is passed to. Accessors such as getQuality_profile read these delegates by
 * field, so each field's name, factory and index must stay in agreement. LazyKt.lazy with no mode
 * argument initializes under synchronization, so concurrent first reads still build one instance.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The class is abstract and has only static members, so it serves as a holder of shared delegates
 * rather than something to instantiate. Class initialization creates every Lazy wrapper but none
 * of the resources.
 */
public abstract class CommonMainStrings17 {

    /**
     * Indices here go to CommonMainStrings16ResourceFactoryA, whose numbering is separate from
     * CommonMainStrings17StringFactory. The byte 10 here and the byte 10 in remote_vpn select
     * different entries, so moving a line to the other factory without changing its index changes
     * the string returned.
     */
    public static final Lazy priority$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 10));
    public static final Lazy privacy$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 12));
    public static final Lazy processing$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 24));
    /**
     * Worked example: the first read of product calls CommonMainStrings17StringFactory.invoke with
     * classId 6. That hits case 6 and returns a StringResource for R.string.product, which is then
     * cached in this delegate.
     */
    public static final Lazy product$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 6));
    public static final Lazy production_countries$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 18));
    public static final Lazy profile$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 19));
    public static final Lazy progress$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 20));
    public static final Lazy protocol$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 21));
    public static final Lazy provider_issues$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 22));
    public static final Lazy prowlarr$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 23));
    public static final Lazy prowlarr_description$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 21));
    /**
     * Index 0 is the first case of the string factory. That factory's indices are not in field
     * order, so check the switch rather than a line's position when adding entries.
     */
    public static final Lazy prowlarr_search_hint$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 0));
    public static final Lazy publisher$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 13));
    public static final Lazy python_version$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 24));
    public static final Lazy qbitt_description$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 25));
    public static final Lazy qr_code_expiration_note$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 26));
    public static final Lazy qr_code_expired$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 27));
    public static final Lazy qr_code_missing_timestamp$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 28));
    /**
     * Index 29 has no explicit case and is served by the switch's default branch, which is what
     * yields qr_code_too_large. Any other byte not matched by a case would yield the same string.
     */
    public static final Lazy qr_code_too_large$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 29));
    public static final Lazy quality$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 11));
    public static final Lazy quality_profile$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 13));
    public static final Lazy queued$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 14));
    public static final Lazy quick_connect_instructions$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 15));
    public static final Lazy quick_connect_start$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 16));
    public static final Lazy quick_connect_waiting$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 17));
    public static final Lazy quick_request$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 18));
    public static final Lazy radarr_description$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 19));
    public static final Lazy rating$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 20));
    public static final Lazy recent$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 22));
    public static final Lazy recent_sessions$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 23));
    public static final Lazy recently_added$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 25));
    public static final Lazy recently_downloaded$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 26));
    public static final Lazy recommended$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 27));
    public static final Lazy refresh$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 28));
    public static final Lazy relative_path$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 29));
    public static final Lazy release_date$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 1));
    public static final Lazy release_schedule$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 2));
    public static final Lazy released$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 3));
    public static final Lazy releases$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 4));
    public static final Lazy relevance$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 5));
    public static final Lazy remember_choice$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 7));
    public static final Lazy remote$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 8));
    public static final Lazy remote_only$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 9));
    public static final Lazy remote_vpn$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 10));
    public static final Lazy remove$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 11));
    public static final Lazy remove_audiobooks$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 12));
    /**
     * Index 13 is skipped here because publisher uses it, so remove_ebooks takes 14.
     */
    public static final Lazy remove_ebooks$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 14));
    public static final Lazy remove_from_blocklist$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 15));
    public static final Lazy remove_from_radarr$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 16));
    public static final Lazy remove_from_service$delegate = LazyKt.lazy(new CommonMainStrings17StringFactory((byte) 17));

}
