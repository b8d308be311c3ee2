package app.chat.ui

import com.tordatix.helium.chat.PhotosActivity

class PeopleIdProvider(private val activity: PhotosActivity) : () -> String? {
    /**
     * Reads the person id extra from the launching intent; it may be absent.
     */
    override fun invoke() = j.a.e0.a.v0(activity.intent.getStringExtra("com.tordatix.helium.PEOPLE_ID"))
}
