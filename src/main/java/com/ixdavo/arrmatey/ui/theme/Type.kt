package com.ixdavo.arrmatey.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The app's type scale: Material 3's defaults. */
@Composable
fun typography(): Typography = Typography()
