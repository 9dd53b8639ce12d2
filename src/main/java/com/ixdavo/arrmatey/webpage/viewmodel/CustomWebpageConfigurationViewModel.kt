/*
 * Holds the add/edit form of one custom webpage as a CustomWebpageUiState flow. With a non-zero
 * webpageId, init loads that page from the DAO and switches the form to editing. save trims and
 * checks the fields, then writes through the update or add use case's repository and publishes the
 * outcome in saveResult. deleteWebpage removes the page whose id was loaded into the form.
 */
package com.ixdavo.arrmatey.webpage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.webpage.state.CustomWebpageUiState
import com.ixdavo.arrmatey.webpage.usecase.AddCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.DeleteCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.UpdateCustomWebpageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Adds a custom webpage, or edits and deletes the one with [webpageId]. */
class CustomWebpageConfigurationViewModel(
    private val webpageId: Long?,
    private val webpageRepository: CustomWebpageRepository,
    private val addCustomWebpageUseCase: AddCustomWebpageUseCase,
    private val updateCustomWebpageUseCase: UpdateCustomWebpageUseCase,
    private val deleteCustomWebpageUseCase: DeleteCustomWebpageUseCase,
) : ViewModel() {

    val _uiState = MutableStateFlow(CustomWebpageUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Null and 0 both mean a new page, since 0 is the default id of an unsaved CustomWebpage.
        if (webpageId != null && webpageId != 0L) {
            viewModelScope.launch {
                // When no row is found, the form stays empty and isEditing stays false, so a later
                // save inserts a new page.
                webpageRepository.dao.getWebpageById(webpageId)?.let { page ->
                    _uiState.update {
                        it.copy(
                            id = page.id,
                            name = page.name,
                            url = page.url,
                            headers = page.headers,
                            allowSelfSignedCerts = page.allowSelfSignedCerts,
                            isEditing = true,
                        )
                    }
                }
            }
        }
    }

    /** Stores the form: a new webpage, or the loaded one when editing. Name and url must be set. */
    fun save() {
        // The state is read once here, so edits made after this call are not part of this save.
        val s = _uiState.value
        // A blank name or url returns silently and leaves saveResult untouched.
        if (s.name.isBlank() || s.url.isBlank()) return
        // A form with no id saves with id 0, so the database assigns one; editing page 5 keeps id
        // 5.
        val page = CustomWebpage(
            id = s.id ?: 0L,
            name = s.name.trim(),
            url = s.url.trim(),
            headers = s.headers,
            allowSelfSignedCerts = s.allowSelfSignedCerts,
        )
        viewModelScope.launch {
            // isEditing, not the id, picks the path, and only a successful load in init sets it.
            val result = if (s.isEditing) {
                updateCustomWebpageUseCase.webpageRepository.updateWebpage(page)
            } else {
                addCustomWebpageUseCase.webpageRepository.addWebpage(page)
            }
            // Each finished save replaces saveResult, whether it is a Success or an Error.
            _uiState.update { it.copy(saveResult = result) }
        }
    }

    fun deleteWebpage() {
        // A new page has no id yet, so nothing is deleted.
        _uiState.value.id?.let { id ->
            viewModelScope.launch { deleteCustomWebpageUseCase.webpageRepository.deleteWebpage(id) }
        }
    }
}
