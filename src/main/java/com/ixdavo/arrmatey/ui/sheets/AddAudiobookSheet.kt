/*
 * Shows the add-audiobook bottom sheet and holds its form state. AddAudiobookSheet seeds each
 * choice from the saved InstancePreferences or from the fetched lists. It passes reads and writes
 * of that state down as lambdas and, on confirm, writes the choices back as new preferences before
 * handing the built audiobook to onAddAudiobook. AddAudiobookSheetForm is a separate form that
 * takes MutableState holders directly. Its save button stores the add defaults, then calls onAdd
 * and onDismiss(true) in that order.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.type_audiobook
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.sheets.components.AddMediaActionButton
import com.ixdavo.arrmatey.ui.sheets.components.AddMediaSheetHeader
import com.ixdavo.arrmatey.ui.sheets.components.SearchOnAddCard
import com.ixdavo.arrmatey.utils.mokoString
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
  // These saved values are also the keys of the remember blocks below, so a newly saved preference
  // replaces the local choice on the next composition.
  val addSearchOnAdd = preferences.addSearchOnAdd
  val addRootFolderPath = preferences.addRootFolderPath
  val addQualityProfileId = preferences.addQualityProfileId
  val addAudiobookMonitored = preferences.addAudiobookMonitored

  // Keyed on instance?.id as well, so switching instance throws away the user's toggle and reseeds
  // it from preferences.
  var monitored by remember(addAudiobookMonitored, instance?.id) { mutableStateOf(addAudiobookMonitored) }
  var selectedQualityProfile by remember(qualityProfiles, addQualityProfileId, instance?.id) {
    mutableStateOf(
      qualityProfiles.firstOrNull {
        // The saved id is converted with toInt() to compare with profile ids. If it is null or
        // matches nothing, the first profile is used. For example, a saved id of 7 with profiles
        // [3, 7] picks 7, and a saved id of 9 picks 3. An empty list gives null.
        it.id == addQualityProfileId?.toInt()
      } ?: qualityProfiles.firstOrNull()
    )
  }
  // The choice falls back from the saved path, to the folder flagged isDefault, to the first
  // folder. An empty list leaves null, and then the add action does nothing.
  var selectedRootFolder by remember(rootFolders, addRootFolderPath, instance?.id) {
    mutableStateOf(
      rootFolders.firstOrNull { it.path == addRootFolderPath }
        ?: rootFolders.firstOrNull { it.isDefault }
        ?: rootFolders.firstOrNull()
    )
  }
  // This is keyed only on the instance id, so a new languageProfileId argument replaces the choice
  // only after an instance change.
  var selectedLanguageProfileId by remember(instance?.id) {
    mutableStateOf(languageProfileId)
  }
  // Like monitored, this is reseeded when the saved preference or the instance changes.
  var searchOnAdd by remember(addSearchOnAdd, instance?.id) {
    mutableStateOf(addSearchOnAdd)
  }
  // Every sheet state change is accepted, and a dismiss request calls onDismiss.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
    true
  }
  // A dismiss by drag or outside tap only calls onDismiss; nothing is saved or added.
  ModalBottomSheet(
    onDismissRequest = { onDismiss() },
    sheetState = sheetState
  ) {
    // Each value is passed as a lambda, so the child reads the current state when it runs. Edits
    // flow back through the matching changed callback into the remembered vars, which recomposes
    // this sheet.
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
          // Both calls run only when a profile and a folder are chosen, read through local copies
          // so the null check holds. Preferences are saved first, so the next sheet opens with
          // these choices as its defaults.
          onSavePreferences(
            preferences.copy(
              addAudiobookMonitored = monitored,
              addQualityProfileId = profile.id,
              addRootFolderPath = rootFolder.path,
              addSearchOnAdd = searchOnAdd
            )
          )
          // The same monitored, profile and path values that were just saved go into the
          // audiobook. searchOnAdd travels beside it as its own argument.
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

/**
 * The add-audiobook form (moved here from RequestsScreenLambda, whose third kind it was): the
 * header, the instance, profile and root folder pickers with their switches, search on add and
 * the save button.
 */
@Composable
internal fun AddAudiobookSheetForm(
  selectedRootFolder: MutableState<RootFolder?>,
  onDismiss: (Any?) -> Unit,
  preferences: InstancePreferences,
  selectedProfile: MutableState<Any?>,
  monitored: MutableState<Boolean>,
  searchOnAdd: MutableState<Boolean>,
  audiobook: SearchAudiobook,
  monitorNewItems: MutableState<Boolean>,
  onAdd: (Any?, Any?) -> Unit,
  isLoading: Boolean,
  instances: List<Instance>,
  selectedInstance: Instance?,
  onInstanceSelected: (Instance) -> Unit,
  profiles: List<Any?>,
  rootFolders: List<RootFolder>,
) {

  // The outer column holds the scrolling fields and, below them, the action button.
  Column(
      modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp)
          .padding(bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
      // weight(1f, fill = false) lets this column take only the height it needs but shrink and
      // scroll once the fields outgrow the sheet, which keeps the button below in view.
      Column(
          modifier = Modifier
              .fillMaxWidth()
              .weight(1f, fill = false)
              .verticalScroll(rememberScrollState()),
          verticalArrangement = Arrangement.spacedBy(16.dp)
      ) {
          AddMediaSheetHeader(mokoString(MR.strings.type_audiobook), audiobook.title, null)

          // With a single instance, or none selected, no instance picker is shown.
          if (instances.size > 1 && selectedInstance != null) {
              // It is disabled while isLoading is true, like every control in the form, so choices
              // can't change during a pending add.
              DropdownPicker(
                  instances,
                  selectedInstance,
                  onInstanceSelected,
                  Modifier.fillMaxWidth(),
                  { it.label },
                  isError = false,
                  enabled = !isLoading
              )
          }

          ContainerCard(
              Modifier.fillMaxWidth(),
              CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest),
              MaterialTheme.shapes.large,
              verticalArrangement = Arrangement.spacedBy(12.dp)
          ) {
              // The profiles are untyped, so each entry is labelled with its toString().
              DropdownPicker(
                  profiles,
                  selectedProfile.value,
                  { selectedProfile.value = it },
                  Modifier.fillMaxWidth(),
                  { it.toString() },
                  isError = false,
                  enabled = !isLoading
              )
              Switch(
                  checked = monitored.value,
                  onCheckedChange = { monitored.value = it },
                  enabled = !isLoading
              )
          }

          ContainerCard(
              Modifier.fillMaxWidth(),
              CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest),
              MaterialTheme.shapes.large,
              verticalArrangement = Arrangement.spacedBy(12.dp)
          ) {
              // Root folders are labelled by their path.
              DropdownPicker(
                  rootFolders,
                  selectedRootFolder.value,
                  { selectedRootFolder.value = it },
                  Modifier.fillMaxWidth(),
                  { it.path },
                  isError = false,
                  enabled = !isLoading
              )
              Switch(
                  checked = monitorNewItems.value,
                  onCheckedChange = { monitorNewItems.value = it },
                  enabled = !isLoading
              )
          }

          // The search-on-add state is only written here and read when saving, so toggling it has
          // no effect until the button is pressed.
          SearchOnAddCard(
              searchOnAdd.value,
              { searchOnAdd.value = it },
              enabled = !isLoading
          )
      }

      // The loading flag and whether a root folder is chosen are passed to the button. A null
      // profile is not checked here.
      AddMediaActionButton(
          mokoString(MR.strings.save),
          {
              // The current value of all five states is stored before the add. onDismiss(true)
              // runs last, after onAdd has received the audiobook and the search flag.
              preferences.saveAddDefaults(
                  selectedProfile.value,
                  selectedRootFolder.value,
                  monitored.value,
                  monitorNewItems.value,
                  searchOnAdd.value
              )
              onAdd(audiobook, searchOnAdd.value)
              onDismiss(true)
          },
          isLoading,
          null,
          selectedRootFolder.value != null,
          null
      )
  }
}
