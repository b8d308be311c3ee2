/*
 * Runs a camera capture screen. It inflates the layout, reads its views through
 * ReallyMeBindingFactory, attaches a camera listener, and turns button clicks and the view model's
 * output streams into calls on listener objects that each receive this fragment. Every
 * subscription goes into the disposables from BaseFragment, and callback.start() runs only after
 * all of them exist. takeProgressProcessingImagePhoto shows or hides one progress dialog, found by
 * a fixed tag.
 */
package com.tordatix.helium.editprofile.reallyme

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import b.a.a.e.reallyme.CameraCaptureListener
import b.a.a.e.reallyme.CaptureClickListener
import b.a.a.e.reallyme.FinishObserver
import b.a.a.e.reallyme.InstructionObserver
import b.a.a.e.reallyme.LoadingObserver
import b.a.a.e.reallyme.ProgressDialogObserver
import b.a.a.e.reallyme.RetryObserver
import b.a.a.e.reallyme.VerificationErrorObserver
import app.ui.backkey.ProgressDialogFragment
import app.ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1

class ReallyMeFragment : BaseFragment() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so reads must not race. The first read is in
     * onViewCreated, on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ReallyMeViewModelProvider(this))
    val binding by viewBinding(ReallyMeBindingFactory())
    private val presenter by lazy { CameraCaptureListener(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // layout's root must be a ConstraintLayout for the binding factory's cast.
        return inflater.inflate(R.layout.fragment_really_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of binding, so the factory runs here and throws if any required
        // view is missing.
        Log.d(TAG, "onViewCreated() -> layoutCameraView.isOpened = ${binding.layoutCameraView.isOpened}")

        with(binding) {
            layoutCameraView.setLifecycleOwner(this@ReallyMeFragment)
            // Clearing first leaves presenter as this CameraView's only listener, even if this
            // method runs again for the same view.
            layoutCameraView.clearCameraListeners()
            layoutCameraView.addCameraListener(presenter)

            // Every back tap reaches FinishObserver, with no throttling. ON_ERROR_MISSING passes
            // any stream error to RxJavaPlugins as an OnErrorNotImplementedException.
            disposables.add(
                RxView.clicks(imgBack)
                    .subscribe(
                        FinishObserver(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
            )

            // throttleFirst lets the first tap through and drops taps for the next second. Taps at
            // 0, 400 and 1200 ms give two retries, at 0 and 1200 ms.
            disposables.add(
                RxView.clicks(btnRetry)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(
                        RetryObserver(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
            )

            // debounce waits for 250 ms of quiet, then emits the last tap from a
            // computation-scheduler timer, so observeOn brings it back to the main thread. Taps at
            // 0, 100 and 200 ms give one capture at about 450 ms.
            disposables.add(
                RxView.clicks(btnCapture)
                    .debounce(250L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CaptureClickListener(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
            )
        }

        with(viewModel) {
            // RequestMax asks these Flowables for an unbounded number of items.
            // distinctUntilChanged drops repeats, so true, true, false reaches the observer as
            // true, false.
            disposables.add(
                outputs.progressFetchVerificationInstruction().distinctUntilChanged()
                    .subscribe(
                        ProgressDialogObserver(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE
                    )
            )

            disposables.add(
                outputs.verificationInstruction()
                    .subscribe(
                        InstructionObserver(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE
                    )
            )

            disposables.add(
                outputs.errorFetchVerificationInstruction()
                    .subscribe(
                        VerificationErrorObserver(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE
                    )
            )

            disposables.add(
                outputs.progressProcessingImagePhoto()
                    .subscribe(
                        LoadingObserver(this@ReallyMeFragment),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE
                    )
            )

            callback.start()
        }
    }

    fun takeProgressProcessingImagePhoto(inProgress: Boolean) {
        Log.d(TAG, "takeProgressProcessingImagePhoto() -> inProgress = $inProgress")
        // The dialog is both looked up and shown in the parent fragment manager, so this lookup
        // finds a dialog shown on an earlier call.
        val found = parentFragmentManager.findFragmentByTag(PROGRESS_PROCESSING_IMAGE)
        var fragment = if (found is ProgressDialogFragment) found else null
        fragment = fragment ?: ProgressDialogFragment.create(getString(R.string.really_me_progress_process_image_photo_message))

        // When nothing is in progress and no dialog exists, the newly created dialog is not
        // added, so nothing happens.
        when {
            // showNow commits synchronously, so the next call's lookup already sees the dialog,
            // and isAdded stops a second one from being shown.
            inProgress -> if (!fragment.isAdded) fragment.showNow(parentFragmentManager, PROGRESS_PROCESSING_IMAGE)
            !inProgress -> if (fragment.isAdded) fragment.dismiss()
        }
    }

    companion object {
        @JvmField
        val TAG: String = ReallyMeFragment::class.java.simpleName
        /** The fragment's delegated properties, as its Java listeners read them. */
        @JvmField
        val PROPERTIES: Array<KProperty1<ReallyMeFragment, *>> = arrayOf(ReallyMeFragment::viewModel, ReallyMeFragment::binding)
        /**
         * The same key is used for the lookup and for showNow, which ties separate calls to one
         * dialog.
         */
        private const val PROGRESS_PROCESSING_IMAGE = "progressProcessingImagePhoto"
    }
}
