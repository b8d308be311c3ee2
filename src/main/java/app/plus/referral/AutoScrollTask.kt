/*
 * Timer task that, on each tick, posts PostCarouselRunnable to the UI thread, and skips the tick
 * once the fragment has no activity.
 */
package app.plus.referral

import java.util.TimerTask

class AutoScrollTask(val fragment: HeliumPlusReferralDialog) : TimerTask() {

    override fun run() {
        fragment.activity?.runOnUiThread(
            PostCarouselRunnable(fragment)
        )
    }
}
