/*
 * Declares the app's persisted preferences: session credentials, the user profile, last location,
 * local settings and assorted flags. It also offers raw string and boolean access by key, plus
 * Observables that report changes to the profile, location and settings.
 */
package app.prefs.store

import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.LocalSetting
import com.tordatix.helium.datamodel.Me

import io.reactivex.Observable

interface PreferenceStore {
    fun getFlag(flag: String): Boolean?

    var token: String?

    var privateRasKey: String?

    var fcmToken: String?

    var me: Me?

    fun observeMe(): Observable<Me>

    var lastLocation: GeoCode?

    fun observeLastLocation(): Observable<GeoCode>

    var localSettings: LocalSetting

    fun observeLocalSettings(): Observable<LocalSetting>

    var isShowOnboarding: Boolean?

    var keywords: Set<String>

    var isShowImageUploadWarning: Boolean?

    var isFirstActiveDateSent: Boolean?

    fun setString(key: String, value: String?)

    fun setBoolean(key: String, value: Boolean?)

    fun getString(key: String): String?

    fun clear()
}
