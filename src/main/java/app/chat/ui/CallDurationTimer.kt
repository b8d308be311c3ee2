/*
 * Runs a one-second CountDownTimer over the chat fragment's views. Each tick puts the seconds left
 * into statusText through calling_with_seconds, and when it finishes firstOverlay is hidden.
 */
package app.chat.ui

import android.os.CountDownTimer
import android.view.View
import com.tordatix.helium.R
import com.tordatix.helium.chat.ChatWrapperFragment
import java.util.concurrent.TimeUnit

internal class CallDurationTimer(
    private val fragment: ChatWrapperFragment,
    millisInFuture: Long,
) : CountDownTimer(
        millisInFuture,
        1000 /* 1000ms = 1s */
) {

    override fun onFinish() {
        fragment.binding.firstOverlay.visibility = View.GONE
    }

    /**
     * Conversion to seconds rounds down: 1999 ms left gives 1, and 999 ms gives 0.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding
                .statusText
                .text = fragment.getString(R.string.calling_with_seconds, TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS))
    }
}
