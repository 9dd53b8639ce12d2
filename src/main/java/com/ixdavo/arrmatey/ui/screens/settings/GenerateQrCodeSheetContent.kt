/*
 * Draws the QR code sheet as three mutually exclusive states, checked in order: a QR image handed
 * in by the parent, a local error message, or the password form. Generating runs in a composition
 * scope. The view model exports the backup text from the current ExportUiState, and the local
 * renderer fills local holders with a bitmap or an error. On success, the bitmap and the text go
 * back up through onQrBitmap, and the parent passes the bitmap back in as qrBitmap, which switches
 * the sheet to the image.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.backup.state.ExportUiState
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.done
import com.ixdavo.arrmatey.shared.generate
import com.ixdavo.arrmatey.shared.generate_qr_code
import com.ixdavo.arrmatey.shared.generate_qr_code_description
import com.ixdavo.arrmatey.shared.password
import com.ixdavo.arrmatey.shared.qr_code_expiration_note
import com.ixdavo.arrmatey.shared.qr_code_too_large
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The QR code sheet's body: the password that encrypts the backup ([onQrAction] takes it as it is
 * typed), then the backup as a QR code ([qrBitmap], which [GenerateQrCodeSheet] holds and gets
 * through [onQrBitmap] with its text). Back ([onDismissQrCode]) returns to the password; a backup
 * too large for a QR code shows why instead, and back from there calls [onDismissError].
 */
@Composable
fun GenerateQrCodeSheetContent(
    state: ExportUiState,
    onDismiss: () -> Unit,
    onQrAction: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onCopyUrl: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onShareUrl: () -> Unit,
    onDismissError: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onNavigateToExport: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onSaveQrCode: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onShareQrCode: () -> Unit,
    onDismissQrCode: () -> Unit,
    onQrCodeGenerated: ((String) -> Unit)?,
    qrBitmap: ImageBitmap?,
    onQrBitmap: (ImageBitmap, String) -> Unit,
    model: BackupViewModel = koinViewModel(),
) {
    val scope = rememberCoroutineScope()
    // Resolved during composition so the coroutine launched by Generate can hand the too-large
    // text to the renderer.
    val tooLarge = mokoString(MR.strings.qr_code_too_large)
    // These are local holders for the renderer; bitmap is typed Any?, and only a value that is an
    // android Bitmap is passed on below.
    val bitmap = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Set for the whole generate call, which disables the button so a second tap cannot start
    // another export meanwhile.
    var generating by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Surface(shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
            Icon(Icons.Default.QrCode, contentDescription = null, modifier = Modifier.padding(12.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
        Text(mokoString(MR.strings.generate_qr_code), style = MaterialTheme.typography.titleLarge)
        Text(mokoString(MR.strings.generate_qr_code_description), style = MaterialTheme.typography.bodyMedium)
        val message = error.value
        // Order matters: a bitmap from the parent wins over a local error, and the form shows only
        // when there is neither.
        when {
            qrBitmap != null -> {
                Image(qrBitmap, "QR Code", Modifier.fillMaxWidth().aspectRatio(1f).padding(8.dp), contentScale = ContentScale.Fit)
                Text(mokoString(MR.strings.qr_code_expiration_note), style = MaterialTheme.typography.bodySmall)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Back leaves it to the caller to clear qrBitmap; the form or error reappears
                    // only once the parent stops passing it.
                    OutlinedButton(onClick = onDismissQrCode) { Text(mokoString(MR.strings.back)) }
                    Button(onClick = onDismiss) { Text(mokoString(MR.strings.done)) }
                }
            }
            message != null -> {
                Text(message, color = MaterialTheme.colorScheme.error)
                // The local error is cleared here first, since it is held in this composable and
                // onDismissError cannot reset it.
                OutlinedButton(onClick = { error.value = null; onDismissError() }) { Text(mokoString(MR.strings.back)) }
            }
            else -> {
                // The field shows state.password and reports each edit through onQrAction, so the
                // typed value comes back only through the caller's state.
                AMOutlinedTextField(
                    value = state.password,
                    onValueChange = onQrAction,
                    modifier = Modifier.fillMaxWidth(),
                    label = mokoString(MR.strings.password),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) }
                    Button(
                        onClick = {
                            generating = true
                            scope.launch {
                                // exportQrCode receives the ExportUiState this composition was
                                // given, including its password.
                                val text = model.exportQrCode(state)
                                // Cleared before rendering, so a bitmap left from an earlier
                                // attempt cannot be passed on if this render produces none.
                                bitmap.value = null
                                // renderQrCode is handed the too-large message and both holders;
                                // the lines after it read the holders to decide what to report.
                                renderQrCode(tooLarge, bitmap, error, text)
                                (bitmap.value as? Bitmap)?.let { onQrBitmap(it.asImageBitmap(), text) }
                                // Called with the exported text whether or not a bitmap was
                                // produced.
                                onQrCodeGenerated?.invoke(text)
                                generating = false
                            }
                        },
                        enabled = state.password.isNotBlank() && !generating,
                    ) {
                        Icon(Icons.Default.QrCode, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(mokoString(MR.strings.generate))
                    }
                }
            }
        }
    }
}
