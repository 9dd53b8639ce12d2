/*
 * Defines the shared view of a Bazarr movie or series: service id, poster, fanart, title and
 * overview, plus image access through HasArrImages. The default withLocalImages turns relative
 * poster and fanart paths into full URLs on a given instance. It does this by copying the movie or
 * series into a new object, and it handles only BazarrMovie and BazarrSeries.
 */
package com.ixdavo.arrmatey.bazarr.api.model;

import com.ixdavo.arrmatey.arr.api.client.HasArrImages;
import com.ixdavo.arrmatey.arr.api.model.ArrImageKt;
import com.ixdavo.arrmatey.instances.model.Instance;

public interface BazarrMedia extends HasArrImages {
    public long getServiceId();

    public String getPoster();

    public String getFanart();

    public String getTitle();

    public String getOverview();

    /**
     * joins instance url with relative poster and fanart paths
     */
    default BazarrMedia withLocalImages(Instance instance) {
        // Both start as null so that a missing image stays null in the copy.
        String joinedPoster = null;
        String joinedFanart = null;
        String baseUrl = instance.url;

        if (this instanceof BazarrMovie) {
            BazarrMovie movie = (BazarrMovie) this;

            String poster = movie.poster;
            // A value starting with "/" is joined onto the instance URL, so "/p.jpg" becomes
            // joinInstanceUrl(baseUrl, "/p.jpg"). Any other non-null value is passed through as
            // is, and null stays null.
            joinedPoster = poster != null ? poster.startsWith("/")
                    ? ArrImageKt.joinInstanceUrl(baseUrl, poster)
                    : poster
                    : null;

            String fanart = movie.fanart;
            joinedFanart = fanart != null ? fanart.startsWith("/")
                    ? ArrImageKt.joinInstanceUrl(baseUrl, fanart)
                    : fanart
                    : null;

            // Builds a new movie rather than changing the receiver, so the caller must use the
            // returned object. Fanart is the fourth argument and poster the ninth, so keep those
            // positions if the constructor changes.
            return new BazarrMovie(
                    movie.serviceId,
                    movie.audioLanguage,
                    movie.alternativeTitles,
                    joinedFanart,
                    movie.imdbId,
                    movie.monitored,
                    movie.overview,
                    movie.path,
                    joinedPoster,
                    movie.profileId,
                    movie.tags,
                    movie.title,
                    movie.year,
                    movie.missingSubtitles,
                    movie.sceneName,
                    movie.subtitles
            );
        } else if (this instanceof  BazarrSeries) {
            BazarrSeries series = (BazarrSeries) this;

            String poster = series.poster;
            joinedPoster = poster != null ? poster.startsWith("/")
                    ? ArrImageKt.joinInstanceUrl(baseUrl, poster)
                    : poster
                    : null;

            String fanart = series.fanart;
            joinedFanart = fanart != null ? fanart.startsWith("/")
                    ? ArrImageKt.joinInstanceUrl(baseUrl, fanart)
                    : fanart
                    : null;

            // Copies every series field except the two joined image paths. The order of the
            // arguments must match the BazarrSeries constructor.
            return new BazarrSeries(
                    series.serviceId,
                    series.audioLanguage,
                    series.alternativeTitles,
                    joinedFanart,
                    series.imdbId,
                    series.monitored,
                    series.overview,
                    series.path,
                    joinedPoster,
                    series.profileId,
                    series.tags,
                    series.title,
                    series.year,
                    series.episodeFileCount,
                    series.ended,
                    series.episodeMissingCount,
                    series.lastAired,
                    series.seriesType,
                    series.tvdbId
            );
        }

        // Any implementation other than the two handled above reaches this line and fails with
        // NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
