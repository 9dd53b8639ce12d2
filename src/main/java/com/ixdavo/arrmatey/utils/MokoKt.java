/*
 * Composable helpers that turn moko StringResource and PluralsResource values into text. Each
 * function opens a replaceable group and then takes one of two paths. In inspection mode it
 * formats directly against LocalContext. Otherwise it fetches a MokoStrings from the current Koin
 * scope, keeps it in the composition with rememberedValue, and formats through it. The four
 * functions share this structure and differ only in the moko descriptor they build and in the
 * format arguments they pass.
 */
package com.ixdavo.arrmatey.utils;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;

import dev.icerock.moko.resources.PluralsResource;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.PluralFormattedStringDescKt;
import dev.icerock.moko.resources.desc.PluralStringDescKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDescKt;
import dev.icerock.moko.resources.desc.ResourceStringDescKt;
import dev.icerock.moko.resources.desc.StringDesc;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Reflection;

public abstract class MokoKt {

    public static final String mokoString(StringResource resource, Composer composer) {
        // The cast assumes the runtime's Composer is a GapComposer; any other Composer throws
        // ClassCastException here.
        GapComposer gapComposer = (GapComposer) composer;
        // Every startReplaceGroup here is matched by an endReplaceGroup before returning, and the
        // outer group wraps both branches; unbalanced groups corrupt the composition's slot table.
        gapComposer.startReplaceGroup(1865795412);
        String result;
        // Inspection mode needs no Koin scope: the text is read straight through the Context from
        // LocalContext.
        if ((Boolean) gapComposer.consume(InspectionModeKt.getLocalInspectionMode())) {
            gapComposer.startReplaceGroup(-1555536069);
            result = ResourceStringDescKt.Resource(StringDesc.Companion, resource).toString((Context) gapComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            gapComposer.endReplaceGroup();
        } else {
            // An empty group with its own key marks this branch in the composition; nothing is
            // stored inside it.
            gapComposer.startReplaceGroup(-1555456306);
            gapComposer.endReplaceGroup();
            // Reads the Koin scope provided to the composition, so the lookup follows whatever
            // scope an enclosing Koin provider sets.
            Scope scope = KoinApplicationKt.currentKoinScope(gapComposer, 0);
            // The non-short-circuit | runs both changed calls every time. Each call takes a slot,
            // and skipping one would misalign later slot reads. The result is true when either
            // value differs from the last composition.
            boolean invalid = gapComposer.changed((Object) null) | gapComposer.changed(scope);
            Object remembered = gapComposer.rememberedValue();
            // A new MokoStrings is fetched only on the first composition, when remembered is
            // Empty, or after the scope changes. Otherwise the stored one is reused across
            // recompositions.
            MokoStrings strings = (MokoStrings) (invalid || remembered == Composer.Companion.getEmpty()
                    ? rememberMokoStrings(scope, gapComposer) : remembered);
            result = strings.getString(resource);
        }
        gapComposer.endReplaceGroup();
        return result;
    }

    public static final String mokoString(StringResource resource, Object[] formatArgs, Composer composer) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startReplaceGroup(560276007);
        String result;
        if ((Boolean) gapComposer.consume(InspectionModeKt.getLocalInspectionMode())) {
            gapComposer.startReplaceGroup(939737802);
            // The varargs array is turned into a List because moko's formatted descriptors take
            // their arguments as a List.
            result = ResourceFormattedStringDescKt.ResourceFormatted(StringDesc.Companion, resource, ArraysKt.toList(formatArgs)).toString((Context) gapComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            gapComposer.endReplaceGroup();
        } else {
            gapComposer.startReplaceGroup(939846395);
            gapComposer.endReplaceGroup();
            Scope scope = KoinApplicationKt.currentKoinScope(gapComposer, 0);
            boolean invalid = gapComposer.changed((Object) null) | gapComposer.changed(scope);
            Object remembered = gapComposer.rememberedValue();
            MokoStrings strings = (MokoStrings) (invalid || remembered == Composer.Companion.getEmpty()
                    ? rememberMokoStrings(scope, gapComposer) : remembered);
            // Same reuse rule as the first overload; only the formatted lookup differs.
            result = strings.getString(resource, ArraysKt.toList(formatArgs));
        }
        gapComposer.endReplaceGroup();
        return result;
    }

    public static final String mokoPlural(PluralsResource resource, int quantity, Composer composer) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startReplaceGroup(-800264570);
        String result;
        if ((Boolean) gapComposer.consume(InspectionModeKt.getLocalInspectionMode())) {
            gapComposer.startReplaceGroup(681772129);
            // The preview path passes no format arguments, unlike the Koin path below, which
            // passes the quantity.
            result = PluralStringDescKt.Plural(StringDesc.Companion, resource, quantity).toString((Context) gapComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            gapComposer.endReplaceGroup();
        } else {
            gapComposer.startReplaceGroup(681859580);
            gapComposer.endReplaceGroup();
            Scope scope = KoinApplicationKt.currentKoinScope(gapComposer, 0);
            boolean invalid = gapComposer.changed((Object) null) | gapComposer.changed(scope);
            Object remembered = gapComposer.rememberedValue();
            MokoStrings strings = (MokoStrings) (invalid || remembered == Composer.Companion.getEmpty()
                    ? rememberMokoStrings(scope, gapComposer) : remembered);
            // Outside inspection the quantity is also the only format argument. Quantity 3 gives
            // the list [3], so a form such as "%d items" renders as "3 items".
            result = strings.getPlural(resource, quantity, CollectionsKt.listOf(Integer.valueOf(quantity)));
        }
        gapComposer.endReplaceGroup();
        return result;
    }

    public static final String mokoPlural(PluralsResource resource, int quantity, Object[] formatArgs, Composer composer) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startReplaceGroup(2100992985);
        String result;
        if ((Boolean) gapComposer.consume(InspectionModeKt.getLocalInspectionMode())) {
            gapComposer.startReplaceGroup(123757136);
            // Here the caller's own arguments fill the placeholders, and quantity only selects the
            // plural form.
            result = PluralFormattedStringDescKt.PluralFormatted(StringDesc.Companion, resource, quantity, ArraysKt.toList(formatArgs)).toString((Context) gapComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            gapComposer.endReplaceGroup();
        } else {
            gapComposer.startReplaceGroup(123873417);
            gapComposer.endReplaceGroup();
            Scope scope = KoinApplicationKt.currentKoinScope(gapComposer, 0);
            boolean invalid = gapComposer.changed((Object) null) | gapComposer.changed(scope);
            Object remembered = gapComposer.rememberedValue();
            MokoStrings strings = (MokoStrings) (invalid || remembered == Composer.Companion.getEmpty()
                    ? rememberMokoStrings(scope, gapComposer) : remembered);
            // Same remembered MokoStrings as the other overloads; quantity picks the form and
            // formatArgs fill it.
            result = strings.getPlural(resource, quantity, ArraysKt.toList(formatArgs));
        }
        gapComposer.endReplaceGroup();
        return result;
    }

    /**
     * The MokoStrings of the Koin scope, remembered in the current group (koinInject's body).
     */
    private static MokoStrings rememberMokoStrings(Scope scope, GapComposer gapComposer) {
        MokoStrings strings = (MokoStrings) scope.get(Reflection.getOrCreateKotlinClass(MokoStrings.class), null, null);
        gapComposer.updateRememberedValue(strings);
        return strings;
    }
}
