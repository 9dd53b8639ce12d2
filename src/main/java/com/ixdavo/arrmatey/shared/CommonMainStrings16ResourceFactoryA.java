/*
 * Builds one StringResource on demand from a byte selector, serving as the initializer of a Kotlin
 * lazy field in CommonMainStrings16. The selector is fixed at construction and read only inside
 * invoke(), so an instance always yields a resource for the same R.string id. Each invoke() call
 * creates a new StringResource, which leaves caching to the Lazy that wraps the object.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStrings16ResourceFactoryA implements Function0 {
    /**
     * Set once by the constructor. Values 0 to 28 pick a specific string, and every other byte,
     * negative ones included, falls to the default branch.
     */
    public final byte index;

    public CommonMainStrings16ResourceFactoryA(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // For example, index 6 returns R.string.physical_release_on, while 29 or -1 both return
        // R.string.relative_path, so a selector outside the cases still produces a resource rather
        // than throwing. The return type is Object, so callers cast the result.
        switch (this.index) {
            case 0:
                return new StringResource(R.string.per_server_breakdown);
            case 1:
                return new StringResource(R.string.password);
            case 2:
                return new StringResource(R.string.path);
            case 3:
                return new StringResource(R.string.pause);
            case 4:
                return new StringResource(R.string.paused);
            case 5:
                return new StringResource(R.string.physical_release);
            case 6:
                return new StringResource(R.string.physical_release_on);
            case 7:
                return new StringResource(R.string.pilot);
            case 8:
                return new StringResource(R.string.platform);
            case 9:
                return new StringResource(R.string.platforms);
            case 10:
                return new StringResource(R.string.priority);
            case 11:
                return new StringResource(R.string.quality);
            case 12:
                return new StringResource(R.string.privacy);
            case 13:
                return new StringResource(R.string.quality_profile);
            case 14:
                return new StringResource(R.string.queued);
            case 15:
                return new StringResource(R.string.quick_connect_instructions);
            case 16:
                return new StringResource(R.string.quick_connect_start);
            case 17:
                return new StringResource(R.string.quick_connect_waiting);
            case 18:
                return new StringResource(R.string.quick_request);
            case 19:
                return new StringResource(R.string.radarr_description);
            case 20:
                return new StringResource(R.string.rating);
            case 21:
                return new StringResource(R.string.prowlarr_description);
            case 22:
                return new StringResource(R.string.recent);
            case 23:
                return new StringResource(R.string.recent_sessions);
            case 24:
                return new StringResource(R.string.processing);
            case 25:
                return new StringResource(R.string.recently_added);
            case 26:
                return new StringResource(R.string.recently_downloaded);
            case 27:
                return new StringResource(R.string.recommended);
            case 28:
                return new StringResource(R.string.refresh);
            default:
                return new StringResource(R.string.relative_path);
        }
    }
}
