/*
 * Formats moko string and plural resources into text against an Android Context that is fetched
 * once from Koin. The constructor resolves that Context eagerly through ContextResolver, so Koin
 * must be started before a MokoStrings is created. Each method then builds a StringDesc and
 * renders it with that Context.
 */
package com.ixdavo.arrmatey.utils;

import android.content.Context;

import dev.icerock.moko.resources.PluralsResource;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.PluralFormattedStringDescKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDescKt;
import dev.icerock.moko.resources.desc.ResourceStringDescKt;
import dev.icerock.moko.resources.desc.StringDesc;

import java.util.List;

public final class MokoStrings {
    /**
     * Built with b = 0, so resolver.context holds a Context rather than a Lazy, which the casts in
     * each method rely on.
     */
    public final ContextResolver resolver;

    public MokoStrings() {
        ContextResolver contextResolver = new ContextResolver((byte) 0);
        this.resolver = contextResolver;
    }

    /**
     * quantity chooses the plural form and formatArgs fill its placeholders; the two are passed
     * separately, so the quantity is not added to formatArgs automatically.
     */
    public final String getPlural(PluralsResource pluralsResource, int quantity, List formatArgs) {
        // Each getClass call throws NullPointerException on a null resource before moko is
        // touched.
        pluralsResource.getClass();
        StringDesc formatted = PluralFormattedStringDescKt.PluralFormatted(StringDesc.Companion, pluralsResource, quantity, formatArgs);
        formatted.getClass();
        return formatted.toString((Context) this.resolver.context);
    }

    public final String getString(StringResource stringResource) {
        stringResource.getClass();
        StringDesc resource = ResourceStringDescKt.Resource(StringDesc.Companion, stringResource);
        resource.getClass();
        return resource.toString((Context) this.resolver.context);
    }

    public final String getString(StringResource stringResource, List formatArgs) {
        stringResource.getClass();
        StringDesc formatted = ResourceFormattedStringDescKt.ResourceFormatted(StringDesc.Companion, stringResource, formatArgs);
        formatted.getClass();
        return formatted.toString((Context) this.resolver.context);
    }
}
