/*
 * Lets the user pick the app theme and colour during onboarding. Both pickers come from one
 * generic ChipChoice. It lists every constant of an enum as a chip, marks the one equal to the
 * current value and reports taps through a callback. The page keeps no state, so which chip is
 * marked follows whatever value the caller passes back in.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.color
import com.ixdavo.arrmatey.shared.onboarding_pref_theme
import com.ixdavo.arrmatey.shared.onboarding_preferences_subtitle
import com.ixdavo.arrmatey.shared.onboarding_preferences_title
import com.ixdavo.arrmatey.utils.mokoString

/** The look of the app: its theme and its colours, each picked from a row of chips. */
@Composable
fun PreferencesSetupPage(
    appTheme: AppTheme?,
    onThemeChange: (AppTheme) -> Unit,
    appColor: AppColor?,
    onColorChange: (AppColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two pickers stack as children of the shared frame, theme above colour.
    OnboardingPageLayout(
        title = MR.strings.onboarding_preferences_title.mokoString(),
        subtitle = MR.strings.onboarding_preferences_subtitle.mokoString(),
        modifier = modifier,
    ) {
        // A null appTheme or appColor leaves no chip marked, since no constant equals null.
        ChipChoice(MR.strings.onboarding_pref_theme.mokoString(), AppTheme.entries, appTheme, onThemeChange)
        ChipChoice(MR.strings.color.mokoString(), AppColor.entries, appColor, onColorChange)
    }
}

/**
 * Chips follow the order of values, here the enum's declaration order, and each one shows its
 * constant's name as written.
 */
@Composable
private fun <T : Enum<T>> ChipChoice(title: String, values: List<T>, selected: T?, onSelect: (T) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // FlowRow wraps the chips onto further lines when they don't fit the width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping the chip that is already marked still calls onSelect with that same value.
            values.forEach { value ->
                FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(value.name) })
            }
        }
    }
}
