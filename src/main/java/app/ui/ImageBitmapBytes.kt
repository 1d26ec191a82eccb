package app.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream

/** The image encoded as PNG; null when it cannot be encoded. */
fun ImageBitmap.toBytes(): ByteArray? {
    val stream = ByteArrayOutputStream()
    return if (asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream)) stream.toByteArray() else null
}
