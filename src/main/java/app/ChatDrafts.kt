/*
 * Observers receive the whole map each time, so changing one draft means setting a new map.
 */
package app

import androidx.lifecycle.MutableLiveData

/**
 * Unsent text of each one-to-one chat, keyed by the other user's id, kept while the app runs.
 */
object ChatDrafts {
    val drafts: MutableLiveData<Map<String, String>> = MutableLiveData(emptyMap())
}
