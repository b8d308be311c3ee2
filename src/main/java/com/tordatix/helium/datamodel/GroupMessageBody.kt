/*
 * Holds the content of one group message, where every field is optional except the message text,
 * which defaults to an empty string.
 */
package com.tordatix.helium.datamodel

data class GroupMessageBody @JvmOverloads constructor(
        var title: String? = null,
        var message: String = "",
        var quote_message: String? = null,
        var image: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var tag: String? = null,
        var isRetag: Boolean? = null,
        var style: String? = null,
        var height: Int? = null,
        var width: Int? = null,
        var photo: String? = null
)
