/*
 * Stores, loads, decodes, scales, turns and saves bitmaps. A chat image's text goes in through
 * writeTextToPrivateFile and comes back through readFileText or loadBitmapFromFile. A picked
 * picture comes from a URI through loadBitmapFromUri, which first sets it upright by its EXIF
 * rotation; loadBitmap then applies any extra turn or mirror. Finished bitmaps leave through
 * writeBitmap, at quality 90, into a cache temp file or a given file. The object keeps no state;
 * the private writeBitmap, exifDegrees and rotate serve the public helpers.
 */
package app.groups.places

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Image files kept in the app's private storage. A received chat image arrives as text (its
 * base64 data); it is stored under a new file name, which the message then carries instead.
 */
object ImageUtils {

    /**
     * Writes the text to a new private file and returns the file's name. Null text writes nothing
     * and gives null.
     */
    @JvmStatic
    fun writeTextToPrivateFile(context: Context, text: String?): String? {
        // Returning before any file is opened means null input leaves no empty file behind.
        if (text == null) return null
        // A random UUID gives each write its own name, so a new image does not overwrite an
        // earlier one.
        val fileName = "image-${UUID.randomUUID()}"
        // MODE_PRIVATE puts the file in the app's own files directory; toByteArray encodes as
        // UTF-8, and use closes the stream even if write throws.
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.write(text.toByteArray()) }
        return fileName
    }

    /**
     * The text of a private file written by writeTextToPrivateFile, or null when there is no such
     * file.
     */
    @JvmStatic
    fun readFileText(context: Context, fileName: String): String? =
        try {
            // A missing name makes openFileInput throw FileNotFoundException, an IOException,
            // which the catch turns into null.
            context.openFileInput(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }

    /**
     * The bytes of a GIF image text: its base64 data with the ".gif" mark at the end taken off.
     * Null text gives null; text that is not base64 throws IllegalArgumentException.
     */
    @JvmStatic
    fun decodeTrimmedBase64(text: String?): ByteArray? =
        text?.removeSuffix(".gif")?.let { Base64.decode(it, Base64.DEFAULT) }

    /**
     * The bitmap of an image text (its base64 data); null for null text or bytes that are no
     * image. Text that is not base64 throws IllegalArgumentException.
     */
    @JvmStatic
    fun decodeBase64Bitmap(text: String?): Bitmap? {
        if (text == null) return null
        val bytes = Base64.decode(text, Base64.DEFAULT)
        // decodeByteArray returns null instead of throwing when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * The bitmap stored at path, an absolute path or the name of a private file: the file holds
     * the image, or its base64 text as a chat image's file does (writeTextToPrivateFile); null
     * when there is no such file or it holds neither.
     */
    @JvmStatic
    fun loadBitmapFromFile(context: Context, path: String?): Bitmap? {
        // Null and empty paths give null without touching the file system.
        if (path.isNullOrEmpty()) return null
        // An absolute path is used as given; any other path is taken as a file name in the private
        // files directory, where writeTextToPrivateFile puts chat images.
        val file = File(path).takeIf { it.isAbsolute } ?: context.getFileStreamPath(path)
        // The file is first decoded as an image. Only when that gives null is it read as base64
        // text, and any failure there, such as a missing file or bad base64, gives null.
        return BitmapFactory.decodeFile(file.path)
            ?: try { decodeBase64Bitmap(file.readText()) } catch (e: Exception) { null }
    }

    /**
     * Halves (or divides by step) the bitmap's size as long as the result stays at least
     * reqWidth x reqHeight, like BitmapFactory's inSampleSize; a bitmap already small enough is
     * returned as it is. For example 4000x3000 to 1000x1000 with step 2 gives 2000x1500.
     */
    @JvmStatic
    fun downsampleBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int, step: Int): Bitmap {
        // A step of 1 or less skips the loop, so the bitmap comes back unchanged instead of the
        // loop never ending.
        var sampleSize = 1
        while (step > 1 &&
                bitmap.width / (sampleSize * step) >= reqWidth &&
                bitmap.height / (sampleSize * step) >= reqHeight) {
            sampleSize *= step
        }
        // With no reduction the caller's own bitmap comes back, not a copy, so recycling the
        // result recycles the input.
        if (sampleSize == 1) return bitmap
        // Integer division truncates: 1001 pixels wide with sampleSize 2 gives 500. Passing true
        // filters the downscale smoothly.
        return Bitmap.createScaledBitmap(bitmap, bitmap.width / sampleSize, bitmap.height / sampleSize, true)
    }

    /**
     * Scales the bitmap so that its longer side is maxSize pixels, keeping its proportions.
     */
    @JvmStatic
    fun getResizedBitmapByMaxSize(bitmap: Bitmap, maxSize: Int): Bitmap {
        val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
        // For 1200x800 and maxSize 600, ratio is 1.5, so the result is 600x400; for 800x1200,
        // ratio is 0.667, so it is 400x600. max(1, …) keeps a very thin image from rounding to 0,
        // which createScaledBitmap rejects. A bitmap smaller than maxSize is enlarged.
        val width = if (ratio >= 1f) maxSize else Math.max(1, Math.round(maxSize * ratio))
        val height = if (ratio >= 1f) Math.max(1, Math.round(maxSize / ratio)) else maxSize
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Decodes the picture behind a content or file URI, turned upright by its EXIF orientation;
     * null when it cannot be read.
     */
    @JvmStatic
    fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        try {
            // openInputStream may return null, which leaves bitmap null and the result null; the
            // stream is closed before exifDegrees opens the URI again, because decodeStream has
            // used this one up.
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            bitmap?.let { rotate(it, exifDegrees(context, uri).toFloat(), false, false) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }

    /**
     * Decodes the picture behind the URI, turns it by degrees (clockwise) and mirrors it when
     * asked; null when it cannot be read.
     */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri, degrees: Int, flipHorizontal: Boolean, flipVertical: Boolean): Bitmap? =
        loadBitmapFromUri(context, uri)?.let { rotate(it, degrees.toFloat(), flipHorizontal, flipVertical) }

    /**
     * Writes the bitmap as a JPEG (quality 90) to a new file in the cache and returns its path.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context): String =
        writeBitmap(bitmap, File.createTempFile("IMG_", ".jpg", context.cacheDir), Bitmap.CompressFormat.JPEG)

    /**
     * Writes the bitmap as a PNG to a new file in the cache and returns its path.
     */
    @JvmStatic
    fun saveBitmapAsPng(bitmap: Bitmap, context: Context): String =
        writeBitmap(bitmap, File.createTempFile("IMG_", ".png", context.cacheDir), Bitmap.CompressFormat.PNG)

    /**
     * Writes the bitmap as a JPEG to the file and returns the file's path, which the chat screen
     * reads back, resizes and encodes; null for a null bitmap.
     */
    @JvmStatic
    fun encodeImage(bitmap: Bitmap?, file: File): String? {
        if (bitmap == null) return null
        return writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)
    }

    private fun writeBitmap(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat): String {
        // Quality 90 matters only for JPEG; PNG is lossless and ignores it. use closes the stream
        // once compress returns.
        FileOutputStream(file).use { bitmap.compress(format, 90, it) }
        return file.absolutePath
    }

    private fun exifDegrees(context: Context, uri: Uri): Int =
        try {
            context.contentResolver.openInputStream(uri)?.use {
                // rotationDegrees turns the orientation tag into 0, 90, 180 or 270; a picture
                // without the tag gives 0.
                ExifInterface(it).rotationDegrees
            } ?: 0
        } catch (e: IOException) {
            // An unreadable EXIF block leaves the picture as decoded instead of failing the whole
            // load.
            0
        }

    private fun rotate(bitmap: Bitmap, degrees: Float, flipHorizontal: Boolean, flipVertical: Boolean): Bitmap {
        // With nothing to change, the input bitmap itself is returned and no full copy is made.
        if (degrees == 0f && !flipHorizontal && !flipVertical) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // postScale is applied after postRotate, so a mirror acts on the already turned image: 90
        // degrees with flipHorizontal turns first, then swaps left and right.
        matrix.postScale(if (flipHorizontal) -1f else 1f, if (flipVertical) -1f else 1f)
        // createBitmap sizes the result to the turned bounds, so a 90-degree turn of 400x300 gives
        // 300x400; true filters the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
