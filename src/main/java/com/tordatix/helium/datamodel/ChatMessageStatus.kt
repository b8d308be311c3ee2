/*
 * Names the two outcomes of sending a chat message: sent or failed.
 */
package com.tordatix.helium.datamodel

enum class ChatMessageStatus {
    SENT, FAILED
}
