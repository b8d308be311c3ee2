/*
 * Drives the account screen from a view model it shares with its parent fragment. Four streams
 * (progress, Me, error and location) update the swipe-refresh spinner, the account card and the
 * location warning card. Clicks are throttled, and most of them navigate only while the nav
 * controller is at homeNavFragment. Every subscription goes into the inherited
 * compositeDisposable. The handlers for the Me, error and permission results pass their values to
 * helper objects that are built with this fragment.
 */
package app.home.actions

import com.tordatix.helium.settings.SettingsActivity
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentMyAccountBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.editprofile.EditMyProfileFragment
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.TimeUnit

class MyAccountFragment : BaseFragment() {
    /**
     * The owner is the parent fragment, so sibling fragments under the same parent get the same
     * view model instance. requireParentFragment throws if this fragment has no parent.
     */
    val viewModel by sharedViewModel<MyAccountViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })
    val binding by viewBinding(FragmentMyAccountBinding::bind)
    lateinit var subscriptionOne: Disposable
    lateinit var subscriptionTwo: Disposable
    lateinit var subscriptionThree: Disposable

    /**
     * This is a getter, so each access calls findNavController2 again instead of keeping a cached
     * controller.
     */
    private val appNavController get() = findNavController2()

    /** The nav controller under the name the Java navigators of this screen call. */
    fun findNavController() = findNavController2()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_my_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress flag is the only stream that turns the spinner on.
        viewModel.refreshStreams.progressFlowable().subscribe(::takeProgressRefreshMe).addTo(compositeDisposable)
        viewModel.refreshStreams.meFlowable()
            .subscribe(::takeMe)
            .addTo(compositeDisposable)
        viewModel.refreshStreams.errorFlowable()
            .subscribe(::takeErrorRefreshMe)
            .addTo(compositeDisposable)
        // The warning text is set from the GeoCode; the card itself shows only while location
        // services are off.
        viewModel.refreshStreams.locationFlowable()
            .doOnNext(LocationLogger(this))
            .map { it.locationServices == true }
            .subscribe(::takeLastLocation).addTo(compositeDisposable)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.inputs.refreshMe()
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // throttleFirst lets the first click through and drops the rest for one second: taps at 0
        // ms and 400 ms navigate once. The destination check keeps an action from firing when the
        // graph is not at homeNavFragment, where Navigation would reject an action that does not
        // belong to the current destination.
        clicks(binding.clProfile).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (appNavController.currentDestination?.id == R.id.homeNavFragment) {
                appNavController.navigate(R.id.action_homeNavFragment_to_previewMyProfileFragment)
            }
        }.addTo(compositeDisposable)

        clicks(binding.layoutBtnEditProfile).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (appNavController.currentDestination?.id == R.id.homeNavFragment) {
                // Opens the profile editor on its profile tab
                appNavController.navigate(
                    R.id.action_homeNavFragment_to_editMyProfileFragment,
                    bundleOf(EditMyProfileFragment.EXTRA_INPUT_SELECTED_TAB to EditMyProfileFragment.TAB_POSITION_PROFILE)
                )
            }
        }.addTo(compositeDisposable)

        clicks(binding.layoutBtnSeeking).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (appNavController.currentDestination?.id == R.id.homeNavFragment) {
                appNavController.navigate(R.id.action_homeNavFragment_to_myProfileSeekingFragment)
            }
        }.addTo(compositeDisposable)

        // Unlike the buttons above, this one opens an activity directly, with no destination
        // check.
        clicks(binding.layoutBtnSettings).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            startActivity(Intent(context, SettingsActivity::class.java))
        }.addTo(compositeDisposable)

        clicks(binding.btnFindMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            UIUtils.displayHeliumPlusDialog(childFragmentManager, 0, true)
        }.addTo(compositeDisposable)

        clicks(binding.cvLocation).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // The current permission state goes to the view model before a settings screen is
            // chosen.
            val locationPermitted = PermissionUtils.isLocationPermitted(requireContext())
            viewModel.inputs.setLocationService(locationPermitted)
            if (PermissionUtils.isLocationPermitted(requireContext())) {
                // Permission is there, so the location source itself is switched off
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_CODE_LOCATION_SETTINGS
                )
            } else {
                // Permission is missing: send the user to this app's details page
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" URI carries this app's package name, so the system opens the
                // details page for this app.
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
            }
        }.addTo(compositeDisposable)

        binding.includeAddReallyMe.actvReallyMeInstruction.text = getString(R.string.edit_really_me_instruction)

        // Goes on only once all the required permissions were asked for
        clicks(binding.includeAddReallyMe.btnAddReallyMe).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .compose(RxPermissions(this@MyAccountFragment).ensureEachCombined(*REQUIRED_PERMISSIONS))
            .subscribe(::takeHandlePermissions)
            .addTo(compositeDisposable)
    }

    /**
     * Binds the Me to the account card; each emission attaches a new ninja listener in place of the
     * previous one.
     */
    private fun takeMe(me: Any) {
        // The view model's Me stream has the declared type Any, and the helper receives it
        // unchanged.
        ProfileUpdateConsumer(this).accept(me)
    }

    /**
     * Stops the spinner before the error is shown, so a failed refresh does not leave it spinning.
     */
    private fun takeErrorRefreshMe(error: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        ErrorToaster(this).accept(error)
    }

    private fun takeLastLocation(status: Boolean) {
        // A true status (location services on) hides the warning card; false or null shows it.
        binding.cvLocation.visibility = if (status) View.GONE else View.VISIBLE
    }

    private fun takeProgressRefreshMe(flag: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = flag
    }

    /**
     * ensureEachCombined gives one Permission per click, combined over every entry of
     * REQUIRED_PERMISSIONS.
     */
    private fun takeHandlePermissions(permission: Permission) {
        PermissionHandler(this).accept(permission)
    }

    companion object {
        /** Request code of the location source settings screen opened from cvLocation. */
        const val REQUEST_CODE_LOCATION_SETTINGS = 64

        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
