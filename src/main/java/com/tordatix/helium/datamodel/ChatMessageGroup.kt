/*
 * Holds one group chat message read from JSON, with checks that sort it by its type string.
 */
package com.tordatix.helium.datamodel

import com.squareup.moshi.Json

/**
 * Moshi maps the snake_case JSON keys named in the Json annotations onto these camelCase
 * properties. Every property has a default, so the class can also be built with no arguments.
 */
data class ChatMessageGroup(
    @Json(name = "group_id") var groupId: String = "",
    @Json(name = "message_id") var id: String = "",
    var type: String = "",
    var body: GroupMessageBody = GroupMessageBody(),
    @Json(name = "message_date") var messageDate: Long = 0,

    var name: String = "",
    var photo: String = "",
    var from: String = "",

    @Json(name = "vote_color") var voteColor: String = "",
    @Json(name = "vote_text") var voteText: String = "",

    @Json(name = "reply_name") var replyName: String = "",
    @Json(name = "reply_photo") var replyPhoto: String = ""

) {

    /**
     * Each check compares type with a MessageType constant's name, so the JSON value must match
     * that name exactly, including case.
     */
    fun isReply(): Boolean {
        return type == MessageType.reply.name
    }

    fun isTag(): Boolean {
        return type == MessageType.tag.name
    }

    /**
     * A location message is the one treated as a map.
     */
    fun isMap(): Boolean {
        return type == MessageType.location.name
    }

    fun isMessage(): Boolean {
        return type == MessageType.message.name
    }

    fun isImage(): Boolean {
        return type == MessageType.image.name
    }

    /**
     * This check uses a literal because a hyphen can't appear in an enum constant name.
     */
    fun isRemoved(): Boolean {
        return type == "message-removed"
    }
}
