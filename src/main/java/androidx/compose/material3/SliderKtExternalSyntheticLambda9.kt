package androidx.compose.material3

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.activity.compose.ComposeBackHandler
import androidx.activity.compose.ComposePredictiveBackHandler
import androidx.activity.compose.internal.BackHandlerCompat
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.MonitoredResponse
import com.ixdavo.arrmatey.navigation.NavigationManager
import kotlin.math.roundToInt

// Lambdas capturing one object and one flag; classId selects the behaviour.
public class SliderKtExternalSyntheticLambda9 : Function1<Any?, Any?> {
    /**
     * 0 sets slider semantics, 1 and 2 handle back-handler start/stop, 3 copies a Book, and any
     * other value handles navigation popup disposal.
     */
    public val classId: Byte
    public val target: Any?
    public val flag: Boolean

    /**
     * Same result as the constructor with the parameters swapped. Both take classId from b.
     */
    public constructor(o: Any?, z: Boolean, b: Byte) {
        classId = b
        target = o
        flag = z
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val z = flag
        return when (classId.toInt()) {
            0 -> {
                val state = target as SliderState
                val receiver = o as SemanticsPropertyReceiver
                val unit = Unit
                // A false flag marks the node Disabled, but the description and the SetProgress
                // action are still set.
                if (!z) {
                    receiver.set(SemanticsProperties.Disabled, unit)
                }
                // Value rounded to two decimals for the state description.
                val s = ((state.`valueState$delegate`.floatValue * 100.0f).roundToInt() / 100.0f).toString()
                // For example, 0.456 gives 45.6, which rounds to 46 and becomes "0.46". Whole
                // values print as "3.0".
                receiver.set(SemanticsProperties.StateDescription, s)
                // Reuses the SliderState callback with id 1, which clamps the target and returns
                // whether the value changed.
                val setProgress = SliderKtExternalSyntheticLambda6(state, 1)
                receiver.set(SemanticsActions.SetProgress,
                    AccessibilityAction(null, setProgress as (Float) -> Boolean))
                unit
            }
            1 -> {
                val compat: BackHandlerCompat = target as ComposeBackHandler
                val scope = o as LifecycleStartStopEffectScope
                // The enabled state is applied before the stop/dispose callback is created. That
                // callback is the result of the lambda.
                compat.setBackEnabled(z)
                `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope, compat, 0)
            }
            2 -> {
                val handler = target as ComposePredictiveBackHandler
                val scope = o as LifecycleStartStopEffectScope
                handler.setBackEnabled(z)
                `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope, handler, 1)
            }
            3 -> {
                val book = target as Book
                val list = o as List<*>
                // An empty list yields null, and the copy then falls back to flag for monitored.
                val response = list.firstOrNull() as MonitoredResponse?
                book.copy(monitored = if (response != null) response.monitored else z)
            }
            else -> {
                val manager = target as NavigationManager
                // Drawer gestures are turned off only when flag is true. The dispose object is
                // returned in both cases.
                if (z) {
                    manager.appState._drawerGesturesEnabled.value = false
                }
                `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(manager, 16)
            }
        }
    }

    public constructor(z: Boolean, o: Any?, b: Byte) {
        classId = b
        flag = z
        target = o
    }
}
