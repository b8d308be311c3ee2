/*
 * Logs each ON_START and ON_STOP event from whatever lifecycle this observer is added to, marking
 * entry to foreground and background. appStateTracker creates its SharedPrefsStore lazily, on
 * first read.
 */
package com.tordatix.helium

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.prefs.store.SharedPrefsStore

class AppLifecycleObserver(context: Context) : LifecycleObserver {

    val appStateTracker by lazy { SharedPrefsStore(context = context) }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Log.d("AppLifecycleObserver", "onEnterForeground()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        Log.d("AppLifecycleObserver", "onEnterBackground()")
    }
}
