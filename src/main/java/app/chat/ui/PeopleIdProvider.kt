/*
 * Supplies Koin injection parameters holding the people id string from the activity's launch
 * intent, read again on each call.
 */
package app.chat.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

import com.tordatix.helium.chat.PhotosActivity

class PeopleIdProvider(private val activity: PhotosActivity) : () -> DefinitionParameters {
    override fun invoke() = parametersOf(activity.intent.getStringExtra("com.tordatix.helium.PEOPLE_ID"))
}
