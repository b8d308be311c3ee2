/*
 * Shows the user's profile photos in a two-column grid where photos can be added, tapped for
 * options and rearranged by drag and drop. Adapter callbacks turn user actions into dialogs or
 * into emissions on two subjects. The add-photo subject is throttled and passed through a camera
 * and storage permission request. The rearrange subject is debounced before the new position
 * reaches the view model. The view model is shared through the parent fragment, its outputs go to
 * consumer classes that receive this fragment, and every Rx subscription is collected in the
 * inherited compositeDisposable.
 */
package app.editprofile

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentEditMyProfilePhotosBinding
import app.editprofile.photopicker.PhotoPickListener
import app.editprofile.photopicker.SwipeAndDragHelper
import app.prefs.store.PreferenceStore
import app.ui.backkey.ProgressDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Photo
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

/**
 * Must be hosted as a child of another fragment, because the view model lookup calls
 * requireParentFragment.
 */
class EditMyProfilePhotosFragment : BaseFragment() {

    /** The log tag its Java listeners write under. */
    @JvmField
    val logTag: String = simpleName

    /**
     * Tag for the Log.d calls made from this class's lambdas and subscriptions.
     */
    private val TAG = EditMyProfilePhotosFragment::class.java.simpleName

    /**
     * Built by BindingInflater from the already created view, so it can only be read while the
     * fragment has a view; outside that window requireView throws.
     */
    val binding by viewBinding(BindingInflater())

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var photosAdapter: PhotoGridAdapter

    companion object {
        /**
         * Both permissions are requested together each time the add-photo flow starts.
         */
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Scoped to the parent fragment's ViewModel store, so the parent and any child using the same
     * owner get one instance; resolved on first access, at the latest in onViewCreated.
     */
    val viewModel: EditMyProfileViewModel by lazy {
        getKoin().getViewModel(
            owner = { ViewModelOwner.from(requireParentFragment()) },
            clazz = EditMyProfileViewModel::class
        )
    }

    val repository by inject<PreferenceStore>()

    /**
     * Created on first access, then reused for the life of this fragment instance.
     */
    val settings by lazy {
        ProgressDialogFragment.create()
    }

    /**
     * Carries a dropped photo and its target index from the drop listener to the debounced
     * rearrange chain.
     */
    val photoRearrangeSubject = PublishSubject.create<Pair<Photo, Int>>()
    /**
     * The emitted value is only a trigger; throttleFirst drops any emission within 1000 ms of the
     * last one let through, so a double tap yields one permission request.
     */
    val addPhotoSubject = PublishSubject.create<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_my_profile_photos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offers the source for a new photo, camera first and gallery second;
        // AddPhotoOptionListener receives the choice.
        val takeOnClickAddPhoto: () -> Unit = {
            Log.d(TAG, "takeOnClickAddPhoto()")
            val dialogOptions = listOf(
                getString(R.string.camera),
                getString(R.string.choose_photo_from_gallery)
            )
            requireContext().showItemsDialog(
                title = getString(R.string.choose_photo_from_title),
                itemsList = dialogOptions,
                callback = AddPhotoOptionListener(
                    this
                )
            )
        }

        // Builds the per-photo menu from three options and drops those already in effect, so the
        // dialog shows two or three entries.
        val takeOnClickPhotoItem: (photo: Photo, position: Int) -> Unit =
            { photo, position ->
                Log.d(TAG, "takeOnClickPhotoItem() -> photo = $photo")
                Log.d(TAG, "takeOnClickPhotoItem() -> position = $position")
                requireActivity().apply {
                    // Inside apply, getString and this refer to the host activity; the fragment
                    // itself is passed explicitly as this@EditMyProfilePhotosFragment.
                    val dialogOptions = mutableListOf(
                        getString(R.string.gallery_image_option_primary),
                        getString(R.string.gallery_image_option_chat),
                        getString(R.string.gallery_image_option_delete)
                    )
                    val optionPrimary = getString(R.string.gallery_image_option_primary)
                    // Comparing with true treats a null flag as not set, so the option stays; for
                    // example, primary true and chat null leaves chat and delete.
                    if (photo.primary == true) {
                        dialogOptions.remove(optionPrimary)
                    }
                    val optionChat = getString(R.string.gallery_image_option_chat)
                    if (photo.chat == true) {
                        dialogOptions.remove(optionChat)
                    }
                    // PhotoOptionListener gets the same filtered list the dialog shows; removals
                    // shift positions, so with primary removed, index 0 is the chat option.
                    showItemsDialog(
                        title = getString(R.string.gallery_image_option_dialog_title),
                        itemsList = dialogOptions,
                        callback = PhotoOptionListener(
                            dialogOptions,
                            this,
                            photo,
                            this@EditMyProfilePhotosFragment
                        )
                    )
                }
            }

        // Starts the add-photo flow only through the throttled permission chain below.
        val takePermissionsRequested: () -> Unit = {
            addPhotoSubject.onNext(true)
        }

        // Forwards every drop to photoRearrangeSubject; the view model is reached only after the
        // debounce.
        val photoPickListener = object : PhotoPickListener {
            override fun onPhotoPicked(item: Photo, toPos: Int) {
                Log.d(TAG, "onItemMoved() -> item = $item")
                Log.d(TAG, "onItemMoved() -> toPos = $toPos")
                photoRearrangeSubject.onNext(Pair(item, toPos))
            }
        }

        // Argument order follows PhotoGridAdapter's constructor: add-photo click, photo click,
        // permission trigger, drop listener.
        photosAdapter = PhotoGridAdapter(
            takeOnClickAddPhoto,
            takeOnClickPhotoItem,
            takePermissionsRequested,
            photoPickListener
        )

        binding.rvGalleryPhotos.apply {
            // Two columns, vertical, not reversed: positions 0 and 1 fill the first row, 2 and 3
            // the second.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            adapter = photosAdapter
        }

        val touchHelper = ItemTouchHelper(
            SwipeAndDragHelper(
                photosAdapter
            )
        )

        // Attached after the adapter is set, so the touch callback acts on the list the grid
        // displays.
        touchHelper.attachToRecyclerView(binding.rvGalleryPhotos)

        // Camera and storage permissions are requested before a photo can be added
        addPhotoSubject
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .compose(RxPermissions(this).ensureEachCombined(*permissions))
            .subscribe(HandlePermissionsConsumer(this))
            .addTo(compositeDisposable)

        // debounce forwards only the last pair after one quiet second: dropping photo A at 3 and
        // then at 1 within 1000 ms sends only (A, 1), and a different photo dropped inside that
        // second replaces the pending pair. The timer runs on the computation scheduler, so
        // observeOn brings delivery back to the main thread before the view model is called.
        photoRearrangeSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                Log.d(TAG, "rearrangePhotoSubject:: item = ${it.first}")
                Log.d(TAG, "rearrangePhotoSubject:: toPos = ${it.second}")
                // first is the photo; second is its target index as reported by the drop listener.
                viewModel.inputs.rearrangePhoto(it.first, it.second)
            }
            .addTo(compositeDisposable)

        // These four outputs are subscribed without observeOn, so each consumer runs on whatever
        // thread its output emits on.
        viewModel
            .outputs
            .previewMe()
            .subscribe(PreferenceChangesConsumer(this))
            .addTo(compositeDisposable)

        viewModel
            .outputs
            .progressUpdateDeletePhoto()
            .subscribe(ProgressUpdateDeletePhotoConsumer(this))
            .addTo(compositeDisposable)

        viewModel
            .outputs
            .errorUpdateDeletePhoto()
            .subscribe(ErrorUpdateDeletePhotoConsumer(this))
            .addTo(compositeDisposable)

        viewModel
            .outputs
            .promptMaxPhotosReached()
            .subscribe(PromptMaxPhotosReachedConsumer(this))
            .addTo(compositeDisposable)
    }

    /**
     * Builds the binding by hand from an existing view instead of inflating one; a missing
     * required child throws NullPointerException naming its resource.
     */
    class BindingInflater : (Fragment) -> FragmentEditMyProfilePhotosBinding {
        override fun invoke(fragment: Fragment): FragmentEditMyProfilePhotosBinding {
            // requireView throws IllegalStateException if the fragment has no view yet or it was
            // already destroyed.
            val view = fragment.requireView()

            val containerPhotoLimitInfo = view.findViewById<LinearLayoutCompat>(R.id.containerPhotoLimitInfo) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.containerPhotoLimitInfo)}")
            // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
            val rootView = view as NestedScrollView
            val rvGalleryPhotos = view.findViewById<RecyclerView>(R.id.rvGalleryPhotos) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvGalleryPhotos)}")
            val spcDivider = view.findViewById<Space>(R.id.spc_divider) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.spc_divider)}")
            // Arguments follow the binding constructor's order: root, limit info container, grid,
            // divider, then the hold-and-drag, minimum-photos and warning text views.
            return FragmentEditMyProfilePhotosBinding(
                rootView, containerPhotoLimitInfo, rvGalleryPhotos, spcDivider, view.findViewById<AppCompatTextView>(
                        R.id.tv_edit_hold_and_drag
                ) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_edit_hold_and_drag)}")
                    , view.findViewById<AppCompatTextView>(
                        R.id.tv_minimum_photos_warning
                ) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_minimum_photos_warning)}")
                    , view.findViewById<AppCompatTextView>(R.id.tv_warning) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_warning)}"))
        }
    }
}
