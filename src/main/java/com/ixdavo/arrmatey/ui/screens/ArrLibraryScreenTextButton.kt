/*
 * Renders a dialog button whose behavior depends on the chosen ArrMediaDetailsAction. The click
 * handler is an ArrLibraryScreenMediaAction, so pressing the button starts a deletion and
 * dismisses the dialog through showDialog. Only the boolean handed to deleteArrMedia and the
 * button's label differ between the two branches.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel

class ArrLibraryScreenTextButton(
    private val vm: ArrMediaViewModel,
    private val item: ArrMedia,
    private val showDialog: MutableState<ArrMediaDetailsAction?>,
    private val action: ArrMediaDetailsAction
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (action) {
            ArrMediaDetailsAction.Delete -> {
                // Delete passes true as hasDefinedSeasons and uses its own fixed label content.
                TextButton(
                    onClick = remember(vm, item) {
                        // remember(vm, item) keeps one handler across recompositions and rebuilds
                        // it only when vm or item changes.
                        ArrLibraryScreenMediaAction(
                            vm,
                            item,
                            showDialog,
                            true
                        )
                    },
                    content = `ComposableSingletons$ArrLibraryScreenKt`.`lambda$-691288339`
                )

            }

            else -> {
                TextButton(
                    onClick = remember(vm, item) {
                        // Every action other than Delete passes false and shows a different fixed
                        // label.
                        ArrLibraryScreenMediaAction(
                            vm,
                            item,
                            showDialog,
                            false
                        )
                    },
                    content = `ComposableSingletons$ArrLibraryScreenKt`.`lambda$1753916911`
                )

            }

        }
    }
}
