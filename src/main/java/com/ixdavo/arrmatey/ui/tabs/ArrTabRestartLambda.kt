/*
 * Stores the arguments of one ArrTab call and, when invoked with a composer, calls UuidKt.ArrTab
 * again with those same arguments. The changed flags from the first call are kept and passed
 * through updateChangedFlags with bit 0 set.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import kotlin.uuid.UuidKt

/**
 * Restart lambda that recomposes the Arr tab with the arguments it was first called with.
 */
class ArrTabRestartLambda(
    @JvmField val type: InstanceType,
    @JvmField val windowSizeClass: WindowSizeClass,
    @JvmField val isMediaServerEnabled: Boolean,
    @JvmField val instances: List<*>,
    @JvmField val navigationManager: NavigationManager,
    @JvmField val navigator: BaseNavigator,
    changed: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The changed flags cut down to a Short; invoke does not read this field.
     */
    @JvmField
    val changedFlags: Short = changed.toShort()

    /**
     * The full Int is kept, because the Short copy would lose the upper bits that invoke passes
     * on.
     */
    private val changedMask: Int = changed

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // Setting bit 0 marks the call as forced. In the composable bodies of this package, bit 0
        // is exactly what shouldExecute receives as its first argument.
        val updateChangedFlags = Updater.updateChangedFlags(changedMask or 1)
        UuidKt.ArrTab(type, windowSizeClass, isMediaServerEnabled, instances, navigationManager, navigator, composer,
            updateChangedFlags)
        return Unit
    }
}
