package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable

/**
 * Content of a single card in the info area
 */
data class InfoCardData(
    val items: List<String>,
    val header: (@Composable () -> Unit)? = null,
    val footer: (@Composable () -> Unit)?,
    val content: (@Composable () -> Unit)? = null,
)
