package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.api.events.EventBus as RxBus
import app.core.viewmodel.BaseFragment
import app.event.model.AgeEvent
import app.event.model.SeekingEvent
import app.register.Gender
import app.prefs.store.PreferenceStore
import app.ui.backkey.ProgressDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragSettingsBinding
import com.tordatix.helium.datamodel.BlurType
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import com.tordatix.helium.datamodel.NotificationSettingsBoost
import com.tordatix.helium.datamodel.NotificationSettingsGroups
import com.tordatix.helium.datamodel.NotificationSettingsMessages
import com.tordatix.helium.datamodel.NotificationSettingsNewUsers
import com.tordatix.helium.settings.SettingsActivity
import app.util.AccountUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SettingsFragment : BaseFragment() {

    //<editor-fold desc="Lifecycle Scoped Variables">
    @Suppress("RemoveExplicitTypeArguments", "RedundantSamConstructor")
    val viewModel by viewModel<SettingsViewModel>()
    /**
     * A getter, so each access reads inputs from the current view model.
     */
    private val inputs
        get() = this.viewModel.inputs

    /**
     * Binds to the view inflated in onCreateView through requireView(). Reading binding before
     * that view exists throws IllegalStateException.
     */
    val binding by viewBinding { fragment: Fragment -> FragSettingsBinding.bind(fragment.requireView()) }
    private val userPreferences by inject<PreferenceStore>()

    /**
     * lazy delays getString until the dialog is first needed, when the fragment is attached. The
     * same instance is then reused for every show and dismiss.
     */
    private val updateMeProgressDialog = lazy {
        ProgressDialogFragment.newInstance(getString(R.string.settings_update_me_progress_message))
    }

    /**
     * One instance is shared by the START_DELETE show and the FINISH dismiss, so dismiss acts on
     * the dialog that was shown.
     */
    private val deleteAccountProgressDialog = lazy {
        ProgressDialogFragment.newInstance(getString(R.string.settings_update_delete_account_progress_message))
    }
    //</editor-fold>

    companion object {
        private const val REQUEST_CODE_DELETE_ACCOUNT = 4
        /**
         * The chains for swPhotoBlur, etBlockedPeople and etHelp use the literal 250, so changing
         * this value doesn't change their timing.
         */
        private const val BUTTON_DEBOUNCE_WAIT_TIME = 250L

        private val TAG: String = SettingsFragment::class.java.simpleName

        /**
         * The log tag, as the Java helpers of this screen read it.
         */
        @JvmField
        val simpleName: String = TAG
        @JvmField
        val logTag: String = TAG
    }

    /**
     * The view binding, under the name the Java helpers of this screen call.
     */
    fun getBinding8() = binding

    /**
     * The same preference store as userPreferences, as the Java helpers of this screen read it.
     */
    @JvmField
    val meModelLazy: Lazy<PreferenceStore> = inject()

    fun getAccountStore() = userPreferences

    fun getUpdateMeProgressDialog() = updateMeProgressDialog

    /**
     * The delete account progress dialog, as DeleteAccountProgressConsumer reads it.
     */
    @JvmField
    val progressDialog = deleteAccountProgressDialog

    private fun showToast(@StringRes textRes: Int, isShort: Boolean = true) =
        showToast(getString(textRes), isShort)

    private fun showToast(text: String, isShort: Boolean = true) =
        Toast.makeText(requireContext(), text, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()

    //<editor-fold desc="Fragment Lifecycle Functions">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done finishes the hosting activity instead of popping this fragment.
        RxView.clicks(binding.btnDone)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { requireActivity().finish() }.addTo(compositeDisposable)

        // Assign Text
        binding.swPrivacyRestrictCountry.apply {
            // The country is wrapped in <b> so Html.fromHtml renders it bold. If there is no
            // stored Me or no country, string interpolation inserts the text "null".
            text = Html.fromHtml(
                resources.getString(
                    R.string.setting_privacy_restrict_country,
                    "<b>${(userPreferences.me)?.country}</b>"
                )
            )
        }

        // The age is compared as an Int, and null maps to 0, so a bus event of 0 against a missing
        // age is filtered out as unchanged.
        viewModel.outputs.meDetails()
            .map { (it.age ?: 0) }
            .toObservable()
            // Take when Event Bus Received
            .compose {
                // The stream is replaced by AgeEvent bus events. Each event is paired with the
                // latest stored age, where a null age counts as 0. Bus events before the first
                // meDetails emission are dropped.
                RxBus.listen(AgeEvent::class.java)
                    .map { ev -> ev.age }
                    .withLatestFrom(it) { newAge, previousMeAge -> Pair(newAge, previousMeAge) }
            }
            // Proceed ONLY if Selected AGE value is NOT the same as previously selected
            .filter { it.first != it.second }
            .map { it.first }
            // Set `Age` UI display value
            .doOnNext { binding.txtAge.text = it.toString(10) }
            // Perform Update Age
            .subscribe(viewModel.inputs::updateAge)
            .addTo(compositeDisposable)

        // Emits on each debounced click once enableSetAge has emitted at least once. combineLatest
        // also re-emits the last clicked Me every time enableSetAge emits again.
        // takePromptSetAgeInput ignores pairs whose flag is false.
        Observables.combineLatest(
            viewModel.outputs.meDetails()
                .toObservable()
                // Take when clicked
                .compose {
                    // debounce emits the last click after 250 ms without another click, on a
                    // background scheduler. That is why observeOn brings the event back to the
                    // main thread before withLatestFrom reads Me.
                    RxView.clicks(binding.txtAge)
                        // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
                        .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .withLatestFrom(it) { _, fnMe -> fnMe }
                },
            // Emits true once enough time has passed since the age was last updated
            viewModel.outputs.enableSetAge()
                .toObservable()
        )
            .subscribe(::takePromptSetAgeInput)
            .addTo(compositeDisposable)

        // valueOf throws IllegalArgumentException if the stored gender string is not a Gender
        // constant name. A null gender falls back to m.
        viewModel.outputs.meDetails()
            .map { Gender.valueOf(it.gender ?: Gender.m.name) }
            .toObservable()
            // Take when Event Bus Received
            .compose {
                RxBus.listen(Gender::class.java)
                    .withLatestFrom(it) { newGender, previousMeGender -> Pair(newGender, previousMeGender) }
            }
            // Proceed ONLY if Selected Gender value is NOT the same as previously selected
            .filter { it.first != it.second }
            // Map into [Gender.m]
            .map { it.first }
            // Set `Gender` UI display value(ex. "Male")
            .doOnNext { binding.txtGender.text = getString(it.singular) }
            // Map [Gender.m] into "m"
            .map { it.name }
            // Perform Update Gender
            .subscribe(viewModel.inputs::updateGender)
            .addTo(compositeDisposable)

        // Same pairing as the age prompt. A later enableSetGender emission re-emits the last
        // clicked Me, and false flags are ignored downstream.
        Observables.combineLatest(
            viewModel.outputs.meDetails()
                .toObservable()
                // Take when clicked
                .compose {
                    RxView.clicks(binding.txtGender)
                        // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
                        .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .withLatestFrom(it) { _, fnMe -> fnMe }
                },
            // Emits true once enough time has passed since the gender was last updated
            viewModel.outputs.enableSetGender()
                .toObservable()
        )
            .subscribe(::takePromptSetGenderInput)
            .addTo(compositeDisposable)

        // Emits only when a SeekingEvent arrives on the bus. Events that arrive before meDetails
        // has emitted are dropped by withLatestFrom.
        viewModel.outputs.meDetails()
            .map { it.seeking.toSortedSet() }
            .toObservable()
            // Take when Event Bus Received
            .compose {
                // Sorted sets make the comparison ignore order and duplicates. For example
                // "tf,m,f" becomes {f, m, tf} and is sent as "f,m,tf", and "m,m" becomes {m}. An
                // empty string splits into a single empty entry, not an empty set.
                RxBus.listen(SeekingEvent::class.java)
                    .map { ev -> ev.seekingGenders.split(",").toSortedSet() }
                    .withLatestFrom(it) { newSeeking, previousMeSeeking ->
                        Pair(
                            newSeeking,
                            previousMeSeeking
                        )
                    }
            }
            // Proceed ONLY if Selected Gender value is NOT the same as previously selected
            .filter { it.first != it.second }
            // Map ["m","f","tf"] into "m,f,tf"
            .map { it.first.joinToString(",") }
            // Perform Update Seeking Operation
            .subscribe(viewModel.inputs::updateSeeking)
            .addTo(compositeDisposable)

        // skipInitialValue drops only the state present at subscribe time. Later programmatic
        // setChecked calls, such as those in takeMeDetails and takeMeNotificationSettings, still
        // emit here and reach the view model.
        RxCompoundButton.checkedChanges(binding.swPrivacyShowAge)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swPrivacyShowAge) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setShowAge)
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swPrivacyShowLocation)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swPrivacyShowLocation) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setShowLocation)
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swPrivacyAllowVoiceCall)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swPrivacyAllowVoiceCall) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe{ allowVoiceCall ->
                viewModel.inputs.setAllowVoiceCall(!allowVoiceCall)
                // Checking this switch from code fires its own checkedChanges stream, so the mini
                // video input is sent too. Unchecking voice call always unchecks mini video call.
                if (!allowVoiceCall) {
                    binding.swPrivacyAllowMiniVideoCall.isChecked = false
                }
            }
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swPrivacyAllowMiniVideoCall)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swPrivacyAllowMiniVideoCall) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe { allowMiniVideoCall ->
                viewModel.inputs.setAllowMiniVideoCall(!allowMiniVideoCall)
                // Checking mini video call forces voice call on, and that programmatic change runs
                // the voice call stream. The two switches never end up as voice off with mini
                // video on.
                if (allowMiniVideoCall) {
                    binding.swPrivacyAllowVoiceCall.isChecked = true
                }
            }
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swPrivacyRestrictCountry)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swPrivacyRestrictCountry) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setRestrictCountry)
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swNotificationMessages)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swNotificationMessages) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setMessageNotification)
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swNotificationNewMatch)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swNotificationNewMatch) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setNearbyNotification)
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swNotificationNearbyBoosts)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swNotificationNearbyBoosts) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setBoostNotification)
            .addTo(compositeDisposable)

        RxCompoundButton.checkedChanges(binding.swNotificationVisitedGroups)
            .skipInitialValue()
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swNotificationVisitedGroups) -> isChecked = $isChecked") }
            // Perform `updateNotificationSetting()`
            .subscribe(viewModel.inputs::setGroupsNotification)
            .addTo(compositeDisposable)

        // Debounce comes before distinctUntilChanged, so rapid toggles settle to their final state
        // and only a real change is sent. The setChecked pushed from localSettings also emits
        // here.
        RxCompoundButton.checkedChanges(binding.swPhotoBlur)
            .skipInitialValue()
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            // Accept ONLY if currently emitted event differs from previous emitted event
            .distinctUntilChanged()
            .doOnNext { isChecked -> Log.d(TAG, "RxCompoundButton.checkedChanges(binding.swPhotoBlur) -> isChecked = $isChecked") }
            // Perform `updatePhotoBlurSetting()`
            .subscribe(viewModel.inputs::chatSettingsBlur)
            .addTo(compositeDisposable)

        RxView.clicks(binding.etBlockedPeople)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as SettingsActivity).showRemovedPeople(isBlocked = true)
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etHelp)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as SettingsActivity).showHelpCenter()
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etTips)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context, Uri.parse(getString(R.string.url_safe_dating_tips)))
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etTermOfService)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .subscribe {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context, Uri.parse(getString(R.string.url_terms_of_service)))
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etPrivacyPolicy)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context, Uri.parse(getString(R.string.url_privacy_policy)))
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etHeliumPlus)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as SettingsActivity).showHeliumPlus()
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etReferralProgram)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as SettingsActivity).showReferralProgram()
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etSmartLock)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as SettingsActivity).showSmartLock()
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etContactUs)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (requireActivity() as SettingsActivity).showContactUs()
            }
            .addTo(compositeDisposable)

        RxView.clicks(binding.etLogout)
            // SHOULD ONLY emit 1 event for every 250ms to reduce SPAM interval
            .debounce(BUTTON_DEBOUNCE_WAIT_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                DeleteAccountFragment()
                    // Set this fragment as Target to receive results from `onActivityResult()`
                    .apply {
                        // Makes this fragment the target, so the dialog's result arrives in
                        // onActivityResult.
                        setTargetFragment(this@SettingsFragment, DeleteAccountFragment.REQUEST_CODE_DELETE_ACCOUNT)
                    }
                    .show(parentFragmentManager, DeleteAccountFragment::class.java.simpleName)
            }
            .addTo(compositeDisposable)

        // Runs on every Me emission, unlike the notification settings, which are taken only once.
        viewModel.outputs.meDetails()
            .subscribe(::takeMeDetails)
            .addTo(compositeDisposable)

        // take(1) fills the notification switches only from the first Me. Later Me updates don't
        // overwrite what the user has toggled since. A null settings object falls back to a
        // default NotificationSetting.
        viewModel.outputs.meDetails()
            .take(1)
            .map { it.settings ?: NotificationSetting() }
            .subscribe(::takeMeNotificationSettings)
            .addTo(compositeDisposable)

        viewModel.outputs.enableSetAge()
            .subscribe {
                binding.txtAge.isEnabled = it
            }
            .addTo(compositeDisposable)

        viewModel.outputs.enableSetGender()
            .subscribe {
                binding.txtGender.isEnabled = it
            }
            .addTo(compositeDisposable)

        // Only BlurType.ALWAYS checks the switch; every other blur type unchecks it.
        viewModel.outputs.localSettings()
            .map { it.blurType == BlurType.ALWAYS }
            .subscribe(binding.swPhotoBlur::setChecked)
            .addTo(compositeDisposable)

        viewModel.outputs.progressUpdateMeDetails()
            .subscribe(::takeProgressUpdateMeDetails)
            .addTo(compositeDisposable)

        viewModel.outputs.errorUpdateMeDetails()
            .subscribe(::takeErrorUpdateMeDetails)
            .addTo(compositeDisposable)

        // Repeated identical states are dropped, so the rows are not disabled or enabled twice in
        // a row.
        viewModel.outputs.progressUpdateNotificationSettings()
            .distinctUntilChanged()
            .subscribe(::takeProgressUpdateNotificationSettings)
            .addTo(compositeDisposable)

        viewModel.outputs.errorUpdateNotificationSettings()
            .subscribe(::takeErrorUpdateNotificationSettings)
            .addTo(compositeDisposable)

        // The view model sends these two from its IO dispatcher; the switch and the toast need the
        // main thread.
        viewModel.outputs.progressUpdateBlurSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::takeProgressUpdateBlurSettings)
            .addTo(compositeDisposable)

        viewModel.outputs.errorUpdateBlurSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::takeErrorUpdateBlurSettings)
            .addTo(compositeDisposable)

        viewModel.outputs.progressDeleteAccount()
            .subscribe(::takeProgressDeleteAccount)
            .addTo(compositeDisposable)

        viewModel.outputs.proceedAccountDeleted()
            .subscribe {
                // After deletion, the user is sent to authentication with the DELETED logout
                // reason.
                AccountUtils.onAccountDeleted(requireActivity(), it, userPreferences)
            }
            .addTo(compositeDisposable)

        viewModel.outputs.errorDeleteAccount()
            .subscribe(::takeErrorDeleteAccount)
            .addTo(compositeDisposable)
    }
    //</editor-fold>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancelled dialog, is logged and ignored for
        // every request code.
        if (resultCode != Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult() -> resultCode != Activity.RESULT_OK")
            return
        }

        when (requestCode) {
            // Matched against this class's own constant 4. The dialog's result reaches this branch
            // only when the code passed to setTargetFragment has the same value.
            REQUEST_CODE_DELETE_ACCOUNT -> {
                // Null safety is a thing
                val data = data?.let {
                    Pair(
                        it.getStringExtra("extra-output-subject")!!,
                        it.getStringExtra("extra-output-comments")!!
                    )
                }

                if (data == null) {
                    Log.e(TAG, "onActivityResult() -> data is NULL")
                    return
                }

                Log.d(TAG, "onActivityResult() -> subject = ${data.first}")
                Log.d(TAG, "onActivityResult() -> comments = ${data.second}")

                inputs.deleteAccount(data.first, data.second)
            }
        }
    }

    //<editor-fold desc="UI Helpers">
    private fun takeErrorDeleteAccount(ev: Throwable) {
        ev.let {
            Log.d(TAG, "takeErrorDeleteAccount -> ev = $it")
            showToast(R.string.account_delete_unknown_error_title, isShort = false)
        }
    }

    private fun takeProgressDeleteAccount(progress: Boolean) {
        Log.d(TAG, "takeProgressDeleteAccount -> progress = $progress")
        // The start of the deletion shows the dialog, and its end dismisses it, whether or not the
        // deletion succeeded.
        if (progress) {
            deleteAccountProgressDialog.value.show(childFragmentManager, ProgressDialogFragment.TAG)
        } else {
            deleteAccountProgressDialog.value.dismiss()
        }
    }

    private fun takeErrorUpdateMeDetails(throwable: Throwable) {
        throwable.printStackTrace()
        showToast(R.string.app_api_error_toast_title)
    }

    private fun takeProgressUpdateMeDetails(updatingMeDetails: Boolean) {
        // The dialog's visibility follows the progress flag: true shows it, false dismisses it.
        if (updatingMeDetails) {
            updateMeProgressDialog.value.show(childFragmentManager, ProgressDialogFragment.TAG)
        } else {
            updateMeProgressDialog.value.dismiss()
        }
    }

    private fun takeMeDetails(me: Me) {
        // Me emissions are ignored until seeking is initialized. This keeps partially loaded
        // values from being written into the switches, since those writes would also be sent back
        // as changes.
        if (!me.seekingInitialized) {
            return
        }

        // A null age is shown as 0, matching the 0 used for comparison in the age bus stream.
        binding.txtAge.text = (me.age ?: 0).toString()

        binding.txtGender.text = getString(Gender.valueOf(me.gender ?: Gender.m.name).singular)

        binding.swPrivacyShowAge.isChecked = me.showAge
        binding.swPrivacyShowLocation.isChecked = me.showLocation
        binding.swPrivacyRestrictCountry.isChecked = me.showCountry
        binding.swPrivacyAllowVoiceCall.isChecked = me.isVoiceCallAllowed
        binding.swPrivacyAllowMiniVideoCall.isChecked = me.isMiniVideoCallAllowed
    }

    private fun takeMeNotificationSettings(settings: NotificationSetting) {
        binding.swNotificationMessages.isChecked = settings.newMessagesAndChat
        binding.swNotificationNewMatch.isChecked = settings.newUsersNearbyAndMatches
        binding.swNotificationNearbyBoosts.isChecked = settings.boostsNearby
        binding.swNotificationVisitedGroups.isChecked = settings.groupsVisitedPastNotifyForNewMessages

        // Another Failsafe, just in case
        // Disable Location Services (User Location + Nearby Users + Saved Places) if Toggle is unchecked
        if (!settings.newUsersNearbyAndMatches) {
            binding.swPrivacyShowLocation.isChecked = false
        }
    }

    private fun takeProgressUpdateNotificationSettings(ev: Boolean) {
        Log.d(TAG, "takeProgressUpdateNotificationSettings -> ev = $ev")
        // The start of an update disables navigation rows and Done while it is running; its end,
        // whatever the outcome, enables them again.
        if (ev) {
            binding.etBlockedPeople.isEnabled = false
            binding.etHelp.isEnabled = false
            binding.etTips.isEnabled = false
            binding.btnDone.isEnabled = false
        } else {
            binding.etBlockedPeople.isEnabled = true
            binding.etHelp.isEnabled = true
            binding.etTips.isEnabled = true
            binding.btnDone.isEnabled = true
        }
    }

    private fun takeErrorUpdateNotificationSettings(throwable: Throwable) {
        showToast(text = getString(R.string.settings_update_notification_error), isShort = false)
    }

    private fun takeErrorUpdateBlurSettings(throwable: Throwable) {
        showToast(text = getString(R.string.settings_update_blur_setting_error), isShort = false)
    }

    private fun takeProgressUpdateBlurSettings(progress: Boolean) {
        // The switch is locked while a blur update is in progress so it can't be toggled again
        // until the result is known.
        binding.swPhotoBlur.isEnabled = !progress
    }

    private fun takePromptSetAgeInput(ev: Pair<Me, Boolean>) {
        // A false flag means the age cannot be changed yet, so no prompt is shown.
        if (!ev.second) {
            return
        }

        // The prompt offers the age picker, whose choice comes back as an AgeEvent.
        AgeDialogConsumer(this).accept(ev)
    }

    private fun takePromptSetGenderInput(ev: Pair<Me, Boolean>) {
        if (!ev.second) {
            return
        }

        // The prompt offers the gender picker, whose choice comes back on the bus as a Gender.
        GenderPromptDialogConsumer(this).accept(ev)
    }
    //</editor-fold>
}

// The view model's outputs are properties; these read them under the names used above.
private fun SettingsViewModel.SettingsOutputs.meDetails() = meDetails
private fun SettingsViewModel.SettingsOutputs.enableSetAge() = enableSetAge
private fun SettingsViewModel.SettingsOutputs.enableSetGender() = enableSetGender
private fun SettingsViewModel.SettingsOutputs.localSettings() = localSettings
private fun SettingsViewModel.SettingsOutputs.progressUpdateMeDetails() = progressUpdateMeDetails
private fun SettingsViewModel.SettingsOutputs.errorUpdateMeDetails() = errorUpdateMeDetails
private fun SettingsViewModel.SettingsOutputs.progressUpdateNotificationSettings() = progressUpdateNotificationSettings
private fun SettingsViewModel.SettingsOutputs.errorUpdateNotificationSettings() = errorUpdateNotificationSettings
private fun SettingsViewModel.SettingsOutputs.progressUpdateBlurSettings() = progressUpdateBlurSettings
private fun SettingsViewModel.SettingsOutputs.errorUpdateBlurSettings() = errorUpdateBlurSettings
private fun SettingsViewModel.SettingsOutputs.progressDeleteAccount() = progressDeleteAccount
private fun SettingsViewModel.SettingsOutputs.proceedAccountDeleted() = proceedAccountDeleted
private fun SettingsViewModel.SettingsOutputs.errorDeleteAccount() = errorDeleteAccount

// The switches show "allow"; the view model stores calls and video as disallow flags, so the
// switch value is passed through unchanged and the callers above negate it.
private fun SettingsViewModel.SettingsInputs.setAllowVoiceCall(value: Boolean) = setDisallowCalls(value)
private fun SettingsViewModel.SettingsInputs.setAllowMiniVideoCall(value: Boolean) = setDisallowVideo(value)
private fun SettingsViewModel.SettingsInputs.setMessageNotification(value: Boolean) = setMessageNotifications(value)
private fun SettingsViewModel.SettingsInputs.setNearbyNotification(value: Boolean) = setNewUsersNotifications(value)
private fun SettingsViewModel.SettingsInputs.setBoostNotification(value: Boolean) = setBoostNotifications(value)
private fun SettingsViewModel.SettingsInputs.setGroupsNotification(value: Boolean) = setGroupsNotifications(value)

internal fun ProgressDialogFragment.Companion.newInstance(label: String? = null) = create(label)

private fun CustomTabsIntent.launchUrl(context: Context?, url: Uri) = launchUrl(requireNotNull(context), url)

// Seeking is filled once the whole Me has loaded.
private val Me.seekingInitialized get() = seeking.isNotEmpty()

// A null flag counts as false; calls and video are stored as disallow flags, so null shows them
// as allowed.
private val Me.showAge get() = settings?.showAge == true
private val Me.showLocation get() = settings?.showLocation == true
private val Me.showCountry get() = settings?.restrictCountry == true
private val Me.isVoiceCallAllowed get() = settings?.disallowCalls != true
private val Me.isMiniVideoCallAllowed get() = settings?.disallowVideo != true

// Messages shows on for BALANCED or EVERYONE; the others each match a single id. Null or any
// other id means off.
private val NotificationSetting.newMessagesAndChat
    get() = messageId == NotificationSettingsMessages.BALANCED.id || messageId == NotificationSettingsMessages.EVERYONE.id
private val NotificationSetting.newUsersNearbyAndMatches get() = newUsersId == NotificationSettingsNewUsers.NEARBY.id
private val NotificationSetting.boostsNearby get() = notifyBoostId == NotificationSettingsBoost.NEARBY.id
private val NotificationSetting.groupsVisitedPastNotifyForNewMessages
    get() = notifyGroupsId == NotificationSettingsGroups.BALANCED.id
