package com.ixdavo.arrmatey.bazarr.state

/** The lists the Bazarr screen switches between, in the order of its section tabs. */
enum class BazarrSection {
    WantedEpisodes,
    WantedMovies,
    Series,
    Movies,
    Providers,
}
