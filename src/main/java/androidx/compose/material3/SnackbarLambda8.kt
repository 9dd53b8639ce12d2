/*
 * Stores the arguments for one of two composable bodies and selects the body by the classId that
 * its constructor sets. The first constructor stores two Function2 values, a ComposableLambdaImpl
 * and two Longs, and the second stores a Modifier, two Longs, WindowInsets and a
 * ComposableLambdaImpl. The untyped fields function and function1 are cast back in invoke to
 * whatever the matching constructor stored. This works because each constructor sets classId
 * together with those fields.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// classId 0 provides the snackbar text styles, classId 1 restarts NavigationBar.
public class `SnackbarKt$$ExternalSyntheticLambda8` : Function2<Any?, Any?, Any?> {
    @JvmField val classId: Byte
    /**
     * Holds the first Function2 when classId is 0 and the Modifier when classId is 1.
     */
    @JvmField val function: Any?
    @JvmField val l: Long
    @JvmField val l1: Long
    /**
     * Holds the second Function2 when classId is 0 and the WindowInsets when classId is 1.
     */
    @JvmField val function1: Any?
    @JvmField val impl: ComposableLambdaImpl

    public constructor(
        function: Function2<*, *, *>,
        impl: ComposableLambdaImpl,
        function1: Function2<*, *, *>,
        l: Long,
        l1: Long,
    ) {
        classId = 0
        this.function = function
        this.impl = impl
        this.function1 = function1
        this.l = l
        this.l1 = l1
    }

    public constructor(
        modifier: Modifier,
        l: Long,
        l1: Long,
        insets: WindowInsets,
        impl: ComposableLambdaImpl,
        i: Int,
    ) {
        classId = 1
        this.function = modifier
        this.l = l
        this.l1 = l1
        this.function1 = insets
        this.impl = impl
    }

    public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0.toByte() -> {
            val action = function as Function2<*, *, *>
            val dismissAction = function1 as Function2<*, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            composer as GapComposer
            // With mask 3, changed = 2 gives false so the composer may skip, while 0, 1 or 3 run
            // the body.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Both styles come from ScrimTokens fonts, but only textStyle is provided as
                // LocalTextStyle; actionTextStyle goes to the inner lambda together with action,
                // impl, dismissAction and the two Longs.
                val textStyle = TypographyKt.getValue(ScrimTokens.SupportingTextFont, composer)
                val actionTextStyle = TypographyKt.getValue(ScrimTokens.ActionLabelTextFont, composer)
                Updater.CompositionLocalProvider(
                    TextKt.LocalTextStyle.`defaultProvidedValue$runtime`(textStyle),
                    Expect_jvmKt.rememberComposableLambda(
                        969655473,
                        `SnackbarKt$$ExternalSyntheticLambda10`(action, impl, dismissAction, actionTextStyle, l, l1),
                        composer
                    ),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val modifier = function as Modifier
            val insets = function1 as WindowInsets
            val composer = p1 as Composer
            // p2 is ignored: the restart always passes updateChangedFlags of the constant 196609
            // rather than any incoming flags.
            val updateChangedFlags = Updater.updateChangedFlags(196609)
            NavigationBarKt.NavigationBar_HsRjFd4(
                modifier,
                l,
                l1,
                insets,
                impl,
                composer,
                updateChangedFlags
            )
            Unit
        }
    }
}
