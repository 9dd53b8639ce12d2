/*
 * Wraps one call to MovieAddConfigurationContent as a Function2<Composer, Int, Unit>. Every
 * argument of that call is kept in fields, so the content can be produced from just a Composer.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.instances.model.Instance
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Each field maps to the same-named parameter of MovieAddConfigurationContent, in call order.
 * changed is the flag value given when this object was built.
 */
class AddMovieSheetLambda15(
    val instances: List<*>,
    val selectedInstance: Instance?,
    val onInstanceSelected: Function1<*, *>,
    val qualityProfiles: List<*>,
    val selectedQualityProfile: QualityProfile?,
    val onQualityProfileSelected: Function1<*, *>,
    val rootFolders: List<*>,
    val selectedRootFolder: RootFolder?,
    val onRootFolderSelected: Function1<*, *>,
    val tags: List<*>,
    val selectedTags: List<*>,
    val monitored: Boolean,
    val onMonitoredChanged: Function1<*, *>,
    val minimumAvailability: MediaStatus?,
    val onMinimumAvailabilityChanged: Function1<*, *>,
    val searchOnAdd: Boolean,
    val onSearchOnAddChanged: Function1<*, *>,
    val enabled: Boolean,
    val modifier: Modifier?,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changedFlags: Int) {
    // Sets bit 0 of the stored changed before forwarding: 0x30 becomes 0x31 and 0x31 stays 0x31.
    // The changedFlags argument of invoke does not reach the call.
    val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
    AddMovieSheetKt.MovieAddConfigurationContent(instances, selectedInstance, onInstanceSelected,
        qualityProfiles, selectedQualityProfile, onQualityProfileSelected, rootFolders,
        selectedRootFolder, onRootFolderSelected, tags, selectedTags, monitored, onMonitoredChanged,
        minimumAvailability, onMinimumAvailabilityChanged, searchOnAdd, onSearchOnAddChanged, enabled,
        modifier, composer, updateChangedFlags)
  }
}
