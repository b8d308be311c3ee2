/*
 * Puts a bitmap into the photo image view, then invalidates the photo container.
 */
package app.chat.group

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.tordatix.helium.R

class PhotoBitmapSetter(private val view: View) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) =
        view.findViewById<View>(R.id.include_layout)!!
            .findViewById<ImageView>(R.id.iv_photo)!!
            .setImageBitmap(bitmap).also {
                // Invalidating makes the container redraw with the new bitmap.
                view.findViewById<View>(R.id.include_layout)!!
                    .findViewById<View>(R.id.containerPhoto)!!
                    .invalidate()
            }

}
