/*
 * Must be called from a coroutine: asks the input method manager to hide the soft keyboard for the
 * fragment's window, waits 150 ms, then navigates up through findNavController2.
 */
package app.chat.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.tordatix.helium.chat.ChatWrapperFragment
import kotlinx.coroutines.delay

internal class HideKeyboardCoroutine(
    private val fragment: ChatWrapperFragment,
) {
    suspend fun hideKeyboard() {

        (fragment
            .requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
        delay(150L)
        fragment.findNavController2().navigateUp()
    }
}
