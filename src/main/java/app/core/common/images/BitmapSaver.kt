/*
 * Inserts a MediaStore image row with a time-based name, the JPEG type and the add time, then
 * compresses the bitmap at the highest JPEG quality into that row's output stream, which use
 * closes afterwards.
 */
package app.core.common.images

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/**
 * Saves the bitmap as a JPEG into the device's picture gallery and returns its content uri, or null
 * when the gallery refuses the new entry.
 */
fun Bitmap.saveImage(context: Context): Uri? {
    val now = System.currentTimeMillis()
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "helium_$now.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // DATE_ADDED takes seconds, so the milliseconds are divided by 1000: 5000 ms becomes 5.
        put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return uri
}
