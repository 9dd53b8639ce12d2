package com.ixdavo.arrmatey.ui.screens.settings

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** The QR code of [contents] at one cell per module (a size of 0 asks for no scaling). */
fun encode(hints: Map<EncodeHintType, *>, contents: String): BitMatrix =
    QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 0, 0, hints)

/**
 * Renders [text] as a QR code into [bitmapState]; when it can't be encoded (more than a QR code
 * holds), [errorState] gets [fallback] instead.
 */
fun renderQrCode(fallback: String, bitmapState: MutableState<Any?>, errorState: MutableState<String?>, text: String) {
    // Render the text as a QR code; on failure the fallback text is shown instead
    val bitmap: Bitmap? = try {
        // Error correction level M, a quiet-zone margin of 2 and UTF-8 encoding, so
        // non-ASCII text keeps its characters.
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 2,
            EncodeHintType.CHARACTER_SET to "UTF-8"
        )
        val matrix = encode(hints, text)
        val width = matrix.width
        val height = matrix.height
        // One bitmap pixel per matrix cell. For example, a 25×25 matrix gives a 25×25
        // ARGB_8888 bitmap of 2,500 bytes.
        val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // A set cell is drawn black and an unset cell white. Every pixel is
                // written, so the bitmap has no transparent areas.
                qrBitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        qrBitmap
    } catch (e: Exception) {
        null
    }
    if (bitmap != null) {
        bitmapState.value = bitmap
    } else {
        // The fallback stores the captured string, not the encoded argument. Only
        // one of the two states is written per call.
        errorState.value = fallback
    }
}
