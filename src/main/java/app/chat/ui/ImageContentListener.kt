/*
 * Handles rich content committed from the keyboard into the chat input. It opens the content URI
 * through the fragment's content resolver and takes the extension from its MIME type. It then
 * Base64-encodes the image, hands the string to the view model's input listener and hides the
 * keyboard and panel. GIF bytes are copied unchanged and get a ".gif" suffix, while other images
 * are decoded, scaled by ImageUtils with a bound of 800 and recompressed at quality 100.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.groups.places.ImageUtils
import com.tordatix.helium.customviews.CommitEditText
import java.io.ByteArrayOutputStream
import java.io.IOException

class ImageContentListener(private val chatFragment: ChatFragment) : CommitEditText.OnContentListener {
    override fun onContentReceived(content: InputContentInfoCompat) {
        Log.d(
            ChatFragment::class.java.simpleName,
            "binding.includeChatboxSection.editText.setOnContentListener() -> content.linkUri = " + content.linkUri
        )

        val inputStream = chatFragment.context?.contentResolver?.openInputStream(content.contentUri)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Falls back to an empty string when the type or its extension is unknown, so such content
        // takes the bitmap path and is written as JPEG.
        val fileType = mimeTypeMap.getExtensionFromMimeType(chatFragment.context?.contentResolver?.getType(content.contentUri))
            ?: ""
        var base64ImageFromContent = ""
        val mutableView = chatFragment.userChatViewModel.inputListener
        inputStream?.use {
            Log.d("ImageUtils", "encodeImage() -> orientation = 0")
            // GIFs are sent as their raw bytes, other images are scaled and recompressed
            base64ImageFromContent = if ("gif" == fileType) {
                val gifBytes = ByteArrayOutputStream()
                // Copies the stream in 1 KB chunks until read returns -1 at end of stream.
                val buffer = ByteArray(1024)
                var encodedGif: String? = null
                try {
                    while (true) {
                        val read = it.read(buffer)
                        if (read == -1) {
                            break
                        }
                        gifBytes.write(buffer, 0, read)
                    }
                    encodedGif = Base64.encodeToString(gifBytes.toByteArray(), Base64.DEFAULT)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                "$encodedGif.gif"
            } else {
                val outputStream = ByteArrayOutputStream()
                ImageUtils.getResizedBitmapByMaxSize(BitmapFactory.decodeStream(it), 800).compress(
                    if (fileType == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    100,
                    outputStream
                )
                Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
            }
        }
        mutableView.sendEncodedImage(base64ImageFromContent)
        chatFragment.hideKeyboardAndPanel()
    }
}
