/*
 * Shows a user's profile photos and lock banner, driven by a view model held by the parent
 * fragment. onViewCreated sets up the list, logs a view_profile event, subscribes to the view
 * model's outputs for user data, progress, errors, photo reactions and photo reports, and finally
 * asks it to load the user. A like made in another screen comes back through onActivityResult,
 * which sends the reaction to the view model and patches the adapter at once. The pendingReaction
 * flag then makes the next user emission skip overwriting that patched data. Every subscription is
 * added to compositeDisposable.
 */
package app.profile.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentUserProfileDetailBinding
import app.prefs.store.PreferenceStore
import app.ui.backkey.ProgressDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.PhotoLike
import com.tordatix.helium.datamodel.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import java.util.concurrent.TimeUnit

class UserProfileDetailFragment : BaseFragment() {

    val binding by viewBinding { fragment: Fragment ->
        FragmentUserProfileDetailBinding.bind(fragment.requireView())
    }
    // Shared with the parent fragment
    val viewModel: UserProfileDetailViewModel by lazy {
        // Resolved on first access. requireParentFragment throws IllegalStateException if this
        // fragment is not nested inside another fragment.
        getKoin().getViewModel(owner = { ViewModelOwner.from(requireParentFragment()) }, clazz = UserProfileDetailViewModel::class)
    }
    val adapter by lazy {
        // Creating the adapter also creates the like and select handlers and reads the preference
        // store, because all of them are lazy.
        ProfileAdapter(photoLikeHandler, photoSelectHandler, UserIdCopyAction(this), profileRepository)
    }
    private val photoLikeHandler by lazy { LikeUnlikeAction(this) }
    private val photoSelectHandler by lazy { ReportPhotoAction(this) }
    private val reportHandler by lazy { PhotoReportCallback(this) }
    var user: User? = null
    /**
     * NONE skips locking around the first initialisation.
     */
    private val profileRepository: PreferenceStore by lazy(LazyThreadSafetyMode.NONE) {
        get<PreferenceStore>()
    }

    /**
     * Created once, then shown and dismissed again for every report progress change.
     */
    val progressDialog: ProgressDialogFragment by lazy {
        ProgressDialogFragment.create(getString(R.string.progress_message_report_photo))
    }

    var photoLikeIcon: AppCompatImageView? = null

    /**
     * Becomes true after a local like. The next user emission then leaves the adapter alone and
     * resets the flag to false.
     */
    private var pendingReaction: Boolean? = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d(simpleName, "onActivityResult() -> requestCode = $requestCode")
        Log.d(simpleName, "onActivityResult() -> resultCode = $resultCode")

        // Only this request code with RESULT_OK is handled. Any other result is just logged.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                val photoLike = data?.getParcelableExtra<PhotoLike>("extra-output-photo-like")

                // If the extra is missing, nothing is sent and the icon stays unchanged.
                if (photoLike == null) {
                    Log.e(simpleName, "onActivityResult() -> photoLike is NULL!!")
                    return
                }

                // Set before sending, so the next getUser emission keeps the local changes made
                // below.
                pendingReaction = true
                viewModel.inputs.reactToUserPhoto(photoLike.photoId, photoLike.isLiked, photoLike.message)

                // Show the like locally: bump the photo's counter and remember it in the user's forward link
                val photoId = photoLike.photoId
                // If the photo is not in the adapter, index is -1 and the list is left as it is,
                // but the icon below is still switched on.
                val index = adapter.photos.indexOfFirst { it.photo == photoId }
                if (index >= 0) {
                    val photos = adapter.photos.toMutableList()
                    // A null like count becomes 1, and a count of 5 becomes 6.
                    photos[index] = photos[index].copy(likes = (photos[index].likes ?: 0) + 1, isLikedByMe = true)
                    adapter.photos = photos
                    val globalUser = adapter.globalUser
                    val link = globalUser.link
                    adapter.globalUser = globalUser.copy(
                        link = link?.copy(
                            forwardLink = link.forwardLink?.let { forwardLink ->
                                val photoLikes = (forwardLink.photoLikes ?: emptyList()).toMutableSet()
                                photoLikes.add(photoId)
                                forwardLink.copy(photoLikes = photoLikes.toList())
                            }
                        )
                    )
                    // Redraws the whole list. itemAnimator is null, so no change animation runs.
                    adapter.notifyDataSetChanged()
                }

                // Returns null when the fragment has no context, and setting a null drawable
                // clears the icon.
                val drawable = context?.getDrawable(R.drawable.photo_like_on)
                photoLikeIcon?.setImageDrawable(drawable)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_profile_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

        binding.rvProfilePhotos.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemAnimator = null
        }

        // Without a user id, the method stops here: no analytics, no subscriptions and no load.
        // requireArguments throws if the fragment has no arguments bundle.
        val userId = requireArguments().getString("extra-input-user-id") ?: return

        requireContext().let {
            // Firebase and AppsFlyer receive the same event name and user_id parameter.
            FirebaseAnalytics.getInstance(it).logEvent("view_profile", bundleOf("user_id" to userId))

            AppsFlyerLib.getInstance().logEvent(it.applicationContext, "view_profile", hashMapOf<String, Any>("user_id" to userId))
        }

        viewModel.outputs.getUser()
            .subscribe { user ->
                Log.d(simpleName, "takeUser() -> user = $user")

                // The adapter is attached on the first emission only, so the list stays empty
                // until a user arrives.
                if (binding.rvProfilePhotos.adapter == null) {
                    binding.rvProfilePhotos.adapter = adapter
                }

                if (pendingReaction == false) {
                    // A user with no photos shows a single EMPTY_PHOTO placeholder row instead of
                    // an empty list.
                    adapter.photos = ArrayList(user.photos.takeIf { it.isNotEmpty() } ?: listOf(ProfileAdapter.EMPTY_PHOTO))

                    adapter.globalUser = user.copy()
                    adapter.notifyDataSetChanged()
                } else {
                    pendingReaction = false
                }

                this@UserProfileDetailFragment.user = user
                // A null locked value counts as not locked.
                binding.tvLockedByAdminMessage.visibility = if (user.locked == true) View.VISIBLE else View.GONE
                // A non-null lockedUntilDate means a temporary lock, which picks the background,
                // text colour and message below. These are applied even when the banner is hidden.
                val isTempLocked = user.lockedUntilDate != null

                binding.tvLockedByAdminMessage.setBackgroundResource(if (isTempLocked) R.drawable.bg_user_temporary_locked else R.drawable.bg_user_permanent_locked)
                binding.tvLockedByAdminMessage.setTextColor(if (isTempLocked) Color.BLACK else Color.WHITE)
                binding.tvLockedByAdminMessage.setText(if (isTempLocked) R.string.user_temporary_locked_by_admin else R.string.user_permamently_locked_by_admin)
            }
            .addTo(compositeDisposable)

        // Also ends the pull-to-refresh spinner that SwipeRefreshListener starts.
        viewModel.outputs.getProgressFetchUser()
            .subscribe(ProgressFetchUserObserver(this))
            .addTo(compositeDisposable)

        // Errors arriving within 500 ms of each other produce one toast for the last of them.
        // observeOn moves it to the main thread, where Toast is shown.
        viewModel.outputs.getErrorLoadUser()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.e(simpleName, "takeErrorLoadUser() -> errorLoad = ${it.message}")
                Toast.makeText(requireContext(), R.string.message_user_profile_load_fail, Toast.LENGTH_LONG).show()
            }
            .addTo(compositeDisposable)

        // Not debounced, so every fetch error shows its own toast.
        viewModel.outputs.getErrorFetchUser()
            .subscribe {
                Log.e(simpleName, "takeErrorFetchUser() -> errorFetch = ${it.message}")

                Toast.makeText(requireContext(), R.string.message_user_profile_fetch_fail, Toast.LENGTH_LONG)
                    .show()
            }
            .addTo(compositeDisposable)

        // Consecutive equal success values are handled once; a like is posted on for the chat.
        viewModel.outputs.getSuccessReactToUserPhoto()
            .distinctUntilChanged()
            .subscribe(ReactToPhotoSuccessObserver(this))
            .addTo(compositeDisposable)

        viewModel.outputs.getErrorReactToUserPhoto()
            .subscribe {
                Log.d(simpleName, "takeErrorReactToPhoto() -> React to photo error = ${it.message}")
                Toast.makeText(requireContext(), R.string.error_general_photo_like, Toast.LENGTH_LONG).show()
            }
            .addTo(compositeDisposable)

        viewModel.outputs.getProgressReportUserPhoto()
            .subscribe {
                Log.d(simpleName, "takeProgressReportPhoto() -> Report photo progress = $it")

                // true shows the shared dialog and false dismisses it. dismissAllowingStateLoss
                // still works after the activity state has been saved.
                if (it) {
                    progressDialog.show(requireActivity().supportFragmentManager, null)

                } else {
                    progressDialog.dismissAllowingStateLoss()
                }
            }
            .addTo(compositeDisposable)

        viewModel.outputs.getSuccessReportUserPhoto()
            .subscribe {
                Log.d(simpleName, "takeSuccessReportPhoto() -> Report photo success = $it")
                // The report result is passed on to PhotoReportCallback.
                reportHandler.accept(it)
            }
            .addTo(compositeDisposable)

        viewModel.outputs.getErrorReportUserPhoto()
            .subscribe {
                val error = it
                Log.d(simpleName, "takeErrorReportPhoto() -> Report photo error = ${error.message}")

                // An error without a message is logged but shows no toast.
                error.message?.also { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
            .addTo(compositeDisposable)

        // Called last, after every output has a subscriber.
        viewModel.inputs.loadUser()
    }

    companion object
}
