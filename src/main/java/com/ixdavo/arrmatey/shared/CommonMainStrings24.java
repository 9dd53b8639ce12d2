/*
 * Holds fifty Android string resources, from user_info through wanted_subtitles, each behind its
 * own Kotlin Lazy so no StringResource is built until something reads it. The static initializer
 * only links each Lazy to a factory method. The first getValue on a field runs that factory, which
 * wraps the generated R.string id in a moko StringResource, and later reads return that same
 * object. values$ArrMatey_shared forces every Lazy in declaration order and returns the results as
 * one list. Once it has run, all fifty resources exist, and each is the same object that reading
 * its field would give.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract and holding only static members, so it is never instantiated. The fields are
 * public, so any class can read a single resource through its Lazy. The factory methods are public
 * static because the method references in the static block point at them.
 */
public abstract class CommonMainStrings24 {
    /**
     * Each Lazy field is final and assigned once in the static block. Its value comes back as
     * Object through the raw Lazy type, which is why every read in this class casts getValue to
     * StringResource. Reading any field from another class first triggers the static block, so a
     * caller never sees one of these fields as null.
     */
    public static final Lazy user_info$delegate;
    public static final Lazy user_interface$delegate;
    public static final Lazy user_interface_description$delegate;
    public static final Lazy username$delegate;
    public static final Lazy users$delegate;
    /**
     * The twenty-one numbered title fields run v10 to v19, then v1, then v20, v21 and v2 to v9.
     * They are ordered as strings, not as numbers, and this order carries into the static block
     * and into the list built by values$ArrMatey_shared.
     */
    public static final Lazy v10_title$delegate;
    public static final Lazy v11_title$delegate;
    public static final Lazy v12_title$delegate;
    public static final Lazy v13_title$delegate;
    public static final Lazy v14_title$delegate;
    public static final Lazy v15_title$delegate;
    public static final Lazy v16_title$delegate;
    public static final Lazy v17_title$delegate;
    public static final Lazy v18_title$delegate;
    public static final Lazy v19_title$delegate;
    public static final Lazy v1_title$delegate;
    public static final Lazy v20_title$delegate;
    public static final Lazy v21_title$delegate;
    public static final Lazy v2_title$delegate;
    public static final Lazy v3_title$delegate;
    public static final Lazy v4_title$delegate;
    public static final Lazy v5_title$delegate;
    public static final Lazy v6_title$delegate;
    public static final Lazy v7_title$delegate;
    public static final Lazy v8_title$delegate;
    public static final Lazy v9_title$delegate;
    public static final Lazy version$delegate;
    public static final Lazy version_label$delegate;
    public static final Lazy video$delegate;
    public static final Lazy view_customization$delegate;
    public static final Lazy view_media$delegate;
    public static final Lazy view_profile$delegate;
    public static final Lazy view_release$delegate;
    public static final Lazy view_request$delegate;
    public static final Lazy view_web_gui$delegate;
    public static final Lazy viewers$delegate;
    public static final Lazy violations$delegate;
    public static final Lazy volume_folder$delegate;
    public static final Lazy volume_folder_desc$delegate;
    public static final Lazy waiting_for_plex$delegate;
    public static final Lazy wake$delegate;
    public static final Lazy wake_on_lan$delegate;
    public static final Lazy wake_packet_sent$delegate;
    public static final Lazy wake_packet_sent_title$delegate;
    public static final Lazy wan$delegate;
    public static final Lazy wan_bandwidth$delegate;
    public static final Lazy wanted$delegate;
    public static final Lazy wanted_episodes$delegate;
    public static final Lazy wanted_movies$delegate;
    public static final Lazy wanted_subtitles$delegate;

    static {
        // LazyKt.lazy with only an initializer uses Kotlin's synchronized mode. If two threads
        // read a field at once, the factory still runs a single time and both threads get the same
        // StringResource. Building each Lazy here is cheap, because no R.string id is read until
        // its factory first runs. The numeric suffixes on the factory names count from 2 to 51 in
        // field order.
        user_info$delegate = LazyKt.lazy(CommonMainStrings24::user_info_delegate$lambda$2);
        user_interface$delegate = LazyKt.lazy(CommonMainStrings24::user_interface_delegate$lambda$3);
        user_interface_description$delegate = LazyKt.lazy(CommonMainStrings24::user_interface_description_delegate$lambda$4);
        username$delegate = LazyKt.lazy(CommonMainStrings24::username_delegate$lambda$5);
        users$delegate = LazyKt.lazy(CommonMainStrings24::users_delegate$lambda$6);
        v10_title$delegate = LazyKt.lazy(CommonMainStrings24::v10_title_delegate$lambda$7);
        v11_title$delegate = LazyKt.lazy(CommonMainStrings24::v11_title_delegate$lambda$8);
        v12_title$delegate = LazyKt.lazy(CommonMainStrings24::v12_title_delegate$lambda$9);
        v13_title$delegate = LazyKt.lazy(CommonMainStrings24::v13_title_delegate$lambda$10);
        v14_title$delegate = LazyKt.lazy(CommonMainStrings24::v14_title_delegate$lambda$11);
        v15_title$delegate = LazyKt.lazy(CommonMainStrings24::v15_title_delegate$lambda$12);
        v16_title$delegate = LazyKt.lazy(CommonMainStrings24::v16_title_delegate$lambda$13);
        v17_title$delegate = LazyKt.lazy(CommonMainStrings24::v17_title_delegate$lambda$14);
        v18_title$delegate = LazyKt.lazy(CommonMainStrings24::v18_title_delegate$lambda$15);
        v19_title$delegate = LazyKt.lazy(CommonMainStrings24::v19_title_delegate$lambda$16);
        v1_title$delegate = LazyKt.lazy(CommonMainStrings24::v1_title_delegate$lambda$17);
        v20_title$delegate = LazyKt.lazy(CommonMainStrings24::v20_title_delegate$lambda$18);
        v21_title$delegate = LazyKt.lazy(CommonMainStrings24::v21_title_delegate$lambda$19);
        v2_title$delegate = LazyKt.lazy(CommonMainStrings24::v2_title_delegate$lambda$20);
        v3_title$delegate = LazyKt.lazy(CommonMainStrings24::v3_title_delegate$lambda$21);
        v4_title$delegate = LazyKt.lazy(CommonMainStrings24::v4_title_delegate$lambda$22);
        v5_title$delegate = LazyKt.lazy(CommonMainStrings24::v5_title_delegate$lambda$23);
        v6_title$delegate = LazyKt.lazy(CommonMainStrings24::v6_title_delegate$lambda$24);
        v7_title$delegate = LazyKt.lazy(CommonMainStrings24::v7_title_delegate$lambda$25);
        v8_title$delegate = LazyKt.lazy(CommonMainStrings24::v8_title_delegate$lambda$26);
        v9_title$delegate = LazyKt.lazy(CommonMainStrings24::v9_title_delegate$lambda$27);
        version$delegate = LazyKt.lazy(CommonMainStrings24::version_delegate$lambda$28);
        version_label$delegate = LazyKt.lazy(CommonMainStrings24::version_label_delegate$lambda$29);
        video$delegate = LazyKt.lazy(CommonMainStrings24::video_delegate$lambda$30);
        view_customization$delegate = LazyKt.lazy(CommonMainStrings24::view_customization_delegate$lambda$31);
        view_media$delegate = LazyKt.lazy(CommonMainStrings24::view_media_delegate$lambda$32);
        view_profile$delegate = LazyKt.lazy(CommonMainStrings24::view_profile_delegate$lambda$33);
        view_release$delegate = LazyKt.lazy(CommonMainStrings24::view_release_delegate$lambda$34);
        view_request$delegate = LazyKt.lazy(CommonMainStrings24::view_request_delegate$lambda$35);
        view_web_gui$delegate = LazyKt.lazy(CommonMainStrings24::view_web_gui_delegate$lambda$36);
        viewers$delegate = LazyKt.lazy(CommonMainStrings24::viewers_delegate$lambda$37);
        violations$delegate = LazyKt.lazy(CommonMainStrings24::violations_delegate$lambda$38);
        volume_folder$delegate = LazyKt.lazy(CommonMainStrings24::volume_folder_delegate$lambda$39);
        volume_folder_desc$delegate = LazyKt.lazy(CommonMainStrings24::volume_folder_desc_delegate$lambda$40);
        waiting_for_plex$delegate = LazyKt.lazy(CommonMainStrings24::waiting_for_plex_delegate$lambda$41);
        wake$delegate = LazyKt.lazy(CommonMainStrings24::wake_delegate$lambda$42);
        wake_on_lan$delegate = LazyKt.lazy(CommonMainStrings24::wake_on_lan_delegate$lambda$43);
        wake_packet_sent$delegate = LazyKt.lazy(CommonMainStrings24::wake_packet_sent_delegate$lambda$44);
        wake_packet_sent_title$delegate = LazyKt.lazy(CommonMainStrings24::wake_packet_sent_title_delegate$lambda$45);
        wan$delegate = LazyKt.lazy(CommonMainStrings24::wan_delegate$lambda$46);
        wan_bandwidth$delegate = LazyKt.lazy(CommonMainStrings24::wan_bandwidth_delegate$lambda$47);
        wanted$delegate = LazyKt.lazy(CommonMainStrings24::wanted_delegate$lambda$48);
        wanted_episodes$delegate = LazyKt.lazy(CommonMainStrings24::wanted_episodes_delegate$lambda$49);
        wanted_movies$delegate = LazyKt.lazy(CommonMainStrings24::wanted_movies_delegate$lambda$50);
        // This is the last assignment. Once the static block ends, all fifty fields hold Lazy
        // objects, though none has produced its value yet.
        wanted_subtitles$delegate = LazyKt.lazy(CommonMainStrings24::wanted_subtitles_delegate$lambda$51);
    }

    /**
     * Factory for user_info$delegate, called by its Lazy at most once. It creates a new
     * StringResource around the resource id every time it is invoked. Calling it directly, instead
     * of going through the field, would give a distinct object that is not identical to the cached
     * one, even though both name the same string.
     */
    public static final StringResource user_info_delegate$lambda$2() {
        return new StringResource(R.string.user_info);
    }

    public static final StringResource user_interface_delegate$lambda$3() {
        return new StringResource(R.string.user_interface);
    }

    public static final StringResource user_interface_description_delegate$lambda$4() {
        return new StringResource(R.string.user_interface_description);
    }

    public static final StringResource username_delegate$lambda$5() {
        return new StringResource(R.string.username);
    }

    public static final StringResource users_delegate$lambda$6() {
        return new StringResource(R.string.users);
    }

    /**
     * First of the numbered title factories. Like every other factory here, it differs only in
     * which R.string id it wraps and reads no other state.
     */
    public static final StringResource v10_title_delegate$lambda$7() {
        return new StringResource(R.string.v10_title);
    }

    public static final StringResource v11_title_delegate$lambda$8() {
        return new StringResource(R.string.v11_title);
    }

    public static final StringResource v12_title_delegate$lambda$9() {
        return new StringResource(R.string.v12_title);
    }

    public static final StringResource v13_title_delegate$lambda$10() {
        return new StringResource(R.string.v13_title);
    }

    public static final StringResource v14_title_delegate$lambda$11() {
        return new StringResource(R.string.v14_title);
    }

    public static final StringResource v15_title_delegate$lambda$12() {
        return new StringResource(R.string.v15_title);
    }

    public static final StringResource v16_title_delegate$lambda$13() {
        return new StringResource(R.string.v16_title);
    }

    public static final StringResource v17_title_delegate$lambda$14() {
        return new StringResource(R.string.v17_title);
    }

    public static final StringResource v18_title_delegate$lambda$15() {
        return new StringResource(R.string.v18_title);
    }

    public static final StringResource v19_title_delegate$lambda$16() {
        return new StringResource(R.string.v19_title);
    }

    /**
     * v1 sits after v19 because names compare character by character. After the shared "v1",
     * v19_title has '9' while v1_title has '_', and '9' sorts below '_' in ASCII. So v1_title
     * lands after v19_title, and since '1' sorts below '2', before v20_title.
     */
    public static final StringResource v1_title_delegate$lambda$17() {
        return new StringResource(R.string.v1_title);
    }

    public static final StringResource v20_title_delegate$lambda$18() {
        return new StringResource(R.string.v20_title);
    }

    public static final StringResource v21_title_delegate$lambda$19() {
        return new StringResource(R.string.v21_title);
    }

    public static final StringResource v2_title_delegate$lambda$20() {
        return new StringResource(R.string.v2_title);
    }

    public static final StringResource v3_title_delegate$lambda$21() {
        return new StringResource(R.string.v3_title);
    }

    public static final StringResource v4_title_delegate$lambda$22() {
        return new StringResource(R.string.v4_title);
    }

    public static final StringResource v5_title_delegate$lambda$23() {
        return new StringResource(R.string.v5_title);
    }

    public static final StringResource v6_title_delegate$lambda$24() {
        return new StringResource(R.string.v6_title);
    }

    public static final StringResource v7_title_delegate$lambda$25() {
        return new StringResource(R.string.v7_title);
    }

    public static final StringResource v8_title_delegate$lambda$26() {
        return new StringResource(R.string.v8_title);
    }

    public static final StringResource v9_title_delegate$lambda$27() {
        return new StringResource(R.string.v9_title);
    }

    /**
     * version and version_label use separate ids. Reading one of them runs only its own Lazy and
     * leaves the other unbuilt.
     */
    public static final StringResource version_delegate$lambda$28() {
        return new StringResource(R.string.version);
    }

    public static final StringResource version_label_delegate$lambda$29() {
        return new StringResource(R.string.version_label);
    }

    public static final StringResource video_delegate$lambda$30() {
        return new StringResource(R.string.video);
    }

    public static final StringResource view_customization_delegate$lambda$31() {
        return new StringResource(R.string.view_customization);
    }

    public static final StringResource view_media_delegate$lambda$32() {
        return new StringResource(R.string.view_media);
    }

    public static final StringResource view_profile_delegate$lambda$33() {
        return new StringResource(R.string.view_profile);
    }

    public static final StringResource view_release_delegate$lambda$34() {
        return new StringResource(R.string.view_release);
    }

    public static final StringResource view_request_delegate$lambda$35() {
        return new StringResource(R.string.view_request);
    }

    public static final StringResource view_web_gui_delegate$lambda$36() {
        return new StringResource(R.string.view_web_gui);
    }

    public static final StringResource viewers_delegate$lambda$37() {
        return new StringResource(R.string.viewers);
    }

    public static final StringResource violations_delegate$lambda$38() {
        return new StringResource(R.string.violations);
    }

    public static final StringResource volume_folder_delegate$lambda$39() {
        return new StringResource(R.string.volume_folder);
    }

    public static final StringResource volume_folder_desc_delegate$lambda$40() {
        return new StringResource(R.string.volume_folder_desc);
    }

    public static final StringResource waiting_for_plex_delegate$lambda$41() {
        return new StringResource(R.string.waiting_for_plex);
    }

    public static final StringResource wake_delegate$lambda$42() {
        return new StringResource(R.string.wake);
    }

    public static final StringResource wake_on_lan_delegate$lambda$43() {
        return new StringResource(R.string.wake_on_lan);
    }

    /**
     * wake_packet_sent and wake_packet_sent_title are independent entries. The shared prefix plays
     * no part in lookup, and each is reached only through its own field.
     */
    public static final StringResource wake_packet_sent_delegate$lambda$44() {
        return new StringResource(R.string.wake_packet_sent);
    }

    public static final StringResource wake_packet_sent_title_delegate$lambda$45() {
        return new StringResource(R.string.wake_packet_sent_title);
    }

    public static final StringResource wan_delegate$lambda$46() {
        return new StringResource(R.string.wan);
    }

    public static final StringResource wan_bandwidth_delegate$lambda$47() {
        return new StringResource(R.string.wan_bandwidth);
    }

    public static final StringResource wanted_delegate$lambda$48() {
        return new StringResource(R.string.wanted);
    }

    public static final StringResource wanted_episodes_delegate$lambda$49() {
        return new StringResource(R.string.wanted_episodes);
    }

    public static final StringResource wanted_movies_delegate$lambda$50() {
        return new StringResource(R.string.wanted_movies);
    }

    /**
     * wanted_subtitles is the last field, the last factory and the last list element. Adding a
     * resource means adding a field, a Lazy assignment in the static block, a factory, and an
     * entry in values$ArrMatey_shared; without the last step the list will not include it.
     */
    public static final StringResource wanted_subtitles_delegate$lambda$51() {
        return new StringResource(R.string.wanted_subtitles);
    }

    /**
     * Returns all fifty resources in field declaration order, starting at index 0 with user_info
     * and ending at index 49 with wanted_subtitles. For example, index 14 is v19_title, 15 is
     * v1_title and 16 is v20_title, so a caller indexing by title number must not assume numeric
     * order.
     */
    public static final List<StringResource> values$ArrMatey_shared() {
        // Each getValue may run a factory on first use. The first call to this method therefore
        // builds every resource not yet created, and later calls build none. listOf over the array
        // gives a fixed-size list typed as Kotlin's read-only List. Each call makes a new list,
        // but its elements are the cached instances, so an identity comparison against a single
        // field read holds.
        return CollectionsKt.listOf(new StringResource[]{(StringResource) user_info$delegate.getValue(), (StringResource) user_interface$delegate.getValue(), (StringResource) user_interface_description$delegate.getValue(), (StringResource) username$delegate.getValue(), (StringResource) users$delegate.getValue(), (StringResource) v10_title$delegate.getValue(), (StringResource) v11_title$delegate.getValue(), (StringResource) v12_title$delegate.getValue(), (StringResource) v13_title$delegate.getValue(), (StringResource) v14_title$delegate.getValue(), (StringResource) v15_title$delegate.getValue(), (StringResource) v16_title$delegate.getValue(), (StringResource) v17_title$delegate.getValue(), (StringResource) v18_title$delegate.getValue(), (StringResource) v19_title$delegate.getValue(), (StringResource) v1_title$delegate.getValue(), (StringResource) v20_title$delegate.getValue(), (StringResource) v21_title$delegate.getValue(), (StringResource) v2_title$delegate.getValue(), (StringResource) v3_title$delegate.getValue(), (StringResource) v4_title$delegate.getValue(), (StringResource) v5_title$delegate.getValue(), (StringResource) v6_title$delegate.getValue(), (StringResource) v7_title$delegate.getValue(), (StringResource) v8_title$delegate.getValue(), (StringResource) v9_title$delegate.getValue(), (StringResource) version$delegate.getValue(), (StringResource) version_label$delegate.getValue(), (StringResource) video$delegate.getValue(), (StringResource) view_customization$delegate.getValue(), (StringResource) view_media$delegate.getValue(), (StringResource) view_profile$delegate.getValue(), (StringResource) view_release$delegate.getValue(), (StringResource) view_request$delegate.getValue(), (StringResource) view_web_gui$delegate.getValue(), (StringResource) viewers$delegate.getValue(), (StringResource) violations$delegate.getValue(), (StringResource) volume_folder$delegate.getValue(), (StringResource) volume_folder_desc$delegate.getValue(), (StringResource) waiting_for_plex$delegate.getValue(), (StringResource) wake$delegate.getValue(), (StringResource) wake_on_lan$delegate.getValue(), (StringResource) wake_packet_sent$delegate.getValue(), (StringResource) wake_packet_sent_title$delegate.getValue(), (StringResource) wan$delegate.getValue(), (StringResource) wan_bandwidth$delegate.getValue(), (StringResource) wanted$delegate.getValue(), (StringResource) wanted_episodes$delegate.getValue(), (StringResource) wanted_movies$delegate.getValue(), (StringResource) wanted_subtitles$delegate.getValue()});
    }
}
