/*
 * Defines a closed set of report complaint cases, each taking its label from a companion constant.
 * Cases with an argument pass it up as value, while the singleton objects leave value null.
 */
package com.tordatix.helium.datamodel

/**
 * The private constructor means only the cases nested here can extend the class.
 */
sealed class ReportComplaint private constructor(
    val label: String,
    val value: String? = null
) {
    object Fake : ReportComplaint(LABEL_FAKE)
    object Scam : ReportComplaint(LABEL_SCAM)
    object Name : ReportComplaint(LABEL_NAME)
    data class Chat(
        val msg: String? = null
    ) : ReportComplaint(LABEL_CHAT, msg)

    data class ChatImage(
        val base64: String? = null
    ) : ReportComplaint(LABEL_CHAT_IMAGE, base64)


    object Occupation : ReportComplaint(LABEL_OCCUPATION)
    object Description : ReportComplaint(LABEL_DESCRIPTION)
    object FirstQuestion : ReportComplaint(LABEL_FIRST_QUESTION)
    data class Photo(val photoId: String?) : ReportComplaint(LABEL_PHOTO, photoId)
    /**
     * message is non-null, so a Comment always has a value, unlike Chat, ChatImage and Photo.
     */
    data class Comment(val message: String) : ReportComplaint(LABEL_COMMENT, message)


    companion object {
        const val LABEL_FAKE = "fake"
        const val LABEL_SCAM = "scam"
        const val LABEL_NAME = "name"
        const val LABEL_CHAT = "chat"
        const val LABEL_CHAT_IMAGE = "chat-image"
        const val LABEL_GROUP_CHAT = "group-chat"
        const val LABEL_OCCUPATION = "occupation"
        const val LABEL_DESCRIPTION = "description"
        const val LABEL_FIRST_QUESTION = "first_question"
        const val LABEL_PHOTO = "photo"
        const val LABEL_COMMENT = "comment"
    }
}
