/*
 * Hosts the app's navigation graph, watches the device's location providers and sends
 * push-notification intents to the right screen through MainViewModel. onCreate registers a
 * receiver for provider changes, asks for the two location permissions, subscribes a consumer
 * object to each view-model output stream (kept in disposables), starts a device-info update and
 * then handles the launching intent. onNewIntent passes later intents through the same
 * handleIntent. When providers change, the receiver pushes the current enabled state into the view
 * model and either updates the location or asks for the missing permissions.
 */
package com.tordatix.helium.splitpeople

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.boost.BoostFragment
import app.di.api.UserApi
import app.core.viewmodel.BusListenerActivity
import app.core.viewmodel.ChatNavigationConsumer
import app.core.viewmodel.DeviceInfoErrorConsumer
import app.core.viewmodel.DeviceInfoSuccessConsumer
import app.core.viewmodel.GeoCodeLogConsumer
import app.core.viewmodel.GroupChatNavigationConsumer
import app.core.viewmodel.PermissionHandlingConsumer
import app.core.viewmodel.ReferralNavigationConsumer
import app.core.viewmodel.MainViewModel
import app.prefs.store.PreferenceStore
import app.groups.places.EventLogger
import app.groups.places.PermissionHelper
import app.notification.FirebaseMessagingViewModel
import app.notification.NotificationManagerProvider
import com.tordatix.helium.R
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.settings.ReferralProgramFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SPMainActivity : BusListenerActivity(), LifecycleOwner {
    val viewModel: MainViewModel by viewModel()
    /**
     * Supplies its own lifecycle, separate from the activity's, whose coroutine scope is handed to
     * FirebaseMessagingViewModel below.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)
    private val settingsStore: NotificationManagerProvider by inject()
    /**
     * Built on first access from Koin-resolved Application, UserApi and PreferenceStore plus the
     * dispatcher's coroutine scope.
     */
    private val viewModelFactory: FirebaseMessagingViewModel by lazy {
        FirebaseMessagingViewModel(
            get<Application>(),
            get<UserApi>(),
            lifecycleDispatcher.lifecycle.coroutineScope,
            get<PreferenceStore>()
        )
    }
    /**
     * Assigned in onCreate; isLocationEnabled reads it, so that method must only run after
     * onCreate has set it.
     */
    lateinit var locationManager: LocationManager
    /**
     * Reacts only to provider-change broadcasts; any other action, or a null action, falls through
     * the null-safe check to false and is ignored.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Log.d(
                simpleName,
                "locSrvcChangeReceiver::onReceive -> intent.action = ${intent.action}"
            )
            if (intent.action?.equals(
                    LocationManager.PROVIDERS_CHANGED_ACTION,
                    true
                ) ?: false
            ) {
                // launchWhenCreated holds the block until the activity is at least CREATED. The
                // block can suspend while permissions are requested, so it needs a coroutine
                // rather than running inline in onReceive.
                this@SPMainActivity.lifecycleScope.launchWhenCreated {
                    val isLocationEnabled: Boolean = isLocationEnabled()
                    Log.d(
                        simpleName,
                        "locSrvcChangeReceiver::onReceive -> isLocationEnabled = $isLocationEnabled"
                    )
                    viewModel.inputs.setLocationEnabled(isLocationEnabled)

                    // The order matters: isLocationEnabled already returns false when permission
                    // is missing. So with permission missing, case 2 is reached whether the
                    // provider is on or off.
                    when {
                        // CASE 1 - Location is ENABLED: update the location
                        isLocationEnabled -> viewModel.inputs.updateLocation()

                        // CASE 2 - Location is DISABLED and location permissions are missing:
                        // request them and update the location afterwards
                        !hasLocationPermission() -> {
                            // Converts the Rx permission request to a Flow and suspends until its
                            // first combined result arrives; that result is then passed to the
                            // helper.
                            val localPermission = Observable.just(true)
                                .compose(RxPermissions(this@SPMainActivity).ensureEachCombined(*REQUIRED_PERMISSIONS))
                                .toFlowable(BackpressureStrategy.LATEST)
                                .asFlow()
                                .first()
                            // The callback updates the location only when the user grants the
                            // permissions; a refusal leaves the location untouched.
                            PermissionHelper.requestPermissions(
                                activity = this@SPMainActivity,
                                resultPermission = localPermission,
                                requiredPermissions = REQUIRED_PERMISSIONS,
                                message = getString(R.string.permission_update_location_prompt),
                                onPermissionResponse = { granted -> if (granted) viewModel.inputs.updateLocation() }
                            )
                        }

                        // CASE 3 - Location is DISABLED and location permissions are granted: nothing to do
                        else -> {}
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Exposes the array to Java as a static field rather than through a companion getter.
         */
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Both fine and coarse location must be granted; if either is missing the result is false.
     */
    private fun hasLocationPermission(): Boolean {
        return (
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                )
    }

    /**
     * Returns true if the location permissions are granted and location is turned on on the device
     */
    fun isLocationEnabled(): Boolean {
        return when {
            // The location manager is asked only when permission is held. For example, permissions
            // granted but providers off gives false, and permission missing gives false without
            // querying.
            hasLocationPermission() -> LocationManagerCompat.isLocationEnabled(locationManager)
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerReceiver call in onCreate so the receiver is not left registered
        // after the activity is gone.
        unregisterReceiver(locationReceiver)
        viewModel.inputs.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sp_main)
        // The cast throws if the container fragment is not a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragmentApp) as NavHostFragment).navController

        registerReceiver(locationReceiver, IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        })

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Asks for both location permissions at startup; PermissionHandlingConsumer receives the
        // combined grant result.
        Observable.just(true)
            .compose(RxPermissions(this@SPMainActivity).ensureEachCombined(*REQUIRED_PERMISSIONS))
            .subscribe(PermissionHandlingConsumer(this))
            .addTo(disposables)

        viewModel.outputs
            .successUpdateDeviceInfo()
            .subscribe(DeviceInfoSuccessConsumer(this))
            .addTo(disposables)

        viewModel.outputs
            .errorUpdateDeviceInfo()
            .subscribe(DeviceInfoErrorConsumer(this))
            .addTo(disposables)

        // take(1) means only the first successful location update is logged, and the consumer runs
        // on the main thread.
        viewModel.outputs
            .successUpdateLocation()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GeoCodeLogConsumer(this))
            .addTo(disposables)

        viewModel.outputs
            .successNavigateToChat()
            .subscribe(ChatNavigationConsumer(this))
            .addTo(disposables)

        viewModel.outputs
            .successNavigateToGroupChat()
            .subscribe(GroupChatNavigationConsumer(this))
            .addTo(disposables)

        viewModel.outputs
            .successNavigateToReferralPage()
            .subscribe(ReferralNavigationConsumer(this))
            .addTo(disposables)

        // Issued after every output subscription is in place, so the consumers are already
        // listening when the update runs.
        viewModel.inputs.updateDeviceInfo()

        // The launching intent goes through the same routing that onNewIntent uses for later
        // intents.
        handleIntent(intent)

    }

    /**
     * Only writes a log line; the actual navigation goes through
     * viewModel.inputs.navigateToReferralPage and its consumer.
     */
    private fun navigateToReferralProgramPage() {
        Log.d("SPMainActivity", "navigateToReferralPage()")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, and the app_nav graph is
        // navigated to again in that case.
        if (savedInstanceState != null) {
            Log.d(simpleName, "onPostCreate() -> savedInstanceState != null")
            navController.navigate(R.navigation.app_nav, null)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        Log.d(simpleName, "onNewIntent() -> intent.action = ${intent?.action}")
        super.onNewIntent(intent)
        // Lets an already running activity route a new notification intent the same way onCreate
        // does.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            // The intent action is compared with the fully qualified class names of the target
            // fragments. An unmatched or null action does nothing and logs no event.
            when (it.action) {
                ChatWrapperFragment::class.java.name -> {
                    // The safe cast yields null when the extra is missing or not a User, and the
                    // early return then skips both navigation and the push-opened log.
                    val extra = it.getParcelableExtra<Parcelable>("user_data") as? User
                    if (extra == null) return
                    // Defaults to tab 1 when the notification carries no tab index.
                    val selectedTab =
                        it.getIntExtra("extra-input-selected-tab", 1)
                    viewModel.inputs.navigateToChat(extra, selectedTab)
                    val eventLogger = EventLogger
                    // Records that a push was opened, using the event data supplied by the view
                    // model.
                    eventLogger.logPushOpened(this@SPMainActivity, viewModel.outputs.pushEventData())
                }

                GroupsChatFragment::class.java.name -> {
                    // The extra must be a Groups value; otherwise the method returns without
                    // navigating or logging.
                    val extra = it.getParcelableExtra<Parcelable>("extra-group-info") as? Groups
                    if (extra == null) return
                    viewModel.inputs.navigateToGroupChat(extra)
                    val eventLogger = EventLogger
                    eventLogger.logPushOpened(this@SPMainActivity, viewModel.outputs.pushEventData())
                }

                BoostFragment::class.java.name -> {
                    // Shown as a dialog with the free-boost flag set and tagged with the
                    // fragment's simple class name.
                    BoostFragment()
                        .apply {
                            arguments = bundleOf(
                                "free_boost_notification" to true
                            )
                        }
                        .show(supportFragmentManager, BoostFragment::class.java.simpleName)
                    val eventLogger = EventLogger
                    eventLogger.logPushOpened(this@SPMainActivity, viewModel.outputs.pushEventData())
                }

                // Logs, then asks the view model to navigate; ReferralNavigationConsumer performs
                // the screen change.
                ReferralProgramFragment::class.java.name -> {
                    navigateToReferralProgramPage()
                    viewModel.inputs.navigateToReferralPage()
                    val eventLogger = EventLogger
                    eventLogger.logPushOpened(this@SPMainActivity, viewModel.outputs.pushEventData())
                }
            }
        }
    }
}
