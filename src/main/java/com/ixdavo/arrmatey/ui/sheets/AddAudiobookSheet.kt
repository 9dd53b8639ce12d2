package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAudiobookSheet(
  audiobook: SearchAudiobook,
  qualityProfiles: List<QualityProfile>,
  rootFolders: List<RootFolder>,
  languageProfileId: String,
  isArrLanguageProfileEnabled: Boolean,
  preferences: InstancePreferences,
  onSavePreferences: (InstancePreferences) -> Unit,
  onAddAudiobook: (audiobook: AddedAudiobookData, addSearch: Boolean) -> Unit,
  onDismiss: () -> Unit,
  otherInstances: List<Instance?>,
  instance: Instance?,
  onInstanceSelected: (Instance?) -> Unit,
) {
  val addSearchOnAdd = preferences.addSearchOnAdd
  val addRootFolderPath = preferences.addRootFolderPath
  val addQualityProfileId = preferences.addQualityProfileId
  val addAudiobookMonitored = preferences.addAudiobookMonitored

  // Every remember below is keyed on instance?.id, so switching instances resets the form to the
  // saved preferences. A changed preference resets that field as well.
  var monitored by remember(addAudiobookMonitored, instance?.id) { mutableStateOf(addAudiobookMonitored) }
  var selectedQualityProfile by remember(qualityProfiles, addQualityProfileId, instance?.id) {
    mutableStateOf(
      qualityProfiles.firstOrNull {
        // An id that is null or has no match falls back to the first profile. An empty list leaves
        // the selection null, and adding is then skipped.
        it.id == addQualityProfileId?.toInt()
      } ?: qualityProfiles.firstOrNull()
    )
  }
  // Fallback order is the saved path, then the folder flagged default, then the first folder. The
  // result is null only when the list is empty.
  var selectedRootFolder by remember(rootFolders, addRootFolderPath, instance?.id) {
    mutableStateOf(
      rootFolders.firstOrNull { it.path == addRootFolderPath }
        ?: rootFolders.firstOrNull { it.isDefault }
        ?: rootFolders.firstOrNull()
    )
  }
  // Keyed only on the instance, so a new languageProfileId argument is ignored until the instance
  // changes.
  var selectedLanguageProfileId by remember(instance?.id) {
    mutableStateOf(languageProfileId)
  }
  var searchOnAdd by remember(addSearchOnAdd, instance?.id) {
    mutableStateOf(addSearchOnAdd)
  }
  // While language profiles are enabled this rejects sheet state changes. Together with the
  // guarded onDismissRequest, the user cannot dismiss the sheet, and onDismiss is never called
  // from here.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
    !isArrLanguageProfileEnabled
  }
  ModalBottomSheet(
    onDismissRequest = { if (!isArrLanguageProfileEnabled) onDismiss() },
    sheetState = sheetState
  ) {
    AddAudiobookSheet(
      preferences = preferences,
      onSavePreferences = onSavePreferences,
      selectedQualityProfile = { selectedQualityProfile },
      qualityProfileChanged = { profile -> selectedQualityProfile = profile },
      qualityProfileList = { qualityProfiles },
      selectedRootFolder = { selectedRootFolder },
      rootFolderChanged = { folder -> selectedRootFolder = folder },
      rootFolderList = { rootFolders },
      selectedLanguageProfileId = { selectedLanguageProfileId },
      languageProfileChanged = { profileId -> selectedLanguageProfileId = profileId },
      isArrLanguageProfileEnabled = { isArrLanguageProfileEnabled },
      audiobook = audiobook,
      monitored = { monitored },
      monitoredChanged = { checked -> monitored = checked },
      searchOnAdd = { searchOnAdd },
      searchOnAddChanged = { search -> searchOnAdd = search },
      addArtistEnabled = true,
      onAddArtist = {
        val rootFolder = selectedRootFolder
        val profile = selectedQualityProfile
        if (profile != null && rootFolder != null) {
          // Preferences are saved first. Only these four fields change, and the other preferences
          // are copied unchanged.
          onSavePreferences(
            preferences.copy(
              addAudiobookMonitored = monitored,
              addQualityProfileId = profile.id,
              addRootFolderPath = rootFolder.path,
              addSearchOnAdd = searchOnAdd
            )
          )
          onAddAudiobook(
            audiobook.buildAudiobook(
              monitored = monitored,
              qualityProfileId = profile.id,
              rootFolderPath = rootFolder.path
            ),
            searchOnAdd
          )
        }
      },
      otherInstances = { otherInstances },
      selectedInstance = { instance },
      onInstanceSelected = onInstanceSelected
    )
  }
}
