package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * DropdownPicker in the form the audiobook edit sheet calls: the options' text from
 * [mapOptionToString], [label] drawn above the field, the field off while [enabled] is false.
 */
@Composable
fun <T : Any> DropdownPicker(
    options: List<T>,
    selectedOption: T?,
    onOptionSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    mapOptionToString: (T) -> String,
    label: @Composable () -> Unit,
    enabled: Boolean = true,
) = DropdownPicker(options, selectedOption, onOptionSelected, modifier, { mapOptionToString(it) }, emptyContent = label, showClear = enabled)

/** DropdownPicker in the form the comic edit sheet calls: the same with [optionLabel] for the options' text. */
@Composable
fun <T : Any> DropdownPicker(
    items: List<T>,
    selected: T?,
    onSelected: (T) -> Unit,
    optionLabel: (T) -> String,
    label: @Composable () -> Unit,
    enabled: Boolean,
) = DropdownPicker(items, selected, onSelected, Modifier, { optionLabel(it) }, emptyContent = label, showClear = enabled)
