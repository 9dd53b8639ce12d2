package androidx.compose.material3

import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.MonitoredResponse
import com.ixdavo.arrmatey.navigation.NavigationManager

// Lambdas capturing one object and one flag; classId selects the behaviour.
public class SliderKtExternalSyntheticLambda9 : Function1<Any?, Any?> {
    /**
     * 3 copies a Book, and any other value handles navigation popup disposal. 0-2, the
     * libraries' own slider semantics and back-handler start/stop, are dropped: their jars hold
     * them.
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
