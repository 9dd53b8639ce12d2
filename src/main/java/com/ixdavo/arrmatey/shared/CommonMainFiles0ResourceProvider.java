/*
 * Turns a one-byte id into a moko-resources FileResource or ImageResource and serves as the
 * initializer that kotlin's lazy calls. Ids 0 to 19 select release-notes raw files and 20 onward
 * select drawables. CommonMainFiles0 passes only ids 0 to 19 in its delegates. One class with a
 * stored id and a switch serves every delegate, in place of a separate function per resource.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.FileResource;
import dev.icerock.moko.resources.ImageResource;

import kotlin.jvm.functions.Function0;

/**
 * Implementing Function0 lets an instance be passed straight to LazyKt.lazy, which calls invoke to
 * produce the delegate's value.
 */
public final class CommonMainFiles0ResourceProvider implements Function0 {
    /**
     * Fixed at construction and read on every invoke, so a given provider always resolves to the
     * same resource.
     */
    public final byte resourceId;

    public CommonMainFiles0ResourceProvider(byte b) {
        this.resourceId = b;
    }

    // Creates the file or image resource selected by the id
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a new resource object; a single shared instance comes from the Lazy
        // wrapping the provider, not from here. For example, id 9 reaches case 9 and returns the
        // release_0_4_0_ios_txt file.
        switch (this.resourceId) {
            case 0:
                return new FileResource(R.raw.release_0_5_0_txt);
            case 1:
                return new FileResource(R.raw.release_0_10_0_txt);
            case 2:
                return new FileResource(R.raw.release_1_2_0_txt);
            case 3:
                return new FileResource(R.raw.release_1_2_1_txt);
            case 4:
                return new FileResource(R.raw.release_0_10_1_txt);
            case 5:
                return new FileResource(R.raw.release_0_10_2_txt);
            case 6:
                return new FileResource(R.raw.release_0_10_3_txt);
            case 7:
                return new FileResource(R.raw.release_0_1_0_txt);
            case 8:
                return new FileResource(R.raw.release_0_3_0_txt);
            case 9:
                return new FileResource(R.raw.release_0_4_0_ios_txt);
            case 10:
                return new FileResource(R.raw.release_0_4_0_txt);
            case 11:
                return new FileResource(R.raw.release_0_4_2_txt);
            case 12:
                return new FileResource(R.raw.release_0_6_0_txt);
            case 13:
                return new FileResource(R.raw.release_0_7_0_txt);
            case 14:
                return new FileResource(R.raw.release_0_8_0_txt);
            case 15:
                return new FileResource(R.raw.release_0_9_0_txt);
            case 16:
                return new FileResource(R.raw.release_0_9_1_txt);
            case 17:
                return new FileResource(R.raw.release_0_9_2_txt);
            case 18:
                return new FileResource(R.raw.release_0_9_3_txt);
            case 19:
                return new FileResource(R.raw.release_1_0_0_txt);
            // From id 20 on, the switch returns images rather than files, so a caller expecting a
            // FileResource must pass an id below 20.
            case 20:
                return new ImageResource(R.drawable.bazarr);
            case 21:
                return new ImageResource(R.drawable.lidarr_mock_cover);
            case 22:
                return new ImageResource(R.drawable.bazarr_tab);
            case 23:
                return new ImageResource(R.drawable.lidarr_tab);
            case 24:
                return new ImageResource(R.drawable.listenarr);
            case 25:
                return new ImageResource(R.drawable.listenarr_tab);
            case 26:
                return new ImageResource(R.drawable.nzbget);
            case 27:
                return new ImageResource(R.drawable.nzbget_tab);
            case 28:
                return new ImageResource(R.drawable.plex);
            // Every id without its own case lands here, including 29 and any negative byte. A
            // mistyped id therefore yields the plex_tab image instead of throwing.
            default:
                return new ImageResource(R.drawable.plex_tab);
        }
    }
}
