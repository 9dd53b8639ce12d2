/*
 * Wraps the QR code sheet content in a full-height modal bottom sheet and keeps the last generated
 * QR bitmap and its encoded text as local state. The content reports each new bitmap through
 * onQrBitmap. Save and share then pass that stored bitmap to the caller, and dismissing the QR
 * clears both values before reporting the text.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import com.ixdavo.arrmatey.backup.state.ExportUiState

/**
 * Most callbacks pass straight through. Only save, share and QR dismissal are wrapped, so they can
 * use the bitmap and text held here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenerateQrCodeSheet(
    state: ExportUiState,
    onDismiss: () -> Unit,
    onQrAction: (String) -> Unit,
    onCopyUrl: () -> Unit,
    onShareUrl: () -> Unit,
    onDismissError: () -> Unit,
    onNavigateToExport: () -> Unit,
    onSaveQrCode: (ImageBitmap) -> Unit,
    onShareQrCode: (ImageBitmap) -> Unit,
    onDismissQrCode: (String?) -> Unit,
    onQrCodeGenerated: ((String) -> Unit)?,
) {
    // Null until the content calls onQrBitmap. While it is null, the save and share wrappers do
    // nothing.
    var qrBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    // Kept beside the bitmap so that dismissal can report which text was encoded. It is null when
    // no QR was generated.
    var qrContent by remember { mutableStateOf<String?>(null) }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // The dismiss wrapper copies qrContent before clearing it, so onDismissQrCode receives the
        // text and not null. Swapping those steps would always pass null.
        GenerateQrCodeSheetContent(
            state = state,
            onDismiss = onDismiss,
            onQrAction = onQrAction,
            onCopyUrl = onCopyUrl,
            onShareUrl = onShareUrl,
            onDismissError = onDismissError,
            onNavigateToExport = onNavigateToExport,
            onSaveQrCode = {
                qrBitmap?.let { bitmap ->
                    onSaveQrCode(bitmap)
                }
            },
            onShareQrCode = {
                qrBitmap?.let { bitmap ->
                    onShareQrCode(bitmap)
                }
            },
            onDismissQrCode = {
                val content = qrContent
                qrBitmap = null
                qrContent = null
                onDismissQrCode(content)
            },
            onQrCodeGenerated = onQrCodeGenerated,
            qrBitmap = qrBitmap,
            onQrBitmap = { bitmap, content ->
                qrBitmap = bitmap
                qrContent = content
            },
        )
    }
}
