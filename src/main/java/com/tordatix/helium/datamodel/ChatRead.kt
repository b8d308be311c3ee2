/*
 * A read marker whose timestamp defaults to the current epoch milliseconds.
 */
package com.tordatix.helium.datamodel

data class ChatRead @JvmOverloads constructor(
    var ts: Long? = System.currentTimeMillis(),
    var to: String? = ""
)
