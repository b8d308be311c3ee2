package app.di.module

import com.tordatix.helium.datamodel.People
import j.a.a
import j.a.g_2

/**
 * DataSourceModule binds this to one RoomPeopleRepository over the shared AppDatabase.
 */
interface PeopleDao {
    fun getConversations(): g_2<List<People.Conversation>>

    fun getHis(): g_2<List<People.Hi>>

    /**
     * The three state setters are keyed by hId and take a plain Int state.
     */
    fun setConversationState(hId: String, state: Int): a

    fun setHiState(hId: String, state: Int): a

    fun setNearbyState(hId: String, state: Int): a

    fun getNearby(hId: String): g_2<List<People.Nearby>>

    /**
     * Vararg deletes accept zero, one or many entries in one call.
     */
    fun deleteNearby(vararg nearby: People.Nearby): a

    fun deleteConversation(id: String): a

    fun clearConversations(): a

    fun deleteConversations(vararg peopleConversations: People.Conversation): a

    fun setConversationMuted(conversationId: String, muted: Boolean): a

    fun clearNearby(): a

    fun clearHis(): a

    fun getHi(s: String): g_2<People.Hi>

    fun deleteHis(vararg peopleHis: People.Hi): a
}
