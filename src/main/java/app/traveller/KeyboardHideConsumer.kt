/*
 * Rx consumer that hides the soft keyboard from the search fragment's root window on each
 * emission.
 */
package app.traveller

import android.content.Context
import android.view.inputmethod.InputMethodManager
import io.reactivex.functions.Consumer

class KeyboardHideConsumer(private val fragment: LocationSearchFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // Skipped when the fragment has no activity.
        fragment.activity?.run {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
        }
    }
}
