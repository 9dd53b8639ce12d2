/*
 * Maps raw Sonarr responses into the forms the rest of the app uses. It stamps each result with
 * the owning client's instance id, and history records also get its label and type. Series and
 * episodes are run through withLocalImages for that instance. The instance is the only state it
 * shares, and every call reads it fresh from the client. Wanted pages are rebuilt as WantedPage
 * lists of ArrSeries, so missing episodes can show in the same lists as series.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.SonarrHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.WantedPage

// salt selects which response transformation is applied to the value.
internal class SonarrClientMapper(
  private val client: SonarrClient,
  private val salt: Byte
) : (Any) -> Any {
  /**
   * The value must already be the type the chosen branch casts to. A mismatched non-generic type
   * throws ClassCastException right away, while a wrong list element type fails only when map
   * reaches that element.
   */
  override fun invoke(value: Any): Any {
    // Salts 0 and 3 give the same result, as do salts 2 and 5. Any salt outside 0 to 6, negatives
    // included, falls to the last branch, which expects a plain list of history items rather than
    // a history response.
    return when (salt) {
      // Each episode is given the item's series as it was before localization, then localized
      // itself, so the item's series and the episode's copy are converted separately.
      0.toByte() -> (value as SonarrHistoryResponse).records.map { item ->
            item.copy(
                instanceId = client.instance.id,
                instanceName = client.instance.label,
                instanceType = client.instance.type,
                series = item.series?.withLocalImages(client.instance),
                episode = item.episode?.copy(series = item.series)?.withLocalImages(client.instance)
            )
          }

      // Only the instance id is set on episodes; their images are not localized here.
      1.toByte() -> (value as List<com.ixdavo.arrmatey.arr.api.model.Episode>).map { it.copy(instanceId = client.instance.id) }

      // Each missing or cutoff episode becomes one ArrSeries row that keeps the page's paging
      // numbers unchanged.
      2.toByte() -> {
        // The instance is read once, so every record on the page carries the same instance.
        val instance = client.instance
        (value as com.ixdavo.arrmatey.arr.api.model.SonarrWantedPage).let { page ->
            WantedPage(
                page = page.page,
                pageSize = page.pageSize,
                totalRecords = page.totalRecords,
                records = page.records.map { episode ->
                    val localizedSeries = episode.series?.withLocalImages(instance)
                    // Each field is taken from the episode first, then from its localized series,
                    // then from a fixed default. The row id is the episode id, not the series id.
                    ArrSeries(
                        id = episode.id,
                        title = (localizedSeries?.title ?: "Series") + " - S" +
                            episode.seasonNumber.toString().padStart(2, '0') + "E" +
                            episode.episodeNumber.toString().padStart(2, '0') + (episode.title?.let { " - $it" } ?: ""),
                        originalLanguage = localizedSeries?.originalLanguage ?: com.ixdavo.arrmatey.arr.api.model.Language(
                            id = 1,
                            name = "English"
                        ),
                        year = episode.airDate?.year ?: (localizedSeries?.year ?: 2026),
                        qualityProfileId = localizedSeries?.qualityProfileId ?: 1,
                        monitored = episode.monitored,
                        runtime = episode.runtime ?: (localizedSeries?.runtime ?: 30),
                        status = localizedSeries?.status ?: com.ixdavo.arrmatey.arr.api.model.MediaStatus.Continuing,
                        overview = episode.overview ?: (localizedSeries?.overview),
                        images = episode.images.ifEmpty { localizedSeries?.images ?: emptyList() },
                        tvdbId = episode.tvdbId ?: (localizedSeries?.tvdbId ?: 0L),
                        ended = localizedSeries?.ended ?: false,
                        seasonFolder = localizedSeries?.seasonFolder ?: true,
                        monitorNewItems = localizedSeries?.monitorNewItems ?: com.ixdavo.arrmatey.arr.api.model.MonitorNewItems.All,
                        useSceneNumbering = localizedSeries?.useSceneNumbering ?: false,
                        seriesType = localizedSeries?.seriesType ?: com.ixdavo.arrmatey.arr.api.model.SeriesType.Standard,
                        instanceId = instance.id
                    )
                }
            )
          }
      }

      // The records get the same handling as salt 0.
      3.toByte() -> (value as SonarrHistoryResponse).records.map { item ->
            item.copy(
                instanceId = client.instance.id,
                instanceName = client.instance.label,
                instanceType = client.instance.type,
                series = item.series?.withLocalImages(client.instance),
                episode = item.episode?.copy(series = item.series)?.withLocalImages(client.instance)
            )
          }

      // The queue page takes all three instance values through its own setInstance rather than a
      // copy.
      4.toByte() -> (value as com.ixdavo.arrmatey.arr.api.model.QueuePage).setInstance(
            client.instance.id,
            client.instance.label,
            client.instance.type
          )

      // The page is rebuilt exactly as for salt 2.
      5.toByte() -> {
        val instance = client.instance
        (value as com.ixdavo.arrmatey.arr.api.model.SonarrWantedPage).let { page ->
            WantedPage(
                page = page.page,
                pageSize = page.pageSize,
                totalRecords = page.totalRecords,
                records = page.records.map { episode ->
                    val localizedSeries = episode.series?.withLocalImages(instance)
                    // For example, series "Foo" with season 1, episode 5 and title "Pilot" gives
                    // "Foo - S01E05 - Pilot". With no series and no title it gives "Series -
                    // S01E05". padStart only widens, so episode 123 gives "E123".
                    ArrSeries(
                        id = episode.id,
                        title = (localizedSeries?.title ?: "Series") + " - S" +
                            episode.seasonNumber.toString().padStart(2, '0') + "E" +
                            episode.episodeNumber.toString().padStart(2, '0') + (episode.title?.let { " - $it" } ?: ""),
                        originalLanguage = localizedSeries?.originalLanguage ?: com.ixdavo.arrmatey.arr.api.model.Language(
                            id = 1,
                            name = "English"
                        ),
                        year = episode.airDate?.year ?: (localizedSeries?.year ?: 2026),
                        qualityProfileId = localizedSeries?.qualityProfileId ?: 1,
                        monitored = episode.monitored,
                        runtime = episode.runtime ?: (localizedSeries?.runtime ?: 30),
                        status = localizedSeries?.status ?: com.ixdavo.arrmatey.arr.api.model.MediaStatus.Continuing,
                        overview = episode.overview ?: (localizedSeries?.overview),
                        images = episode.images.ifEmpty { localizedSeries?.images ?: emptyList() },
                        tvdbId = episode.tvdbId ?: (localizedSeries?.tvdbId ?: 0L),
                        ended = localizedSeries?.ended ?: false,
                        seasonFolder = localizedSeries?.seasonFolder ?: true,
                        monitorNewItems = localizedSeries?.monitorNewItems ?: com.ixdavo.arrmatey.arr.api.model.MonitorNewItems.All,
                        useSceneNumbering = localizedSeries?.useSceneNumbering ?: false,
                        seriesType = localizedSeries?.seriesType ?: com.ixdavo.arrmatey.arr.api.model.SeriesType.Standard,
                        instanceId = instance.id
                    )
                }
            )
          }
      }

      // Series lists get local images and the instance id, but no label or type.
      6.toByte() -> {
        val instance = client.instance
        (value as List<com.ixdavo.arrmatey.arr.api.model.ArrSeries>).map {
            // The id is copied onto the object that withLocalImages returns, so it is set on the
            // object this branch actually returns.
            it
                .withLocalImages(instance)
                .copy(instanceId = instance.id)
        }
      }

      else -> (value as List<com.ixdavo.arrmatey.arr.api.model.SonarrHistoryItem>).map { item ->
            item.copy(
                instanceId = client.instance.id,
                instanceName = client.instance.label,
                instanceType = client.instance.type,
                series = item.series?.withLocalImages(client.instance),
                episode = item.episode?.copy(series = item.series)?.withLocalImages(client.instance)
            )
          }
    }
  }
}
