/*
 * Puts a delivered bitmap into the wrapped include's icon view, then invalidates its clip group so
 * it repaints.
 */
package app.chat.ui

import android.graphics.Bitmap
import app.databinding.IncludeWrapperBinding

class BitmapSetter(val binding: IncludeWrapperBinding) : (Bitmap) -> Unit {
    override fun invoke(img: Bitmap) {
        binding.includeBinding.icon.setImageBitmap(img)
        binding.includeBinding.clipGroup.invalidate()
    }
}
