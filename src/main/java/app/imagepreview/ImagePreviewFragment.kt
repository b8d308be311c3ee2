/*
 * Shows a picture given by URI in a GPU preview, lets the user apply a preset, seek-bar edits per
 * filter, rotation and skin smoothing, then captures the preview and passes it to the view model
 * for upload. onCreate loads the full bitmap from the URI in the arguments, and a lazily
 * downsampled copy feeds the preview, the smoothing pass and the edit-list thumbnails.
 * onViewCreated wires Rx streams: taps and seek changes go into the view model's inputs, and its
 * outputs (preset and per-filter values, upload progress, success, issues, error) come back to
 * consumer objects built on this fragment. BehaviorSubjects hold the selected edit filter, the
 * smoothing level and the rotation, so each stream reads the latest value.
 */
package app.imagepreview

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.groups.places.ImageUtils
import app.ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.amnix.skinsmoothness.AmniXSkinSmooth
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Me
import app.databinding.PhotoEditorFragmentBinding as FragImagePreviewBinding
import app.imagepreview.ImagePreviewViewModel as FilterViewModel
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.widget.RxSeekBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.util.Rotation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImagePreviewFragment : BaseFragment(), FilterAdapter.FilterSelectionListener, FilterAdapter2.FilterListener {

    companion object {

        @JvmField
        val TAG: String = ImagePreviewFragment::class.java.simpleName

        /**
         * Puts the URI string and the three flags into the arguments bundle that onCreate reads;
         * the really-me keys read there are not written here.
         */
        fun newInstance(uriString: String,
                        isForChat: Boolean = false,
                        isForGallery: Boolean = false,
                        isFromCamera: Boolean = false): ImagePreviewFragment {
            val f = ImagePreviewFragment()
            val b = Bundle()
            b.putString("com.tordatix.helium.PARAM_URI_STRING", uriString)
            b.putBoolean("com.tordatix.helium.PARAM_CHAT_BOOLEAN", isForChat)
            b.putBoolean("com.tordatix.helium.PARAM_GALLERY_BOOLEAN", isForGallery)
            b.putBoolean("com.helium.PARAM_FROM_CAMERA", isFromCamera)
            f.arguments = b
            return f
        }
    }

    val viewModel by viewModel<FilterViewModel>()

    private lateinit var uri: Uri

    @JvmField
    var isForGallery = false
    @JvmField
    var isFromReallyMe = false
    @JvmField
    var reallyMeVerificationId: Int? = null
    private lateinit var originBitmap: Bitmap
    /**
     * First read in onViewCreated, which runs only when onCreate has set originBitmap; reading it
     * earlier would throw because the lateinit is unset.
     */
    val downsizedPreviewBitmap by lazy {

        val size = resources.getDimensionPixelSize(R.dimen.image_preview_downsized_display_quality)
        ImageUtils.downsampleBitmap(originBitmap, size, size, 2)
    }

    /**
     * The binding is tied to requireView(), so it is usable only while the fragment has a view,
     * from onViewCreated onward.
     */
    val binding by viewBinding { fragment: Fragment -> FragImagePreviewBinding.bind(fragment.requireView()) }

    /**
     * Holds the edit filter that seek-bar changes and reset taps apply to; it starts at SMOOTHING,
     * so withLatestFrom always has a value to pair with.
     */
    val selectedFilter = BehaviorSubject.createDefault(FilterViewModel.EditFilter.SMOOTHING)
    val smoothingValueSub = BehaviorSubject.createDefault(0)

    override fun onFilterSelected2(position: Int) {
        // The adapter position indexes EditFilter.values() directly, so item order in the list
        // must match the enum order; a position past the end throws.
        val editFilterType = FilterViewModel.EditFilter.values()[position]
        selectedFilter.onNext(editFilterType)
    }

    override fun onFilterSelected(position: Int) {
        // Same position-to-enum rule as above, here against ImagePreset.values().
        val selectedFilter = FilterViewModel.ImagePreset.values()[position]
        viewModel.inputs.selectPreset(selectedFilter)
    }

    val rotationSub = BehaviorSubject.createDefault(0)
    /** The same subject under the name the editor's Java listeners step it by. */
    @JvmField
    val rotationSubject = rotationSub

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            Log.d(TAG, "onCreate() -> savedInstanceState is NULL. Proceed as NORMAL.")

            uri = Uri.parse(arguments?.getString("com.tordatix.helium.PARAM_URI_STRING"))
            Log.d(TAG, "onCreate() -> uri = $uri")

            // Both unassigned reads return the stored flag or false when the key is absent.
            arguments!!.getBoolean("com.tordatix.helium.PARAM_CHAT_BOOLEAN", false)
            isForGallery = arguments!!.getBoolean("com.tordatix.helium.PARAM_GALLERY_BOOLEAN", false)
            arguments!!.getBoolean("com.helium.PARAM_FROM_CAMERA", false)
            isFromReallyMe = arguments!!.getBoolean("com.helium.PARAM_FROM_REALLY_ME", false)
            // Bundle.getInt returns 0 for a missing key, so with non-null arguments this is 0, not
            // null; it is null only when arguments itself is null.
            reallyMeVerificationId = arguments?.getInt("com.helium.PARAM_VERIFICATION_ID")

            // On a failed load the toast is shown, the activity is finished and onCreate returns
            // with originBitmap unset, which onCreateView checks.
            originBitmap = ImageUtils.loadBitmapFromUri(requireContext(), uri)
                ?: let {

                    Toast.makeText(context, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_LONG).show()
                    activity?.finish()
                    return
                }
        } else {
            Log.d(ImagePreviewFragment::class.java.simpleName, "onCreate() -> restoredInstanceState. Dismiss.")

            Toast.makeText(requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show()
            requireFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // No picture (onCreate stopped early): no view, so onViewCreated never reads originBitmap.
        if (!::originBitmap.isInitialized) return null
        return inflater.inflate(R.layout.frag_image_preview, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1000 is handled; an empty result, as when the request is cancelled,
        // counts the same as a denied first permission and closes the activity.
        if (requestCode == 1000) {

            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                activity?.finish()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editorsList.setHasFixedSize(true)
        binding.editorsList.layoutManager = GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)

        binding.filtersList.setHasFixedSize(true)
        binding.filtersList.layoutManager = GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)

        binding.previewImage.setScaleType(GPUImage.ScaleType.CENTER_CROP)

        // The edit list gets thumbnails from the downsized copy, capped to the preset action size,
        // rather than from the full bitmap.
        binding.editorsList.adapter = FilterAdapter2(this, ImageUtils.getResizedBitmapByMaxSize(downsizedPreviewBitmap, resources.getDimensionPixelSize(R.dimen.image_preview_preset_action_size)))
        binding.filtersList.adapter = FilterAdapter(this)

        clicks(binding.includeTitle.ivBackArrow)
                .subscribe { requireActivity().finish() }
                .addTo(disposables)

        // This selection runs before the tab listener is added further down, so
        // ImagePreviewTabListener does not see it and list visibility stays as the layout sets it.
        binding.tabLayout.getTabAt(0)?.select()

        // throttleFirst keeps only the first tap in each second; capture() runs on the click
        // thread, and the saved file path is what gets uploaded.
        clicks(binding.includeTitle.tvUpload)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .map { binding.previewImage.capture() }
                .subscribe {

                    val filePath = ImageUtils.saveBitmap(it, requireContext())
                    // isPrimary is true only when neither flag is set, for example isForGallery =
                    // true gives false.
                    viewModel.uploadImage(
                            bitmapFilePath = filePath,
                            isPrimary = !isForGallery && !isFromReallyMe,
                            verifyId = reallyMeVerificationId)
                }
                .addTo(disposables)

        // The view model resets the stored value first, then the seek bar is moved to that
        // filter's default; setProgress here is not a user change, so the seek stream below does
        // not echo it back.
        clicks(binding.btnReset)
                .map { selectedFilter.value!! }
                .doOnNext(viewModel.inputs::resetFilter)
                .map {
                    when (selectedFilter.value!!) {
                        FilterViewModel.EditFilter.SMOOTHING -> FilterViewModel.DEFAULT_EDITOR_VALUE_BEAUTY
                        FilterViewModel.EditFilter.BRIGHTNESS -> FilterViewModel.DEFAULT_EDITOR_VALUE_BRIGHTNESS
                        FilterViewModel.EditFilter.CONTRAST -> FilterViewModel.DEFAULT_EDITOR_VALUE_CONTRAST
                        FilterViewModel.EditFilter.SATURATION -> FilterViewModel.DEFAULT_EDITOR_VALUE_SATURATION
                        FilterViewModel.EditFilter.HIGHLIGHT -> FilterViewModel.DEFAULT_EDITOR_VALUE_SHADOW
                    }
                }
                .doOnNext(binding.editorSeekBar::setProgress)
                .subscribe()
                .addTo(disposables)

        // userChanges emits only changes made by the user, and each is paired with the currently
        // selected edit filter before going to the view model.
        RxSeekBar.userChanges(binding.editorSeekBar)
                .withLatestFrom(selectedFilter, BiFunction { filterValue: Int, editFilter: FilterViewModel.EditFilter -> editFilter to filterValue })
                .subscribe {

                    val editFilter = it.first
                    val filterValue = it.second

                    viewModel.inputs.editFilter(editFilter, filterValue)
                }
                .addTo(disposables)

        // Repeated levels are dropped and bursts collapse to the last value after 500 ms; the
        // smoothing work in map runs off the main thread.
        smoothingValueSub
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .map {

                    Log.d(TAG, "applySmoothingFilterValueSub -> value = $it")

                    // Level 0 shows the unsmoothed downsized bitmap and skips the smoothing
                    // library entirely.
                    when (it) {
                        0 -> {

                            downsizedPreviewBitmap
                        }
                        else -> {

                            // The level is scaled by 5 before use, for example 4 becomes a
                            // strength of 20.0f.
                            val smoothnessLevel = it * 5

                            val amniX = AmniXSkinSmooth.getInstance()
                            // The calls run in this order: store the bitmap, init, smooth, take
                            // the result and free, then uninit, so each pass starts and ends with
                            // a fresh library state.
                            amniX.storeBitmap(downsizedPreviewBitmap, false)
                            amniX.initSdk()

                            amniX.startSkinSmoothness(smoothnessLevel.toFloat())

                            val bitmap = amniX.bitmapAndFree

                            amniX.unInitSdk()

                            bitmap
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding.previewImage.gpuImage.deleteImage() }
                .subscribe(binding.previewImage::setImage)
                .addTo(disposables)

        clicks(binding.btnRotate)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe {

                    // The subject is created with a default, so the cycle branch runs; each tap
                    // steps one quarter turn, ROTATION_270 wrapping back to ROTATION_0.
                    if (!rotationSub.hasValue()) {

                        rotationSub.onNext(Surface.ROTATION_0)
                    }
                    else {

                        when (rotationSub.value) {

                            Surface.ROTATION_0 -> rotationSub.onNext(Surface.ROTATION_90)
                            Surface.ROTATION_90 -> rotationSub.onNext(Surface.ROTATION_180)
                            Surface.ROTATION_180 -> rotationSub.onNext(Surface.ROTATION_270)
                            Surface.ROTATION_270 -> rotationSub.onNext(Surface.ROTATION_0)
                        }
                    }
                }
                .addTo(disposables)

        // Give the image view time to get ready before it is rotated
        rotationSub
                .delaySubscription(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // Drops any value other than the four Surface constants, so a value pushed
                    // through rotationSubject outside that set leaves the preview unchanged.
                    it in arrayOf(
                            Surface.ROTATION_0,
                            Surface.ROTATION_90,
                            Surface.ROTATION_180,
                            Surface.ROTATION_270)
                }
                .subscribe { binding.previewImage.setRotation(when (it) {
                    // Maps the Surface quarter-turn constants to GPUImage rotations, with
                    // ROTATION_0 falling to NORMAL.
                    Surface.ROTATION_90 -> Rotation.ROTATION_90
                    Surface.ROTATION_180 -> Rotation.ROTATION_180
                    Surface.ROTATION_270 -> Rotation.ROTATION_270
                    else -> Rotation.NORMAL
                }) }
                .addTo(disposables)

        // Show the stored value of the currently selected edit filter on the seek bar
        viewModel.outputs
                .overallEffectAndFilters()
                .toObservable()
                .map { it.second }
                .compose<Int> { fnFilters ->
                    selectedFilter.withLatestFrom(fnFilters, BiFunction { fnSelected: FilterViewModel.EditFilter, filterMap: Map<FilterViewModel.EditFilter, Int> ->
                        filterMap.getValue(fnSelected)
                    })
                }
                .subscribe(binding.editorSeekBar::setProgress)
                .addTo(disposables)

        binding.tabLayout.addOnTabSelectedListener(ImagePreviewTabListener(this))

        // The 25 ms debounce collapses bursts of filter updates into one redraw on the main
        // thread.
        viewModel.outputs
                .overallEffectAndFilters()
                .debounce(25, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::takeAppliedFilters)
                .addTo(disposables)

        viewModel.outputs
                .progressUploadPhoto()
                .distinctUntilChanged()
                .subscribe(::takeProgressUploadPhoto)
                .addTo(disposables)

        viewModel.outputs
                .successUploadPhoto()
                .subscribe(::takeSuccessUploadPhoto)
                .addTo(disposables)

        viewModel.outputs
                .issuesUploadPhoto()
                .subscribe(::takeIssuesUploadPhoto)
                .addTo(disposables)

        viewModel.outputs
                .errorUploadPhoto()
                .subscribe(::takeErrorUploadPhoto)
                .addTo(disposables)
    }

    /**
     * getValue throws if the map has no SMOOTHING entry, so every emitted map must contain one.
     * ApplyFiltersConsumer also applies the preset and the other edit filters to the preview.
     */
    private fun takeAppliedFilters(effectAndFilters: Pair<*, Map<FilterViewModel.EditFilter, Int>>) {
        ApplyFiltersConsumer(this).accept(effectAndFilters)
    }

    /**
     * Disabling the button while an upload runs blocks a second upload beyond the tap throttle.
     * UploadProgressConsumer also shows the progress dialog meanwhile.
     */
    private fun takeProgressUploadPhoto(inProgress: Boolean) {
        UploadProgressConsumer(this).accept(inProgress)
    }

    private fun takeSuccessUploadPhoto(result: Any) {
        // The value is cast to Me, so any other type throws ClassCastException here.
        UploadSuccessConsumer(this).accept(result as Me)
    }

    private fun takeIssuesUploadPhoto(issues: Any) {
        // The cast is unchecked; a list whose elements are not strings fails only when an element
        // is read.
        @Suppress("UNCHECKED_CAST")
        UploadIssuesConsumer(this).accept(issues as List<String>)
    }

    private fun takeErrorUploadPhoto(error: Any) {
        UploadErrorConsumer(this).accept(error as Throwable)
    }
}
