/*
 * Shows one group's chat screen. It inflates fragment_group_chat and reaches its views through a
 * binding built by GroupBindingFactory. In onViewCreated it wires Rx streams from
 * GroupChatViewModel, the app event bus, preferences and view events to small listener and
 * consumer classes, each given this fragment, which call back into its public methods such as
 * takeGroup, displayGroupClosedBanner, updateReplyBox and updateBG. State shared with those
 * classes lives in public fields (groupDetails, pendingText, isChatReady, isFirstLoad, adapter,
 * visibilityState). Each subscription is added to compositeDisposable. The group passed in the
 * arguments is stored as the current group in preferences, and the back-press callback clears it,
 * asks the view model to leave and pops the navigation stack.
 */
package com.tordatix.helium.chat.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.tordatix.helium.R
import com.tordatix.helium.panel.view.PanelView
import app.chat.ui.GiphyAdapter
import app.chat.ui.ImageUploadDialog
import app.chat.group.BackClickListener
import app.chat.group.ChatViewClickListener
import app.chat.group.ComposeClickListener
import app.chat.group.ErrorMessageConsumer
import app.chat.group.FetchGroupErrorObserver
import app.chat.group.FragmentRefreshClickListener
import app.chat.group.GiphyListConsumer
import app.chat.group.GroupChatAdapter
import app.chat.group.GroupChatViewModel
import app.chat.group.GroupCommitListener
import app.chat.group.GroupDetailsConsumer
import app.chat.group.GroupsPairConsumer
import app.chat.group.GroupIdMatchPredicate
import app.chat.group.GroupIdPredicate
import app.chat.group.GroupTouchListener
import app.chat.group.GroupUpdateObserver
import app.chat.group.GroupsChatNewMessageConsumer
import app.chat.group.GroupsPanelListener
import app.chat.group.GroupsViewModel
import app.chat.group.HideAttachmentClickListener
import app.chat.group.InputFocusListener
import app.chat.group.KeyboardLayoutListener
import app.chat.group.LeaveGroupErrorObserver
import app.chat.group.MeLoadObserver
import app.chat.group.MessagesListConsumer
import app.chat.group.NavigateHomeObserver
import app.chat.group.OpenPinnedLinkClickListener
import app.chat.group.PaddingUpdateRunnable
import app.chat.group.PollOptionClickListener
import app.chat.group.ProxyClickListener
import app.chat.group.ReportSuccessConsumer
import app.chat.group.ResultMapper
import app.chat.group.SendButtonEnabledConsumer
import app.chat.group.SendMessageConsumer
import app.chat.group.SocketStatusObserver
import app.chat.group.ToggleStateObserver
import app.chat.group.TypingTextConsumer
import app.chat.group.VoteResponseConsumer
import app.core.viewmodel.BaseFragment
import app.api.events.EventBus as RxBus
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import com.tordatix.helium.datamodel.ChatMessageGroup
import com.tordatix.helium.datamodel.GROUP_TYPE
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.MessageType
import app.ui.decor.SpacingDecoration
import app.event.model.ChatMessageGroupNew
import app.event.model.GroupUpdateEvent
import app.event.model.SocketStatus
import app.panel.listeners.PanelSwitchHelper
import app.groups.places.GroupPhotoLoader
import app.util.KeyboardUtils
import app.groups.places.loadCircleImage
import app.groups.places.loadPhotoWithListener
import app.dialog.fragment.PollResultCandidateView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.vanniktech.emoji.EmojiTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GroupsChatFragment : BaseFragment() {

    companion object {
        /**
         * Used as the log tag by takeGroup and updateBG. displayGroupClosedBanner logs under a
         * literal string instead.
         */
        val TAG: String = GroupsChatFragment::class.java.simpleName
    }

    /**
     * The callback disables itself before anything else so it stops intercepting back presses. It
     * clears the current-group preference set in onViewCreated and calls leaveGroup with an empty
     * id when groupDetails is null. It then pops the stack.
     */
    override val backPressCallback: OnBackPressedCallback.() -> Unit get() = {
        isEnabled = false
        preferences.setString("extra-group-current", null)
        viewModel.inputs.leaveGroup(groupDetails?.id ?: "")
        findNavController().popBackStack()
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from one thread.
     * ViewModelLazyInit resolves the model against this fragment's own store.
     */
    val viewModel: GroupChatViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLazyInit(this))
    /**
     * Scoped to the parent fragment, so the fragment must be nested: requireParentFragment throws
     * IllegalStateException otherwise, at the first access.
     */
    val parentViewModel by sharedViewModel<GroupsViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })
    /**
     * Observed by ToggleStateObserver for the view lifecycle. clearLockedFlag writes false into
     * it.
     */
    @JvmField val visibilityState = MutableLiveData<Boolean>()
    /**
     * Its mediaSubject is subscribed in onViewCreated with a 500 ms throttle.
     */
    @JvmField val giphyAdapter = GiphyAdapter()

    /**
     * Only request code 4 with RESULT_OK does anything. It records pendingText as the group's vote
     * locally, sends the vote to the view model and scrolls the list to its last item. adapter!!
     * throws if no adapter has been set, and nothing happens while groupDetails is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 4 && resultCode == Activity.RESULT_OK -> {
                groupDetails = groupDetails?.copy(vote = pendingText)
                groupDetails?.id?.also {
                    viewModel.inputs.vote(it, pendingText)
                    binding.messageList.scrollToPosition((adapter!!.itemCount - 1))
                }
            }
        }
    }

    /**
     * Created on first use, so it needs the fragment to be attached because of requireContext.
     */
    val inputMethodManager: InputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Each fragment instance gets its own SharedPrefsStore, created on first access.
     */
    val preferences: PreferenceStore by lazy { SharedPrefsStore(requireContext()) }

    /**
     * Stays null until the arguments or takeGroup supply a group. The back-press callback and
     * onActivityResult both tolerate null.
     */
    @JvmField var groupDetails: Groups? = null
    @JvmField var isChatReady = false
    @JvmField var isFirstLoad = true

    /**
     * The factory calls requireView, so this binding can only be read once onCreateView has
     * returned the view.
     */
    val binding by viewBinding(GroupBindingFactory())
    /**
     * Never assigned in this class. onActivityResult dereferences it with !!.
     */
    @JvmField var adapter: GroupChatAdapter? = null
    /**
     * Assigned in onViewCreated. hideKeyboardAndPanels throws UninitializedPropertyAccessException
     * if called earlier.
     */
    lateinit var mHelper: PanelSwitchHelper
    lateinit var placesClient: PlacesClient

    /**
     * Read by onActivityResult as the vote text and assigned by other code.
     */
    @JvmField var pendingText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_group_chat, container, false)
    }

    /**
     * Kept as one instance so onStop removes the same listener object that onStart added. A fresh
     * instance would leave the first one registered.
     */
    val layoutListener = KeyboardLayoutListener(this)

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the listener only runs while the fragment is
        // started.
        binding.messageList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.messageList.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            // Clears the hosting activity's action bar title.
            supportActionBar?.setTitle(null)
        }

        // A new Places client is made on each view creation. takeGroup uses it to load photos for
        // place groups.
        placesClient = Places.createClient(requireActivity())

        binding.contentLayout.setOnClickListener(BackClickListener(this))

        // Copies the existing filters and appends a 500-character limit, so any filters already on
        // the field are kept rather than replaced.
        binding.inputBinding.editText.filters = binding.inputBinding.editText.filters.toMutableList().apply {
            add(InputFilter.LengthFilter(500))
        }.toTypedArray()
        // Hides five options of the attachment panel. Each !! throws if the layout lacks that id.
        binding.switchLayout.findViewById<View>(R.id.ll_camera)!!.visibility = View.GONE
        binding.switchLayout.findViewById<View>(R.id.ll_gallery)!!.visibility = View.GONE
        binding.switchLayout.findViewById<View>(R.id.ll_map)!!.visibility = View.GONE
        binding.switchLayout.findViewById<View>(R.id.ll_tag)!!.visibility = View.GONE
        binding.switchLayout.findViewById<View>(R.id.ll_line2)!!.visibility = View.GONE

        // The attachment panel opens from the input bar's add button, as in the 1:1 chat.
        binding.switchLayout.findViewById<PanelView>(R.id.panel_addition)!!.setTriggerViewId(R.id.add_btn)
        // These three ids are the same ones GroupBindingFactory requires. All listeners must be
        // added before build(), which is given the fragment's root view.
        val builder = PanelSwitchHelper.PanelSwitchBuilder(requireActivity())
        builder.panelSwitchLayoutId = R.id.panel_switch_layout
        builder.panelContainerId = R.id.panelContainer
        builder.contentContainerId = R.id.content_view
        builder.panelChangeListeners.add(GroupsPanelListener(this))
        builder.editFocusChangeListeners.add(InputFocusListener(this))
        builder.viewClickListeners.add(ChatViewClickListener(this))
        builder.logTrack = true
        mHelper = builder.build(requireView())
        binding.inputBinding.editText.onContentListener = GroupCommitListener(this)

        // throttleFirst passes the first click and drops further clicks for the next 250 ms, so a
        // quick double tap sends once.
        RxView.clicks(binding.inputBinding.sendButton)
            .throttleFirst(250, TimeUnit.MILLISECONDS)
            .subscribe(SendMessageConsumer(this))
            .addTo(compositeDisposable)

        // skipInitialValue drops the text present at subscription. debounce then passes a value
        // only after 500 ms with no change, so typing "cat" quickly reaches TypingTextConsumer
        // once, as "cat".
        RxTextView.textChanges(binding.moreBinding.keywordInput).skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(TypingTextConsumer(this))
            .addTo(compositeDisposable)
        visibilityState.observe(viewLifecycleOwner, ToggleStateObserver(this))
        binding.moreBinding.closeButton.setOnClickListener(ComposeClickListener(this))
        // Selections from the GIPHY list within 500 ms of an accepted one are dropped.
        giphyAdapter.mediaSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(GroupUpdateObserver(this))
            .addTo(compositeDisposable)

        binding.reactionIcon.setOnClickListener(FragmentRefreshClickListener(this))
        binding.messageList.apply {
            // A vertical, non-reversed list. Removing the item animator means item changes are
            // applied without animation.
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            setOnTouchListener(GroupTouchListener(this@GroupsChatFragment))
            itemAnimator = null
            addItemDecoration(
                SpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.spacing)
                )
            )
        }

        // combineLatest emits nothing until both the current user and the group have emitted once.
        // After that, every new value from either side is paired with the latest value of the
        // other.
        Observables.combineLatest(preferences.observeMe(), viewModel.outputs.getGroup().toObservable())
            .subscribe(GroupsPairConsumer(this))
            .addTo(compositeDisposable)
        viewModel.outputs.getErrorFetchGroup().subscribe(FetchGroupErrorObserver(this)).addTo(compositeDisposable)
        viewModel.outputs.getGiphyList().subscribe(GiphyListConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.getRecentMessages().subscribe(MessagesListConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.getErrorLeaveGroup().subscribe(LeaveGroupErrorObserver(this)).addTo(compositeDisposable)
        viewModel.outputs.getDoneReportMessage().subscribe(ReportSuccessConsumer(this)).addTo(compositeDisposable)
        // Report errors go to the same observer type as leave-group errors.
        viewModel.outputs.getErrorReportMessage().subscribe(LeaveGroupErrorObserver(this)).addTo(compositeDisposable)
        viewModel.outputs.getCloseGroupChat().subscribe(MeLoadObserver(this)).addTo(compositeDisposable)

        // Arguments may carry the group. It becomes groupDetails and is stored as the current
        // group, which the back-press callback later clears.
        arguments?.getParcelable<Groups>("extra-group-info")?.also {
            groupDetails = it
            preferences.setString("extra-group-current", it.id)
        }
        // Group update events pass GroupIdPredicate, which gets this fragment, before being paired
        // with the latest user.
        Observables.combineLatest(
            RxBus.listen(GroupUpdateEvent::class.java)
                .filter(GroupIdPredicate(this))
                .observeOn(AndroidSchedulers.mainThread()),
            preferences.observeMe()
        )
            .subscribe(GroupDetailsConsumer(this))
            .addTo(compositeDisposable)

        RxBus.listen(ChatMessageGroupNew::class.java)
            .filter(GroupIdMatchPredicate(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GroupsChatNewMessageConsumer(this))
            .addTo(compositeDisposable)

        // Not subscribed on its own: it only starts when combined with the socket stream below,
        // and each text event must be followed by 250 ms of quiet to pass.
        val text = RxTextView.textChangeEvents(binding.inputBinding.editText)
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Statuses are mapped first, repeated equal results are dropped, and then only the last
        // value of any 500 ms burst survives. For example, results A, B, A arriving 100 ms apart
        // yield a single A. SocketStatusObserver then sees every value that survives.
        val socket = RxBus.signal
            .ofType(SocketStatus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMapper.INSTANCE)
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .doOnNext(SocketStatusObserver(this))
        // SendButtonEnabledConsumer is first called only after both the text stream and the socket
        // stream have emitted. Until a socket status arrives, text changes alone do not reach it.
        Observables.combineLatest(text, socket)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendButtonEnabledConsumer(this))
            .addTo(compositeDisposable)

        RxView.clicks(binding.inactiveBinding.inactiveButton).subscribe(NavigateHomeObserver(this)).addTo(compositeDisposable)

        // The dialog shows only when getFlag returns false, and the flag is then set, so the rules
        // dialog appears once per preference store.
        if (preferences.getFlag("sp_key_shown_warning") == false) {
            val dialog = ImageUploadDialog()
            dialog.arguments = Bundle().apply {
                putInt("mesage_resource_id", R.string.groups_warning_popup)
                putInt("title_resource_id", R.string.group_chat_rules)
            }
            dialog.show(parentFragmentManager, ImageUploadDialog::class.java.simpleName)
            preferences.setBoolean("sp_key_shown_warning", true)
        }
        viewModel.outputs.getVoteSuccess().subscribe(VoteResponseConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.getErrorVote().subscribe(ErrorMessageConsumer(this)).addTo(compositeDisposable)

        // This decision uses groupDetails from the arguments at this point. takeGroup later
        // replaces groupDetails without touching this panel.
        binding.emojiPanel.visibility = if (groupDetails?.type == "poll") View.VISIBLE else View.GONE
        binding.voiceBinding.root.visibility = View.GONE
    }

    /**
     * user!! throws when no user is given. An inactive user gets the inactive banner, and a locked
     * user, or one with a lock date, gets the lock banner with its text. groupActive is passed on
     * as isFlagged. When the group is not active, focus and keyboard are dropped and both banners
     * are hidden again, overriding the choice above.
     */
    fun displayGroupClosedBanner(groupActive: Boolean, user: Me?) {
        Log.d("GroupsChatFragment", "displayGroupClosedBanner groupActive = $groupActive locked = ${user?.locked} plocked = ${user?.lockedUntilDate != null}")
        // Only an explicit false counts as inactive; a null active flag is treated like an active
        // user.
        if (user!!.active == false) {
            updateBannerVisibility(isInActive = true, isFlagged = groupActive)
        } else {
            if (user.locked == true || user.lockedUntilDate != null) {
                binding.emojiBinding.lockedText.setText(R.string.chat_your_account_locked)
                updateBannerVisibility(isLock = true, isFlagged = groupActive)
            } else {
                updateBannerVisibility(isFlagged = groupActive)
            }
        }
        if (!groupActive) {
            binding.inputBinding.editText.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(binding.inputBinding.editText.windowToken, 0)
            binding.emojiBinding.root.visibility = View.GONE
            binding.inactiveBinding.root.visibility = View.GONE
        }
    }

    /**
     * The input bar shows only when neither banner applies and isFlagged is true. The sticker view
     * always takes the opposite visibility to isFlagged. For example, isLock = true with isFlagged
     * = true shows the lock banner and hides the inactive banner, the input bar and the sticker
     * view.
     */
    fun updateBannerVisibility(isLock: Boolean = false, isInActive: Boolean = false, isFlagged: Boolean) {
        binding.emojiBinding.root.visibility = if (isLock) View.VISIBLE else View.GONE
        binding.inactiveBinding.root.visibility = if (isInActive) View.VISIBLE else View.GONE
        binding.inputBinding.root.visibility = if (!isLock && !isInActive && isFlagged) View.VISIBLE else View.GONE
        binding.stickerBinding.root.visibility = if (isFlagged) View.GONE else View.VISIBLE
    }

    /**
     * Hides the keyboard via the activity, then closes any open panel through mHelper unless the
     * helper is already in the no-panel or keyboard state.
     */
    fun hideKeyboardAndPanels() {
        activity?.also {
            KeyboardUtils.hideKeyboard(it)
        }
        mHelper.also {
            // -1: no panel open, 0: keyboard shown
            if (it.panelId == -1 || it.panelId == 0) {
                return@also
            }
            it.checkoutPanel(-1)
        }
    }

    fun clearLockedFlag() {
        // setValue must be called on the main thread, and the value is delivered to
        // ToggleStateObserver.
        visibilityState.setValue(false)
    }

    /**
     * Does nothing while the input bar is hidden. Vote messages show their voteText and other
     * messages show their body text. The sender and that text are stored as the view's tag, which
     * is where other code can read the reply target.
     */
    fun updateReplyBox(message: ChatMessageGroup) {
        if (binding.inputBinding.root.visibility != View.VISIBLE) {
            return
        }
        val pollVote = if (message.type == MessageType.vote.name) message.voteText else message.body.message
        binding.voiceBinding.secondText.text = message.name
        binding.voiceBinding.firstText.text = pollVote
        message.photo.also {
            binding.voiceBinding.secondImage.loadCircleImage(it, R.drawable.profile_default_circle)
        }
        binding.voiceBinding.root.tag = Pair(message.from, pollVote)
        binding.voiceBinding.root.visibility = View.VISIBLE
        binding.voiceBinding.firstImage.setOnClickListener(HideAttachmentClickListener(this))
    }

    /**
     * The two panels are mutually exclusive: true shows bottomBar with the results and hides
     * extraPanel with the options.
     */
    fun showPollResultsList(visible: Boolean) {
        binding.extraPanel.visibility = if (visible) View.GONE else View.VISIBLE
        binding.bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the poll result bars and option buttons, then stores the group, loads its
     * background photo, sets the title and banners, and shows or hides the pinned message. canVote
     * reads the input bar's visibility before displayGroupClosedBanner updates it, so it reflects
     * the previous state.
     */
    fun takeGroup(group: Groups, user: Me?) {
        Log.d(TAG, "takeGroup() -> group = $group")

        val canVote = (TextUtils.isEmpty(group.vote) && binding.inputBinding.root.visibility == View.VISIBLE)

        if (binding.bottomBar != null) {
            // The result bars are cleared only when the number of options changes. Otherwise the
            // existing bars are found by tag and animated from their current progress.
            if (group.pollOptions.size != binding.bottomBar.childCount) {
                binding.bottomBar.removeAllViews()
            }
            // With counts 3 and 1 the total is 4, giving fractions 0.75 and 0.25. When every count
            // is zero the total is zero and each fraction is 0 instead of a division by zero.
            var total = 0f
            group.pollOptions.forEach {
                total += it.voteCount
            }
            group.pollOptions.forEach {
                val view = PollResultCandidateView(requireContext()).apply {
                    setText(it.text)
                    setColor(Color.parseColor(it.color))
                }
                val result = it.voteCount.toFloat()
                val percent = if (total == 0f) {
                    0f
                } else {
                    result / total
                }
                // The option's vote value is the tag key, so two options with the same vote value
                // would share one bar.
                val exists = binding.bottomBar.findViewWithTag<PollResultCandidateView>(it.vote)
                if (exists == null) {
                    view.tag = it.vote
                    // A new bar starts at zero so it animates up to its fraction.
                    view.progress = 0f
                    binding.bottomBar.addView(view)
                    view.animateProgress(percent, true)
                } else {
                    exists.animateProgress(percent, true)
                }
            }
        }
        // The option buttons are rebuilt on every call. addView needs a view without a parent, so
        // the text view must be the root of layout_poll_candidate.
        binding.extraPanel.removeAllViews()
        group.pollOptions.forEach {
            val view = layoutInflater.inflate(R.layout.layout_poll_candidate, null)
                .findViewById<EmojiTextView>(R.id.tv_poll_candidate_text)!!
            view.text = it.text
            // Color.parseColor throws IllegalArgumentException when the option's color string
            // cannot be parsed. The same holds for the result bars above.
            view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.color))
            view.setOnClickListener(PollOptionClickListener(this, it))
            binding.extraPanel.addView(view)
        }
        // When voting is allowed the option buttons show; otherwise the result bars show.
        showPollResultsList(!canVote)

        // Set before the photo load, which reads googlePlaceId and photoOffset from groupDetails
        // with !!.
        groupDetails = group
        binding.sendIcon.scaleType = ImageView.ScaleType.MATRIX
        binding.switchLayout.findViewById<View>(R.id.tvPhotoAttribution)!!.visibility = View.VISIBLE
        if (group.type == GROUP_TYPE.GOOGLE_PLACE.value) {
            binding.switchLayout.findViewById<View>(R.id.imgPoweredGoogle)!!.visibility = View.VISIBLE
            GroupPhotoLoader.loadGroupPhoto(
                preferences,
                placesClient,
                group.id,
                groupDetails!!.googlePlaceId,
                groupDetails!!.photoOffset,
                true,
                binding.sendIcon,
                binding.switchLayout.findViewById<TextView>(R.id.tvPhotoAttribution)
            )
        } else {
            binding.sendIcon.loadPhotoWithListener(group.background)
            // The attribution views are only touched when the group has an attribution, so
            // otherwise they keep their previous text and tag. A blank credit leaves the text
            // empty, and the attribution URL is kept as the tag.
            group.photoAttribution?.also { attribution ->
                binding.switchLayout.findViewById<View>(R.id.imgPoweredGoogle)!!.visibility = View.GONE
                binding.switchLayout.findViewById<TextView>(R.id.tvPhotoAttribution)!!.text = if (attribution.credit.isNotBlank()) {
                    getString(R.string.group_chat_photo_attribution) + " - " + attribution.credit
                } else {
                    ""
                }
                binding.switchLayout.findViewById<View>(R.id.tvPhotoAttribution)!!.tag = groupDetails?.photoAttribution?.url
            }
        }

        binding.titleText.text = group.name
        binding.subtitleText.text = group.description

        // Only an explicit true counts as an active group, whereas a null user active flag counts
        // as active.
        displayGroupClosedBanner(group.active == true, user)

        // Both views are hidden first so that a group whose pin was removed no longer shows the
        // old one.
        binding.root.visibility = View.GONE
        binding.imageHeader.visibility = View.GONE
        if (!TextUtils.isEmpty(group.pinnedText)) {
            binding.root.visibility = View.VISIBLE
            binding.counterText.text = group.pinnedText.toString()
            if (!TextUtils.isEmpty(group.pinnedLink)) {
                binding.imageHeader.visibility = View.VISIBLE
                binding.counterText.setOnClickListener(OpenPinnedLinkClickListener(this, group))
                binding.imageHeader.setOnClickListener(ProxyClickListener(this))
                // Padding is applied through PaddingUpdateRunnable 200 ms later, on the Looper of
                // the calling thread.
                val height = this.resources.getDimensionPixelOffset(R.dimen.dp_60)
                val margin = this.resources.getDimensionPixelOffset(R.dimen.chat_margin)
                Handler().postDelayed(PaddingUpdateRunnable(this, margin, height), 200L)
            } else {
                // Without a link the list gets the chat margin on the left, top and right and none
                // at the bottom. An empty pinned text leaves the padding unchanged.
                val padding = this.resources.getDimensionPixelOffset(R.dimen.chat_margin)
                binding.messageList.setPadding(padding, padding, padding, 0)
                binding.counterText.setOnClickListener(null)
            }
        }
    }

    override fun isChatFragment(): Boolean = true

    fun updateBG(messageList: List<ChatMessageGroup>) {
        Log.d(TAG, "updateBG() -> messages = $messageList")

        // The title bar is transparent when the list is empty or holds only system messages. For
        // example, a single text message among system ones switches it to the cover color.
        if (messageList.filter { it.type != MessageType.system.name }.isEmpty()) {
            binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.titleBar.setBackgroundColor(ContextCompat.getColor(binding.titleBar.context, R.color.app_chat_box_cover_color))
        }
    }
}
