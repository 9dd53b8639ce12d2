package com.ixdavo.arrmatey.compose.utils

/** Which releases an interactive search of a season lists: whole-season packs or single episodes. */
enum class ReleaseFilterBy {
    SeasonPack,
    SingleEpisode,
}
