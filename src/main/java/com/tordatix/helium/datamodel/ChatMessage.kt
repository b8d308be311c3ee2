/*
 * Holds one chat message, including its plain and encrypted forms, sender and receiver ids,
 * recall, placeholder and outbound tracking, and copies it to and from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Nullable Boolean, Long and enum fields are stored as a presence int followed by the value, and
 * only when it is present. The type checks compare the type string with MessageType constant
 * names.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class ChatMessage @JvmOverloads constructor(
    var localId: String = "",

    /* Message Type, compared against the MessageType names */
    var type: String = "",

    /* The body of the message */
    var body: MessageBody = MessageBody(),

    /* Encrypted message */
    var ebody: String? = null,

    /* Encrypted key */
    var key: String? = null,

    /* Is encrypted */
    var encrypted: Boolean = false,

    /* Is blurred */
    var blurred: Int = 0,

    /* The date the message was sent */
    var messageDate: Long = 0L,

    /* Message Id */
    var messageId: String = "",

    /* Sent from */
    var from: String = "",

    /* Sent to */
    var to: String = "",

    /* Message id to recall */
    var recallMessageId: String? = "",

    var isRecalled: Boolean = false,

    /* placeholder marked by this message */
    var placeholder: Boolean? = null,

    /* placeholder message id to be marked */
    var placeholderMessageId: String? = null,

    /* outbound time for outbound message */
    var outboundDate: Long? = null,

    /* outbound status */
    var outboundStatus: ChatMessageStatus? = null,
) : Parcelable {

  /**
   * The match is exact and case-sensitive against the enum constant name, so an empty type makes
   * every check false.
   */
  fun isMessage(): Boolean {
    return type == MessageType.message.name
  }

  fun isTag(): Boolean {
    return type == MessageType.tag.name
  }

  fun isImage(): Boolean {
    return type == MessageType.image.name
  }

  /**
   * A location-type message counts as a map.
   */
  fun isMap(): Boolean {
    return type == MessageType.location.name
  }

  fun isFirstQuestion(): Boolean {
    return type == MessageType.firstquestion.name
  }

  override fun toString(): String {
    // localId, ebody, key and the status fields are left out of this text.
    return StringBuilder()
      .append("\nmessageId=").append(messageId).append("\n")
      .append("type=").append(type).append("\n")
      .append("from=").append(from).append("\n")
      .append("to=").append(to).append("\n")
      .append("message=").append(body.message).append("\n")
      .append("placeholder=").append(placeholder).append("\n")
      .append("placeholderMessageId=").append(placeholderMessageId).append("\n")
      .append("messageDate=").append(messageDate).append("\n")
      .append("outboundDate=").append(outboundDate).append("\n")
      .toString()
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ChatMessage> {

      override fun createFromParcel(parcel: Parcel): ChatMessage {
        // Each read follows writeToParcel's order. The !! on a string read throws if that position
        // held null.
        return ChatMessage(
          localId = parcel.readString()!!,
          type = parcel.readString()!!,
          body = MessageBody.CREATOR.createFromParcel(parcel),
          ebody = parcel.readString(),
          key = parcel.readString(),
          encrypted = parcel.readInt() != 0,
          blurred = parcel.readInt(),
          messageDate = parcel.readLong(),
          messageId = parcel.readString()!!,
          from = parcel.readString()!!,
          to = parcel.readString()!!,
          recallMessageId = parcel.readString(),
          isRecalled = parcel.readInt() != 0,
          placeholder = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          placeholderMessageId = parcel.readString(),
          outboundDate = if (parcel.readInt() == 0) null else parcel.readLong(),
          outboundStatus = if (parcel.readInt() == 0) null else ChatMessageStatus.valueOf(parcel.readString()!!)
        )
      }

      // The slots start empty and are filled by the Parcel framework.
      override fun newArray(size: Int): Array<ChatMessage?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(localId)
    out.writeString(type)
    // The body is written inline with no presence marker, so reading calls MessageBody.CREATOR
    // directly.
    body.writeToParcel(out, flags)
    out.writeString(ebody)
    out.writeString(key)
    // Booleans travel as 1 or 0 and are read back with != 0.
    out.writeInt(if (encrypted) 1 else 0)
    out.writeInt(blurred)
    out.writeLong(messageDate)
    out.writeString(messageId)
    out.writeString(from)
    out.writeString(to)
    out.writeString(recallMessageId)
    out.writeInt(if (isRecalled) 1 else 0)
    // Example: null writes a single 0, false writes 1 then 0, and true writes 1 then 1.
    if (placeholder == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(if (placeholder!!) 1 else 0)
    }
    out.writeString(placeholderMessageId)
    if (outboundDate == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeLong(outboundDate!!)
    }
    // The enum is stored by its name, and ChatMessageStatus.valueOf rebuilds it when the parcel is
    // read.
    if (outboundStatus == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeString(outboundStatus!!.name)
    }
  }
}
