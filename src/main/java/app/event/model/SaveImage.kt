/*
 * Wraps a single Android Bitmap reference in an immutable data-class value.
 */
package app.event.model

import android.graphics.Bitmap

data class SaveImage (val bitmap : Bitmap)
