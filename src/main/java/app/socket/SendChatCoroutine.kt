/*
 * Sends one outbound chat message over the socket as an extension on SocketManager. For ordinary
 * messages it encrypts the body, then builds a trimmed JSON payload and hands the message to
 * chatRepository before sending. It emits the payload through SendChatEmitter and waits up to ten
 * seconds for a ChatSocketResponse. The outcome decides how the message is written back through
 * chatRepository: as SENT with the server's id and date, as a deleted-text replacement for
 * recalls, or as FAILED. The listener hears only about responses that arrived, not about errors or
 * timeouts.
 */
package app.socket

import app.rx.mapping.toResult
import android.util.Base64
import android.util.Log
import app.groups.places.AesCipher
import app.groups.places.encryptRsa
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOChatMessage
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

/**
 * forRecall blanks the body before sending, a null recipientPublicKey leaves key null, and
 * imageFileNameForRemoval is written into the image field of stored records and deleted after a
 * successful recall.
 */
internal suspend fun SocketManager.sendChatCoroutine(
    sendMessage: ChatMessage,
    listener: SocketManager.ResponseCallback?,
    forRecall: Boolean,
    recipientPublicKey: String?,
    imageFileNameForRemoval: String,
) {
    Log.d(tag, "sendChat() -> before insert outbound ChatMessage")
    Log.d(tag, "sendChat() -> sendMessage = $sendMessage")

    // The body is copied before a recall can blank it, so the success path can store the readable
    // body instead of the empty or encrypted one.
    val originalMessageBody = sendMessage.body.copy()
    // An empty recall id becomes null so the serialized DTO carries no recall_message_id value;
    // later checks use isNullOrBlank, so a blank id also counts as an ordinary message.
    var finalSendMessage = if (sendMessage.recallMessageId.isNullOrEmpty()) {
        sendMessage.copy(recallMessageId = null)
    } else {
        sendMessage
    }
    if (forRecall) {
        // for recall don't send the body
        finalSendMessage = finalSendMessage.copy(
            body = MessageBody()
        )
    }


    // Only ordinary messages are encrypted; recalls carry just the id of the message to recall.
    if (finalSendMessage.recallMessageId.isNullOrBlank()) {
        // random passphrase used to encrypt the message body; its RSA encrypted form is sent as "key"
        val passphrase = UUID.randomUUID().toString()
        val aesCipher = AesCipher()

        // From messageBody ChatMessage object to Json representation using moshi
        val messageBodyJson = messageBodyAdapter.toJson(finalSendMessage.body)

        // The random hex prefix goes in front of the JSON before AES encryption with a key derived
        // from the passphrase; any exception is printed and ebody falls back to an empty string,
        // so sending continues.
        val ebody = try {
            // ebody -> Base64(encrypt(randomHex + body json))
            Base64.encodeToString(
                aesCipher.cryptWithKey(
                    aesCipher.generateRandomHex() + messageBodyJson,
                    AesCipher.sha256Hex(passphrase, 32), Cipher.ENCRYPT_MODE,
                    aesCipher.generateRandomHex()
                ), Base64.DEFAULT
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        // encrypted is true unless placeholder is exactly true, so a null placeholder still counts
        // as encrypted.
        finalSendMessage = finalSendMessage.copy(
            ebody = ebody, // Must be base64 encoded string
            // key -> using recipients publicKey: RSA(Passphrase)
            key = recipientPublicKey?.let { encryptRsa(passphrase, it) },
            encrypted = finalSendMessage.placeholder != true
        )
    }

    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    // The DTO is built with every field and then trimmed, so the socket payload uses the DTO's
    // JSON field names.
    val DTOChatMessageJson = moshi.adapter(DTOChatMessage::class.java).toJson(
        DTOChatMessage(
            localId = finalSendMessage.localId,
            type = finalSendMessage.type,
            body = finalSendMessage.body,
            ebody = finalSendMessage.ebody,
            key = finalSendMessage.key,
            encrypted = finalSendMessage.encrypted,
            blurred = finalSendMessage.blurred,
            messageDate = finalSendMessage.messageDate,
            messageId = finalSendMessage.messageId,
            from = finalSendMessage.from,
            to = finalSendMessage.to,
            recallMessageId = finalSendMessage.recallMessageId,
            isRecalled = finalSendMessage.isRecalled,
            placeholder = finalSendMessage.placeholder,
            placeholderMessageId = finalSendMessage.placeholderMessageId,
            outboundDate = finalSendMessage.outboundDate,
            outboundStatus = finalSendMessage.outboundStatus
        )
    )
    val jsonObj: JSONObject = JSONObject(DTOChatMessageJson)
    // These local bookkeeping fields are not part of the socket payload.
    jsonObj.remove("localId")
    jsonObj.remove("outbound_date")
    jsonObj.remove("outbound_status")

    // recall_message_id stays in the payload only for recalls.
    if (finalSendMessage.recallMessageId.isNullOrBlank()) {
        jsonObj.remove("recall_message_id")
    }

    // The plaintext body and the server-assigned fields are dropped; only ebody carries the
    // content.
    jsonObj.remove("body")
    jsonObj.remove("message_date")
    jsonObj.remove("message_id")
    jsonObj.remove("isRecalled")
    // Placeholders send neither ebody nor key, although they were computed above.
    if (finalSendMessage.placeholder == true) {
        jsonObj.remove("ebody")
        jsonObj.remove("key")
    }
    // The payload goes to the emitter as a one-element array.
    val jsonArray = arrayOf(jsonObj)
    Log.d(tag, "sendChat() -> array = ${jsonArray[0]}")

    // Before the socket send, ordinary messages are handed to the repository on the IO dispatcher;
    // any failure is printed and ignored, so the socket send still happens.
    withContext(Dispatchers.IO) {
        try {
            if (finalSendMessage.recallMessageId.isNullOrBlank()) {
                chatRepository.sendMessage(
                    if (finalSendMessage.isImage() && imageFileNameForRemoval.isNotEmpty()) {
                        finalSendMessage.copy(
                            body = finalSendMessage.body.copy(image = imageFileNameForRemoval),
                            ebody = null,
                            key = null,
                            encrypted = false
                        )
                    } else {
                        finalSendMessage
                    },
                ).await()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    Log.d(tag, "sendChat() -> after insert outbound ChatMessage")

    val emitter: SingleOnSubscribe<ChatSocketResponse> =
        SendChatEmitter(this, jsonArray)
    // The Single fails if no response arrives within 10000 ms on the computation scheduler; the
    // outcome is then checked with hasValue and hasError.
    Single.create(emitter)
        .timeout(10000, TimeUnit.MILLISECONDS, Schedulers.computation())
        .toResult()
        .await()
        .let {
            if (it.hasValue()) {
                Log.d(SocketManager::class.java.simpleName, "sendChat() -> socketResponse.isSuccess")
                val response = it.value!!
                Log.d(SocketManager::class.java.simpleName, "sendChat() -> ok = ${response.ok}")
                Log.d(SocketManager::class.java.simpleName, "sendChat() -> messageDate = ${response.messageDate}")
                Log.d(SocketManager::class.java.simpleName, "sendChat() -> messageId = ${response.messageId}")

                withContext(Dispatchers.IO) {
                    try {
                        // The stored record gets the original body, the server's messageDate and
                        // messageId, SENT status and no encryption fields.
                        val message = finalSendMessage.copy(
                            body = originalMessageBody,
                            ebody = null,
                            key = null,
                            encrypted = false,
                            messageDate = response.messageDate,
                            messageId = response.messageId,
                            outboundStatus = ChatMessageStatus.SENT
                        )
                        // A response with ok false is stored as FAILED rather than SENT.
                        if (response.ok) {
                            if (finalSendMessage.recallMessageId.isNullOrBlank()) {
                                chatRepository.sendMessage(
                                    if (message.isImage() && imageFileNameForRemoval.isNotEmpty()) {
                                        message.copy(
                                            body = message.body.copy(image = imageFileNameForRemoval),
                                            outboundStatus = ChatMessageStatus.SENT
                                        )
                                    } else {
                                        message.copy(outboundStatus = ChatMessageStatus.SENT)
                                    },
                                ).await()
                            } else {
                                // For a successful recall, the recalled message is replaced with
                                // the message_deleted text, and then the image file named by
                                // imageFileNameForRemoval is deleted; a failed delete is ignored.
                                chatRepository.sendTextMessage(
                                    finalSendMessage.recallMessageId!!,
                                    context.getString(R.string.message_deleted)
                                ).await()

                                try {
                                    context.deleteFile(imageFileNameForRemoval)
                                } catch (ex: Exception) {
                                }
                            }
                        } else {
                            // On a rejected send, the image field is set to
                            // imageFileNameForRemoval whether or not the message is an image.
                            chatRepository.sendMessage(
                                message.copy(
                                    body = message.body.copy(image = imageFileNameForRemoval),
                                    ebody = null,
                                    key = null,
                                    encrypted = false,
                                    outboundStatus = ChatMessageStatus.FAILED
                                ),
                            ).await()
                            Log.e(SocketManager::class.java.simpleName, "sendChat() -> after updateOutboundChatMessage()")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // The listener is called for both ok and rejected responses, after the repository
                // update.
                listener?.onResponse(response)
            } else if (it.hasError()) {
                Log.e(SocketManager::class.java.simpleName, "sendChat() -> socketResponse.isFailure")
                it.error!!.printStackTrace()

                try {
                    withContext(Dispatchers.IO) {
                        // The FAILED record uses finalSendMessage, so for a recall it stores the
                        // blank body with only the image field set.
                        chatRepository.sendMessage(
                            finalSendMessage.copy(
                                body = finalSendMessage.body.copy(image = imageFileNameForRemoval),
                                ebody = null,
                                key = null,
                                encrypted = false,
                                outboundStatus = ChatMessageStatus.FAILED
                            ),
                        ).await()
                        Log.e(SocketManager::class.java.simpleName, "sendChat() -> inside withContext() -> after updateOutboundChatMessage()")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
}
