/*
 * Draws the empty state shown when no download clients exist: a horizontally centred column
 * holding a 128dp cloud icon, a title in titleLarge, a spacer and a button that runs onClick. The
 * column's layout node is created on first composition and reused after that. When the click
 * callback is unchanged and nothing forces a rerun, the body is skipped, and a restart block is
 * stored either way.
 */
package com.ixdavo.arrmatey.ui.components.downloads;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.ixdavo.arrmatey.AppKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.shared.CommonMainStrings13;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

import org.slf4j.helpers.Util;

public abstract class NoDownloadClientsViewKt {
    public static final void NoDownloadClientsView(Modifier modifier, Function0 onClick, Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-1765683060);
        // The onClick slot gets 32 when the instance changed and 16 when it did not, and 6 is
        // always ORed in; with $changed of 0 and the same callback, $dirty is 22 and 22 & 0x13 is
        // 18, so the body is skipped, while a new callback gives 38 & 0x13 = 2 and the body runs.
        int $dirty = $changed | 6 | ($composer2.changedInstance(onClick) ? 32 : 16);
        Modifier modifier2;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // Centered column: cloud icon, title and a button to add a download client
            ColumnMeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(4.0F, true,
                    new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), Alignment$Companion.CenterHorizontally,
                    $composer2, 54);
            // The position hash and composition locals are read before the node exists and written
            // onto it below.
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHashCode);
            PersistentCompositionLocalHashMap currentCompositionLocalScope = $composer2.currentCompositionLocalScope();
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            Modifier modifierMaterializeModifier = AbsoluteAlignment.materializeModifier($composer2, companion);
            // This node group stays open until end(true) after the button, so the two calls must
            // remain paired.
            $composer2.startReusableNode();
            // A fresh LayoutNode is created only while inserting; on later passes the existing
            // node is reused.
            if ($composer2.inserting) {
                $composer2.createNode(LayoutNode.Constructor);
            } else {
                $composer2.useNode();
            }
            Updater.set_impl($composer2, measurePolicyColumnMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl($composer2, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl($composer2, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl($composer2);
            Updater.set_impl($composer2, modifierMaterializeModifier, ComposeUiNode$Companion.SetModifier);
            ImageVector imageVectorGetCloudQueue = Util.getCloudQueue();
            Modifier modifierSize = SizeKt.size_3ABfNKs(companion, 128.0F);
            StaticProvidableCompositionLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
            // The null content description leaves the icon without a spoken label; it is tinted
            // with the theme's onSurfaceVariant.
            IconKt.Icon_ww6aTOc_2(imageVectorGetCloudQueue, null, modifierSize,
                    ((ColorScheme) $composer2.consume(localColorScheme)).onSurfaceVariant, $composer2, 432, 0);
            TextKt.Text_Nvy7gAk(MokoKt.mokoString((StringResource) CommonMainStrings13.no_download_clients$delegate.getValue(),
                    $composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) $composer2.consume(TypographyKt.LocalTypography)).titleLarge, $composer2, 0, 0, 131070);
            // The column already puts 4dp between children, so the gap from title to button is 4 +
            // 4 + 4 = 12dp.
            OffsetKt.Spacer($composer2, SizeKt.height_3ABfNKs(companion, 4.0F));
            PaddingValuesImpl contentPadding = ButtonDefaults.ContentPadding;
            // Colors are read from LocalColorScheme at this point in the tree, so the button
            // follows the theme the caller provides.
            ButtonColors buttonColors = ButtonDefaults.buttonColors_ro_MJ88(((ColorScheme) $composer2.consume(localColorScheme)).primaryContainer,
                    ((ColorScheme) $composer2.consume(localColorScheme)).onPrimaryContainer, $composer2, 12);
            ComposableLambdaImpl buttonContent = ComposableSingletons$NoDownloadClientsViewKt.lambda$635351142;
            modifier2 = companion;
            // Shifting $dirty right by 3 and masking with 0xe moves onClick's bits 4-6 into bits
            // 1-3, Button's first-argument slot, so 32 becomes 4.
            CardKt.Button(onClick, null, false, null, buttonColors, null, null, null, buttonContent, $composer2,
                    $dirty >> 3 & 0xe | 0x30000000, 494);
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        // The block keeps modifier2, onClick and the original $changed for the next rerun of this
        // scope.
        if (endRestartGroup != null) {
            endRestartGroup.block = new AppKt$$ExternalSyntheticLambda2(modifier2, onClick, $changed, (byte) 26);
        }
    }
}
