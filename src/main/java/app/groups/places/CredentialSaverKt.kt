@file:JvmName("CredentialSaverKt")

package app.groups.places

import android.app.Activity
import android.content.Intent
import app.prefs.store.SmartLockCredentials
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.tordatix.helium.R
import com.tordatix.helium.auth.RegisterActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Stores the credentials as JSON in the credential ID and then restarts at RegisterActivity. The
 * save call is not awaited, so it may still be running when the activity finishes; a save that needs
 * the user's confirmation (the forced save dialog) starts that dialog when it answers.
 */
internal fun saveCredential(activity: Activity, credentials: SmartLockCredentials, compositeDisposable: CompositeDisposable) {
    compositeDisposable.clear()
    val credentialClient = Credentials.getClient(
        activity,
        CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
    )

    val smartLockCredentials = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SmartLockCredentials::class.java).toJson(credentials)

    credentialClient.save(Credential.Builder(smartLockCredentials)
        .setName(credentials.name)
        .setAccountType(activity.getString(R.string.identity_smart_lock))
        .build())
        .addOnFailureListener { e -> if (e is ResolvableApiException) e.startResolutionForResult(activity, 98) }

    AndroidSchedulers.mainThread().shutdown()
    // CLEAR_TASK together with NEW_TASK removes every existing activity, so Back cannot return to
    // this screen.
    val intent =  Intent(activity, RegisterActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    activity.startActivity(intent)
    activity.finish()
}
