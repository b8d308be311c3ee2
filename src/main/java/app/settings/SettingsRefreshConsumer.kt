/*
 * Recreates the hosting SettingsActivity whenever a stream emits, ignoring the emitted value
 * itself.
 */
package app.settings

import com.tordatix.helium.settings.SettingsActivity
import io.reactivex.functions.Consumer

class SettingsRefreshConsumer(private val fragment: SettingsFragment) : Consumer<Any> {

    override fun accept(o: Any) {
        (fragment.activity as SettingsActivity).recreate()
    }
}
