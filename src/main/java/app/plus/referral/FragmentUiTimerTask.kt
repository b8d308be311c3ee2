/*
 * Timer task that posts PostCounterRunnable to the UI thread, and does nothing while the fragment
 * has no activity.
 */
package app.plus.referral

import java.util.TimerTask

class FragmentUiTimerTask(val fragment: PlusPopupDialog) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(PostCounterRunnable(fragment))
    }
}
