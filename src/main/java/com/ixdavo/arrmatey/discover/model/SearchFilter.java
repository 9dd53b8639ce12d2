/*
 * Search filter contract: an id, label, icon and color for display, plus matches, which decides
 * which results stay.
 */
package com.ixdavo.arrmatey.discover.model;

import dev.icerock.moko.resources.ImageResource;

public interface SearchFilter {
    public String getId();

    public String getDisplayName();

    public ImageResource getIcon();

    public boolean matches(SearchResult result);

    public long getColor_0d7_KjU();
}
