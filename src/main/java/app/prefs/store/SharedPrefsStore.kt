/*
 * Persists session, profile, location and settings values in two private SharedPreferences files,
 * storing model objects as JSON strings through Moshi adapters. Every getter reads fresh from
 * prefs and maps absent or empty entries to null or to a default. Each observe method wraps a
 * change listener in an RxJava Observable. That Observable emits the current value on subscribe,
 * re-reads the value on each matching key change, and unregisters the listener on dispose.
 */
package app.prefs.store

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.LocalSetting
import com.tordatix.helium.datamodel.Me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.reactivex.Observable

class SharedPrefsStore(context: Context) : PreferenceStore {

    /**
     * A field, so the listener classes written in Java can reach it.
     */
    @JvmField
    internal val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_TOKEN, Context.MODE_PRIVATE)
    /**
     * A second file that holds chat drafts; within this class only clear touches it, so wiping the
     * store also drops every draft.
     */
    private val chatDraftsPrefs: SharedPreferences =
        context.getSharedPreferences("CHAT_MSG_DRAFTS", Context.MODE_PRIVATE)

    /**
     * Each adapter builds its own Moshi instance on first access, with the Kotlin reflection
     * factory so Kotlin data classes can be read through their constructors.
     */
    private val moshiMe by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Me::class.java) }
    private val moshiLocalSettings by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(LocalSetting::class.java) }
    private val moshiGeoCode by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(GeoCode::class.java) }

    /**
     * The same adapters, for the listener classes written in Java.
     */
    val meAdapter: JsonAdapter<Me> get() = moshiMe
    val lastLocationAdapter: JsonAdapter<GeoCode> get() = moshiGeoCode
    val localSettingsAdapter: JsonAdapter<LocalSetting> get() = moshiLocalSettings

    /**
     * Both files are emptied, so credentials, profile, flags and drafts all reset, and
     * localSettings then reads back as LocalSetting.initialSetting().
     */
    override fun clear() {
        prefs.edit { clear() }
        chatDraftsPrefs.edit { clear() }
    }

    override fun getString(key: String) = prefs.getString(key, null)

    override fun setString(key: String, value: String?) {
        prefs.edit { putString(key, value) }
    }

    override fun setBoolean(key: String, value: Boolean?) {
        // A null value is written as false, so the key becomes present rather than removed.
        prefs.edit { putBoolean(key, value == true) }
    }

    /**
     * A missing key reads as false, so this never returns null despite the nullable type.
     */
    override fun getFlag(flag: String): Boolean? {
        return prefs.getBoolean(flag, false)
    }

    /**
     * A missing key gives the empty set; the elvis also covers a null return from getStringSet.
     */
    override var keywords: Set<String>
        get() = prefs.getStringSet(PREF_KEYWORDS, setOf()) ?: setOf()
        set(value) {
            prefs.edit {
                putStringSet(
                    PREF_KEYWORDS,
                    value
                )
            }
        }

    /**
     * Defaults to true when never written, but assigning null stores false, so after
     * isShowImageUploadWarning = null the getter returns false, not the default.
     */
    override var isShowImageUploadWarning: Boolean?
        get() {
            return prefs.getBoolean(SHOW_IMAGE_UPLOAD_WARNING, true)
        }
        set(value) {
            prefs.edit { putBoolean(SHOW_IMAGE_UPLOAD_WARNING, value == true) }
        }

    /**
     * Same rule as the upload warning: true until written, and null is stored as false.
     */
    override var isShowOnboarding: Boolean?
        get() {
            return prefs.getBoolean(SHOW_ONBOARDING, true)
        }
        set(value) {
            prefs.edit { putBoolean(SHOW_ONBOARDING, value == true) }
        }

    /**
     * Defaults to false, so a missing key and a null write read the same.
     */
    override var isFirstActiveDateSent: Boolean?
        get() {
            return prefs.getBoolean(FIRST_ACTIVE_DATE_SENT, false)
        }
        set(value) {
            prefs.edit { putBoolean(FIRST_ACTIVE_DATE_SENT, value == true) }
        }

    /**
     * Reads with an empty default and maps empty to null, so both a stored "" and a missing key
     * read back as null; writing null removes the key.
     */
    override var token: String?
        get() = prefs.getString(TOKENKEY, "").let { if (it.isNullOrEmpty()) null else it }
        set(value) {
            prefs.edit { putString(TOKENKEY, value) }
        }

    /**
     * Same empty-to-null rule as token.
     */
    override var privateRasKey: String?
        get() = prefs.getString(PRIVATE_RAS_KEY, "").let { if (it.isNullOrEmpty()) null else it }
        set(value) {
            prefs.edit { putString(PRIVATE_RAS_KEY, value) }
        }

    /**
     * Same empty-to-null rule as token.
     */
    override var fcmToken: String?
        get() = prefs.getString(FCM_TOKEN_KEY, "").let { if (it.isNullOrEmpty()) null else it }
        set(value) {
            prefs.edit { putString(FCM_TOKEN_KEY, value) }
        }

    /**
     * An absent or empty entry gives null; otherwise Moshi parses the JSON, which throws on
     * malformed text.
     */
    override var me: Me?
        get() = prefs.getString(ME, "")?.let { if (it.isNotEmpty()) it else null }
            ?.let { moshiMe.fromJson(it) }
        set(value) {
            // Null clears the stored profile, because putString with a null value removes the key.
            prefs.edit { putString(ME,  value?.let { moshiMe.toJson(it) }) }
        }

    override var lastLocation: GeoCode?
        get() = prefs.getString(LAST_LOCATION, "")
            ?.let { if (it.isNotEmpty()) it else null }
            ?.let { moshiGeoCode.fromJson(it) }
        set(value) {
            prefs.edit { putString(LAST_LOCATION,  value?.let { moshiGeoCode.toJson(it) }) }
        }


    /**
     * Never null: a missing or empty entry, or JSON that parses to null, falls back to
     * LocalSetting.initialSetting().
     */
    override var localSettings: LocalSetting
        get() = prefs.getString(LOCAL_SETTINGS, "")
            ?.let { if (it.isNotEmpty()) it else null }
            ?.let { moshiLocalSettings.fromJson(it) }
            ?: LocalSetting.initialSetting()
        set(value) {
            prefs.edit { putString(LOCAL_SETTINGS, moshiLocalSettings.toJson(value)) }
        }

    override fun observeMe(): Observable<Me> {
        // Declared outside the create block so that doOnDispose can unregister the same instance
        // that was registered.
        var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null
        return Observable.create<Me> { observer ->
            listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when (key) {
                    // On a change to ME the whole profile is re-read; a removed profile emits
                    // nothing, since RxJava rejects null items.
                    ME ->
                        this@SharedPrefsStore.me
                            ?.let(observer::onNext)
                }
            }

            // Registering before reading the current value means a write landing in between is
            // still delivered, possibly twice.
            prefs.registerOnSharedPreferenceChangeListener(listener)

            //emit current value
            this@SharedPrefsStore.me?.let(observer::onNext)
        }.doOnDispose {
            // Runs on dispose so the listener stops re-reading prefs once the subscriber is gone.
            prefs.unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }
    }

    /**
     * Same pattern as observeMe, keyed on LAST_LOCATION; nothing is emitted while no location is
     * stored.
     */
    override fun observeLastLocation(): Observable<GeoCode> {
        var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null
        return Observable.create<GeoCode> { observer ->
            listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when (key) {
                    LAST_LOCATION ->
                        this@SharedPrefsStore.lastLocation
                            ?.let(observer::onNext)
                }
            }

            prefs.registerOnSharedPreferenceChangeListener(listener)

            //emit current value
            this@SharedPrefsStore.lastLocation?.let(observer::onNext)
        }.doOnDispose {
            prefs.unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }
    }

    override fun observeLocalSettings(): Observable<LocalSetting> {
        var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null
        return Observable.create<LocalSetting> { observer ->
            listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when (key) {
                    // only a stored, parsable value is emitted on change
                    LOCAL_SETTINGS ->
                        prefs.getString(LOCAL_SETTINGS, "")
                            ?.let { if (it.isNotEmpty()) it else null }
                            ?.let { moshiLocalSettings.fromJson(it) }
                            ?.let(observer::onNext)
                }
            }

            // Unlike the change path, the first emission goes through the localSettings getter, so
            // a subscriber always gets a value, the initial setting when nothing is stored.
            prefs.registerOnSharedPreferenceChangeListener(listener)

            //emit current value
            this@SharedPrefsStore.localSettings.let(observer::onNext)
        }.doOnDispose {
            prefs.unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }
    }

    /**
     * These strings are the names on disk; renaming one leaves values already stored under the old
     * name unread.
     */
    private companion object {
        /**
         * Names the main preferences file itself rather than an entry inside it.
         */
        const val PREFS_TOKEN = "SHAREDPREFRANCEKEY"
        const val TOKENKEY = "TOKENKEY"
        const val PRIVATE_RAS_KEY = "privateraskey"
        const val FCM_TOKEN_KEY = "fcm_token"
        const val ME = "me"
        const val LAST_LOCATION = "last_location"
        const val LOCAL_SETTINGS = "local_settings"
        const val SHOW_ONBOARDING = "show_onboarding"
        const val PREF_KEYWORDS = "pref_keywords"
        const val SHOW_IMAGE_UPLOAD_WARNING = "show_image_upload_warning"
        const val FIRST_ACTIVE_DATE_SENT = "first_active_date_sent"
    }

}
