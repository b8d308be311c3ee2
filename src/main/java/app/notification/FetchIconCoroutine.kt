package app.notification

import android.graphics.Bitmap

import app.rx.mapping.Result

import com.bumptech.glide.Glide
import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService

import java.util.concurrent.TimeUnit

internal suspend fun HeliumFirebaseMessagingService.fetchIconCoroutine(url: String?): Result<Bitmap> {
    // Blocks for up to one minute while a 100x100 bitmap is loaded
    return try {
        Result(value = Glide.with(this).asBitmap().load(url).submit(100, 100).get(60000L, TimeUnit.MILLISECONDS))
    } catch (ex: Throwable) {
        ex.printStackTrace()
        Result(error = ex)
    }
}
