package com.tordatix.helium.splitpeople.home

import app.home.nearby.ConversationAdapter
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.People
import io.reactivex.Observable

/** The preference flag set once the welcome (incomplete profile) prompt has been offered. */
const val INCOMPLETE_INFO_PROMPT_SHOWN = "incomplete_info_prompt_shown"

/** Whether the welcome (incomplete profile) prompt was offered; null until it is set. */
var PreferenceStore.incompleteInfoPromptShown: Boolean?
    get() = getFlag(INCOMPLETE_INFO_PROMPT_SHOWN)
    set(value) = setBoolean(INCOMPLETE_INFO_PROMPT_SHOWN, value)

/** Every last known location saved from now on. */
fun PreferenceStore.lastLocationChanges(): Observable<GeoCode> = observeLastLocation()

/** The conversation strip's adapter: a tap on a conversation, or on the empty first cell. */
fun ConversationAdapter(conversationClick: (People.Conversation) -> Unit, getFirstConversation: () -> Unit) =
    ConversationAdapter(onItemClick = conversationClick, onPlaceholderClick = getFirstConversation)
