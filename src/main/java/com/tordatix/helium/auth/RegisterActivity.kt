/*
 * Starts sign-in when the activity is created. If a private key is stored, it checks that key
 * against the stored public key; a match logs a login event and saves credentials, and a mismatch
 * calls uploadPublicKey. With no stored key, it asks Smart Lock for the saved token. Smart Lock
 * results come back through onActivityResult under request codes 98 and 99. Loading-indicator
 * values from the view model are deduplicated and throttled, then delivered to
 * RegisterStateConsumer on the main thread. AppsFlyer deep-link and conversion listeners are
 * registered in onCreate and cleared in onDestroy.
 */
package com.tordatix.helium.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.analytics.EventTracker as AnalyticsTracker
import app.groups.places.verifyKeyPair
import app.prefs.store.PreferenceStore
import app.register.ActivityViewModelProvider
import app.register.AppsFlyerListener
import app.register.CredentialCompleteListener
import app.register.RegisterDeepLinkListener
import app.register.RegisterFragment
import app.register.RegisterStateConsumer
import app.register.RegisterViewModel
import app.register.uploadPublicKey
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordatix.helium.R
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

class RegisterActivity: BaseActivity() {

    lateinit var registrationFragment: RegisterFragment
    private val TAG = RegisterActivity::class.java.simpleName
    companion object {
        const val NONE_FLAG = 0
    }

    /**
     * Koin resolves the PreferenceStore on first access, without locking.
     */
    val repository2 by lazy(LazyThreadSafetyMode.NONE) {
        get<PreferenceStore>()
    }

    /**
     * Koin resolves the view model with this activity as its owner and an
     * ActivityViewModelProvider built from it; the viewModel getter below only returns this cached
     * value.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().getViewModel(null, null, { ViewModelOwner.from(this, this) }, RegisterViewModel::class, ActivityViewModelProvider(this))
    }

    val viewModel: RegisterViewModel
        get() = viewModelLazy



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of saving the token with Smart Lock
            98 -> {
                // Both branches clear smartLockError and build the credential from the stored
                // token; only smartLockStatus differs with the result.
                val credentialBuilder: Credential.Builder = if (resultCode == RESULT_OK) {
                    repository2.localSettings = repository2.localSettings.copy(smartLockStatus = true, smartLockError = null)
                    Credential.Builder(repository2.token)
                } else {
                    Log.w(TAG, "Canceled by the user")
                    repository2.localSettings = repository2.localSettings.copy(smartLockStatus = false, smartLockError = null)
                    Credential.Builder(repository2.token)
                }
                // If no me record is stored, name is null and is passed to setName unchanged.
                val name = repository2.me?.name
                viewModel.credentialsClient.delete(credentialBuilder
                        .setAccountType(getString(R.string.identity_smart_lock))
                        .setName(name)
                        .build(),
                )
                // The loading indicator is turned on once the delete call has been issued.
                viewModel.showLoadingIndicatorEvent.onNext(true)
            }
            // result of reading the token with Smart Lock
            99 -> {
                if (resultCode == RESULT_OK) {
                    // If the extra is absent, nothing reaches onSmartLockToken and
                    // showLoadingIndicatorEvent is not signalled either.
                    val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                    credential?.let { viewModel.onSmartLockToken(credential.id, this) }
                } else {
                    Log.w(TAG, "Cannot read credentials")
                    // The loading indicator is turned off when reading is cancelled or fails.
                    viewModel.showLoadingIndicatorEvent.onNext(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        registrationFragment = RegisterFragment()


        // distinctUntilChanged drops a value equal to the previous one, so true, true, false
        // becomes true, false. throttleFirst then keeps only the first value in each 1000 ms
        // window. For example, true at 0 ms and false at 300 ms deliver only true. LATEST keeps
        // only the newest value when the consumer falls behind.
        viewModel.showLoadingIndicatorEvent.distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)//throttle to avoid emitting duplicate events
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegisterStateConsumer(this))
            .addTo(compositeDisposable)

        // This must be set before the Smart Lock request in the else branch, which reads
        // viewModel.credentialRequest.
        viewModel.credentialRequest = CredentialRequest.Builder().setAccountTypes(viewModel.identityLabel).build()

        val privateKey = viewModel.preferences.privateRasKey

        when {
            // Both a null key and an empty key fall through to the Smart Lock branch.
            !privateKey.isNullOrEmpty() -> {
                // The public key comes from the stored me record and may be null when no record is
                // stored.
                val privateKeyValid = verifyKeyPair(privateKey = viewModel.preferences.privateRasKey, publicKey = viewModel.preferences.me?.pubkey)
                Log.d("RegisterViewModel","RSA keys match? = $privateKeyValid")
                if(privateKeyValid) {
                    // Creates the shared tracker instance only if none exists yet.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = AnalyticsTracker()
                    }
                    val context = viewModel.context
                    FirebaseAnalytics.getInstance(context).logEvent("login", null)
                    AppsFlyerLib.getInstance().logEvent(context.applicationContext, "af_login", null)
                    viewModel.saveCredentials(this)
                } else {
                    Log.d(viewModel.TAG, "validateToken() -> invalid private key - regenerating")
                    // The upload runs in viewModelScope, so its lifetime follows the view model
                    // rather than this activity.
                    viewModel.viewModelScope.launch { uploadPublicKey(viewModel, this@RegisterActivity) }
                }
            }else -> {


            Log.d(viewModel.TAG, "getting token with smart lock")
            //no stored private key: request the token through Smart Lock
            viewModel.credentialsClient
                    .request(viewModel.credentialRequest).addOnCompleteListener(CredentialCompleteListener(
                            viewModel, this))
            }
        }



        // Both AppsFlyer listeners are registered on every onCreate and are cleared together in
        // onDestroy.
        AppsFlyerLib.getInstance().subscribeForDeepLink(RegisterDeepLinkListener(this))

        AppsFlyerLib.getInstance().registerConversionListener(this, AppsFlyerListener(this))


    }


    /**
     * Unregisters the conversion listener and clears the deep-link subscription by passing null,
     * undoing the registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppsFlyerLib.getInstance().unregisterConversionListener()
        AppsFlyerLib.getInstance().subscribeForDeepLink(null)
    }
}
