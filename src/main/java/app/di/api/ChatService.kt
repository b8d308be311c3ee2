/*
 * Declares the chat operations as RxJava streams: a Flowable that emits a chat's whole message
 * list, and Completable calls for sending, deleting, muting and archiving.
 */
package app.di.api

import com.tordatix.helium.datamodel.ChatMessage
import io.reactivex.Completable
import io.reactivex.Flowable

interface ChatService {

    fun getMessages(chatId: String): Flowable<List<ChatMessage>>

    fun sendMessage(message: ChatMessage): Completable

    fun sendTextMessage(chatId: String, text: String): Completable

    fun deleteMessage(messageId: Long): Completable

    fun deleteChat(chatId: String): Completable

    fun muteChat(chatId: String): Completable

    fun archiveChat(chatId: String): Completable
}
