/*
 * Stand-in for org.jetbrains.anko's Async.kt (Anko Commons, not served by the registries here);
 * not the real library. Only runOnUiThread, the member the app uses: the block runs at once on
 * the main thread, or is posted to the main looper from any other thread.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (ContextHelper.mainThread == Thread.currentThread()) f() else ContextHelper.handler.post { f() }
}

private object ContextHelper {
    val handler = Handler(Looper.getMainLooper())
    val mainThread: Thread = Looper.getMainLooper().thread
}
