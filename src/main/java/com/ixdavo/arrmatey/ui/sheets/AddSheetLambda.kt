/*
 * Runs one of three callbacks for the add sheets through a single zero-argument function object,
 * holding ten untyped values and a selector byte. invoke reads the values by position, casting
 * them to the types the chosen branch expects, so callers must build it with that branch's exact
 * order. The artist and movie branches share a shape: read the chosen profile and folder, stop if
 * either is null, save the choices as preferences, then pass a filled-in copy and the search flag
 * to the add callback. Both return Unit; only branch 1 returns a built value.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.ArtistAddOptions
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import okhttp3.Handshake

/**
 * Callback shared by the add sheets, selected by [classId]:
 * 0 saves the artist add preferences and adds the artist,
 * 1 packs the ten captured values into a parameter holder,
 * any other value saves the movie add preferences and adds the movie.
 */
@Suppress("UNCHECKED_CAST")
class AddSheetLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?,
    private val ninth: Any?,
    private val tenth: Any?,
    private val classId: Byte
) : () -> Any? {
    /**
     * The return type is Any? so that branch 1 can return its holder while the add branches return
     * Unit.
     */
    override fun invoke(): Any? {
        // Any byte other than 0 or 1, for example 2 or -1, falls through to the movie branch.
        when (classId.toInt()) {
            0 -> {
                // These casts check only the erased type. A function or state holder with other
                // type arguments passes here and fails only when used, while a wrong class, such
                // as a non-InstancePreferences second value, throws at once.
                val onSavePreferences = first as (InstancePreferences) -> Unit
                val preferences = second as InstancePreferences
                val arrtist = third as Arrtist
                val tags = fourth as SnapshotStateList<Int>
                val onAddArtist = fifth as (Arrtist, Boolean) -> Unit
                val qualityProfileState = sixth as MutableState<QualityProfile?>
                val rootFolderState = seventh as MutableState<RootFolder?>
                // The monitor choice goes into addOptions on the artist, and the new-items choice
                // into its monitorNewItems field; both are saved as preferences.
                val monitorState = eighth as MutableState<ArtistMonitorType>
                val monitorNewItemsState = ninth as MutableState<ArtistMonitorType>
                val searchOnAddState = tenth as MutableState<Boolean>
                // Each state is read once, so the null check smart-casts and the same values are
                // used for saving and for the copy.
                val qualityProfile = qualityProfileState.value
                val rootFolder = rootFolderState.value
                // If either choice is null, nothing is saved or added and invoke just returns
                // Unit.
                if (qualityProfile != null && rootFolder != null) {
                    onSavePreferences(
                        preferences.copy(
                            addQualityProfileId = qualityProfile.id,
                            addRootFolderPath = rootFolder.path,
                            addSearchOnAdd = searchOnAddState.value,
                            addArtistMonitor = monitorState.value,
                            addArtistMonitorNewItems = monitorNewItemsState.value
                        )
                    )
                    // The copy sets id to 0L in place of the searched artist's id and fills in the
                    // chosen profile, folder, tags and monitor settings.
                    val artist = arrtist.copy(
                        id = 0L,
                        qualityProfileId = qualityProfile.id,
                        rootFolderPath = rootFolder.path,
                        tags = tags,
                        monitorNewItems = monitorNewItemsState.value,
                        addOptions = ArtistAddOptions(monitorState.value)
                    )
                    onAddArtist(artist, searchOnAddState.value)
                }
                return Unit
            }
            1 -> {
                val params = arrayOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth)
                return Handshake.parametersOf(*params)
            }
            else -> {
                // The slots are the same as in branch 0, except that the eighth holds the
                // monitored flag and the ninth the minimum availability.
                val onSavePreferences = first as (InstancePreferences) -> Unit
                val preferences = second as InstancePreferences
                val movie = third as ArrMovie
                val tags = fourth as SnapshotStateList<Int>
                val onAddMovie = fifth as (ArrMovie, Boolean) -> Unit
                val qualityProfileState = sixth as MutableState<QualityProfile?>
                val rootFolderState = seventh as MutableState<RootFolder?>
                val monitoredState = eighth as MutableState<Boolean>
                val minimumAvailabilityState = ninth as MutableState<MediaStatus>
                val searchOnAddState = tenth as MutableState<Boolean>
                val qualityProfile = qualityProfileState.value
                val rootFolder = rootFolderState.value
                // This is the same guard as for artists: without both a profile and a folder, the
                // movie branch saves and adds nothing.
                if (qualityProfile != null && rootFolder != null) {
                    onSavePreferences(
                        preferences.copy(
                            addQualityProfileId = qualityProfile.id,
                            addRootFolderPath = rootFolder.path,
                            addSearchOnAdd = searchOnAddState.value,
                            addMovieMonitored = monitoredState.value,
                            addMovieMinimumAvailability = minimumAvailabilityState.value
                        )
                    )
                    // The values are passed by position: monitored, minimum availability, profile
                    // id, folder path, then tags. They are the same values that were just saved.
                    val newMovie = movie.copyForCreation(
                        monitoredState.value,
                        minimumAvailabilityState.value,
                        qualityProfile.id,
                        rootFolder.path,
                        tags
                    )
                    onAddMovie(newMovie, searchOnAddState.value)
                }
                return Unit
            }
        }
    }
}
