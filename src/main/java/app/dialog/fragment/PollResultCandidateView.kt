/*
 * Shows one poll option as a label, a rounded percentage and a two-part bar whose split follows a
 * 0–1 fraction. The constructor inflates the layout and caches its child views. animateProgress
 * then resizes the bars at once or through a 600 ms animator driven by PollBarAnimationListener.
 */
package app.dialog.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.groups.places.ColorUtils
import com.tordatix.helium.R
import com.vanniktech.emoji.EmojiTextView
import kotlin.math.roundToInt

class PollResultCandidateView(context: Context): LinearLayoutCompat(context) {
	lateinit var occupiedBar: LinearLayout
	lateinit var unoccupiedBar: LinearLayout
	lateinit var pollText: EmojiTextView
	lateinit var percentText: TextView
	lateinit var progressBar: LinearLayout

	/**
	 * Last fraction applied, used as the start value of the next animation.
	 */
	var progress: Float = 0.0f

	init {
		LayoutInflater.from(context).inflate(R.layout.layout_poll_result_candidate, this, true)

		setWillNotDraw(false)

		// Each lookup throws if the inflated layout lacks that id.
		unoccupiedBar = findViewById<LinearLayout>(R.id.ll_progress_unoccupied)!!
		occupiedBar = findViewById<LinearLayout>(R.id.ll_progress_occupied)!!
		pollText = findViewById<EmojiTextView>(R.id.tv_poll_text)!!
		percentText = findViewById<TextView>(R.id.tv_percent)!!
		progressBar = findViewById<LinearLayout>(R.id.progressBar)!!
	}


	fun animateProgress(progress: Float, animate: Boolean) {
		// A fraction of 0.456 becomes 45.6, rounded to "46%".
		percentText.text = (progress * 100).roundToInt().toString() + "%"
		if(animate) {
			ValueAnimator.ofFloat(this.progress, progress).apply {
				addUpdateListener(PollBarAnimationListener(this@PollResultCandidateView))
				duration = 600
				start()
			}
		}
		else {
			occupiedBar.layoutParams = LinearLayout.LayoutParams(-1, 0, progress)
			unoccupiedBar.layoutParams = LinearLayout.LayoutParams(-1, 0, 1.0f - progress)
		}

		// Stored as soon as the animation starts, so a quick second call starts from this target
		// rather than from the current frame.
		this.progress = progress
	}

	fun setColor(color: Int) {
		occupiedBar.setBackgroundColor(color)
		// The empty part and the background both get the same darker shade of the given color.
		unoccupiedBar.setBackgroundColor(ColorUtils.darkenColor(color, 0.6f))
		progressBar.setBackgroundColor(ColorUtils.darkenColor(color, 0.6f))


	}

	fun setText(text: String) {
		pollText.setText(text)
	}
}
