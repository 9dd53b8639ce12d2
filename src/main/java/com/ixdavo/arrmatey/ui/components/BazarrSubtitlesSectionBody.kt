/*
 * Packages a BazarrSubtitlesSection call as a composable function object: the target, modifier and
 * view model are captured at construction and passed through unchanged each time it is invoked.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrMediaSubtitlesViewModel
import com.ixdavo.arrmatey.ui.components.bazarr.BazarrSubtitlesSection

internal class BazarrSubtitlesSectionBody(
  private val target: BazarrMediaTarget,
  private val modifier: Modifier,
  private val model: BazarrMediaSubtitlesViewModel,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    BazarrSubtitlesSection(target = target, modifier = modifier, model = model)
  }
}
