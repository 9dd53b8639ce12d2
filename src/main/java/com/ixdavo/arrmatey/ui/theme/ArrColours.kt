package com.ixdavo.arrmatey.ui.theme

import androidx.compose.ui.graphics.Color

// Accent colours of the app and of the services it shows.
val ArrBlue = Color(0xFF2196F3)
val ArrPurple = Color(0xFF6A4FB3)
val ArrLightPurple = Color(0xFFB39DDB)
val ArrRed = Color(0xFFE53935)
val ArrGreen = Color(0xFF43A047)
val ArrOrange = Color(0xFFFB8C00)

val TracearrBlue = Color(0xFF1E88E5)
val TracearrLightBlue = Color(0xFF90CAF9)
val TracearrDarkBlue = Color(0xFF0D47A1)
val TautulliOrange = Color(0xFFE5A00D)
val PlexColor = Color(0xFFEBAF00)
