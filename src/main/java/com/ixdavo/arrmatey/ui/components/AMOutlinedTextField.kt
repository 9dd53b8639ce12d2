/*
 * Wraps Material 3's OutlinedTextField as a single-line field. The label, the placeholder and the
 * supporting text each become a Text slot only when they are given, and the error flag is passed
 * straight through to the field's error styling.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A single-line outlined field. A required field marks its label with an asterisk; while in error,
 * the error message takes the place of the supporting text.
 */
@Composable
fun AMOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    required: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The error message wins only when isError is set and a message is given. With isError set but
    // no message, supportingText still shows.
    val supporting = if (isError && errorMessage != null) errorMessage else supportingText
    // With required set, a label "Name" becomes "Name *". A null label leaves no label slot, so
    // required then has no visible effect.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = label?.let { { Text(if (required) "$it *" else it) } },
        placeholder = placeholder?.let { { Text(it) } },
        supportingText = supporting?.let { { Text(it) } },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
