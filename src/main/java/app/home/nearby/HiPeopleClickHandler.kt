/*
 * Sends a tapped People.Hi item to one of four view model inputs on the owning HiPeopleFragment,
 * chosen by the kind given at construction, and logs each tap. The fragment creates one handler
 * per kind and hands them to its adapter. A kind other than the four constants does nothing.
 * Removal also reports a contact_rejected event to Firebase Analytics and AppsFlyer.
 */
package app.home.nearby

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordatix.helium.datamodel.People

internal class HiPeopleClickHandler(
    private val kind: Int,
    private val fragment: HiPeopleFragment
) : (People.Hi) -> Unit {
    companion object {
        const val ITEM = 0
        const val ON_CLICK = 1
        const val ON_REMOVE = 2
        const val ON_ACCEPT = 3
    }

    override fun invoke(checkin: People.Hi) {
        when (kind) {
            ITEM -> {
                Log.d(fragment.simpleName, "HiPeopleItemAdapter::onClick() -> ${"selected".let { "$it = $checkin" }}")
                fragment.viewModel.inputs.openHiPeopleProfile(checkin)
            }
            ON_CLICK -> {
                Log.d(fragment.simpleName, "HiPeopleItemAdapter::onClick() -> ${"selected".let { "$it = $checkin" }}")
                fragment.viewModel.inputs.openUserChat(checkin)
            }
            ON_REMOVE -> {
                Log.d(fragment.simpleName, "HiPeopleItemAdapter::onRemove() -> ${"who".let { "$it = $checkin" }}")
                fragment.viewModel.inputs.removeHiPeople(checkin, null)
                // The rejection is logged right after the removal is sent, whether or not the removal
                // later fails.
                fragment.requireContext().logEventRemove(checkin.id)
            }
            ON_ACCEPT -> {
                Log.d(fragment.simpleName, "HiPeopleItemAdapter::onClickAccept() -> ${"who".let { "$it = $checkin" }}")
                fragment.viewModel.inputs.acceptHiPeople(checkin, null)
            }
        }
    }

    /**
     * Sends the same event name and user id to both analytics services. A null id stays null in
     * the Firebase bundle but is replaced in the AppsFlyer map, whose values are typed as non-null
     * Any.
     */
    private fun Context.logEventRemove(userId: String?) {
        Bundle().let {
            it.putString("user_id", userId)
            FirebaseAnalytics.getInstance(this).logEvent("contact_rejected", it)
        }
        hashMapOf<String, Any>("user_id" to (userId ?: "")).let {
            AppsFlyerLib.getInstance().logEvent(applicationContext, "contact_rejected", it)
        }
    }
}
