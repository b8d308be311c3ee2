/*
 * Writes debug-level logcat lines through one shared instance, created by the companion and
 * returned by getInstance.
 */
package app.panel.listeners

import android.util.Log

/**
 * Debug log of the panel switcher; one shared instance.
 */
class AppLogger private constructor() {

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = instance
    }
}
