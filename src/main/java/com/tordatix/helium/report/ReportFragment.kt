/*
 * Builds a screen where the user picks a reason to report another user, types a comment and
 * submits it. In onViewCreated it reads the user id from the arguments and builds five modal
 * dialogs, each wrapping its own comment view. It then connects row clicks, comment edits and
 * gallery picks to app.report helpers, which are all given this fragment. It also routes the view
 * model's user, progress, success and error streams to consumers. The order matters: all fields
 * and subscriptions are set up before the final fetchUser call, and every subscription is added to
 * compositeDisposable.
 */
package com.tordatix.helium.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import app.core.viewmodel.BaseFragment
import app.report.CancelClickListener
import app.report.CancelDialogClickListener
import app.report.CancelFormClickListener
import app.report.CancelReportClickListener
import app.report.ChatDescDialogConsumer
import app.report.CommentSubmitConsumer
import app.report.ComplaintTextFunction
import app.report.DismissFormClickListener
import app.report.FakeDialogShowConsumer
import app.report.FakeReportSubmitListener
import app.report.FetchUserErrorConsumer
import app.report.FinishActivityConsumer
import app.report.FinishDismissClickListener
import app.report.GalleryItemConsumer
import app.report.KeyboardHideTouchListener
import app.report.NavBackClickListener
import app.report.OtherDialogShowConsumer
import app.report.PhotoComplaintMapper
import app.report.ProfileContentDialogShowConsumer
import app.report.ProfilePhotoDialogShowConsumer
import app.report.ProgressConsumer
import app.report.ReportSuccessConsumer
import app.report.ReportViewModel
import app.report.ScamDialogShowConsumer
import app.report.ScamReportSubmitListener
import app.report.SendErrorConsumer
import app.report.SubmitDialogClickListener
import app.report.SubmitFormClickListener
import app.report.UserLoadedConsumer
import app.databinding.DialogContentBinding
import com.tordatix.helium.databinding.FragReportBinding
import app.databinding.ScrollListBinding
import com.tordatix.helium.datamodel.Photo
import app.ui.backkey.ProgressDialogFragment
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class ReportFragment : BaseFragment() {
    companion object {
        private val TAG = ReportFragment::class.java.simpleName
    }

    /** The log tag the app.report helpers write under. */
    @JvmField
    val logTag: String = TAG

    /**
     * Koin creates the view model lazily on first access, and it is scoped to this fragment.
     */
    val viewModel: ReportViewModel by viewModel()

    /**
     * The delegate binds to the view returned by onCreateView, so it is usable only from
     * onViewCreated on.
     */
    val binding by viewBinding(FragReportBinding::bind)

    /**
     * These are assigned in onViewCreated and are public so the helpers holding this fragment can
     * reach them; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ppDialogBinding: ScrollListBinding
    lateinit var pcDialogBinding: DialogContentBinding

    /**
     * Three separate inflations of the same comment layout, because a View can have only one
     * parent and each dialog needs its own.
     */
    lateinit var fakeComment: View
    lateinit var scamComment: View
    lateinit var otherComment: View

    /**
     * Each emitted pair is mapped through PhotoComplaintMapper before it reaches
     * GalleryItemConsumer.
     */
    val onClickReportGalleryItemSub = PublishSubject.create<Pair<Photo, Boolean>>()

    /**
     * All five dialogs are built with setCancelable(false), so a back press or an outside tap does
     * not close them; only their buttons do.
     */
    lateinit var reportFakeDialog: AlertDialog
    lateinit var reportScamDialog: AlertDialog
    lateinit var reportProfilePhotoDialog: AlertDialog
    lateinit var reportProfileContentDialog: AlertDialog
    lateinit var reportOtherDialog: AlertDialog

    /**
     * Lazy, so getString runs on first use, when the fragment is attached, instead of at
     * construction.
     */
    val progressDialog by lazy {
        ProgressDialogFragment.create(
            getString(R.string.report_page_progress_submit_report),
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_report, container, false)
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key yields an empty string, and that value is still passed to fetchUser at the
        // end.
        val argUserId = requireArguments()
            .getString("com.tordatix.helium.PEOPLE_ID", "")

        // Navigation clicks go through a subject so FinishActivityConsumer runs on the main thread
        // via observeOn.
        val clickNavBackSubj = PublishSubject.create<Any>()
        binding.toolbar.setNavigationOnClickListener(
            NavBackClickListener(clickNavBackSubj))
        clickNavBackSubj
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FinishActivityConsumer(this))
            .addTo(compositeDisposable)

        ppDialogBinding = ScrollListBinding.inflate(LayoutInflater.from(context))

        pcDialogBinding = DialogContentBinding.inflate(LayoutInflater.from(context))

        // A null parent means the layout's root layout params are not applied here; the dialog
        // gives the view its parent later through setView.
        fakeComment = layoutInflater.inflate(R.layout.item_report_comments, null)
        scamComment = layoutInflater.inflate(R.layout.item_report_comments, null)
        otherComment = layoutInflater.inflate(R.layout.item_report_comments, null)

        // Each button listener receives this fragment, so it acts on the public fields above.
        reportFakeDialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AlertDialogTheme
        ).setTitle(R.string.report_item_fake)
            .setView(fakeComment)
            .setPositiveButton(R.string.report, FakeReportSubmitListener(this))
            .setNegativeButton(R.string.cancel_text, CancelFormClickListener(this))
            .setCancelable(false)
            .create()

        reportScamDialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AlertDialogTheme
        ).setTitle(R.string.report_item_scam)
            .setView(scamComment)
            .setPositiveButton(R.string.report,ScamReportSubmitListener(this))
            .setNegativeButton(R.string.cancel_text,CancelReportClickListener(this))
            .setCancelable(false)
            .create()

        reportOtherDialog = MaterialAlertDialogBuilder(
            requireContext(), R.style.AlertDialogTheme
        ).setTitle(R.string.report_item_other)
            .setView(otherComment)
            .setPositiveButton(R.string.report, SubmitFormClickListener(this))
            .setNegativeButton(R.string.cancel_text, CancelClickListener(this))
            .setCancelable(false)
            .create()

        reportProfileContentDialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AlertDialogTheme
        )
            .setView(pcDialogBinding.root)
            .setTitle(R.string.report_item_profile_content)
            .setPositiveButton(R.string.report, SubmitDialogClickListener(this))
            .setNegativeButton(R.string.cancel_text, DismissFormClickListener(this))
            .setCancelable(false)
            .create()

        reportProfilePhotoDialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AlertDialogTheme
        )
            .setView(ppDialogBinding.root)
            .setTitle(R.string.report_item_profile_photo)
            .setPositiveButton(R.string.report, FinishDismissClickListener(this))
            .setNegativeButton(R.string.cancel_text, CancelDialogClickListener(this))
            .setCancelable(false)
            .create()

        // Every tap emits one event, with no throttling, and the consumer is called each time.
        clicks(binding.clReportFake).subscribe(FakeDialogShowConsumer(this))
            .addTo(compositeDisposable)

        clicks(binding.clReportScam).subscribe(ScamDialogShowConsumer(this)).addTo(compositeDisposable)

        clicks(binding.clReportPhoto).subscribe(ProfilePhotoDialogShowConsumer(this))
            .addTo(compositeDisposable)

        clicks(binding.clReportProfile).subscribe(ProfileContentDialogShowConsumer(this))
            .addTo(compositeDisposable)

        clicks(binding.clReportChat).subscribe(ChatDescDialogConsumer(this)).addTo(compositeDisposable)

        clicks(binding.clReportOther).subscribe(OtherDialogShowConsumer(this)).addTo(compositeDisposable)

        // The same debounced watcher is attached to each of the five comment fields.
        ppDialogBinding.commentBinding.commentEdit.watchCommentInput()

        pcDialogBinding.includeComment.commentEdit.watchCommentInput()

        (fakeComment.findViewById<View>(R.id.ed_comment) as TextView)
            .watchCommentInput()

        (scamComment.findViewById<View>(R.id.ed_comment) as TextView)
            .watchCommentInput()

        (otherComment.findViewById<View>(R.id.ed_comment) as TextView)
            .watchCommentInput()

        // These views are not attached yet, so rootView is the view itself, and the touch listener
        // lands on the dialog content root.
        ppDialogBinding.root.hideKeyboardOnTouch()

        pcDialogBinding.root.hideKeyboardOnTouch()

        fakeComment.rootView.hideKeyboardOnTouch()

        scamComment.rootView.hideKeyboardOnTouch()

        otherComment.rootView.hideKeyboardOnTouch()

        // Pairs flow through the mapper and then into GalleryItemConsumer, which receives this
        // fragment.
        onClickReportGalleryItemSub
            .map(PhotoComplaintMapper.INSTANCE)
            .subscribe(GalleryItemConsumer(this)).addTo(compositeDisposable)

        // All result streams are subscribed before fetchUser is called below, so their consumers
        // are in place when results arrive.
        viewModel.streams.userStream()
            .subscribe(UserLoadedConsumer(this)).addTo(compositeDisposable)

        viewModel.streams.errorFetchUserStream()
            .subscribe(FetchUserErrorConsumer(this)).addTo(compositeDisposable)

        viewModel.streams.progressSendReportStream()
            .subscribe(ProgressConsumer(this)).addTo(compositeDisposable)

        viewModel.streams.successSendReportStream()
            .subscribe(ReportSuccessConsumer(this)).addTo(compositeDisposable)

        viewModel.streams.errorSendReportStream()
            .subscribe(SendErrorConsumer(this)).addTo(compositeDisposable)
        // This is the only trigger for loading the user and runs once per view creation, with the
        // id read above, possibly empty.
        viewModel.inputs.fetchUser(argUserId)
    }

    fun View.hideKeyboardOnTouch() {
        // The listener gets both this fragment and the view it was called on.
        this.rootView?.setOnTouchListener(KeyboardHideTouchListener(this@ReportFragment, this))
    }

    fun TextView.watchCommentInput() {
        // skipInitialValue drops the event emitted for the current text on subscribe. The 300 ms
        // debounce sends only the last edit of a burst: typing "abc" with gaps under 300 ms yields
        // one event, for "abc". The debounce runs off the main thread, so observeOn moves the
        // mapping and the consumer back to the main thread.
        textChangeEvents(this)
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ComplaintTextFunction.INSTANCE)
            .subscribe(CommentSubmitConsumer(this@ReportFragment))
            .addTo(compositeDisposable)
    }
}
