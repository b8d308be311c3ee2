/*
 * Drives the registration screen by copying valid form input into observable text fields,
 * verifying an optional join token, and handing sign-up to a unique background work request. State
 * changes of that work are streamed back through SignUpStateConsumer. It can also restore an
 * account from a Smart Lock JSON credential by checking it with a me request. If that check fails,
 * it requests the user again with this instance's public key and saves fresh credentials. Results
 * reach the UI through LiveData, a SingleLiveEvent and Rx subjects. The unique work name
 * "RegistrationWorker" must match in registerNewUser and the observer set up in init.
 */
package app.register

import android.app.Activity
import android.app.Application
import android.content.IntentSender
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableField
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.TaskExecutors
import com.tordatix.helium.R
import com.tordatix.helium.core.repository.workmanager.workers.RegistrationWorker
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.RegisterUser
import app.groups.places.GenderLabels
import app.groups.places.encodePrivateKey
import app.groups.places.encodePublicKey
import app.prefs.store.SmartLockCredentials
import app.rx.mapping.toResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class RegisterViewModel(
    @JvmField val context: Application,
    val authRepository: app.di.api.RemoteApi,
    private val meRepository: app.di.api.MeApi,
    @JvmField val preferences: app.prefs.store.PreferenceStore,
    @JvmField val activity: AppCompatActivity,
    private val workManager: app.di.work.WorkScheduler
) : app.base.BaseViewModel(context) {




    lateinit var credentialRequest : CredentialRequest
    /**
     * Enable state of the confirm action, set by validateInputs and cleared while a join token is
     * verified or credentials are saved; a null value is treated as false.
     */
    val confirmButtonEnabled = MutableLiveData<Boolean>()
    /**
     * Emits each time Smart Lock handling cannot proceed; as a PublishSubject it delivers only to
     * observers subscribed at that moment.
     */
    val smartLockFailedEvent: PublishSubject<Any> = PublishSubject.create()
    /**
     * Receives a successful join-token verification with its tokenJoin already filled in.
     */
    val showPopUpInstantSignup = app.base.SingleLiveEvent<DynamicLinkVerification>()

    /**
     * Display texts mirrored from the last RegisterUser passed to validateInputs; each one is
     * updated only when its field is valid.
     */
    val nameText = ObservableField<String>()
    val ageText = ObservableField<String>()
    val seekingText = ObservableField<String>()
    val genderText = ObservableField<String>()
    val aboutText = ObservableField<String>()

    /**
     * Created on first access and then reused, so registerNewUser and the Smart Lock fallback send
     * and store halves of one key pair per instance.
     */
    val keyPair by lazy(KeyPairProvider)
    /**
     * Account type under which Smart Lock credentials are both saved and deleted.
     */
    val identityLabel by lazy { context.getString(R.string.identity_smart_lock) }
    /**
     * Built with the save dialog forced on, created on first use and shared by saveCredentials and
     * the delete in onSmartLockToken.
     */
    val credentialsClient by lazy {
        Credentials.getClient(context.applicationContext, CredentialsOptions.Builder().forceEnableSaveDialog().build())
    }
    val TAG = RegisterViewModel::class.java.simpleName
    /**
     * Last token given to processJoinToken; an empty string means no join link.
     */
    @JvmField var joinToken = ""
    /**
     * Receives true after Smart Lock handling succeeds or resolution fails, and false when the
     * pubkey fallback fails; values are not replayed to late subscribers.
     */
    val showLoadingIndicatorEvent: PublishSubject<Boolean> = PublishSubject.create()



    /**
     * Runs a me request off the main thread and publishes whether it returned a value; thrown
     * exceptions are only printed, so nothing is emitted for them.
     */
    val tryMeCallback : Callback = object : Callback {
            override fun onTryMe() {
            viewModelScope.launch {
                try {
                    val response = withContext(Dispatchers.IO) {

                        meRepository.getMe().toResult()
                            .await()

                    }
                    meResponse.onNext(response.hasValue())

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            }

        }

    /**
     * Read only inside onTryMe and getStateFlow, which run after construction, so declaring it
     * below tryMeCallback does not leave it uninitialised when used.
     */
    private val meResponse = PublishSubject.create<Boolean>()
    val meStateSource : MeStateSource = object : MeStateSource {
            override fun getStateFlow(): Flowable<Boolean> {
                // With LATEST backpressure a slow subscriber skips intermediate results and
                // receives the most recent one.
                return meResponse.toFlowable(BackpressureStrategy.LATEST)
            }

        }



    init {

        // Latest state of the unique registration work
        val workInfoState =
            Flowable.fromPublisher(
                LiveDataReactiveStreams.toPublisher(
                    activity, workManager.workManager.getWorkInfosForUniqueWorkLiveData("RegistrationWorker")
                )
            )
                .filter {
                    it.isNotEmpty()
                }
                .map {
                    // The filter guarantees a non-empty list, so the !! cannot fail; the entry
                    // whose UUID id compares greatest supplies the state.
                    it.maxByOrNull { i -> i.id }!!.state
                }

        // LiveData delivers its stored value on subscription, which can describe a run kept from
        // earlier, so that first state is skipped and only later changes reach
        // SignUpStateConsumer.
        workInfoState
            .skip(1)
            .subscribe(
                SignUpStateConsumer(this)
            )
            .addTo(compositeDisposable)


    }





    /**
     * For a non-empty token, verification runs on the IO scheduler with confirm disabled; success
     * posts the verification to showPopUpInstantSignup, while an empty token only resets errorCode
     * to 0.
     */
    fun processJoinToken(joinToken: String) {
        Log.d("RegisterViewModel", "processJoinToken extractToken = $joinToken")

        this.joinToken = joinToken

        if (joinToken.length > 0) {

            errorCode.setValue(1)
            // Remembered so a failed verification can restore the button; on success it stays
            // disabled.
            val wasConfirmEnabled = (confirmButtonEnabled.value == true)
            confirmButtonEnabled.value = false

            authRepository.verifyDynamicLink(joinToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: DynamicLinkVerification?, t2: Throwable? ->

                    Log.d("RegisterViewModel", "verify join token response data = " + t1)
                    Log.d("RegisterViewModel", "joinToken = " + joinToken)

                    // Reset whether verification succeeded or failed.
                    errorCode.setValue(0)

                    // The callback gets either a value or an error, so a null value means t2 holds
                    // the failure.
                    if (t1 != null) {
                        t1.tokenJoin = joinToken
                        showPopUpInstantSignup.setValue(t1)


                    } else {
                        Log.e(TAG, "verify join token failed", t2)
                        confirmButtonEnabled.value = wasConfirmEnabled

                    }


                }
                .addTo(compositeDisposable)

        } else {
            errorCode.setValue(0)
            // Turns a null value into false without otherwise changing the state.
            confirmButtonEnabled.value = (confirmButtonEnabled.value == true)
            Log.e(TAG, "No link found. Proceeding to regular registration")
        }

    }


    /**
     * Enqueues sign-up as background work instead of calling the server here; the outcome arrives
     * through the work-state stream set up in init.
     */
    fun registerNewUser(activity : Activity, register: RegisterUser) {

        Log.d("RegisterViewModel", "registerNewUser() => jointoken = ${register.jointoken}")

        // The encoded public key is sent as pubkey, while the private key travels only in the
        // worker input.
        val password = encodePublicKey(keyPair)
        val privateKey = encodePrivateKey(keyPair)

        val jointoken = register.jointoken
        // Language is sent only for a non-null empty join token: jointoken "" gives the device
        // language such as "en", while null or "abc" give null.
        val inputRegister = register!!.copy(
            pubkey = password,
            language = if (jointoken != null && jointoken.isEmpty()) {
                Locale.getDefault().language
            }
            else {
                null
            }
        )

        // The key strings "input-data-register-user" and "input-data-private-key" are the contract
        // with RegistrationWorker; the user is serialized to JSON with Moshi.
        val workerInputData = Data.Builder()
            .putString("input-data-register-user", Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(RegisterUser::class.java).toJson(inputRegister))
            .putString("input-data-private-key", privateKey)
            .build()

        // Finished results stay queryable for at least 60 minutes, and retries back off
        // exponentially from 10 seconds (10, 20, 40 seconds and so on).
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(RegistrationWorker::class.java)
            .keepResultsForAtLeast(60L, TimeUnit.MINUTES)
            .addTag("RegistrationWorker")
            .setConstraints(workManager.constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .setInputData(workerInputData)
            .build()

        // With KEEP, a call made while a RegistrationWorker run is pending or running is ignored,
        // so repeated calls never start parallel registrations; finished work is replaced.
        workManager.workManager.beginUniqueWork(
            "RegistrationWorker",
            ExistingWorkPolicy.KEEP,
            Collections.singletonList(oneTimeWorkRequest))
            .enqueue()


    }



    /**
     * Shows the Smart Lock resolution dialog when the exception allows it, with the result
     * reported under rcShowDialogPlay; otherwise, or if the intent cannot be sent, failure is
     * signalled through both subjects.
     */
    fun handleSmartLockResolution(e: Exception?, activity: Activity?, rcShowDialogPlay: Int) {
        Log.d(TAG, "doing resolution with smart lock")
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(activity, rcShowDialogPlay)
            } catch (sendIntentException: IntentSender.SendIntentException) {
                Log.e(TAG, "Failed to send resolution.", sendIntentException)

                smartLockFailedEvent.onNext(Any())
                showLoadingIndicatorEvent.onNext(true)
            }

        } else {

            var exceptionMessage = e?.localizedMessage ?: ""

            // Messages containing "16" keep only the trimmed text after the first colon
            if (exceptionMessage.contains("16")) {
                // For example "16: Cancelled" becomes "Cancelled".
                exceptionMessage = e?.localizedMessage?.split(":")?.get(1)?.trim() ?: ""
            }



            // The message is stored as smartLockError, and smartLockStatus is cleared.
            preferences.localSettings = preferences.localSettings.copy(smartLockStatus = false, smartLockError = exceptionMessage)


            Log.d(TAG, "cannot do resolution with smart lock")
            smartLockFailedEvent.onNext(Any())
            showLoadingIndicatorEvent.onNext(true)

        }
    }

    /**
     * Writes the stored token and private key to preferences and checks them with a me request;
     * any failure, including unparseable JSON, falls through to the pubkey fallback in the catch
     * block.
     */
    fun onSmartLockToken(heliumSmartLockJson: String, activity: Activity) {
        Log.d(TAG, "got token with smart lock()")


        viewModelScope.launch {
            try {

                // A null parse result fails the cast and is handled by the catch below like any
                // other error.
                val smartLock = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SmartLockCredentials::class.java).fromJson(heliumSmartLockJson) as SmartLockCredentials

                preferences.token = smartLock.token
                preferences.privateRasKey = smartLock.privateKey
                val response = withContext(Dispatchers.IO) {
                    // doOnSuccess hands a Result that holds an error to
                    // CredentialSaveErrorConsumer before it is rethrown below.
                    meRepository.getMe().toResult()
                        .doOnSuccess(ErrorConsumer(CredentialSaveErrorConsumer(this@RegisterViewModel)))
                        .await()
                }

                if (response.hasValue()) {

                    showLoadingIndicatorEvent.onNext(true)

                }
                else if (response.hasError()) {

                    // Rethrown so that the catch block runs the fallback.
                    throw response.error!!

                }



            }
            catch (e: Throwable) {
                e.printStackTrace()
                Log.e(TAG, "saveCredentialsFromSmartLock()", e)
                // In the fallback, the matching private key and user are stored before
                // saveCredentials runs, because it builds the new credential from these preference
                // values.
                try {
                    Log.d(TAG, "saveCredentialsFromSmartLock() -> attempting to update pubkey")
                    val response = withContext(Dispatchers.IO) {
                        authRepository.getMe(encodePublicKey(keyPair)).toResult()
                            .await()
                    }
                    if (response.hasValue()) {
                        val me = response.value!!
                        preferences.privateRasKey = encodePrivateKey(keyPair)
                        preferences.me = me
                        saveCredentials(activity)
                    }
                    else if (response.hasError()) {
                        val e1 = response.error!!
                        e1.printStackTrace()
                        showLoadingIndicatorEvent.onNext(false)
                        // Deletes the credential whose id is the same JSON string, which matches
                        // the id format saveCredentials writes.
                        credentialsClient.delete(Credential.Builder(heliumSmartLockJson).setAccountType(identityLabel).build())
                    }
                }
                catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }

    /**
     * Saves the current preference values as a Smart Lock credential whose id is the JSON of name,
     * private key and token; a missing key or token is saved as an empty string.
     */
    fun saveCredentials(activity: Activity?) {

        errorCode.setValue(1)
        confirmButtonEnabled.value = false

        val me = preferences.me

        val smartLock = SmartLockCredentials(
            name = me?.name,

            privateKey = preferences.privateRasKey ?: "",
            token = preferences.token ?: ""
        )

        credentialsClient
                .save(
                    Credential.Builder(
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SmartLockCredentials::class.java).toJson(smartLock)
                    ).setName(smartLock.name).setAccountType(identityLabel).build()
                )
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, SmartLockSaveListener(this, activity))

    }



    /**
     * Enables confirm only when the whole form is valid and copies each valid field into its
     * display text; invalid fields keep their previous text.
     */
    fun validateInputs(register : RegisterUser) {


        confirmButtonEnabled.value = register.isValid()

        if (register.isNameValid()){
            nameText.set(register.name)
        }

        if (register.isAgeValid()){
            ageText.set(register.age.toString())
        }
        
        if (register.isGenderValid()){
            // A gender that has no entry in genderLabels sets the text to null.
            val genderText = GenderLabels.genderLabels[register.gender!!]?.let {
                context.getString(
                    it
                )
            }

            this.genderText.set(genderText)
        }

        if (register.isSeekingValid()){
            seekingText.set(GenderLabels.getGenderLabel(context, register.seeking!!))
        }



    }

    /**
     * Lets the view trigger a me check whose result is published through MeStateSource.
     */
    interface Callback {
        fun onTryMe()
    }

    interface MeStateSource {
        fun getStateFlow(): Flowable<Boolean>
    }


}
