/*
 * Renders one of three composable bodies from a composer and changed-flag pair, chosen by classId:
 * 0 shows a modal drawer sheet whose content is a remembered HomeScreenLambda17, 1 calls
 * SeriesView, and any other value calls BooksView. The ten fields are shared slots whose runtime
 * type depends on that choice, so each branch casts them back before using them. The first
 * constructor fixes classId to 0 and fills the slots with drawer and navigation state. The second
 * takes classId from the caller and fills the slots with book lists, the selection and callbacks.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.BooksAreaKt
import kotlinx.coroutines.CoroutineScope

class HomeScreenLambda5 : Function2<Any?, Any?, Any> {
    /**
     * Set at construction and never changed; it picks the branch in invoke and so decides how
     * every slot below is cast.
     */
    private val classId: Byte
    private val subject: Any
    private val source: Any
    private val entries: List<*>
    /**
     * Holds the CoroutineScope in drawer mode and the selection Set in the book modes; the other
     * slots are reused across modes in the same way.
     */
    private val scopeOrSelection: Any
    private val managerOrCallback: Any
    private val stateOrCallback: Any
    private val secondStateOrCallback: Any
    private val thirdStateOrCallback: Any
    private val fourthStateOrExtras: Any

    constructor(
        drawerState: DrawerState,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: State<*>,
        fourthState: State<*>,
        tabManager: TabManager,
        navigationManager: NavigationManager,
        tabs: ArrayList<*>,
        scope: CoroutineScope
    ) : super() {
        classId = 0.toByte()
        subject = drawerState
        source = tabManager
        entries = tabs
        scopeOrSelection = scope
        managerOrCallback = navigationManager
        stateOrCallback = firstState
        secondStateOrCallback = secondState
        thirdStateOrCallback = thirdState
        fourthStateOrExtras = fourthState
    }

    constructor(
        subject: Any,
        items: List<*>,
        entries: List<*>,
        selection: Set<*>,
        onBook: Function1<*, *>,
        onBookDetails: Function1<*, *>,
        onLongBook: Function<*>,
        onSeries: Function1<*, *>,
        extras: List<*>,
        flags: Int,
        classId: Byte
    ) : super() {
        this.classId = classId
        this.subject = subject
        source = items
        this.entries = entries
        scopeOrSelection = selection
        managerOrCallback = onBook
        stateOrCallback = onBookDetails
        secondStateOrCallback = onLongBook
        thirdStateOrCallback = onSeries
        fourthStateOrExtras = extras
    }

    override fun invoke(param1: Any?, param2: Any?): Any =
        when (classId) {
            0.toByte() -> {
                val drawerState = subject as DrawerState
                val tabManager = source as TabManager
                val tabs = entries as ArrayList<*>
                val scope = scopeOrSelection as CoroutineScope
                val navigationManager = managerOrCallback as NavigationManager
                val firstState = stateOrCallback as MutableState<*>
                val secondState = secondStateOrCallback as MutableState<*>
                val thirdState = thirdStateOrCallback as State<*>
                val fourthState = fourthStateOrExtras as State<*>
                val composer = param1 as Composer
                val changed = param2 as Int
                // When the low two bits equal 2, the arguments are marked unchanged, so changed =
                // 2 gives false and changed = 0 gives true; shouldExecute also receives bit 0 of
                // changed.
                val shouldRun = (changed and 3) != 2
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changed and 1, shouldRun)) {
                    // The sheet is tied to drawerState, and its content lambda is remembered under
                    // the fixed key 576881525 along with all nine captured values.
                    NavigationDrawerKt.ModalDrawerSheet_Snr_uVM(
                        drawerState, null, null, 0L, 0L, null,
                        Expect_jvmKt.rememberComposableLambda(
                            576881525,
                            HomeScreenLambda17(
                                drawerState, firstState, secondState, thirdState, fourthState,
                                tabManager, navigationManager, tabs, scope
                            ),
                            composer1
                        ),
                        composer1,
                        12582912
                    )
                } else {
                    // Reached when nothing needs recomposing, so the previously composed sheet
                    // stays in place.
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            1.toByte() ->
                Unit.also {
                    // param2 is ignored in this branch; the flags passed on are derived from the
                    // constant 1.
                    val j = Updater.updateChangedFlags(1)
                    // Each cast throws ClassCastException if the caller filled a slot with another
                    // type; subject must be a List here, while the BooksView branch needs an
                    // Author. entries is passed without a cast.
                    BooksAreaKt.SeriesView(
                        subject as List<*>,
                        source as List<*>,
                        entries,
                        scopeOrSelection as Set<*>,
                        managerOrCallback as Function1<*, *>,
                        stateOrCallback as Function1<*, *>,
                        secondStateOrCallback as Function1<*, *>,
                        thirdStateOrCallback as Function1<*, *>,
                        fourthStateOrExtras as List<*>,
                        param1 as Composer,
                        j
                    )
                }
            else ->
                Unit.also {
                    // Works like the series branch, but the flags come from the constant 9 and the
                    // third callback slot is cast to a two-argument function.
                    val j = Updater.updateChangedFlags(9)
                    BooksAreaKt.BooksView(
                        subject as Author,
                        source as List<*>,
                        entries,
                        scopeOrSelection as Set<*>,
                        managerOrCallback as Function1<*, *>,
                        stateOrCallback as Function1<*, *>,
                        secondStateOrCallback as Function2<*, *, *>,
                        thirdStateOrCallback as Function1<*, *>,
                        fourthStateOrExtras as List<*>,
                        param1 as Composer,
                        j
                    )
                }
        }
}
