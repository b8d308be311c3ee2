/*
 * Forwards named analytics events to AppsFlyer, and also to Firebase Analytics for contact
 * acceptance and calls. Each method builds fresh parameters on every call and keeps no state, so
 * the methods can be called in any order.
 */
package app.groups.places

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

object EventLogger {
    fun logPushOpened(context: Context, source: String?) {
        val eventValues = HashMap<String, Any>()
        // A null source is stored as an empty string, because the map only holds non-null values.
        eventValues["user_id"] = source ?: ""
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "af_opened_from_push_notification", eventValues)
    }

    fun logContactAccepted(context: Context, source: String?) {
        val bundle = Bundle()
        // Firebase gets the source as given, null included, while the AppsFlyer map below gets an
        // empty string in its place.
        bundle.putString("user_id", source)
        FirebaseAnalytics.getInstance(context).logEvent("contact_accepted", bundle)

        val eventValues = HashMap<String, Any>()
        eventValues["user_id"] = source ?: ""
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "contact_accepted", eventValues)
    }

    fun logRate(context: Context, star: Int?) {
        val eventValues = HashMap<String, Any>()
        // The value is the star count as an Int, or an empty string when star is null.
        eventValues["af_rate"] = star ?: ""
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "af_rate", eventValues)
    }

    fun logVideoCall(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("video_call", null)

        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "video_call", null)
    }

    fun logVoiceCall(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("voice_call", null)

        AppsFlyerLib.getInstance().logEvent(context.applicationContext, "voice_call", null)
    }
}
