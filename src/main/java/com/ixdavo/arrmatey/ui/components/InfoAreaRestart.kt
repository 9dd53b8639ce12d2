package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.StringResource

// Re-invokes InfoArea with the same arguments when its scope is recomposed
internal fun infoAreaRestart(
    items: List<InfoCardData>,
    modifier: Modifier,
    resource: StringResource,
    flag: Boolean
): @Composable () -> Unit = {
  InfoArea(
      items,
      modifier,
      resource,
      flag
  )
}
