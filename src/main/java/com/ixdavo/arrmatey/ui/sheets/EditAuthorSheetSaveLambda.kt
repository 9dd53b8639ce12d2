/*
 * Builds the updated Author when the edit-author sheet saves and hands it to onSave. In edit mode
 * it reads the per-media audiobook and ebook states and blanks every field of a disabled media
 * type. It then derives the shared quality profile, root folder, path, tags and monitored flag
 * from whichever type supplies a value, audiobook first. Outside edit mode it uses only the
 * single-profile states: quality profile id, monitor flag and type, folder path and originalTags.
 * The states are read once per call, so the result reflects their values at the moment save runs.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder

/**
 * Implements Function0 so an instance can be passed wherever a no-argument click handler is
 * expected; isEditing picks which set of states invoke reads.
 */
internal class EditAuthorSheetSaveLambda(
    private val isEditing: Boolean,
    private val author: Author,
    private val audiobookTags: SnapshotStateList<Int>,
    private val ebookTags: SnapshotStateList<Int>,
    private val onSave: (Author) -> Unit,
    private val originalTags: SnapshotStateList<Int>,
    private val audiobookEnabled: MutableState<Boolean>,
    private val audiobookQualityProfile: MutableState<QualityProfile?>,
    private val audiobookMetadataProfile: MutableState<MetadataProfile?>,
    private val audiobookRootFolder: MutableState<RootFolder?>,
    private val audiobookMonitorType: MutableState<AuthorMonitorType>,
    private val audiobookMonitorNewItems: MutableState<Boolean>,
    private val ebookEnabled: MutableState<Boolean>,
    private val ebookQualityProfile: MutableState<QualityProfile?>,
    private val ebookMetadataProfile: MutableState<MetadataProfile?>,
    private val ebookRootFolder: MutableState<RootFolder?>,
    private val ebookMonitorType: MutableState<AuthorMonitorType>,
    private val ebookMonitorNewItems: MutableState<Boolean>,
    private val monitorEnabled: MutableState<Boolean>,
    private val monitorType: MutableState<AuthorMonitorType>,
    private val qualityProfileId: MutableIntState,
    private val folderPath: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        var tags: List<Int>
        val folder = author.folder
        if (isEditing) {

            // Each per-media value is null when its type is disabled or nothing is selected, so a
            // disabled section sets that field to null on the saved author rather than keeping the
            // old value.
            val audiobookQualityProfileId = if (audiobookEnabled.value && audiobookQualityProfile.value != null) audiobookQualityProfile.value?.id else null
            val audiobookMetadataProfileId = if (audiobookEnabled.value && audiobookMetadataProfile.value != null) audiobookMetadataProfile.value?.id else null
            val audiobookRootFolderPath = if (audiobookEnabled.value && audiobookRootFolder.value != null) audiobookRootFolder.value?.path else null
            // indexOf gives -1 when the chosen type is not among chaptarrOptions, and
            // coerceAtLeast(0) turns that into 0, the same index as the first option.
            val audiobookMonitorTypeInt = if (audiobookEnabled.value) AuthorMonitorType.chaptarrOptions.indexOf(audiobookMonitorType.value).coerceAtLeast(0) else null
            val audiobookMonitorNewItemsValue = if (audiobookEnabled.value) audiobookMonitorNewItems.value else null
            val audiobookTagsList = if (audiobookEnabled.value) audiobookTags.toList() else emptyList()

            val ebookQualityProfileId = if (ebookEnabled.value && ebookQualityProfile.value != null) ebookQualityProfile.value?.id else null
            val ebookMetadataProfileId = if (ebookEnabled.value && ebookMetadataProfile.value != null) ebookMetadataProfile.value?.id else null
            val ebookRootFolderPath = if (ebookEnabled.value && ebookRootFolder.value != null) ebookRootFolder.value?.path else null
            val ebookMonitorTypeInt = if (ebookEnabled.value) AuthorMonitorType.chaptarrOptions.indexOf(ebookMonitorType.value).coerceAtLeast(0) else null
            val ebookMonitorNewItemsValue = if (ebookEnabled.value) ebookMonitorNewItems.value else null
            val ebookTagsList = if (ebookEnabled.value) ebookTags.toList() else emptyList()


            // tags starts from the audiobook list only when audiobooks are enabled; ebook tags are
            // appended next.
            if (!audiobookEnabled.value) {
                tags = emptyList()
            } else {
                tags = audiobookTags.toList()
            }

            // toSet drops duplicates while keeping first-seen order, so audiobook [1, 2] and ebook
            // [2, 3] give [1, 2, 3].
            val combined = (tags + if (ebookEnabled.value) ebookTags.toList() else emptyList()).toSet().toList()
            val existingRoot = author.rootFolderPath
            // A type with no folder of its own falls back to the author's shared folder, which may
            // itself be null.
            var absAudioFolder = author.audiobookFolder ?: folder
            var absEbookFolder = author.ebookFolder ?: folder
            // Audiobook wins over ebook, then the existing value. With audiobooks disabled and an
            // ebook profile id of 5, the result is 5; with both disabled, the author keeps its own
            // id.
            val qpId = audiobookQualityProfileId ?: ebookQualityProfileId ?: author.qualityProfileId
            val mpId = audiobookMetadataProfileId ?: ebookMetadataProfileId ?: author.metadataProfileId
            val rootFolderPath = audiobookRootFolderPath ?: ebookRootFolderPath ?: existingRoot
            val rootFolderPath2 = audiobookRootFolderPath ?: ebookRootFolderPath ?: existingRoot
            // Without any root folder the author's current path is kept
            val path = if (rootFolderPath2 != null) rootFolderPath2 + "/" + (folder ?: author.title) else author.path

            // monitored is true if either enabled type has a non-zero monitor index or monitors
            // new items. With both types disabled every term is null, so monitored becomes false.
            onSave(
                author.copy(
                    qualityProfileId = qpId,
                    monitored = ((audiobookMonitorTypeInt ?: 0) != 0 || audiobookMonitorNewItemsValue == true || (ebookMonitorTypeInt ?: 0) != 0 || ebookMonitorNewItemsValue == true),
                    path = path,
                    rootFolderPath = rootFolderPath,
                    tags = combined,
                    metadataProfileId = mpId,
                    audiobookQualityProfileId = audiobookQualityProfileId,
                    ebookQualityProfileId = ebookQualityProfileId,
                    audiobookMetadataProfileId = audiobookMetadataProfileId,
                    ebookMetadataProfileId = ebookMetadataProfileId,
                    audiobookRootFolderPath = audiobookRootFolderPath,
                    ebookRootFolderPath = ebookRootFolderPath,
                    audiobookFolder = absAudioFolder,
                    ebookFolder = absEbookFolder,
                    audiobookTags = audiobookTagsList,
                    ebookTags = ebookTagsList,
                    audiobookMonitorExisting = audiobookMonitorTypeInt,
                    audiobookMonitorFuture = audiobookMonitorNewItemsValue,
                    ebookMonitorExisting = ebookMonitorTypeInt,
                    ebookMonitorFuture = ebookMonitorNewItemsValue,
                )
            )

        } else {
            // Not editing: the path is the chosen root folder plus the author's folder (or, without
            // one, the author's name), and the tags come from originalTags.
            onSave(
                author.copy(
                    qualityProfileId = qualityProfileId.intValue,
                    monitored = monitorEnabled.value,
                    path = folderPath.value + "/" + (folder ?: author.title),
                    rootFolderPath = folderPath.value,
                    tags = originalTags,
                    monitorNewItems = monitorType.value,
                )
            )
        }
    }
}
