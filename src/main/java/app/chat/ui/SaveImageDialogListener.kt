/*
 * Dialog button callback that posts a SaveImage event with its bitmap, whichever dialog or button
 * index triggered it.
 */
package app.chat.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import app.api.events.EventBus
import app.event.model.SaveImage

class SaveImageDialogListener(private val bitmap: Bitmap) : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        EventBus.post(SaveImage(bitmap))
    }
}
