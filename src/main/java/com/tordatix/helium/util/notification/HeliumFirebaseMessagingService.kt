/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and passes them to a
 * FirebaseMessagingViewModel. On create it subscribes one handler to each of that view model's
 * four notification flows: chat, group, misc and referral. The service is its own LifecycleOwner
 * through a ServiceLifecycleDispatcher, and the view model runs in that lifecycle's coroutine
 * scope, so the dispatcher's create and destroy calls bound the view model's work. fetchImageData
 * turns an image URL into PNG bytes and falls back to the app badge.
 */
package com.tordatix.helium.util.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.coroutineScope

import app.notification.ChatNotificationHandler
import app.notification.FirebaseMessagingViewModel
import app.notification.GroupNotificationHandler
import app.notification.MiscNotificationHandler
import app.notification.HeliumRemoteMessage
import app.notification.NotificationManagerProvider
import app.notification.fetchIconCoroutine
import app.prefs.store.PreferenceStore
import app.notification.ReferralNotificationHandler

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tordatix.helium.R

import io.reactivex.disposables.CompositeDisposable

import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class HeliumFirebaseMessagingService : FirebaseMessagingService(), LifecycleOwner {

  /**
   * The dispatcher call must come before super.onCreate so the lifecycle is created first. Reading
   * viewModel here builds it. Every returned disposable goes into compositeDisposable so that
   * onDestroy can release all four subscriptions together.
   */
  override fun onCreate() {
    Log.d(TAG, "onCreate()")
    mLifecycleDispatcher.onServicePreSuperOnCreate()
    super.onCreate()
    val chatNotificationDisposable = this.viewModel.outputs.showNotificationChatMessageReceived().subscribe(
        ChatNotificationHandler(this)
    )
    compositeDisposable.add(chatNotificationDisposable)

    val groupNotificationDisposable = this.viewModel.outputs.showNotificationGroupMessageReceived().subscribe(
        GroupNotificationHandler(this)
    )
    compositeDisposable.add(groupNotificationDisposable)

    val miscNotificationDisposable = this.viewModel.outputs.showNotificationMiscReceived().subscribe(
        MiscNotificationHandler(this)
    )
    compositeDisposable.add(miscNotificationDisposable)

    val referralNotificationDisposable = this.viewModel.outputs.showNotificationReferralReceived().subscribe(
        ReferralNotificationHandler(this)
    )
    compositeDisposable.add(referralNotificationDisposable)
  }


  override fun onDestroy() {
    Log.d(TAG, "onDestroy()")
    // The dispatcher's destroy call, which ends in the lifecycle reaching DESTROYED and this scope
    // being cancelled, runs only after the delay. The view model's coroutines therefore keep
    // running for those ten seconds. Disposal and super.onDestroy wait as well.
    mLifecycleDispatcher.lifecycle.coroutineScope.launch {
      // Wait 10 seconds
      delay(10 * 1000L)
      Log.d(TAG, "onDestroy() -> mLifecycleDispatcher.onServicePreSuperOnDestroy()")
      compositeDisposable.dispose()
      mLifecycleDispatcher.onServicePreSuperOnDestroy()
      super.onDestroy()
    }
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Each data entry is logged on its own line, so the key k with the value v gives "data[k] =
    // v".
    val data = remoteMessage.data.entries.joinToString("\n") { "data[${it.key}] = ${it.value}" }
    Log.d(TAG, "onMessageReceived() -> data:\n${data}")
    // The view model gets the message fields wrapped in a HeliumRemoteMessage, with both the
    // original and the delivered priority and the send time.
    viewModel.inputs.onRemoteMessage(
        HeliumRemoteMessage(
            remoteMessage.messageId,
            remoteMessage.messageType,
            remoteMessage.from,
            remoteMessage.data,
            remoteMessage.originalPriority,
            remoteMessage.priority,
            remoteMessage.sentTime
        )
    )
  }

  override fun onNewToken(token: String) {
    Log.d(TAG, "onNewToken()")
    // ANDROID_ID identifies the device, and model joins Build.DEVICE and Build.MODEL with a space.
    // getOffset at the current time includes any daylight saving shift, so a zone at UTC+5:30
    // gives 19800000 ms / 3600000 = 5.5.
    viewModel.inputs.saveToken(
        token = token,
        id = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        ),
        os = "Android",
        osVersion = Build.VERSION.SDK_INT,
        model = listOf(
            Build.DEVICE,
            Build.MODEL
        ).joinToString(" "),
        appVersion = "2.12.1",
        // Offset from UTC in hours
        utcOffset = TimeZone.getDefault().getOffset(Date().time) / (1000f * 60 * 60),
        language = Locale.getDefault().language
    )
  }

  /**
   * Backed by the dispatcher's registry, so the state follows the dispatcher calls made in
   * onCreate and onDestroy.
   */
  override val lifecycle: Lifecycle get() = mLifecycleDispatcher.lifecycle

  /**
   * Checks the whole app process, not this service: the result is true while the process lifecycle
   * is RESUMED, that is, while one of the app's activities is in the foreground.
   */
  fun isResumed() = ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.RESUMED

  /**
   * Set in the constructor, before onCreate runs and before the lazy viewModel first reads its
   * lifecycle.
   */
  private val mLifecycleDispatcher = ServiceLifecycleDispatcher(this)

  val compositeDisposable: CompositeDisposable by lazy {
    CompositeDisposable()
  }

  /**
   * The notification manager and its context, shared with the App's channel setup.
   */
  val notificationHelper: NotificationManagerProvider by inject()

  val preferences: PreferenceStore by inject()

  /**
   * Koin resolves the three get() calls from the constructor's parameter types. The scope is this
   * service's lifecycle scope, which is cancelled once that lifecycle is destroyed.
   */
  val viewModel: FirebaseMessagingViewModel by lazy {
    FirebaseMessagingViewModel(
        get(),
        get(),
        mLifecycleDispatcher.lifecycle.coroutineScope,
        get()
    )
  }

  /**
   * Runs fetchIconCoroutine on the IO dispatcher and encodes the result as PNG. PNG is lossless,
   * so the quality argument of 100 has no effect. If the bitmap is already recycled, nothing is
   * written and an empty array comes back. On a failed fetch the badge mipmap is decoded, encoded
   * the same way and then recycled.
   */
  suspend fun fetchImageData(imageUrl: String?): ByteArray {
    Log.d(TAG, "fetchImageData() -> imageUrl = ${imageUrl}")
    val fetchIcon = withContext(Dispatchers.IO) {
      fetchIconCoroutine(imageUrl)
    }
    return (if (fetchIcon.isSuccess) {
      val inOut = (fetchIcon.get()!!) as Bitmap
      val baos = ByteArrayOutputStream()
      if (!inOut.isRecycled) {
        inOut.compress(Bitmap.CompressFormat.PNG, 100, baos)
      }
      baos.toByteArray()
    } else {
      // Fetch failed, fall back to the default badge icon
      val inOut = BitmapFactory.decodeResource(this.resources, R.mipmap.helium_badge)
      val baos = ByteArrayOutputStream()
      if (!inOut.isRecycled) {
        inOut.compress(Bitmap.CompressFormat.PNG, 100, baos)
      }
      baos.toByteArray().also { inOut.recycle() }
    }
                     .also {
                       Log.d(
                           TAG,
                           "fetchImageData() -> return bytesize = ${it.size}"
                       )
                     })
  }

  companion object {
    @JvmField
    val TAG: String = HeliumFirebaseMessagingService::class.java.simpleName
  }
}

// The view model's receiver and flows, under the names used above.
private val FirebaseMessagingViewModel.inputs get() = receiver
private val FirebaseMessagingViewModel.outputs get() = flows

/**
 * Each notification kind maps to one flow, and onCreate subscribes a handler to each of these
 * four.
 */
private fun FirebaseMessagingViewModel.NotificationFlows.showNotificationChatMessageReceived() = chatFlow()
private fun FirebaseMessagingViewModel.NotificationFlows.showNotificationGroupMessageReceived() = groupFlow()
private fun FirebaseMessagingViewModel.NotificationFlows.showNotificationMiscReceived() = miscFlow()
private fun FirebaseMessagingViewModel.NotificationFlows.showNotificationReferralReceived() = referralFlow()

/**
 * The device registration under the field names used above: id is the device fingerprint, os the
 * platform, osVersion the SDK level, model the device name and utcOffset the score field.
 */
private fun FirebaseMessagingViewModel.MessageReceiver.saveToken(
    token: String, id: String, os: String, osVersion: Int, model: String, appVersion: String,
    utcOffset: Float, language: String
) = saveToken(
    token = token, fingerprint = id, platform = os, versionCode = osVersion, device = model,
    appVersionName = appVersion, score = utcOffset, language = language
)
