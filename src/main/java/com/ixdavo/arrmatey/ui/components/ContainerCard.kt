/*
 * Builds a card container in two overloads, one clickable and one with an optional border. Both
 * share the same defaults: surfaceContainerHigh colour, large shape, zero elevation, and 16dp by
 * 12dp padding. Both build their body through containerCardBody, passing a different branch
 * number. The file-wide suppression lets the code reach ComposableLambdaImpl and
 * rememberComposableLambda from the runtime's internal package and make the unchecked cast of the
 * returned body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Clickable variant: it takes onClick and enabled but no border.
 */
@Composable
fun ContainerCard(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    shape: Shape = MaterialTheme.shapes.large,
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // The clickable overload passes onClick and enabled to Material's clickable Card, which
    // ignores taps while enabled is false. Its body is built with branch 0.
    Card(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = colors,
        shape = shape,
        elevation = elevation,
        content = containerCardBody(paddingValues, verticalArrangement, horizontalAlignment, content, 0),
    )
}

/**
 * Non-clickable variant with an optional border.
 */
@Composable
fun ContainerCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    shape: Shape = MaterialTheme.shapes.large,
    border: BorderStroke? = null,
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // This overload calls Card without onClick, so the card takes no taps. A null border draws no
    // outline, and the body is built with branch 1.
    Card(
        modifier = modifier,
        colors = colors,
        shape = shape,
        elevation = elevation,
        border = border,
        content = containerCardBody(paddingValues, verticalArrangement, horizontalAlignment, content, 1),
    )
}

/** The card's body: [content] in a column padded by [paddingValues] (ContainerCardKt$$ExternalSyntheticLambda0, branch [id]). */
@Composable
private fun containerCardBody(
    paddingValues: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit,
    id: Byte,
): @Composable ColumnScope.() -> Unit =
    `ContainerCardKt$$ExternalSyntheticLambda0`(
        paddingValues, verticalArrangement, horizontalAlignment,
        // A caller's lambda is already the compiler's composable lambda; another is wrapped in one.
        content as? ComposableLambdaImpl ?: rememberComposableLambda(-1907344870, true, content) as ComposableLambdaImpl, id,
    ) as @Composable ColumnScope.() -> Unit
