/*
 * Maps each tap action to its string form in value, e.g. tagPopup to "tag-popup".
 */
package com.tordatix.helium.datamodel

enum class MessageTap(val value: String) {
	tagPopup("tag-popup"),
	remove("remove")
}
