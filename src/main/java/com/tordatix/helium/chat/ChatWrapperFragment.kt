/*
 * Hosts a two-page pager for one other user (profile at index 0, chat at index 1), the toolbar
 * menu of actions on that user, and the overlay used during voice and video calls. onViewCreated
 * reads the user from the arguments into userData, builds the pager from it, and subscribes
 * consumers to view model streams and EventBus events; each consumer takes this fragment, and
 * every subscription is collected in compositeDisposable. Network state is kept in
 * networkConnectedSubject, fed by a default network callback on API 24+ or by a broadcast receiver
 * below that; both are registered in onAttach and removed in onDetach. captureCall builds an
 * RTCHandler and takes the proximity wake lock, and endCall tears down the overlay, timer, handler
 * and lock.
 */
package com.tordatix.helium.chat

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.PowerManager
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.core.viewmodel.BaseFragment
import app.chat.ui.BlockedChatConsumer
import app.chat.ui.CallMenuToggleConsumer
import app.chat.ui.CallReceivedDialog
import app.chat.ui.CallResponseConsumer
import app.chat.ui.CallResponseConsumer2
import app.chat.ui.CallResponseHandler
import app.chat.ui.CallStateConsumer
import app.chat.ui.RemoveMemberClickListener
import app.chat.ui.ChatDialogIgnoreListener
import app.chat.ui.ChatDialogNoOpListener
import app.chat.ui.ChatDismissDialogListener
import app.chat.ui.ChatFragment
import app.chat.ui.ChatItemDiffCallback
import app.chat.ui.ChatNoOpDialogListener
import app.chat.ui.ChatPairComparator
import app.chat.ui.SendProgressConsumer
import app.chat.ui.ChatReadReceiptSender
import app.chat.ui.BlockMemberClickListener
import app.chat.ui.ChatUnreadNotificationListener
import app.chat.ui.ChatUserArgs
import app.chat.ui.ChatUserArgsAlt
import app.chat.ui.DeleteConversationClickListener
import app.chat.ui.ConnectionStateRunnable
import app.chat.ui.UnblockMemberClickListener
import app.chat.ui.EmojiKeyConsumer
import app.chat.ui.IncomingCallSignalConsumer
import app.chat.ui.MenuItemVisibilityConsumer
import app.chat.ui.NoOpDialogListener
import app.chat.ui.PermissionResultConsumer
import app.chat.ui.PermissionResultConsumer2
import app.chat.ui.RemoveMemberConsumer
import app.chat.ui.RemoveMemberProgressConsumer
import app.chat.ui.TurnCredentialsConsumer
import app.chat.ui.UserInfoUpdater
import app.chat.ui.UserMenuCombiner
import app.chat.group.UserChatViewModel
import app.api.events.EventBus
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import app.databinding.MainLayoutBinding
import app.ui.backkey.ProgressDialogFragment
import app.event.model.ChatBlockEvent
import app.event.model.ChatCallLinks
import app.event.model.ChatCallSession
import app.event.model.ChatUnreadNotification
import app.event.model.TagPostEvent
import app.profile.detail.UserProfileDetailFragment
import app.profile.detail.UserProfileDetailViewModel
import app.melralix.ui.TagPickerFragment
import app.groups.places.Preset
import app.groups.places.loadNearbyPhoto
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.tordatix.helium.R
import com.tordatix.helium.chat.webrtc.RTCHandler
import com.tordatix.helium.datamodel.TurnCredentials
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.network.retrofit.dto.CallRequestType
import com.tordatix.helium.report.ReportActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.PeerConnection
import org.webrtc.SurfaceViewRenderer
import java.util.concurrent.TimeUnit

class ChatWrapperFragment : BaseFragment() {

	/**
	 * Created lazily by Koin on first access; its inputListener receives user actions and its
	 * streams feed the consumers subscribed in onViewCreated.
	 */
	val userChatViewModel: UserChatViewModel by viewModel(parameters = ChatUserArgs(this))

	/**
	 * Its user stream is combined with menuSubject so UserInfoUpdater receives a user only once a
	 * menu exists.
	 */
	val userProfileViewModel: UserProfileDetailViewModel by viewModel(parameters = ChatUserArgsAlt(this))

	/**
	 * Lazy because requireContext throws until the fragment is attached, so the store is built on
	 * first use.
	 */
	val preferences: PreferenceStore by lazy {
		SharedPrefsStore(requireContext())
	}

	/**
	 * launchWhenStarted suspends until the lifecycle is at least STARTED, so a back press that
	 * arrives earlier waits before popping the navigation back stack.
	 */
	override val backPressCallback: OnBackPressedCallback.() -> Unit
		get() = {
			lifecycleScope.launchWhenStarted { findNavController().popBackStack() }
		}

	/**
	 * Assigned in onCreateView; onPause, endCall and the menu handler read it, so it must not be
	 * touched before the view exists.
	 */
	lateinit var binding: MainLayoutBinding

	/**
	 * Built in onViewCreated after receivePeopleArgument has set userData.
	 */
	lateinit var mPagerAdapter: ChatPagerAdapter

	/**
	 * Set by receivePeopleArgument; its id is passed to both pages and to the report screen.
	 */
	lateinit var userData: User

	/**
	 * Passed to the tag picker under "tagged_key"; a null value is passed through as null.
	 */
	@JvmField
	var youTaggedTarget: String? = null

	val progressDialog: ProgressDialogFragment by lazy(ProgressDialogFactory)

	/**
	 * Updated in onPageSelected to the index of the page now showing.
	 */
	@JvmField
	var currentPage: Int = 0

	/**
	 * Keeps the latest inflated menu so removeMember and endCall can read its items later; value
	 * is null until onCreateOptionsMenu runs, and combineLatest with it waits for that first menu.
	 */
	val menuSubject: BehaviorSubject<Menu> = BehaviorSubject.create<Menu>()

	/**
	 * Read for the display name, link call state, chat restriction and video setting; every read
	 * uses safe calls, so while it is null those checks are false and the name is null.
	 */
	@JvmField
	var localUpdateUser: User? = null

	/**
	 * Passed to RTCHandler and decides whether the video cards show; requestCall receives it from
	 * the call menu item.
	 */
	@JvmField
	var isVideo: Boolean = false

	/**
	 * When false, requestCall shows an explanatory dialog instead of asking for permissions.
	 */
	@JvmField
	var videoCallAllowed: Boolean = false

	/**
	 * Cancelled and cleared in endCall.
	 */
	@JvmField
	var countDownTimer: CountDownTimer? = null

	/**
	 * Created in captureCall and ended and cleared in endCall, so it is non-null only while a call
	 * is set up.
	 */
	@JvmField
	var rtcHandler: RTCHandler? = null

	@JvmField
	var turnCredentials: TurnCredentials? = null

	/**
	 * Holds the read-receipt subscription so reselecting the chat tab first removes the previous
	 * one; CompositeDisposable.remove also disposes it, so only one such subscription runs at a
	 * time.
	 */
	private var readReceiptDisposable: Disposable? = null

	/**
	 * Seeded from the current active network when first read; a null network info yields false.
	 * The callback or receiver then pushes later changes.
	 */
	val networkConnectedSubject: BehaviorSubject<Boolean> by lazy {
		val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val networkInfo = connectivityManager.activeNetworkInfo

		BehaviorSubject.createDefault(networkInfo?.isConnected == true)
	}

	/**
	 * Used only below API 24, where onAttach registers it for CONNECTIVITY_ACTION broadcasts.
	 */
	val connectivityReceiver by lazy { ConnectivityChangeReceiver() }

	/**
	 * Used on API 24 and later: onAvailable pushes true and onLost pushes false into
	 * networkConnectedSubject.
	 */
	@TargetApi(Build.VERSION_CODES.N)
	val networkCallbackApi = object : ConnectivityManager.NetworkCallback() {
		override fun onAvailable(network: Network) {
			super.onAvailable(network)
			networkConnectedSubject.onNext(true)
		}

		override fun onLost(network: Network) {
			super.onLost(network)
			networkConnectedSubject.onNext(false)
		}
	}

	/**
	 * Assigned in onCreate only when the reflective lookup succeeds.
	 */
	lateinit var powerManager: PowerManager

	/**
	 * Stays uninitialized when onCreate's lookup fails, which is why every use first checks
	 * ::wakeLock.isInitialized.
	 */
	lateinit var wakeLock: PowerManager.WakeLock

	/**
	 * Report results clear the match only on RESULT_OK. For request codes 3002 and 3003, OK asks
	 * for camera and microphone and hands the result with the request code to
	 * PermissionResultConsumer, CANCELED rejects the call, and any other result code does nothing.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			REPORT_ACTIVITY_REQUEST -> {
				if (resultCode == Activity.RESULT_OK) {
					userChatViewModel.inputListener.unmatchUser()
				}
			}

			// result of an incoming call prompt
			3002, 3003 -> {
				when (resultCode) {
					Activity.RESULT_OK -> {
						// single(false) turns the combined grant stream into a Single that yields
						// false if nothing is emitted.
						RxPermissions(this@ChatWrapperFragment)
							.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
							.single(false)
							.subscribe(PermissionResultConsumer(this, requestCode))
							.addTo(compositeDisposable)
					}

					Activity.RESULT_CANCELED -> {
						userChatViewModel.inputListener.rejectCall()
					}
				}
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		Log.d(simpleName, "onAttach()")

		// Registration here is mirrored by the unregistration in onDetach, using the same
		// API-level split.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
			connectivityManager?.registerDefaultNetworkCallback(networkCallbackApi)
		} else {
			val intentFilter = IntentFilter()
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
			requireContext().registerReceiver(connectivityReceiver, intentFilter)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setHasOptionsMenu(true)
		try {
			// Reads the wake-lock level by reflection; if any step throws, the exception is
			// swallowed and both powerManager and wakeLock stay uninitialized.
			val field = PowerManager::class.java.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK")
			val levelAndFlags = field.getInt(null)
			powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
			wakeLock = powerManager.newWakeLock(levelAndFlags, requireActivity().localClassName)
		} catch (e: Exception) {
			// power off screen wake lock not supported
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_chat_user_detail, menu)
		// Pushing the menu lets the menu combineLatest emit and lets removeMember and endCall find
		// items through menuSubject.value.
		menuSubject.onNext(menu)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflated without attaching; the fragment machinery adds the root to the container.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_wrapper, container, false)
		return binding.root
	}

	override fun onDetach() {
		super.onDetach()

		Log.d(simpleName, "onDetach()")

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
			connectivityManager?.unregisterNetworkCallback(networkCallbackApi)
		} else {
			requireContext().unregisterReceiver(connectivityReceiver)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		Log.d(simpleName, "onOptionsItemSelected() -> item = ${item.title}")
		// Every handled item returns true to consume the event; unknown ids fall back to the
		// superclass.
		return when (item.itemId) {
			android.R.id.home -> {
				Log.d(simpleName, "onOptionsItemSelected() -> android.R.id.home")
				requireActivity().onBackPressed()
				true
			}
			R.id.action_chat_user_detail_block_member -> {
				Log.d(simpleName, "onOptionsItemSelected() -> R.id.action_chat_user_detail_block_member")
				MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
					setMessage(R.string.block_confirmation)
					setPositiveButton(R.string.block, BlockMemberClickListener(this@ChatWrapperFragment))
					setNegativeButton(R.string.cancel_text, NoOpDialogListener.instance)
					show()
				}
				true
			}
			R.id.action_chat_user_detail_unblock_member -> {
				Log.d(simpleName, "onOptionsItemSelected() -> R.id.action_chat_user_detail_unblock_member")
				MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
					setMessage(R.string.unblock_confirmation)
					setPositiveButton(R.string.unblock, UnblockMemberClickListener(this@ChatWrapperFragment))
					setNegativeButton(R.string.cancel_text, ChatDialogIgnoreListener.INSTANCE)
					show()
				}
				true
			}
			R.id.action_chat_user_detail_tag_member -> {
				tagMember()
				true
			}
			R.id.action_chat_user_detail_remove_member -> {
				Log.d(simpleName, "onOptionsItemSelected() -> R.id.action_chat_user_detail_remove_member")
				removeMember()
				true
			}
			R.id.action_chat_user_detail_delete_conversation -> {
				Log.d(simpleName, "onOptionsItemSelected() -> R.id.action_chat_user_detail_delete_conversation")
				MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
					setMessage(getString(R.string.delete_conversation_confirmation, localUpdateUser?.name))
					setPositiveButton(R.string.delete, DeleteConversationClickListener(this@ChatWrapperFragment))
					setNegativeButton(R.string.cancel_text, ChatNoOpDialogListener.INSTANCE)
					show()
				}
				true
			}
			R.id.action_chat_user_detail_report_member -> {
				Log.d(simpleName, "onOptionsItemSelected() -> R.id.action_chat_user_detail_report_member")
				val intent = Intent(activity, ReportActivity::class.java)
				intent.putExtra("com.tordatix.helium.PEOPLE_ID", userData.id)
				startActivityForResult(intent, REPORT_ACTIVITY_REQUEST)
				true
			}
			R.id.action_chat_call -> {
				// Acts as a toggle: while either call overlay shows it cancels through the view
				// model and ends locally; otherwise it requests a call of the type held in
				// isVideo.
				if (binding.firstOverlay.visibility == View.VISIBLE || binding.secondOverlay.visibility == View.VISIBLE) {
					userChatViewModel.inputListener.cancelCall(lifecycleScope)
					endCall()
				} else {
					requestCall(isVideo)
				}
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onPause() {
		super.onPause()

		// Ends the call when leaving the screen if an overlay shows or either link direction
		// reports an established voice or video call; with localUpdateUser null only the overlay
		// checks can match.
		if (binding.secondOverlay.visibility == View.VISIBLE
				|| binding.firstOverlay.visibility == View.VISIBLE
				|| localUpdateUser?.link?.forwardLink?.callRequest == CallRequestType.VIDEO_CALL_ESTABLISHED.code
				|| localUpdateUser?.link?.reverseLink?.callRequest == CallRequestType.VIDEO_CALL_ESTABLISHED.code
				|| localUpdateUser?.link?.forwardLink?.callRequest == CallRequestType.VOICE_CALL_ESTABLISHED.code
				|| localUpdateUser?.link?.reverseLink?.callRequest == CallRequestType.VOICE_CALL_ESTABLISHED.code) {
			userChatViewModel.inputListener.cancelCall(lifecycleScope)
			endCall()
		}
	}

	override fun onResume() {
		super.onResume()

		Log.d(simpleName, "ChatWrapperFragment.onResume()")
		// Re-emits the last known state to current subscribers; the value is never null because
		// the subject is created with a default.
		networkConnectedSubject.onNext(networkConnectedSubject.value!!)

		// notification
		EventBus.listen(ChatUnreadNotification::class.java)
				.subscribe(ChatUnreadNotificationListener(this))
				.addTo(compositeDisposable)
	}

	/**
	 * Order matters: arguments are read before the adapter is built from userData, listeners are
	 * attached before the initial tab is selected, and onChatOpened runs last.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// setup toolbar
		(requireActivity() as AppCompatActivity).apply {
			setSupportActionBar(binding.toolbar)
			supportActionBar?.title = null
			setHasOptionsMenu(true)
		}

		// receive user data from arguments
		receivePeopleArgument(requireArguments())

		// Page fragments are created from the userData set just above.
		mPagerAdapter = ChatPagerAdapter(childFragmentManager, userData)
		with(binding.viewPager) {
			adapter = mPagerAdapter
			currentItem = 0
			addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageScrollStateChanged(state: Int) {}

				override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

				override fun onPageSelected(position: Int) {
					currentPage = position
					Log.d(simpleName, "addOnPageChangeListener() -> onPageSelected() -> position = $position")
					// Page 0 hides the soft keyboard; page 1 sends any message the chat page was
					// holding and clears it so it is sent once.
					when (position) {
						0 -> {
							// auto hide keyboard
							(requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
									?.hideSoftInputFromWindow(view.windowToken, 0)
						}
						1 -> {
							// hand over the pending message to the chat tab
							val chatFragment = mPagerAdapter.fragmentCache[1] as? ChatFragment
							if (chatFragment != null) {
								val pendingMessage = chatFragment.pendingMessage
								if (pendingMessage != null) {
									chatFragment.userChatViewModel.inputListener.sendTextMessage(pendingMessage)
									chatFragment.pendingMessage = null
								}
							}
						}
					}
					// Keeps the tab strip in step when the page changes by swiping.
					binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
				}
			})
		}

		// The dots strip follows the same pager; the !! throws if the layout lacks that view.
		view.findViewById<TabLayout>(R.id.dots)!!.setupWithViewPager(binding.viewPager)

		// Missing arguments or a missing key both give tab 0.
		val initialPageAtIndex = arguments?.getInt("extra-input-selected-tab", 0) ?: 0
		// The listener is added before the initial selectTab, so starting with index 1 runs
		// onTabSelected and sets up read receipts at once; index 0 is usually already selected and
		// only triggers onTabReselected, which does nothing.
		with(binding.tabLayout) {
			addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
				override fun onTabReselected(tab: TabLayout.Tab?) {}

				override fun onTabUnselected(tab: TabLayout.Tab?) {}

				override fun onTabSelected(tab: TabLayout.Tab?) {
					// A null tab moves the pager to page 0.
					binding.viewPager.currentItem = tab?.position ?: 0
					// mark message as read when user is on chat tab
					if (tab?.position == 1) {
						readReceiptDisposable?.let { compositeDisposable.remove(it) }
						// combineLatest emits only after both the user and the messages have
						// emitted, then on each change of either; ChatPairComparator drops pairs
						// it treats as equal to the previous one before ChatReadReceiptSender sees
						// them.
						readReceiptDisposable = Observable.combineLatest(
								userChatViewModel.streams.getUserFlow().toObservable(),
								userChatViewModel.streams.getMessagesFlow().toObservable(),
								ChatUserMessagesCombiner())
								.distinctUntilChanged(ChatPairComparator.INSTANCE)
								.subscribe(ChatReadReceiptSender(this@ChatWrapperFragment))
								.addTo(compositeDisposable)
					}
				}
			})

			// set initial selected tab
			selectTab(getTabAt(initialPageAtIndex))
		}

		// bind tag events
		EventBus.listen(TagPostEvent::class.java)
				.subscribe(EmojiKeyConsumer(this))
				.addTo(compositeDisposable)

		// menu
		Observable.combineLatest(userProfileViewModel.outputs.getUser().toObservable(), menuSubject, UserMenuCombiner<User, Menu, Pair<User, Menu>>())
				.subscribe(UserInfoUpdater(this))
				.addTo(compositeDisposable)

		// bind contact/friend state changes
		EventBus.listen(ChatBlockEvent::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(BlockedChatConsumer(this))
				.addTo(compositeDisposable)

		// Progress and success of removing this member each go to their own consumer.
		userChatViewModel.streams.getRemoveMemberProgressFlow().subscribe(RemoveMemberProgressConsumer(this)).addTo(compositeDisposable)

		userChatViewModel.streams.getRemoveMemberSuccessFlow().subscribe(RemoveMemberConsumer(this)).addTo(compositeDisposable)

		// Changes to the stored own profile go to MenuItemVisibilityConsumer.
		preferences.observeMe().subscribe(MenuItemVisibilityConsumer(this)).addTo(compositeDisposable)

		userChatViewModel.streams.getSendProgressFlow().subscribe(SendProgressConsumer(this)).addTo(compositeDisposable)

		// Call response, call progress, block response, call-end response and TURN credential
		// streams each feed one consumer.
		userChatViewModel.streams.getCallResponseFlow().subscribe(CallResponseHandler(this)).addTo(compositeDisposable)

		userChatViewModel.streams.getCallProgressFlow().subscribe(CallMenuToggleConsumer(this)).addTo(compositeDisposable)

		userChatViewModel.streams.getBlockResponseFlow().subscribe(CallResponseConsumer2(this)).addTo(compositeDisposable)

		userChatViewModel.streams.getCallEndResponseFlow().subscribe(CallResponseConsumer(this)).addTo(compositeDisposable)

		userChatViewModel.streams.getTurnCredentialsFlow().subscribe(TurnCredentialsConsumer(this)).addTo(compositeDisposable)

		// An incoming session equal to the previous one is dropped before delivery on the main
		// thread.
		EventBus.listen(ChatCallSession::class.java)
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(IncomingCallSignalConsumer(this))
				.addTo(compositeDisposable)

		// Debounce passes only the last event of a burst, once 500 ms pass with no newer one:
		// three events 200 ms apart yield just the third, 500 ms after it; ChatItemDiffCallback
		// then drops links equal to the previous ones.
		EventBus.listen(ChatCallLinks::class.java)
				.debounce(500L, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.distinctUntilChanged(ChatItemDiffCallback.INSTANCE)
				.subscribe(CallStateConsumer(this))
				.addTo(compositeDisposable)

		// update user image
		preferences.me?.photos?.firstOrNull { it.primary == true }?.photo?.let { binding.micIcon.loadNearbyPhoto(it, Preset.PRESET_4) }

		// Called after every stream above is subscribed.
		userChatViewModel.inputListener.onChatOpened()
	}

	/**
	 * Prefers a parcelable User under "user_data"; otherwise the first present of four string
	 * keys, checked in fixed order, gives the id. A present key with a null string throws at !!.
	 * With none, it shows an error, triggers back and assigns a placeholder User so userData is
	 * set before the adapter is built.
	 */
	private fun receivePeopleArgument(args: Bundle) {
		Log.d(simpleName, "receivePeopleArgument()")
		(args.getParcelable<Parcelable>("user_data") as? User)?.let {
			userData = it
		} ?: run {
			userData = when {
				args.containsKey("extra-input-from-people-conversation") ->
					User(args.getString("extra-input-from-people-conversation")!!)
				args.containsKey("extra-input-from-people-nearby") ->
					User(args.getString("extra-input-from-people-nearby")!!)
				args.containsKey("extra-input-from-people-hi") ->
					User(args.getString("extra-input-from-people-hi")!!)
				args.containsKey("extra-input-from-group") ->
					User(args.getString("extra-input-from-group")!!)
				else -> {
					Log.e(simpleName, "User data argument not found!!!")
					showToast3(getString(R.string.something_went_wrong_please_try_again))
					activity?.onBackPressed()
					User("")
				}
			}
		}
	}

	/**
	 * The permission result and the requested call type both go to PermissionResultConsumer2; when
	 * calls are not allowed a one-button dialog explains instead.
	 */
	fun requestCall(isCallVideoRequest: Boolean) {
		if (videoCallAllowed) {
			RxPermissions(this@ChatWrapperFragment)
					.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
					.subscribe(PermissionResultConsumer2(this, isCallVideoRequest))
					.addTo(compositeDisposable)
		} else {
			MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
				setTitle(getString(R.string.call))
				setMessage(getString(R.string.call_prompt_disabled))
				setPositiveButton(getString(R.string.ok_text), ChatDismissDialogListener.INSTANCE)
				show()
			}
		}
	}

	/**
	 * A forward-link restriction of "blocked" or "link_blocked" shows a toast and stops; any other
	 * value, or a null link, opens the picker.
	 */
	fun tagMember() {
		// checking user link state (inviter link restriction)
		when (localUpdateUser?.link?.forwardLink?.chatRestriction) {
			"blocked" -> {
				showToast3(getString(R.string.compliment_user_blocked))
				return
			}
			"link_blocked" -> {
				showToast3(getString(R.string.compliment_self_blocked))
				return
			}
			else -> {
			}
		}

		val youTaggedText = youTaggedTarget
		val displayName = localUpdateUser?.name
		val userId = userChatViewModel.userId

		val tagPicker = TagPickerFragment()
		tagPicker.arguments = Bundle().apply {
			putString("tagged_key", youTaggedText)
			putString("user_display_name", displayName)
			putString("user_id", userId)
		}
		// Shown on the child manager, tagged with the picker's class name.
		tagPicker.show(childFragmentManager, TagPickerFragment::class.java.simpleName)
	}

	fun removeMember() {
		// False when no menu exists yet or the item is hidden, and then no dialog appears.
		val isRemoveMemberVisible = menuSubject.value?.findItem(R.id.action_chat_user_detail_remove_member)?.isVisible == true
		if (isRemoveMemberVisible) {
			MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
				setMessage(R.string.remove_contact_confirmation)
				setPositiveButton(R.string.remove_text, RemoveMemberClickListener(this@ChatWrapperFragment))
				setNegativeButton(R.string.cancel_text, ChatDialogNoOpListener.INSTANCE)
				show()
			}
		}
	}

	/**
	 * Re-reads the active network on each connectivity broadcast; other actions and a null context
	 * are ignored.
	 */
	inner class ConnectivityChangeReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			when {
				intent?.action == ConnectivityManager.CONNECTIVITY_ACTION -> {
					context?.run {
						val isConnected = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
								?.activeNetworkInfo?.isConnected == true

						networkConnectedSubject.onNext(isConnected)
					}
				}
			}
		}
	}

	/**
	 * Shows the call overlay, with "connecting" text only for the callee, then builds an
	 * RTCHandler from the call flags, views and callbacks for signals, proximity, video visibility
	 * and connection state; it then takes the wake lock and shows the video views only for video
	 * calls.
	 */
	fun captureCall(isCaller: Boolean) {
		Log.d(simpleName, "captureCall() -> isCaller = $isCaller")

		binding.secondOverlay.visibility = View.VISIBLE

		// update view
		if (!isCaller) {
			binding.statusText.setText(R.string.chat_connecting)
		}

		// Each flag is false when its source object or setting is null.
		val isMeDisallowVideo = preferences.me?.settings?.disallowVideo == true
		val isUserDisallowVideo = localUpdateUser?.disallowVideo == true

		// initialize webrtc controller
		rtcHandler = RTCHandler(
				requireActivity(),
				this,
				isCaller,
				isVideo,
				isMeDisallowVideo,
				isUserDisallowVideo,
				binding.localRenderer,
				binding.remoteRenderer,
				binding.thirdToggle,
				binding.secondToggle,
				binding.firstToggle,
				binding.backIcon,
				{ signal: String ->
					Log.d(simpleName, "captureCall() -> onSendCallSignal = $signal")
					// Every signal RTCHandler produces goes out through the view model.
					userChatViewModel.inputListener.sendCallSignal(signal)
				},
				{ isNear: Boolean ->
					if (!isNear) {
						// Proximity callback: far releases the lock, near re-acquires it. The
						// isHeld checks matter because wake locks are reference-counted by default
						// and releasing one that is not held throws.
						if (::wakeLock.isInitialized && wakeLock.isHeld) {
							wakeLock.release()
						}
					} else {
						if (::wakeLock.isInitialized && !wakeLock.isHeld) {
							// Timeout is 10 × 60 × 1000 = 600000 ms, after which the lock is
							// released on its own.
							wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
						}
					}
				},
				{ isRemote: Boolean, isEnabled: Boolean ->
					if (isRemote) {
						// isRemote chooses which card, placeholder icon and renderer get updated.
						applyRenderVisibility(this, isEnabled, binding.remoteCard, binding.cameraIcon, binding.remoteRenderer)
					} else {
						applyRenderVisibility(this, isEnabled, binding.localCard, binding.micIcon, binding.localRenderer)
					}
				},
				{ newState: PeerConnection.PeerConnectionState ->
					requireActivity().runOnUiThread(ConnectionStateRunnable(newState, this))
				}
		)

		// acquire proximity wake lock
		if (::wakeLock.isInitialized && !wakeLock.isHeld) {
			// Skipped when the lock is already held, so repeated captures do not stack references.
			wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
		}
		// For a voice call both video cards and the third toggle are removed from layout.
		binding.remoteCard.visibility = if (isVideo) View.VISIBLE else View.GONE
		binding.localCard.visibility = if (isVideo) View.VISIBLE else View.GONE
		binding.thirdToggle.visibility = if (isVideo) View.VISIBLE else View.GONE
	}

	/**
	 * Dismisses a visible incoming-call dialog, then tears down only if an overlay shows; a second
	 * call therefore only repeats the wake-lock check. The lock is released whether or not an
	 * overlay showed.
	 */
	fun endCall() {
		val fragment = parentFragmentManager.findFragmentByTag(CallReceivedDialog::class.java.simpleName)
		if (fragment is CallReceivedDialog && fragment.isVisible) {
			fragment.dismiss()
		}

		if (binding.secondOverlay.visibility == View.VISIBLE || binding.firstOverlay.visibility == View.VISIBLE) {
			// Hidden through the stored menu; with no menu yet this step is skipped.
			menuSubject.value?.findItem(R.id.action_chat_call)?.isVisible = false

			binding.secondOverlay.visibility = View.GONE
			binding.firstOverlay.visibility = View.GONE

			// reset video state
			binding.localRenderer.visibility = View.INVISIBLE
			binding.remoteRenderer.visibility = View.INVISIBLE
			binding.micIcon.visibility = View.VISIBLE
			binding.cameraIcon.visibility = View.VISIBLE
			// Restores the dimmed, video-off look that applyRenderVisibility sets for a disabled
			// stream.
			binding.localCard.alpha = 0.5f
			binding.remoteCard.alpha = 0.5f

			countDownTimer?.cancel()
			countDownTimer = null
			// Resets the status text for the next call.
			binding.statusText.setText(R.string.calling)

			rtcHandler?.endCall()
			rtcHandler = null
		}

		// release proximity wake lock
		if (::wakeLock.isInitialized && wakeLock.isHeld) {
			wakeLock.release()
		}
	}

	companion object {

		/**
		 * Matched in onActivityResult; RESULT_OK unmatches the user.
		 */
		const val REPORT_ACTIVITY_REQUEST = 1002

		// Read by the chat's listeners as they start; no flag is set.
		const val DEFAULT_FLAGS = 0

		/**
		 * Enabled shows the renderer, hides the placeholder icon and sets full alpha; disabled
		 * does the reverse at alpha 0.5. For example, remote video off gives remoteRenderer
		 * INVISIBLE, cameraIcon VISIBLE and remoteCard at 0.5.
		 */
		@JvmStatic
		fun applyRenderVisibility(fragment: ChatWrapperFragment, isLocalRemote: Boolean, localImage: View, localAffinity: ImageView, remoteRenderer: SurfaceViewRenderer) {
			if (!isLocalRemote) {
				remoteRenderer.visibility = View.INVISIBLE
				localAffinity.visibility = View.VISIBLE
				localImage.alpha = 0.5f
			} else {
				remoteRenderer.visibility = View.VISIBLE
				localAffinity.visibility = View.INVISIBLE
				localImage.alpha = 1f
			}
		}
	}

	/**
	 * Two fixed pages built from the user's id; fragmentCache tracks the page instances currently
	 * attached to the pager.
	 */
	inner class ChatPagerAdapter(fm: FragmentManager, val userData: User) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

		val fragmentCache = SparseArray<Fragment>()

		@Suppress("SameReturnValue")
		override fun getCount(): Int {
			return 2
		}

		override fun getPageTitle(position: Int): CharSequence? {
			return when (position) {
				0 -> getString(R.string.chat_profile_tab_label)
				1 -> getString(R.string.chat)
				else -> null
			}
		}

		/**
		 * Index 0 builds the profile page and index 1 the chat page, each given the user's id
		 * under its own key; any other index gives an empty Fragment.
		 */
		override fun getItem(position: Int): Fragment {
			return when (position) {
				0 -> {
					val receiverId = userData.id
					UserProfileDetailFragment().apply {
						arguments = bundleOf("extra-input-user-id" to receiverId)
					}
				}
				1 -> {
					val receiverId = userData.id
					ChatFragment().apply {
						arguments = Bundle().apply {
							putString("com.tordatix.helium.PEOPLE_ID", receiverId)
						}
					}
				}
				else -> {
					Fragment()
				}
			}
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			// Caching here, not in getItem, also covers fragments restored from saved state, which
			// super returns without calling getItem.
			val fragment = super.instantiateItem(container, position) as Fragment
			fragmentCache.put(position, fragment)
			return fragment
		}

		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			// Removed before super destroys the page, so the cache never points at a destroyed
			// fragment.
			fragmentCache.remove(position)
			super.destroyItem(container, position, `object`)
		}
	}
}
