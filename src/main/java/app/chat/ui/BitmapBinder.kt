/*
 * Shows a delivered bitmap in the included photo's icon view, then redraws its clip group so the
 * new image is painted.
 */
package app.chat.ui

import android.graphics.Bitmap
import app.databinding.PhotoLikeIncludeBaseBinding

class BitmapBinder(val binding: PhotoLikeIncludeBaseBinding) : (Bitmap) -> Unit {
    override fun invoke(img: Bitmap) {
        binding.photoInclude.icon.setImageBitmap(img)
        binding.photoInclude.clipGroup.invalidate()
    }
}
