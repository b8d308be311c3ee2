/*
 * Shows a one-to-one chat screen. It sets up the message list, the input bar, GIF search, the
 * attachment panel and the overlay states, and it reacts to streams from a view model shared with
 * the parent fragment. onViewCreated subscribes to user, message, draft, GIF, report and event-bus
 * streams, adds each subscription to compositeDisposable, and passes this fragment into the small
 * consumer and listener objects that handle each emission. Connection events feed socketStatusSub,
 * which is combined with the typed text to decide whether sending is allowed. Location, camera and
 * upload-warning results come back through onActivityResult and are sent through the view model's
 * input listener. peopleId, chatListAdapter, layoutManager and mHelper are lateinit and are
 * assigned in onViewCreated, so anything that reads them must run after it.
 */
package app.chat.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.group.UserChatViewModel
import app.core.viewmodel.BaseFragment
import app.home.nearby.HiPeopleViewModel
import app.event.model.PhotoLikeMessageEvent
import app.event.model.SocketStatus
import app.event.model.TagPostEvent
import app.event.model.UserPhotoChatUpdate
import app.groups.places.ImageUtils
import app.groups.places.Preset
import app.groups.places.loadNearbyPhoto
import app.util.hideKeyboard
import app.panel.listeners.PanelSwitchHelper
import app.panel.listeners.callback.PanelStateCallback
import app.api.events.EventBus as RxBus
import app.prefs.store.PreferenceStore
import app.report.ReportViewModel
import app.ui.decor.SpacingDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.MapView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.camera.ChatCameraActivity
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.databinding.FragChatBinding
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.Place
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.panel.view.PanelView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * Most collaborators take this fragment in their constructors, so its public fields and methods
 * are the state that those collaborators can reach.
 */
class ChatFragment : BaseFragment() {

    /**
     * Bound from the view inflated in onCreateView, so it can only be read while the fragment has
     * a view.
     */
    val binding by viewBinding(FragChatBinding::bind)

    /**
     * Observed by PlusButtonVisibility for the life of the view, and set to false by hidePanel
     * whenever the attachment panel closes.
     */
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Resolved through Koin with the parent fragment as ViewModelOwner, so the instance is shared
     * with the parent rather than scoped to this fragment. Because it is lazy, the first access
     * must happen while the fragment is attached, or requireParentFragment throws.
     */
    val userChatViewModel: UserChatViewModel by lazy {
        getKoin().getViewModel(null, null, { ViewModelOwner.from(requireParentFragment()) }, UserChatViewModel::class, PeopleIdSupplier(this))
    }

    /**
     * Scoped to this fragment. onViewCreated uses it to fetch the user for peopleId and to listen
     * for a successful report, and it is also handed to the adapter.
     */
    val reportViewModel: ReportViewModel by viewModel()

    val hiPeopleViewModel: HiPeopleViewModel by viewModel()

    /**
     * This is a PreferenceStore injected by Koin. The fragment reads me, localSettings and
     * isShowImageUploadWarning from it, and writes localSettings and isShowImageUploadWarning
     * back.
     */
    val chatSettingsViewModel: PreferenceStore by inject()

    /**
     * Its mediaSubject emits the GIF the user picks; GifSelectedConsumer receives that item along
     * with the fragment and the binding.
     */
    val giphyAdapter = GiphyAdapter()

    /**
     * Keeps the latest connection flag, which comes from SocketStatus events mapped to
     * isConnected. The send-button combineLatest emits nothing until this subject and the text
     * stream have each produced a value.
     */
    val socketStatusSub: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    /**
     * Lazy, so the first use needs an attached context; requireContext throws otherwise.
     */
    val inputMethodManager: InputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    val emojiPanelState by lazy { ImageContentListener(this) }

    /**
     * Built at the end of the panel setup in onViewCreated. Calling hideKeyboardAndPanel before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var mHelper: PanelSwitchHelper

    lateinit var chatListAdapter: ChatMessageAdapter
    lateinit var layoutManager: LinearLayoutManager

    var isFromCamera: Boolean? = null
    /**
     * Read from the fragment arguments. Its hashCode is also used as the id of the notification
     * cancelled in onViewCreated.
     */
    lateinit var peopleId: String

    /**
     * Set by updateTagAnimation. It is cleared right after the animation plays when the chat page
     * is current; otherwise it stays set.
     */
    var emojiTag: String? = null

    @JvmField
    var hasPendingState = false

    /**
     * Added in onStart and removed in onStop, so keyboard-related layout changes are only handled
     * while the fragment is started.
     */
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ChatKeyboardLayoutListener(this)

    @JvmField
    var userName: String = ""

    /**
     * Text waiting to be sent once the chat tab is shown; ChatWrapperFragment sends and clears it
     * when the pager reaches this page.
     */
    var pendingMessage: String? = null

    /**
     * Leaves the chat on the shared view model before the view is torn down. The !! on
     * groupInfoView throws if the chat box layout lacks that view.
     */
    override fun onDestroyView() {
        Log.d(ChatFragment::class.java.simpleName, "onDestroyView() -> doLeaveFromUserChat()")
        userChatViewModel.inputListener.leaveUserChat()

        binding.includeChatboxSection.root.findViewById<View>(R.id.groupInfoView)!!.visibility = View.GONE
        super.onDestroyView()

        Handler().removeCallbacksAndMessages(null)
        // Removes every scroll listener on the list so that none of them outlives the view.
        binding.listChats.clearOnScrollListeners()
    }

    override fun onStart() {
        super.onStart()
        // Added on the list's ViewTreeObserver; onStop removes the same instance, so the listener
        // is never registered twice.
        binding.listChats.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.listChats.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Order matters here. peopleId must be assigned before the adapter is created, before the
     * notification is cancelled and before fetchUser runs. Also, socketStatusSub only starts
     * receiving connection states once the SocketStatus subscription near the end is in place.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with(binding) {

            // The send button is enabled only while connected and the message is not blank
            Observables.combineLatest(
                    socketStatusSub,
                    RxTextView.textChangeEvents(includeChatboxSection.editText)
                            .debounce(250, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            // Set Draft Message
                            .doOnNext {
                                // Saves every debounced text, including the initial value that
                                // textChangeEvents emits on subscribe and an empty box, so
                                // clearing the input also stores an empty draft.
                                userChatViewModel.inputListener.saveDraft(it.text().toString())
                            }
            ) { fnIsConnected, fnTextChange -> fnIsConnected && fnTextChange.text().trim().isNotEmpty() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(includeChatboxSection.sendButton::setEnabled)
                    .addTo(compositeDisposable)

            // skipInitialValue stops a search for the empty keyword when the view opens. Because
            // debounce uses RxJava's computation scheduler, searchGiphys is called on that
            // scheduler, not on the main thread.
            RxTextView.textChanges(includeGiphySection.keywordInput)
                    .skipInitialValue()
                    .observeOn(AndroidSchedulers.mainThread())
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        userChatViewModel.inputListener.searchGiphys(it.toString())
                    }
                    .addTo(compositeDisposable)

            // Bound to viewLifecycleOwner, so the observer is removed together with the view.
            loadingState.observe(viewLifecycleOwner, PlusButtonVisibility(binding))

            // Each overlay that updateViewVisibility can show gets its own action handler here.
            tvBlockUser.unblockButton.setOnClickListener(UnblockClickListener(this@ChatFragment))
            includeGiphySection.closeButton.setOnClickListener(GiphyCloseClickListener(this@ChatFragment))
            includeContactLimit.btnGoUnlimited.setOnClickListener(ShowMediaPickerClickListener(this@ChatFragment))
            includeAcceptEnquiry.civRemove.setOnClickListener(NavigateBackClickListener(this@ChatFragment))
            includeAcceptEnquiry.civAccept.setOnClickListener(ChatSendClickListener(this@ChatFragment))
            includeChatInactive.btnAction.setOnClickListener(ParentChatClickListener(this@ChatFragment))
            tvDeletedUser.setOnClickListener(BackToHomeClickListener(this@ChatFragment))

            giphyAdapter.mediaSubject
                    .subscribe(GifSelectedConsumer(this@ChatFragment, this))
                    .addTo(compositeDisposable)

            socketStatusSub
                    .subscribe(ConnectionStatusConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            // The !! throws if the fragment was created without this argument.
            peopleId = arguments?.getString("com.tordatix.helium.PEOPLE_ID")!!
            // The adapter also receives the current time in milliseconds at the moment the view is
            // created.
            chatListAdapter = ChatMessageAdapter(this@ChatFragment, userChatViewModel, reportViewModel, System.currentTimeMillis())

            // Stable ids require the adapter's getItemId to return a unique, unchanging value for
            // each message.
            chatListAdapter.setHasStableIds(true)
            listChats.adapter = chatListAdapter

            // Tells RecyclerView that adapter changes do not alter its own size, so updates do not
            // trigger a relayout of its parent.
            listChats.setHasFixedSize(true)
            listChats.setItemViewCacheSize(5)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            listChats.layoutManager = layoutManager
            listChats.addItemDecoration(SpacingDecoration(listChats.resources.getDimensionPixelSize(R.dimen.spacing)))

            listChats.setOnTouchListener(ChatTouchListener(this@ChatFragment))

            // With no item animator, changed rows are redrawn in place without change animations.
            listChats.itemAnimator = null

            actvConnecting.setOnClickListener(ChatActionClickListener(this@ChatFragment))

            // distinctUntilChanged relies on User.equals, so an emission equal to the previous
            // user is skipped.
            userChatViewModel.streams.getUserFlow()
                    .distinctUntilChanged()
                    .subscribe(UserUpdateConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            // Consecutive UserPhotoChatUpdate events that are equal to each other are dropped.
            // Results are delivered on the main thread.
            RxBus.listen(UserPhotoChatUpdate::class.java)
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PhotoUpdateConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            // Emits nothing until both the user and the message streams have emitted. After that,
            // a change in either one re-emits the latest pair. User updates arriving within 50 ms
            // of each other collapse into the last one. The messages side is not moved to the main
            // thread, so when a new message list triggers an emission, ChatDataConsumer runs on
            // whatever thread that flow emitted on.
            Observables.combineLatest(
                    userChatViewModel.streams.getUserFlow()
                            .debounce(50, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .distinctUntilChanged()
                            .toObservable(),
                    userChatViewModel.streams.getMessagesFlow().toObservable()
            ) { user, messages -> Pair(user, messages) }
                    .subscribe(ChatDataConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            // activeNotifications needs API 23. The notification id is peopleId.hashCode(); for
            // example, a peopleId of "abc" gives id 96354. The notification is only cancelled
            // while userVisibleHint is true and a matching notification is currently active.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val activeNotifications = notificationManager.activeNotifications
                if (userVisibleHint) {
                    val notification = activeNotifications.firstOrNull { it.id == peopleId.hashCode() }
                    if (notification != null) notificationManager.cancel(peopleId.hashCode())
                }
            }

            includeChatboxSection.editText.apply {
                // += appends to any filters already defined in the layout, capping input at 5000
                // characters.
                filters += InputFilter.LengthFilter(5000)
            }

            // Empty drafts are filtered out, so a blank stored draft never overwrites what is
            // already in the input box.
            userChatViewModel.streams.getDraftFlow()
                    .distinctUntilChanged()
                    .filter { it.isNotEmpty() }
                    .subscribe(DraftMessageConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            // The attachment panel opens from the input bar's add button.
            panelAddition.setTriggerViewId(R.id.add_btn)
            // These three ids must exist in the layout passed to build(view). All listeners are
            // added before build, which creates the helper from this builder.
            val panelBuilder = PanelSwitchHelper.Builder(requireActivity())
            panelBuilder.panelSwitchLayoutId = R.id.panel_switch_layout
            panelBuilder.panelContainerId = R.id.panel_container
            panelBuilder.contentViewId = R.id.content_view
            panelBuilder.panelChangeListeners.add(object : PanelStateCallback {

                // Runs on every open and re-attaches all seven option handlers, each built with
                // this fragment. The !! lookups throw if the panel layout lacks any of these rows.
                override fun onPanelOpened(panelView: PanelView) {
                    panelView.findViewById<LinearLayout>(R.id.ll_map)!!.setOnClickListener(SendLocationClickListener(this@ChatFragment))
                    panelView.findViewById<LinearLayout>(R.id.ll_giphy)!!.setOnClickListener(GiphyClick(this@ChatFragment))
                    panelView.findViewById<LinearLayout>(R.id.ll_camera)!!.setOnClickListener(EnableSwitchClickListener(this@ChatFragment))
                    panelView.findViewById<LinearLayout>(R.id.ll_gallery)!!.setOnClickListener(DisableSwitchClickListener(this@ChatFragment))
                    panelView.findViewById<LinearLayout>(R.id.ll_tag)!!.setOnClickListener(ParentFragmentClickListener(this@ChatFragment))
                    panelView.findViewById<LinearLayout>(R.id.ll_call)!!.setOnClickListener(CallClick(this@ChatFragment))
                    panelView.findViewById<LinearLayout>(R.id.ll_videocall)!!.setOnClickListener(ToggleChatClickListener(this@ChatFragment))
                }

                override fun onPanelClosed() {
                    // Closing the panel resets loadingState to false, which PlusButtonVisibility
                    // observes.
                    hidePanel()
                }

                override fun onPanelLayoutChanged(panelView: PanelView, changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                }

                override fun onPanelDismissed() {
                }

            })
            // The keyboard-state, input focus and input click handlers all receive this fragment.
            panelBuilder.keyboardStateListeners.add(KeyboardStateListener(this@ChatFragment))
            panelBuilder.editFocusChangeListeners.add(ChatInputFocusListener(this@ChatFragment))
            panelBuilder.viewClickListeners.add(ChatInputClickListener(this@ChatFragment))
            panelBuilder.logTrack = true
            mHelper = panelBuilder.build(view)

            // throttleFirst lets through the first event in each 500 ms window; events at 0, 200
            // and 600 ms let through 0 and 600. The error callback logs the failure, and the error
            // still ends this subscription.
            RxBus.listen(TagPostEvent::class.java)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(ReactionConsumer(this@ChatFragment), {
                        it.printStackTrace()
                        Log.e("sd", it.localizedMessage.toString(), it)
                    })
                    .addTo(compositeDisposable)

            // After throttling, a like is dropped if it repeats the photoId and peopleId of the
            // previous like, however much later it arrives. A like for a different photo in
            // between lets the first pair through again.
            RxBus.listen(PhotoLikeMessageEvent::class.java)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged { like1, like2 ->
                        like1.photoId == like2.photoId
                                && like1.peopleId == like2.peopleId
                    }
                    .subscribe(ChatLikeConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            userChatViewModel.streams.getGiphysFlow()
                    .subscribe(MediaListUpdateConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            // Feeds socketStatusSub, which in turn drives the send button and
            // ConnectionStatusConsumer.
            RxBus.listenLatest(SocketStatus::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.isConnected }
                    .subscribe(socketStatusSub::onNext)
                    .addTo(compositeDisposable)

            userChatViewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageObserver(this@ChatFragment))
            // Needs peopleId, which is assigned earlier in this method.
            reportViewModel.inputs.fetchUser(peopleId)

            reportViewModel.streams.successSendReportStream()
                    .subscribe(ReportSuccessConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)

            hiPeopleViewModel.outputs.successAcceptHiPeople()
                    .subscribe(AcceptHiConsumer(this@ChatFragment))
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Reads mHelper.currentPanel and asks it to switch to -1 unless currentPanel is already -1 or
     * 0, so it must only be called after onViewCreated has built mHelper.
     */
    fun hideKeyboardAndPanel() {
        activity?.hideKeyboard()
        if (mHelper.currentPanel != -1 && mHelper.currentPanel != 0) mHelper.switchPanel(-1)
    }

    /**
     * Inflated without attaching to the container; the fragment attaches the view, and binding
     * binds to it later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_chat, container, false)
    }

    /**
     * With every argument left at false, all overlays are hidden and the chat box is shown.
     * Passing showBlockUser = true shows only the block layout and hides the chat box.
     */
    fun updateViewVisibility(showChatInactive: Boolean = false, showLockUserByAdmin: Boolean = false, showBlockUser: Boolean = false, showDeletedUser: Boolean = false, showContactLimit: Boolean = false, showAcceptEnquiry: Boolean = false) {
        binding.includeLockUserByAdmin.root.visibility = if (showLockUserByAdmin) View.VISIBLE else View.GONE
        binding.tvBlockUser.rootLayout.visibility = if (showBlockUser) View.VISIBLE else View.GONE
        binding.tvDeletedUser.visibility = if (showDeletedUser) View.VISIBLE else View.GONE
        binding.includeContactLimit.layoutContactLimit.visibility = if (showContactLimit) View.VISIBLE else View.GONE
        binding.includeAcceptEnquiry.layoutAcceptEnquiry.visibility = if (showAcceptEnquiry) View.VISIBLE else View.GONE
        binding.includeChatInactive.layoutChatInactive.visibility = if (showChatInactive) View.VISIBLE else View.GONE
        // The chat box is only shown while none of the other states is visible
        binding.includeChatboxSection.root.visibility =
                if (showChatInactive || showBlockUser || showLockUserByAdmin || showDeletedUser || showContactLimit || showAcceptEnquiry) View.GONE else View.VISIBLE
    }

    /**
     * Request code 2000 matches openCameraActivity and 3001 matches the target set in
     * onUploadImageRequest. Results that are not RESULT_OK, and unknown request codes, go to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("ChatFragment", "onActivityResult() -> resultCode = $resultCode")
        Log.d("ChatFragment", "onActivityResult() -> requestCode = $requestCode")
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Shared location picked
                    8 -> {
                        // When data is null, no dialog is shown and only an error is logged.
                        data?.let { resultData ->
                            val selectedPlace = resultData.getParcelableExtra<Place>("extra-result-selected-place")
                            Log.d("ChatFragment", "onActivityResult() -> REQUEST_CODE_SHARE_LOCATION -> selectedPlace = ${selectedPlace?.name}")
                            val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MaterialAlertDialog_Rounded)
                            val dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_confirm_share_location, null, false)
                            // findViewById returns a platform type, so each lookup is checked by
                            // hand and throws a NullPointerException naming the missing resource.
                            val addressTextView: TextView = dialogLayout.findViewById<AppCompatTextView>(R.id.actvAddress)
                                    ?: throw NullPointerException("Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.actvAddress))
                            val nameTextView: TextView = dialogLayout.findViewById<AppCompatTextView>(R.id.actvName)
                                    ?: throw NullPointerException("Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.actvName))
                            // Requires the dialog layout's root view to be a ConstraintLayout;
                            // otherwise this cast throws ClassCastException.
                            val rootLayout = dialogLayout as ConstraintLayout
                            val mapView = dialogLayout.findViewById<MapView>(R.id.mapView)
                                    ?: throw NullPointerException("Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.mapView))

                            // A MapView outside a fragment gets no lifecycle callbacks by itself,
                            // so onCreate and onResume are called here before the dialog shows.
                            // The map is prepared through PlaceMapCallback with the selected
                            // place.
                            mapView.onCreate(null)
                            mapView.getMapAsync(PlaceMapCallback(selectedPlace))
                            mapView.onResume()

                            nameTextView.text = selectedPlace?.name
                            // The name row is hidden when the name is null or empty; for example,
                            // a name of "" gives GONE.
                            nameTextView.visibility = if (selectedPlace?.name?.isNotEmpty() == true) View.VISIBLE else View.GONE

                            addressTextView.text = selectedPlace?.address

                            dialogBuilder.setView(rootLayout)

                            // Confirming hands the place and this fragment to
                            // PlaceSelectDialogListener; cancelling only dismisses the dialog.
                            dialogBuilder.setPositiveButton(R.string.ok_text, PlaceSelectDialogListener(selectedPlace, this@ChatFragment))

                            dialogBuilder.setNegativeButton(R.string.cancel_text, DismissOnlyListener.INSTANCE)

                            dialogBuilder.show()
                        } ?: Log.e("ChatFragment", "onActivityResult() -> REQUEST_CODE_SHARE_LOCATION -> result data is NULL")
                    }
                    // Photo taken in the chat camera
                    2000 -> {
                        // The extra holds a file path. It is decoded, resized by
                        // getResizedBitmapByMaxSize with 800, stored as JPEG at quality 100, and
                        // sent as Base64 text.
                        val photoPath = data?.getStringExtra("com.tordatix.helium.PHOTO_ENCODED")
                        Log.d("ChatFragment", "onActivityResult() -> photoPath = $photoPath")

                        val inputs = userChatViewModel.inputListener

                        Log.d("ImageUtils", "encodeImage() -> orientation = 0")
                        val bitmap = ImageUtils.getResizedBitmapByMaxSize(BitmapFactory.decodeFile(photoPath), 800)

                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        // Base64 output is about four thirds of the input size, so a 300,000-byte
                        // JPEG becomes about 400,000 characters. The DEFAULT flag also inserts
                        // line breaks into the text.
                        val encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)

                        inputs.sendEncodedImage(encoded)

                        // Closes the keyboard and any open panel after the photo is sent.
                        hideKeyboardAndPanel()
                    }
                    // Image upload warning confirmed
                    3001 -> {
                        // Confirming the warning turns it off in the store, so
                        // onUploadImageRequest goes straight to the camera from then on.
                        chatSettingsViewModel.isShowImageUploadWarning = false
                        openCameraActivity()
                    }
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun hidePanel() {
        Log.d(simpleName, "hidePnale:${loadingState.value}")
        loadingState.value = false
    }

    fun openCameraActivity() {
        // FOR_CHAT is always true here. IS_FROM_CAMERA carries the value last set by
        // onUploadImageRequest.
        val intent = Intent(activity, ChatCameraActivity::class.java)
        intent.putExtra("com.tordatix.helium.FOR_CHAT", true)
        intent.putExtra("com.tordatix.helium.IS_FROM_CAMERA", isFromCamera)
        startActivityForResult(intent, 2000)
    }

    /**
     * Uses a view tag to remember the photo path last applied, and returns early when the same
     * path arrives again. When chat is true the photo is loaded, and the !! throws if its path is
     * null. When chat is false a grey placeholder is fitted into the view. When chat is null,
     * neither branch runs, but the path is still stored in the tag.
     */
    fun dealChatBackground(photo: Photo) {

        Log.d(ChatFragment::class.java.simpleName, "dealChatBackground() -> chatBGPhoto = ${photo.photo}")
        binding.apply {

            val photoPath = photo.photo

            val backgroundImage = ivBackground.getTag(R.id.ivBackground) as? String
            if (backgroundImage == photoPath) return

            if (photo.chat == true) {

                ivBackground.loadNearbyPhoto(photoPath!!, Preset.PRESET_2)

            } else if (photo.chat == false) {

                ivBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey))
                ivBackground.setImageResource(R.drawable.img_default_profile_picture)

                val matrix = ivBackground.imageMatrix
                val scale = ivBackground.width.toFloat() / ivBackground.drawable!!.intrinsicWidth
                matrix.setScale(scale, scale, 0f, 0f)
                // setRectToRect replaces the matrix and fits the drawable inside the view, centred
                // and keeping its aspect ratio. For example, a 200x200 drawable in a 1000x500 view
                // scales by 2.5 to 500x500 and is shifted 250 px to the right.
                matrix.setRectToRect(RectF(0f, 0f, ivBackground.drawable!!.intrinsicWidth.toFloat(), ivBackground.drawable!!.intrinsicHeight.toFloat()), RectF(0f, 0f, ivBackground.width.toFloat(), ivBackground.height.toFloat()), Matrix.ScaleToFit.CENTER)
                ivBackground.imageMatrix = matrix
            }

            ivBackground.setTag(R.id.ivBackground, photoPath)

        }
    }

    /**
     * System messages are ignored. A list of only system messages, such as [system, system],
     * leaves the list transparent, while [system, text] applies the cover colour.
     */
    fun updateBackground(messages: List<ChatMessage>) {
        Log.d(simpleName, "updateBG() -> messages = $messages")

        val filteredList = messages.filterNot {
            it.type == MessageType.system.name
        }

        if (filteredList.isEmpty()) binding.rlContentList.setBackgroundColor(Color.TRANSPARENT)
        else {
            val backgroundColor = ContextCompat.getColor(binding.rlContentList.context, R.color.app_chat_box_cover_color)
            binding.rlContentList.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Picks the first message, in list order, that is a tag, was not sent by me and is newer than
     * the timestamp stored under user.id, where a missing entry counts as 0. If me is null, every
     * message with a non-null sender counts as someone else's. The first lookup throws
     * NoSuchElementException if no active tag has the message's key. For example, with a stored
     * 1000 and tag messages dated 900 and 1500, only the 1500 one qualifies.
     */
    fun updateTagAnimation(messages: List<ChatMessage>, user: User) {
        val tagMessage = messages.firstOrNull {
            val messageSenderId = it.from
            val myId = chatSettingsViewModel.me?.id
            messageSenderId != myId && it.messageDate > (chatSettingsViewModel.localSettings.lastTagAnimation[user.id] ?: 0L) && it.isTag()
        }
        if (tagMessage != null) {
            this.emojiTag = MelraLixList.getActiveTag().first { it.key == tagMessage.body.tag }.emoji

            val fragment = parentFragment

            // The animation plays only while the parent is a ChatWrapperFragment showing page 1;
            // otherwise emojiTag stays set.
            if (fragment is ChatWrapperFragment && fragment.currentPage == 1) {
                binding.image.emojiRisinginit(emojiTag)
                emojiTag = null
            }

            val lastTagAnimation = chatSettingsViewModel.localSettings.lastTagAnimation.toMutableMap()

            // The date is stored under the sender's id, and a new settings copy is written back,
            // so the same message does not animate again on the next update.
            lastTagAnimation[tagMessage.from] = tagMessage.messageDate

            chatSettingsViewModel.localSettings = chatSettingsViewModel.localSettings.copy(lastTagAnimation = lastTagAnimation)
        }
    }

    /**
     * Only an explicit true shows the warning; null or false goes straight to the camera. The
     * dialog's result comes back to onActivityResult with request code 3001.
     */
    fun onUploadImageRequest(isFromCamera: Boolean) {
        this.isFromCamera = isFromCamera
        if (chatSettingsViewModel.isShowImageUploadWarning == true) {
            val imageUploadDialog = ImageUploadDialog()
            val bundle = Bundle()
            bundle.putInt("mesage_resource_id", R.string.warning_image_upload)
            bundle.putInt("title_resource_id", 0)
            imageUploadDialog.arguments = bundle
            imageUploadDialog.show(parentFragmentManager, ImageUploadDialog::class.java.simpleName)
            imageUploadDialog.setTargetFragment(this, 3001)
        } else {
            openCameraActivity()
        }
    }

    /**
     * Decides whether the adapter shows the header logged as 'Previous Chat History Unavailable.',
     * by comparing the first non-first-question message with the first-message dates on both
     * links.
     */
    fun updateDeleteConversationMessage(messages: List<ChatMessage>, user: User) {
        // First message that is not a first-question prompt
        val firstMessage = messages.firstOrNull { !it.isFirstQuestion() }
        val firstSenderIsMe: Boolean = if (firstMessage != null) {
            firstMessage.from != user.id
        } else {

            val forwardDateLong = user.link?.forwardLink?.messageDate ?: 0L
            val reverseDateLong = user.link?.reverseLink?.messageDate ?: 0L

            forwardDateLong < reverseDateLong
        }
        Log.d("ChatFragment", "updateDeleteConversationMessage() -> firstMessage[${firstMessage?.messageDate}] = ${firstMessage?.body?.message}")
        Log.d("ChatFragment", "updateDeleteConversationMessage() -> firstSenderIsMe = $firstSenderIsMe")
        Log.d("ChatFragment", "updateDeleteConversationMessage() -> user.link?.forwardLink?.messageDate = ${user.link?.forwardLink?.messageDate}")
        Log.d("ChatFragment", "updateDeleteConversationMessage() -> user.link?.reverseLink?.messageDate = ${user.link?.reverseLink?.messageDate}")

        val firstReserveMsgDate = user.link?.reverseLink?.firstMessageDate
        Log.d("ChatFragment", "updateDeleteConversationMessage() -> firstReserveMsgDate = $firstReserveMsgDate")
        val firstForwardMsgDate = user.link?.forwardLink?.firstMessageDate
        Log.d("ChatFragment", "updateDeleteConversationMessage() -> firstForwardMsgDate = $firstForwardMsgDate")

        val firstMessageDate = firstMessage?.messageDate ?: 0L

        // A null link date counts as present in the != 0L test but is read as 0 in the
        // comparisons. Example: first message at 500, reverse date 300 and forward date 0 gives
        // true, so the header shows. A forward date of 500 makes the test false.
        if (messages.isNotEmpty() && (firstReserveMsgDate != 0L || firstForwardMsgDate != 0L) &&
                (firstReserveMsgDate ?: 0L) != firstMessageDate && (firstForwardMsgDate ?: 0L) != firstMessageDate) {
            Log.d("ChatFragment", "updateDeleteConversationMessage() -> about to add indicator 'Previous Chat History Unavailable.'")
            chatListAdapter.setHeaderVisible(true)
        } else if (messages.isEmpty() && (firstForwardMsgDate != 0L || firstReserveMsgDate != 0L)) {
            Log.d("ChatFragment", "updateDeleteConversationMessage() -> about to add indicator 'Previous Chat History Unavailable.'")
            chatListAdapter.setHeaderVisible(true)
        } else {
            chatListAdapter.setHeaderVisible(false)
        }
    }

    companion object

}
