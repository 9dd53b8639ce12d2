/*
 * Bundles many small callbacks into one two-argument function class that reads or writes a single
 * shared MutableState, choosing its behaviour by the numeric classId given at construction. Some
 * branches treat the two arguments as an image request and its result and set a Boolean flag.
 * Others compute a transform origin or build a media target from two ids and store it. The
 * remaining branches are composable bodies: invokeComposable casts the lambda to take a composer
 * and change flags, passed in as p1 and p2, so those branches must be called with exactly those
 * values. Every branch returns Unit.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.`ChipKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.calculateTransformOrigin
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda4`
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogLayout

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.delete_files
import com.ixdavo.arrmatey.shared.remember_choice
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuCallbacks
import com.ixdavo.arrmatey.ui.screens.BazarrScreenCallbacks
import com.ixdavo.arrmatey.ui.screens.HomeScreenCallbacks
import com.ixdavo.arrmatey.utils.mokoString

/** Runs [content] with the composer and change flags a compiled composable lambda receives. */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(
    composer: Any?,
    changed: Any?,
    content: @Composable () -> Unit,
) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}

/** Two-argument callbacks and composable bodies sharing one [state], selected by [classId]. */
@OptIn(ExperimentalMaterial3Api::class)
class AlbumCoverCallbacks(
    val state: MutableState<Any?>,
    val classId: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on classId. For composable branches p1 and p2 are the composer and change flags,
     * and for callback branches they are two plain values; passing the wrong kind fails with a
     * ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Codes that share a branch behave identically, for example 1, 2 and 3 all store a
        // transform origin. Any code not listed, such as 29 or a negative byte, falls through to
        // the else branch and renders AnimatedVisibility.
        when (classId.toInt()) {
            16 -> {
                invokeComposable(p1, p2) {
                    val label = mokoString(MR.strings.delete_files)
                    // state must hold a Boolean here; a null or any other type throws on this cast
                    // during composition.
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        remember(state) { `TooltipKt$$ExternalSyntheticLambda7`(state, 14) }
                    // The checkbox takes its value from state.value read in this composition, so
                    // any write to state recomposes it with the new value.
                    LabelledCheckbox(
                        label = label,
                        checked = checked,
                        onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                    )
                }
                return Unit
            }

            17 -> {
                invokeComposable(p1, p2) {
                    // Same shape as code 16 but with the remember-choice label.
                    val label = mokoString(MR.strings.remember_choice)
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        remember { `TooltipKt$$ExternalSyntheticLambda7`(state, 15) }
                    LabelledCheckbox(
                        label = label,
                        checked = checked,
                        onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                    )
                }
                return Unit
            }

            0 -> {
                // Image error listener: the throwable's message is printed, which prints null when
                // the message is absent, and the flag is set to true.
                val request = p1 as ImageRequest
                val success = p2 as ErrorResult
                val exception = success.throwable.message
                println(exception)
                state.value = true
                return Unit
            }

            1, 2, 3 -> {
                // Both arguments must be IntRect; the transform origin computed from them replaces
                // whatever state held before.
                val transformOrigin = calculateTransformOrigin(
                    p1 as IntRect,
                    p2 as IntRect
                )
                state.value = transformOrigin
                return Unit
            }

            4 -> {
                invokeComposable(p1, p2) {
                    val contentAlignment = Alignment.TopStart
                    // state must hold a composable lambda, which is drawn inside a top-start
                    // aligned Box.
                    Box(
                        modifier = Modifier.semantics(
                            mergeDescendants = false,
                            properties = remember {
                                `ChipKt$$ExternalSyntheticLambda2`(12)
                            } as SemanticsPropertyReceiver.() -> Unit
                        ), contentAlignment = contentAlignment
                    ) {
                        val invoke = state.value as @Composable (() -> Unit)
                        invoke()
                    }
                }
                return Unit
            }

            5 -> {
                invokeComposable(p1, p2) {
                    // Draws the composable stored in state inside DialogLayout, again with a
                    // remembered semantics block.
                    DialogLayout(
                        modifier = Modifier.semantics(
                            mergeDescendants = false,
                            properties = remember {
                                `SaversKt$$ExternalSyntheticLambda4`(26)
                            } as SemanticsPropertyReceiver.() -> Unit
                        ),
                        content = state.value as
                                @Composable (() -> Unit),
                    )
                }
                return Unit
            }

            6 -> {
                // Success listener that sets the flag to true, unlike codes 11, 14 and 15, which
                // set it to false on success.
                val request = p1 as ImageRequest
                val success = p2 as SuccessResult
                state.value = true
                return Unit
            }

            7 -> {
                invokeComposable(p1, p2) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(), contentAlignment = Alignment.Center
                    ) {
                        // state must hold a String, drawn centred in bold titleLarge text using
                        // the onPrimary colour.
                        Text(
                            text = state.value as String,
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
                return Unit
            }

            8, 9 -> {
                invokeComposable(p1, p2) {
                    // The trailing dropdown arrow follows the Boolean in state; codes 8 and 9
                    // produce the same icon.
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
                }
                return Unit
            }

            10 -> {
                // Same behaviour as code 0.
                val request = p1 as ImageRequest
                val success = p2 as ErrorResult
                val exception = success.throwable.message
                println(exception)
                state.value = true
                return Unit
            }

            11 -> {
                // Codes 11, 14 and 15 clear the flag on success while 10, 12 and 13 set it on
                // error. When a success branch and an error branch share one state, the flag is
                // true exactly when the latest result was an error.
                val request = p1 as ImageRequest
                val success = p2 as SuccessResult
                state.value = false
                return Unit
            }

            12, 13 -> {
                val request = p1 as ImageRequest
                val success = p2 as ErrorResult
                val exception = success.throwable.message
                println(exception)
                state.value = true
                return Unit
            }

            14, 15 -> {
                val request = p1 as ImageRequest
                val success = p2 as SuccessResult
                state.value = false
                return Unit
            }

            18 -> {
                invokeComposable(p1, p2) {
                    // onClick is a SearchSortMenuCallbacks built once per slot from this state and
                    // code 22. The cast requires that object to be callable with no arguments. The
                    // button's content body is empty, so it shows no label.
                    TextButton(
                        onClick = remember {
                            SearchSortMenuCallbacks(state, 22)
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            19 -> {
                invokeComposable(p1, p2) {
                    TextButton(
                        onClick = remember {
                            SearchSortMenuCallbacks(state, 27)
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            20 -> {
                invokeComposable(p1, p2) {
                    // AnimatedContent animates whenever the Boolean it reads from state changes,
                    // and a click runs the remembered handler built from that same state.
                    val id = state.value as Boolean
                    val async = remember {
                        SearchSortMenuCallbacks(
                            state,
                            28
                        )
                    } as () -> Unit
                    AnimatedContent(
                        targetState = id,
                        modifier = Modifier.clickable(
                            onClickLabel = null,
                            role = null,
                            onClick = async,
                        ),
                    ) { }
                }
                return Unit
            }

            21 -> {
                invokeComposable(p1, p2) {
                    // Codes 21 and 22 differ only in the code handed to BazarrScreenCallbacks.
                    TextButton(
                        onClick = remember {
                            BazarrScreenCallbacks(
                                state,
                                2
                            )
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            22 -> {
                invokeComposable(p1, p2) {
                    TextButton(
                        onClick = remember {
                            BazarrScreenCallbacks(
                                state,
                                7
                            )
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            23 -> {
                invokeComposable(p1, p2) {
                    // Shows a 24dp spinner while state holds OperationStatus.InProgress, and the
                    // search icon for any other value, including null.
                    if (state.value is OperationStatus.InProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null
                        )
                    }
                }
                return Unit
            }

            24 -> {
                // Here the arguments are two Longs rather than composer data. p1 becomes the
                // series id and p2 the episode id of the stored Episode target, for example (3,
                // 41) stores Episode(3, 41).
                val seriesId = p1 as Long
                val episodeId = p2 as Long
                state.value = BazarrMediaTarget.Episode(
                    seriesId,
                    episodeId
                )
                return Unit
            }

            25 -> {
                invokeComposable(p1, p2) {
                    // Codes 25, 26 and 27 differ only in the code handed to HomeScreenCallbacks.
                    TextButton(
                        onClick = remember {
                            HomeScreenCallbacks(state, 5)
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            26 -> {
                invokeComposable(p1, p2) {
                    TextButton(
                        onClick = remember {
                            HomeScreenCallbacks(state, 10)
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            27 -> {
                invokeComposable(p1, p2) {
                    TextButton(
                        onClick = remember {
                            HomeScreenCallbacks(state, 21)
                        } as () -> Unit,
                    ) { }
                }
                return Unit
            }

            28 -> {
                invokeComposable(p1, p2) {
                    // true selects the list icon labelled Single column, and false selects the
                    // grid icon labelled Dual column. Both reads happen in the same composition,
                    // so the icon and its label always agree.
                    Icon(
                        imageVector = if (state.value as Boolean) Icons.Default.List else Icons.Default.GridView,
                        contentDescription = if (state.value as Boolean) "Single column" else "Dual column"
                    )
                }
                return Unit
            }

            else -> {
                // Fallback for every unlisted code: AnimatedVisibility in column scope with an
                // empty body, driven by the Boolean in state.
                invokeComposable(p1, p2) {
                    val visible = state.value as Boolean
                    ColumnScopeInstance.AnimatedVisibility(visible = visible) { }
                }
                return Unit
            }
        }
    }
}
