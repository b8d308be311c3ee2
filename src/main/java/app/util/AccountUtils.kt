/*
 * After an account deletion, asks Smart Lock to delete the saved credential, clears the account
 * store, and relaunches the app's launch intent in a fresh task before finishing the calling
 * activity. The steps run in that order on the calling thread. If the package has no launch
 * intent, the !! throws after the delete was requested and the store was cleared.
 */
package app.util

import android.app.Activity
import android.content.Intent
import app.prefs.store.PreferenceStore
import app.prefs.store.SmartLockCredentials
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tordatix.helium.R

/**
 * What follows an account deletion on this device.
 */
object AccountUtils {

    /**
     * The Smart Lock credential saved for the deleted account (its credentials as JSON in the
     * credential id) is deleted, so it cannot sign in again; the account store is emptied and the
     * app restarts at its launcher, RegisterActivity, as every logout does. The delete is not
     * awaited.
     */
    @JvmStatic
    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun onAccountDeleted(activity: Activity, credentials: SmartLockCredentials, accountStore: PreferenceStore) {
        // The delete finds the saved credential by this JSON id and the account type set below, so
        // the JSON must match what was saved.
        val credentialJson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(SmartLockCredentials::class.java).toJson(credentials)
        Credentials.getClient(activity, CredentialsOptions.Builder().forceEnableSaveDialog().build())
            .delete(Credential.Builder(credentialJson)
                .setName(credentials.name)
                .setAccountType(activity.getString(R.string.identity_smart_lock))
                .build())

        accountStore.clear()

        // CLEAR_TASK together with NEW_TASK removes every existing activity, so Back cannot return
        // to the deleted account's screens.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
