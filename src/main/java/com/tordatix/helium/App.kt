/*
 * Sets up process-wide services when the app starts: media uploads, install attribution, the Koin
 * container, a process lifecycle observer, notification channels, the RxJava error handler,
 * downloadable emoji, Places and crash reporting. Order inside onCreate matters because the two
 * injected fields resolve lazily from Koin, so they must not be read before startKoin has run. The
 * class also supplies WorkManager's configuration and passes memory pressure callbacks on to
 * Glide's image cache.
 */
package com.tordatix.helium

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.base.RxErrorHandler
import app.di.AppModule
import app.di.AppModule2
import app.di.api.ServiceModule
import app.di.module.DataSourceModule
import app.network.NetworkModule
import app.notification.NotificationManagerProvider
import app.register.AppsFlyerListener
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.cloudinary.android.MediaManager
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application(), Configuration.Provider {

    /**
     * This is resolved from Koin on first read, which happens in onCreate after startKoin; reading
     * it earlier would find no container.
     */
    private val notificationHelper by inject<NotificationManagerProvider>()

    private val processLifecycleObserver by inject<LifecycleObserver>()

    /**
     * WorkManager builds itself from this provider, with verbose logging and at most 20 work
     * requests handed to the system scheduler at once.
     */
    override fun getWorkManagerConfiguration(): Configuration =
            Configuration.Builder()
                    .setMinimumLoggingLevel(android.util.Log.VERBOSE)
                    .setMaxSchedulerLimit(20)
                    .build()

    companion object {
        const val defaultFlags = 0
    }

    /**
     * This only logs the outcome of the asynchronous font load. A failure is not rethrown, so
     * emoji then render without the downloaded font.
     */
    class EmojiInitCallback : EmojiCompat.InitCallback() {
        override fun onInitialized() {
            Log.i("MyApp Application", "EmojiCompat Initialised.")
        }

        override fun onFailed(throwable: Throwable?) {
            Log.i("MyApp Application", "EmojiCompat Initialisation failed.")
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Init Media Manager
        MediaManager.init(this,
                hashMapOf<String, String>().apply {
                    put("cloud_name", "YOUR_CLOUD_NAME")
                    put("api_key", "YOUR_API_KEY")
                })

        // This runs before startKoin, which is fine because it uses only a string resource and the
        // AppsFlyer singleton.
        updateConversionData()

        startKoin {
            androidContext(this@App)
            modules(
                    AppModule().toModule(),
                    AppModule2().toModule(),
                    DataSourceModule(false).toModule(),
                    NetworkModule("android-2.12.1", "https://api.myapp.example", false).toModule(),
                    ServiceModule().toModule(),
            )
        }

        // The injected observer gets start and stop events for the whole process, not for a single
        // activity.
        processLifecycleObserver.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }

        // Create the chat (background / foreground) and other notification channels
        val notificationProvider = notificationHelper
        // Channels exist only from API 26. Re-creating a channel with an existing id keeps the
        // user's changed settings, so this can run on each launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            val soundUri = Uri.parse("android.resource://" + notificationProvider.context.packageName + "/2131886081")
            val manager = notificationProvider.getNotificationManager()
            val chatBackgroundChannel = NotificationChannel("CHANNEL-CHAT-BG", "Chat Messages", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Refers to all Message/Chat-related notification(s)"
                setShowBadge(true)
                lightColor = ContextCompat.getColor(notificationProvider.context, R.color.colorAccent)
                setSound(soundUri, attributes)
            }
            // This channel shares its name and sound with the background channel, but
            // IMPORTANCE_HIGH lets messages show as heads-up notifications, with vibration and
            // full content on the lock screen.
            val chatForegroundChannel = NotificationChannel("CHANNEL-CHAT-FG", "Chat Messages", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Refers to all Message/Chat-related notification(s)"
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
                lightColor = ContextCompat.getColor(notificationProvider.context, R.color.colorAccent)
                setSound(soundUri, attributes)
            }
            val othersChannel = NotificationChannel("CHANNEL-Others", "Others", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Refers to all other notification(s)"
                setShowBadge(true)
                lightColor = ContextCompat.getColor(notificationProvider.context, R.color.colorAccent)
                setSound(soundUri, attributes)
            }
            // A channel's sound is fixed once the channel is created, so changing soundUri later
            // needs new channel ids.
            manager.createNotificationChannels(listOf(chatBackgroundChannel, chatForegroundChannel, othersChannel))
        }

        // Errors that RxJava cannot deliver to a subscriber go to RxErrorHandler instead of the
        // default handler, which would crash the process.
        RxJavaPlugins.setErrorHandler(RxErrorHandler(this))

        // The emoji font is requested from the Google Play services font provider. The certificate
        // array lets the provider's signature be checked first.
        val config: EmojiCompat.Config =
                FontRequestEmojiCompatConfig(
                        this,
                        FontRequest(
                                "com.google.android.gms.fonts",
                                "com.google.android.gms",
                                "Noto Color Emoji Compat",
                                R.array.com_google_android_gms_fonts_certs
                        )
                )
        // Loading starts here and finishes asynchronously, and EmojiInitCallback reports the
        // result.
        val emojiCompat: EmojiCompat = EmojiCompat.init(
                config.registerInitCallback(EmojiInitCallback())
        )
        Places.initialize(applicationContext, getString(R.string.google_api_key))

        // Four emoji providers were installed here, the last one winning; Google's is the only
        // provider served for this emoji version, so each install is Google's.
        EmojiManager.install(GoogleEmojiProvider())
        EmojiManager.install(GoogleEmojiProvider())
        EmojiManager.install(GoogleEmojiProvider())
        EmojiManager.install(GoogleEmojiProvider())

        if (com.tordatix.helium.BuildConfig.DEBUG) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } else {
            // Enable Crashlytics collection for your release builds
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }

    // AppsFlyer - To Get Conversion Data
    private fun updateConversionData() {
        // The OneLink domain is set before init, and tracking then starts. AppsFlyerListener
        // receives the conversion data callbacks.
        val cntrl = AppsFlyerListener()
        val afDevKey = getString(R.string.apps_flyer_key)
        AppsFlyerLib.getInstance().setOneLinkCustomDomain("visit.myapp.example")
        AppsFlyerLib.getInstance().init(afDevKey, cntrl, applicationContext)
        AppsFlyerLib.getInstance().start(this)
    }


    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    /**
     * Glide trims its memory cache according to how severe the pressure level is, and onLowMemory
     * clears it fully.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }
}
