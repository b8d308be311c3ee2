/*
 * Callable that finishes the fragment's host activity; requireActivity throws if the fragment is
 * detached.
 */
package app.chat.sendlocation

import com.tordatix.helium.chat.sendlocation.SendLocationFragment

class FinishActivityAction(private val fragment: SendLocationFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
