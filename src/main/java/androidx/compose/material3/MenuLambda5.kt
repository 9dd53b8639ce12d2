/*
 * Stores every argument of one composable call in seven shared fields plus a flag and a changed
 * mask, so one class can replay any of nine composables. Those are a menu item, a tri-state
 * checkbox, a navigation bar item, a slider, two Tracearr screens and three edit sheets. Each
 * constructor fixes classId and places its parameters into the fields in its own layout. invoke
 * later switches on classId, casts the fields back to the target's parameter types and calls the
 * target with the current Composer. The fields are set once, and the mapping in each constructor
 * must match the casts in its when branch.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState.Success
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.ui.screens.TracearrViolationsContent
import com.ixdavo.arrmatey.ui.screens.tracearr.DashboardTracearrSection
import com.ixdavo.arrmatey.ui.sheets.EditArtistSheet
import com.ixdavo.arrmatey.ui.sheets.EditMovieSheet
import com.ixdavo.arrmatey.ui.sheets.EditSeriesSheet

// Restart lambda shared by several composables; classId selects the one that is invoked again.
@Suppress("UNCHECKED_CAST")
class MenuLambda5 : Function2<Composer, Int, Unit> {
  /**
   * The typed constructors set this to 0–5. The nine-argument constructor stores whatever byte it
   * is given. invoke sends 6 to EditArtistSheet, 7 to EditMovieSheet, and any value outside 0–7 to
   * EditSeriesSheet.
   */
  @JvmField val classId: Byte
  /**
   * Each field holds a different type depending on classId. For example, subject is a SliderState
   * for 3 but a ToggleableState for 1, so only the branch that matches classId may read them.
   */
  @JvmField val subject: Any?
  @JvmField val secondary: Any?
  @JvmField val flag: Boolean
  @JvmField val auxiliary: Any?
  @JvmField val action: Any?
  @JvmField val extra: Any?
  @JvmField val trailing: Any?
  @JvmField val changed: Int

  /**
   * Slider (classId 3): the parameters fill the fields in order, with the two content lambdas
   * going to extra and trailing.
   */
  constructor(
    state: SliderState,
    modifier: Modifier,
    flag: Boolean,
    colors: SliderColors,
    source: MutableInteractionSource,
    firstContent: ComposableLambdaImpl,
    secondContent: ComposableLambdaImpl,
    changed: Int,
  ) {
    classId = 3
    subject = state
    secondary = modifier
    this.flag = flag
    auxiliary = colors
    action = source
    extra = firstContent
    trailing = secondContent
    this.changed = changed
  }

  /**
   * The flags argument is not used. The stored changed value, with bit 0 forced on (for example 6
   * becomes 7), goes through Updater.updateChangedFlags and is passed last in every branch.
   */
  override fun invoke(composer: Composer, flags: Int) {
    val updatedFlags = Updater.updateChangedFlags(changed or 1)
    // Casts to plain types such as Modifier or SliderState throw ClassCastException at once on a
    // mismatch. Casts to function and List types are unchecked because of erasure, so a mismatch
    // fails only where the value is used.
    when (classId.toInt()) {
      0 -> DropdownMenuItemContent(
        subject as Function2<Composer, Int, Unit>,
        action as Function0<Unit>,
        secondary as Modifier,
        auxiliary as Function2<Composer, Int, Unit>,
        flag,
        extra as MenuItemColors,
        trailing as PaddingValues,
        composer,
        updatedFlags,
      )
      1 -> TriStateCheckbox(
        subject as ToggleableState,
        action as Function0<Unit>,
        auxiliary as Stroke,
        extra as Stroke,
        secondary as Modifier,
        flag,
        trailing as CheckboxColors,
        composer,
        updatedFlags,
      )
      2 -> NavigationBarItemLayout(
        auxiliary as ComposableLambdaImpl,
        secondary as ComposableLambdaImpl,
        extra as ComposableLambdaImpl,
        subject as Function2<Composer, Int, Unit>,
        flag,
        action as Function0<Unit>,
        trailing as Function0<Unit>,
        composer,
        updatedFlags,
      )
      3 -> Slider(
        subject as SliderState,
        secondary as Modifier,
        flag,
        auxiliary as SliderColors,
        action as MutableInteractionSource,
        extra as ComposableLambdaImpl,
        trailing as ComposableLambdaImpl,
        composer,
        updatedFlags,
      )
      // The Modifier is read from secondary even though it is this call's last parameter, because
      // the classId 4 constructor stores it there.
      4 -> TracearrViolationsContent(
        subject as TracearrViolationsState,
        flag,
        auxiliary as TextFieldState,
        action as Function0<Unit>,
        extra as Function0<Unit>,
        trailing as Function0<Unit>,
        secondary as Modifier,
        composer,
        updatedFlags,
      )
      5 -> DashboardTracearrSection(
        subject as Success,
        flag,
        secondary as Modifier,
        action as Function0<Unit>,
        auxiliary as Function0<Unit>,
        extra as Function0<Unit>,
        trailing as Function0<Unit>,
        composer,
        updatedFlags,
      )
      // Branches 6, 7 and else share one argument layout, all filled by the nine-argument
      // constructor. Only the type of subject and the target sheet differ.
      6 -> EditArtistSheet(
        subject as Arrtist,
        auxiliary as List<Nothing>,
        secondary as List<Nothing>,
        extra as List<Nothing>,
        flag,
        trailing as Function1<Any?, Unit>,
        action as Function0<Unit>,
        composer,
        updatedFlags,
      )
      7 -> EditMovieSheet(
        subject as ArrMovie,
        auxiliary as List<Nothing>,
        secondary as List<Nothing>,
        extra as List<Nothing>,
        flag,
        trailing as Function1<Any?, Unit>,
        action as Function0<Unit>,
        composer,
        updatedFlags,
      )
      else -> EditSeriesSheet(
        subject as ArrSeries,
        auxiliary as List<Nothing>,
        secondary as List<Nothing>,
        extra as List<Nothing>,
        flag,
        trailing as Function1<Any?, Unit>,
        action as Function0<Unit>,
        composer,
        updatedFlags,
      )
    }
  }

  /**
   * NavigationBarItemLayout (classId 2): the three content lambdas fill auxiliary, secondary and
   * extra, the Function2 goes to subject, and the two callbacks go to action and trailing.
   */
  constructor(
    firstContent: ComposableLambdaImpl,
    secondContent: ComposableLambdaImpl,
    thirdContent: ComposableLambdaImpl,
    content: Function2<*, *, *>,
    flag: Boolean,
    firstCallback: Function0<*>,
    secondCallback: Function0<*>,
    changed: Int,
  ) {
    classId = 2
    auxiliary = firstContent
    secondary = secondContent
    extra = thirdContent
    subject = content
    this.flag = flag
    action = firstCallback
    trailing = secondCallback
    this.changed = changed
  }

  /**
   * TriStateCheckbox (classId 1): the callback goes to action, the two strokes to auxiliary and
   * extra, and the colors to trailing, as branch 1 reads them.
   */
  constructor(
    state: ToggleableState,
    callback: Function0<*>,
    firstStroke: Stroke,
    secondStroke: Stroke,
    modifier: Modifier,
    flag: Boolean,
    colors: CheckboxColors,
    changed: Int,
  ) {
    classId = 1
    subject = state
    action = callback
    auxiliary = firstStroke
    extra = secondStroke
    secondary = modifier
    this.flag = flag
    trailing = colors
    this.changed = changed
  }

  /**
   * DashboardTracearrSection (classId 5): the four callbacks fill action, auxiliary, extra and
   * trailing in that order.
   */
  constructor(
    success: Success,
    flag: Boolean,
    modifier: Modifier,
    firstCallback: Function0<*>,
    secondCallback: Function0<*>,
    thirdCallback: Function0<*>,
    fourthCallback: Function0<*>,
    changed: Int,
  ) {
    classId = 5
    subject = success
    this.flag = flag
    secondary = modifier
    action = firstCallback
    auxiliary = secondCallback
    extra = thirdCallback
    trailing = fourthCallback
    this.changed = changed
  }

  /**
   * TracearrViolationsContent (classId 4): the text field state goes to auxiliary, the three
   * callbacks go to action, extra and trailing, and the modifier goes to secondary.
   */
  constructor(
    state: TracearrViolationsState,
    flag: Boolean,
    textFieldState: TextFieldState,
    firstCallback: Function0<*>,
    secondCallback: Function0<*>,
    thirdCallback: Function0<*>,
    modifier: Modifier,
    changed: Int,
  ) {
    classId = 4
    subject = state
    this.flag = flag
    auxiliary = textFieldState
    action = firstCallback
    extra = secondCallback
    trailing = thirdCallback
    secondary = modifier
    this.changed = changed
  }

  /**
   * Edit-sheet layout: the caller picks classId. 6 gives EditArtistSheet, 7 gives EditMovieSheet,
   * and a value such as 8 gives EditSeriesSheet. subject must then be an Arrtist, ArrMovie or
   * ArrSeries to match.
   */
  constructor(
    subject: Any?,
    firstList: List<*>,
    secondList: List<*>,
    thirdList: List<*>,
    flag: Boolean,
    onChange: Function1<*, *>,
    callback: Function0<*>,
    changed: Int,
    classId: Byte,
  ) {
    this.classId = classId
    this.subject = subject
    auxiliary = firstList
    secondary = secondList
    extra = thirdList
    this.flag = flag
    trailing = onChange
    action = callback
    this.changed = changed
  }

  /**
   * DropdownMenuItemContent (classId 0): the colors go to extra and the padding to trailing.
   */
  constructor(
    content: Function2<*, *, *>,
    callback: Function0<*>,
    modifier: Modifier,
    secondContent: Function2<*, *, *>,
    flag: Boolean,
    colors: MenuItemColors,
    values: PaddingValues,
    changed: Int,
  ) {
    classId = 0
    subject = content
    action = callback
    secondary = modifier
    auxiliary = secondContent
    this.flag = flag
    extra = colors
    trailing = values
    this.changed = changed
  }
}
