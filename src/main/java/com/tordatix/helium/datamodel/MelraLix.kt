/*
 * One tag: active flag, label and color resources, polarity, key, optional emoji.
 */
package com.tordatix.helium.datamodel

data class MelraLix(
    val isActivie: Boolean,
    val name: Int,
    val color: Int,
    val positive: Boolean,
    val key: String,
    val emoji: String? = null
)
