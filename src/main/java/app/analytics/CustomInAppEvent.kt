/*
 * Sends purchase and subscription events through one lazily created instance. Both public methods
 * hand their fields to sendEvent and differ only in the event type constant. sendEvent builds a
 * fresh map per call, logs it in debug builds and passes it on with the application context.
 */
package app.analytics

import android.content.Context
import android.util.Log
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

/**
 * Sends the in-app purchase and subscription events to AppsFlyer. Missing fields become 0 revenue
 * and empty strings, so the event map never holds a null value; in debug builds each event is also
 * written to the log.
 */
class CustomInAppEvent private constructor() {

    fun sendPurchaseEvent(
        context: Context,
        isDebug: Boolean,
        af_revenue: String?,
        af_order_id: String?,
        af_content_id: String?,
        af_currency: String?
    ) = sendEvent(context, isDebug, AFInAppEventType.PURCHASE, af_revenue, af_order_id, af_content_id, af_currency)

    fun sendSubscribeEvent(
        context: Context,
        isDebug: Boolean,
        af_revenue: String?,
        af_order_id: String?,
        af_content_id: String?,
        af_currency: String?
    ) = sendEvent(context, isDebug, AFInAppEventType.SUBSCRIBE, af_revenue, af_order_id, af_content_id, af_currency)

    private fun sendEvent(
        context: Context,
        isDebug: Boolean,
        eventName: String,
        revenue: String?,
        orderId: String?,
        contentId: String?,
        currency: String?
    ) {
        val eventValues = HashMap<String, Any>()
        // A null revenue becomes the Int 0, while a given revenue stays the String passed in, so
        // this entry holds either type.
        eventValues["af_revenue"] = revenue ?: 0
        eventValues["af_order_id"] = orderId ?: ""
        eventValues["af_content_id"] = contentId ?: ""
        eventValues["af_currency"] = currency ?: ""
        if (isDebug) {
            // Tagged with the class's simple name; the message is the event name followed by the
            // map.
            Log.d(CustomInAppEvent::class.java.simpleName, "$eventName $eventValues")
        }
        // The application context, so the event keeps no reference to a screen.
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, eventName, eventValues)
    }

    companion object {
        private var instance: CustomInAppEvent? = null

        @JvmStatic
        fun getInstance(): CustomInAppEvent {
            // Created on the first call and the same instance returned on every later call.
            if (instance == null) instance = CustomInAppEvent()
            return instance!!
        }
    }
}
