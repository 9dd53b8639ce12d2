/*
 * Stores the arguments of one of ten composable calls, from SliderImpl and CheckboxImpl to app
 * composables such as HomeBottomNavBar and EditAudiobookSheet, in five shared untyped fields plus
 * a Boolean and an Int, and replays that call later. Each typed constructor sets a fixed classId
 * and decides which argument lands in which field; the general constructor takes classId as a
 * parameter. invoke switches on classId, casts the fields back and calls the matching composable
 * with the Composer it receives. A field's meaning depends on classId, and a constructor and its
 * invoke branch must agree on every slot or the casts fail.
 */
package androidx.compose.material3

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.window.PopupPositionProvider
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.model.TracearrMediaUiState
import com.ixdavo.arrmatey.ui.components.tracearr.TracearrMediaAnalyticsComponentsKt
import com.ixdavo.arrmatey.ui.screens.home.HomeNavItemsKt
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt
import com.ixdavo.arrmatey.ui.sheets.EditAudiobookSheetKt
import kotlinx.coroutines.CoroutineScope

// Shared restart lambda for several composables; classId selects the target call.
public class SliderKtExternalSyntheticLambda8 : Function2<Any?, Any?, Any?> {
    /**
     * Typed constructors set 1, 2, 3, 5, 6, 7, 8 or 9. The general constructor stores whatever
     * byte it is given, and any value outside 0 to 8 reaches the EditAudiobookSheet branch.
     */
    public val classId: Byte
    /**
     * Holds a Modifier in most branches, but the PopupPositionProvider for classId 5 and the
     * Audiobook for the final branch.
     */
    public val modifierOrOwner: Any?
    public val subject: Any?
    public val flag: Boolean
    /**
     * thirdArg, fourthArg and lastArg carry different types per branch. classIds 3 and 5 store
     * their composable content in fourthArg and their colors or state in lastArg, the reverse of
     * their constructor argument order.
     */
    public val thirdArg: Any?
    public val fourthArg: Any?
    public val lastArg: Any?
    public val intArg: Int

    /**
     * Captures a PreferenceToggleCard call. Its Modifier comes after the callback, and i becomes
     * the flag value ORed with 1 at replay.
     */
    public constructor(
        vector: ImageVector,
        s: String,
        s1: String,
        z: Boolean,
        function: Function1<*, *>,
        modifier: Modifier,
        i: Int
    ) {
        classId = 8
        subject = vector
        thirdArg = s
        fourthArg = s1
        flag = z
        lastArg = function
        modifierOrOwner = modifier
        intArg = i
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Read once for all branches. It feeds the changed flags everywhere except classId 7,
        // where it is an ordinary argument.
        val i = intArg
        return when (classId.toInt()) {
            // Reached only through the general constructor, since no typed constructor sets 0.
            0 -> {
                val modifier = modifierOrOwner as Modifier
                val state = subject as SliderState
                val source = thirdArg as MutableInteractionSource
                // fourthArg and lastArg are the two composable lambdas that SliderImpl takes after
                // the interaction source.
                val impl = fourthArg as ComposableLambdaImpl
                val impl1 = lastArg as ComposableLambdaImpl
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                SliderKt.SliderImpl(modifier, state, flag, source, impl, impl1, composer, updateChangedFlags)
                Unit
            }
            1 -> {
                val s = subject as String
                val colors = thirdArg as ContextMenuColors
                val modifier = modifierOrOwner as Modifier
                val function = fourthArg as Function3<Any?, Any?, Any?, Unit>
                val function1 = lastArg as Function0<Unit>
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                ContextMenuUiKt.ContextMenuItem(s, flag, colors, modifier, function, function1, composer,
                    updateChangedFlags)
                Unit
            }
            // flag is passed first, ahead of the ToggleableState, in the CheckboxImpl call.
            2 -> {
                val state = subject as ToggleableState
                val modifier = modifierOrOwner as Modifier
                val colors = thirdArg as CheckboxColors
                val stroke = fourthArg as Stroke
                val stroke1 = lastArg as Stroke
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                CardKt.CheckboxImpl(flag, state, modifier, colors, stroke, stroke1, composer, updateChangedFlags)
                Unit
            }
            3 -> {
                val function = subject as Function0<Unit>
                val modifier = modifierOrOwner as Modifier
                val shape = thirdArg as Shape
                val colors = lastArg as IconButtonColors
                val impl = fourthArg as ComposableLambdaImpl
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                CardKt.SurfaceIconButton(function, modifier, flag, shape, colors, impl, composer, updateChangedFlags)
                Unit
            }
            // Also reached only through the general constructor; here lastArg is cast to a
            // two-argument function rather than a ComposableLambdaImpl.
            4 -> {
                val modifier = modifierOrOwner as Modifier
                val function = subject as Function0<Unit>
                val shape = thirdArg as Shape
                val colors = fourthArg as IconButtonColors
                val function1 = lastArg as Function2<Any?, Any?, Unit>
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                CardKt.IconButtonImpl(modifier, function, flag, shape, colors, function1, composer,
                    updateChangedFlags)
                Unit
            }
            5 -> {
                // Field use follows the classId 5 constructor, which puts the MutableState in
                // lastArg and the content lambda in fourthArg.
                val provider = modifierOrOwner as PopupPositionProvider
                val impl = subject as TooltipStateImpl
                val scope = thirdArg as CoroutineScope
                val state = lastArg as MutableState<Boolean>
                val impl1 = fourthArg as ComposableLambdaImpl
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                ShapeUtilKt.TooltipPopup(provider, impl, scope, flag, state, impl1, composer, updateChangedFlags)
                Unit
            }
            6 -> {
                val state = subject as TracearrMediaUiState
                val function = thirdArg as Function0<Unit>
                val modifier = modifierOrOwner as Modifier
                val function1 = fourthArg as Function1<Any?, Unit>
                val function2 = lastArg as Function1<Any?, Unit>
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                TracearrMediaAnalyticsComponentsKt.TracearrHistorySection(state, function, modifier, flag, function1,
                    function2, composer, updateChangedFlags)
                Unit
            }
            7 -> {
                val list = subject as List<Any?>
                val item = thirdArg as TabItem
                val function = fourthArg as Function1<Any?, Unit>
                val function1 = lastArg as Function0<Unit>
                val modifier = modifierOrOwner as Modifier
                val composer = composerArg as Composer
                // Flags use a fixed constant here, while intArg is passed as HomeBottomNavBar's
                // own Int parameter.
                val updateChangedFlags = Updater.updateChangedFlags(196609)
                HomeNavItemsKt.HomeBottomNavBar(list, item, flag, intArg, function, function1, modifier, composer,
                    updateChangedFlags)
                Unit
            }
            // This branch serves the first constructor; thirdArg and fourthArg are its two
            // strings, in the order they were given.
            8 -> {
                val vector = subject as ImageVector
                val s = thirdArg as String
                val s1 = fourthArg as String
                val function = lastArg as Function1<Any?, Unit>
                val modifier = modifierOrOwner as Modifier
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                NavigationSetupPageKt.PreferenceToggleCard(vector, s, s1, flag, function, modifier, composer,
                    updateChangedFlags)
                Unit
            }
            else -> {
                val audiobook = modifierOrOwner as Audiobook
                val list = subject as List<Any?>
                val list1 = thirdArg as List<Any?>
                val function = fourthArg as Function1<Any?, Unit>
                val function1 = lastArg as Function0<Unit>
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(i or 1)
                EditAudiobookSheetKt.EditAudiobookSheet(audiobook, list, list1, flag, function, function1, composer,
                    updateChangedFlags)
                Unit
            }
        }
    }

    /**
     * classId is taken from b, so the caller must pick a value whose invoke branch casts these
     * slots to the types passed in; classIds 0 and 4 are set only here.
     */
    public constructor(
        modifier: Modifier,
        o: Any?,
        z: Boolean,
        o1: Any?,
        o2: Any?,
        function: Function2<*, *, *>,
        i: Int,
        b: Byte
    ) {
        classId = b
        modifierOrOwner = modifier
        subject = o
        flag = z
        thirdArg = o1
        fourthArg = o2
        lastArg = function
        intArg = i
    }

    /**
     * Stores the TooltipPopup arguments; i is the stored flag value.
     */
    public constructor(
        provider: PopupPositionProvider,
        impl: TooltipStateImpl,
        scope: CoroutineScope,
        z: Boolean,
        state: MutableState<*>,
        impl1: ComposableLambdaImpl,
        i: Int
    ) {
        classId = 5
        modifierOrOwner = provider
        subject = impl
        thirdArg = scope
        flag = z
        lastArg = state
        fourthArg = impl1
        intArg = i
    }

    /**
     * Sets 9, which invoke handles in its final branch.
     */
    public constructor(
        audiobook: Audiobook,
        list: List<*>,
        list1: List<*>,
        z: Boolean,
        function: Function1<*, *>,
        function1: Function0<*>,
        i: Int
    ) {
        classId = 9
        modifierOrOwner = audiobook
        subject = list
        thirdArg = list1
        flag = z
        fourthArg = function
        lastArg = function1
        intArg = i
    }

    /**
     * The Modifier sits third in this constructor and goes to modifierOrOwner, while the first
     * callback goes to thirdArg.
     */
    public constructor(
        state: TracearrMediaUiState,
        function: Function0<*>,
        modifier: Modifier,
        z: Boolean,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        i: Int
    ) {
        classId = 6
        subject = state
        thirdArg = function
        modifierOrOwner = modifier
        flag = z
        fourthArg = function1
        lastArg = function2
        intArg = i
    }

    /**
     * Stores the ContextMenuItem arguments; the label string goes to subject and the colors to
     * thirdArg.
     */
    public constructor(
        s: String,
        z: Boolean,
        colors: ContextMenuColors,
        modifier: Modifier,
        function: Function3<*, *, *, *>,
        function1: Function0<*>,
        i: Int
    ) {
        classId = 1
        subject = s
        flag = z
        thirdArg = colors
        modifierOrOwner = modifier
        fourthArg = function
        lastArg = function1
        intArg = i
    }

    /**
     * i goes to intArg and reaches HomeBottomNavBar as a regular argument rather than as changed
     * flags.
     */
    public constructor(
        list: List<*>,
        item: TabItem,
        z: Boolean,
        i: Int,
        function: Function1<*, *>,
        function1: Function0<*>,
        modifier: Modifier,
        i1: Int
    ) {
        classId = 7
        subject = list
        thirdArg = item
        flag = z
        intArg = i
        fourthArg = function
        lastArg = function1
        modifierOrOwner = modifier
    }

    /**
     * Stores the SurfaceIconButton arguments; colors go to lastArg and the content lambda to
     * fourthArg, the reverse of their order here.
     */
    public constructor(
        function: Function0<*>,
        modifier: Modifier,
        z: Boolean,
        shape: Shape,
        colors: IconButtonColors,
        impl: ComposableLambdaImpl,
        i: Int
    ) {
        classId = 3
        subject = function
        modifierOrOwner = modifier
        flag = z
        thirdArg = shape
        lastArg = colors
        fourthArg = impl
        intArg = i
    }

    /**
     * Stores the CheckboxImpl arguments; the two Strokes fill fourthArg and lastArg in the order
     * given.
     */
    public constructor(
        z: Boolean,
        state: ToggleableState,
        modifier: Modifier,
        colors: CheckboxColors,
        stroke: Stroke,
        stroke1: Stroke,
        i: Int
    ) {
        classId = 2
        flag = z
        subject = state
        modifierOrOwner = modifier
        thirdArg = colors
        fourthArg = stroke
        lastArg = stroke1
        intArg = i
    }
}
