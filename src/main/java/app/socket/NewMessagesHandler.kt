/*
 * Handles one socket receive-chats payload. It parses the payload and turns each chat DTO into a
 * message, decrypting encrypted bodies and writing image data to private files. Each message then
 * goes down one of three paths: a recall rewrites an earlier message, a call signal goes to the
 * EventBus, and anything else is stored through chatRepository. It then builds one metadata record
 * per key in pubKeys, emits "delete-messages" with the payload's updatedDate, and may advance the
 * current chat user's forward-link state. Each repository call is awaited before the next starts,
 * so the work runs strictly in order.
 */
package app.socket

import android.util.Log
import app.api.events.EventBus
import app.event.model.ChatCallSession
import app.groups.places.AesCipher
import app.groups.places.ImageUtils
import app.groups.places.decryptRsa
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.BlurType
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.SocketDeleteMessages
import com.tordatix.helium.datasource.network.retrofit.dto.SocketReceiveChatsResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.json.JSONObject
import javax.crypto.Cipher

/**
 * Handles one receive-chats event as a coroutine in the lifecycle scope. With the unconfined
 * dispatcher it starts on the socket's thread.
 */
fun SocketManager.launchNewMessages(args: Array<Any?>): Job =
    lifecycleScope.launch(Dispatchers.Unconfined) { handleNewMessages(args, this@launchNewMessages) }

/**
 * Everything in the body is read through the socketManager parameter; launchNewMessages passes the
 * receiver itself, so both are the same object on that path.
 */
internal suspend fun SocketManager.handleNewMessages(args: Array<Any?>, socketManager: SocketManager) {
    /**
     * Step 1: parse JSON to [SocketReceiveChatsResponse]<br>
     * Step 2: decrypt encrypted messages and write images to file.<br>
     * Step 3: delete placeholder message - if existed.<br>
     * Step 4: save received chats to dao<br>
     * Step 5: save user metadata, ask the server to delete the received messages
     * and update the state of the current chat user<br>
     */

    val data = (args[0] as JSONObject).toString()/*string: JSON string*/
    // Malformed JSON makes fromJson throw, and a literal null trips the !!, so the handler ends
    // before anything is stored.
    val socketHandlePushlishMessageResponse = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(SocketReceiveChatsResponse::class.java)
        .fromJson(data)!!/*object: SocketReceiveChatsResponse*/

    // Falls back to ALWAYS when the setting is null or reading it throws; the resulting code is
    // stamped on every message below.
    val blurType = try {
        socketManager.preferences.localSettings.blurType?.code ?: BlurType.ALWAYS.code
    } catch (e: Throwable) {
        e.printStackTrace()
        BlurType.ALWAYS.code
    }/*int: blur type code*/
    val me = socketManager.preferences.me

    // A Sequence is lazy, so these maps run only when it is iterated, and again on each later
    // iteration.
    val chatsReceived = socketHandlePushlishMessageResponse.chats.asSequence()
        .map { dto -> dto.transform() }
        .map { c ->
            val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MessageBody::class.java)
            val cipher = AesCipher()
            // A missing private key becomes "" and is still passed to decryptRsa.
            val privateRsaKey = socketManager.preferences.privateRasKey ?: ""
            // Unencrypted messages pass through untouched.
            if (!c.encrypted) {
                c
            } else {
                val ebody = c.ebody
                // With no encrypted payload, the message becomes a plain text message carrying the
                // localized apology string.
                if (ebody == null) {
                    c.copy(type = MessageType.message.name, body = c.body.copy(message = socketManager.context.getString(R.string.sorry_we_cannot_decrypt_this_message)))
                } else {
                    val datakey = c.key ?: ""
                    // An empty result from decryptRsa counts as failure, the same as a missing
                    // key.
                    val secretKey = decryptRsa(datakey, privateRsaKey).takeIf { it.isNotEmpty() }
                    if (secretKey == null) {
                        c.copy(type = MessageType.message.name, body = c.body.copy(message = socketManager.context.getString(R.string.sorry_we_cannot_decrypt_this_message)))
                    } else {
                        // The decrypted bytes become a string whose first 16 characters are
                        // dropped before parsing.
                        val plaintext = try {
                            /*String: plain text*/
                            String(
                                cipher.cryptWithKey(
                                    ebody,
                                    AesCipher.sha256Hex(secretKey, 32),
                                    Cipher.DECRYPT_MODE,
                                    cipher.generateRandomHex()
                                )
                            ).substring(16)
                        } catch (e: Exception) {
                            // This English fallback is not valid JSON for Moshi's strict reader,
                            // so the parse below fails and the localized apology replaces it.
                            e.printStackTrace()
                            "Sorry, we can not decrypt this message."
                        }
                        try {
                            // A null parse result throws on the !!, which is caught below, so a
                            // body of JSON null also ends as the apology message.
                            val decryptedBody = jsonAdapter.fromJson(plaintext)/*object: MessageBody fromJSON String plain text*/
                            // Clearing ebody and setting encrypted to false marks the stored copy
                            // as plain.
                            c.copy(body = decryptedBody!!, ebody = null, encrypted = false)
                        } catch (e: Exception) {
                            c.copy(type = MessageType.message.name, body = c.body.copy(message = socketManager.context.getString(R.string.sorry_we_cannot_decrypt_this_message)))
                        }
                    }
                }
            }
        }
        .map { c ->
            val messageId = c.messageId
            // When no local user is known, to becomes "".
            val to = me?.id ?: ""
            val body = c.body
            // Only image-type messages with image data go to writeTextToPrivateFile, and its
            // return value replaces the image field.
            val image = if (c.isImage() && c.body.image != null) {
                ImageUtils.writeTextToPrivateFile(socketManager.context, c.body.image)
            } else {
                c.body.image
            }
            /*object: ChatMessage*/
            // The server sends no localId, so the message id keys the stored row.
            c.copy(localId = messageId, messageId = messageId, body = body.copy(image = image), blurred = blurType, to = to)
        }
    // Messages are processed in sequence order, and each await finishes before the next message
    // starts.
    chatsReceived.forEach { chatMessage ->
        if (chatMessage.type == "recall") {
            Log.d("SocketManager", "onNewMessage() -> chatMessage.recallMessageId = ${chatMessage.recallMessageId}")
            chatMessage.recallMessageId?.run {
                socketManager.chatRepository.sendTextMessage(
                    this,
                    socketManager.context.getString(R.string.message_deleted)
                ).await()
            }
            return@forEach
        }
        // The placeholder is removed before the real message is saved or a call signal is posted.
        chatMessage.placeholderMessageId?.run {
            /* delete placeholder message */
            socketManager.chatRepository.deleteChat(this).await()
        }
        // Call signals reach the EventBus as a sender and body text pair and are not stored.
        if (chatMessage.type == MessageType.call_signal.name) {
            EventBus.instance.post(ChatCallSession(chatMessage.from, chatMessage.body.message))
            return@forEach
        }
        /* save message to local database */
        socketManager.chatRepository.sendMessage(chatMessage).await()
    }

    // Control and placeholder types are excluded; a null placeholder flag passes, because only
    // true is excluded.
    val filteredChats = chatsReceived.filter { chatMessage ->
        chatMessage.type !in listOf(
            MessageType.system.name,
            MessageType.recall.name,
            MessageType.contacts.name,
            MessageType.expire.name,
            MessageType.rejected.name,
            MessageType.call_signal.name
        ) &&
            chatMessage.placeholder != true
    }.toList()

    // Newest first, so the find below returns each sender's latest message.
    val sortedChats = filteredChats.sortedByDescending { it.messageDate }

    // There is one record per key in pubKeys. Example: keys A and B, with A's messages dated 5 and
    // 3, give A the id of the message dated 5 and give B a null lastChatMessageId.
    val latestPeopleUserMetadata = socketHandlePushlishMessageResponse.pubKeys.keys.map { senderId/*type: String*/ ->
        PeopleUserMetadata(
            userId = senderId,
            lastChatRead = socketHandlePushlishMessageResponse.updatedDate,
            publicKey = socketHandlePushlishMessageResponse.pubKeys[senderId],
            lastChatMessageId = sortedChats.find { chat /*type: ChatMessage*/ ->
                chat.from == senderId
            }?.messageId
        )
    }
    // The full batch is passed as varargs in one awaited call.
    socketManager.userRepository.deleteUserMetadata(*latestPeopleUserMetadata.toTypedArray()).await()

    val ts = socketHandlePushlishMessageResponse.updatedDate
    // If updatedDate is null, or the socket is disconnected, nothing is emitted, and nothing is
    // queued for later.
    if (ts != null) {
        Log.d(socketManager.tag, "sendDeleteMessageFromServer() -> ts = $ts")
        if (socketManager.socket.connected()) {
            val body = JSONObject(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(SocketDeleteMessages::class.java)
                    .toJson(SocketDeleteMessages(ts))
            )
            // The single JSON body goes out as an array argument, with DeleteMessagesAck as the
            // acknowledgement callback.
            socketManager.socket.emit("delete-messages", arrayOf(body), DeleteMessagesAck(socketManager))
        }
    }

    if (socketManager.currentUser?.id != null) {
        // The state is touched only when the open chat's user sent keys in this payload.
        if (socketHandlePushlishMessageResponse.pubKeys.containsKey(socketManager.currentUser?.id!!)) {
            Log.d("SocketManager", "onNewMessage() -> currentUser?.id = ${socketManager.currentUser?.id}")
            // CONVERSATION_READ_REPLY is in the list, so repeating the update leaves the state the
            // same; other states are left unchanged.
            val state = socketManager.currentUser?.link?.forwardLink?.state

            /* If not Conversation_Read ---> update it by Conversation_Read_Reply */
            if (state in listOf(
                    PeopleInteractiveState.CONVERSATION_READ_INITIATE,
                    PeopleInteractiveState.CONVERSATION_UNREAD,
                    PeopleInteractiveState.CONVERSATION_READ_REPLY
                )
            ) {

                // If link or forwardLink is null, the safe-call copies keep it null, so only
                // existing links get the new state.
                val user = socketManager.currentUser!!.copy(
                    link = socketManager.currentUser!!.link?.copy(
                        forwardLink = socketManager.currentUser!!.link?.forwardLink?.copy(state = PeopleInteractiveState.CONVERSATION_READ_REPLY)
                    )
                )
                socketManager.userRepository.deleteUsers(user).await()
            }
        }
    }
}
