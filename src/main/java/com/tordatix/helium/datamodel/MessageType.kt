/*
 * Enumerates sixteen message kinds; unlike MessageTap, no string value is attached to any
 * constant.
 */
package com.tordatix.helium.datamodel

enum class MessageType {
	image,
	message,
	firstquestion,
	tag,
	location,
	system,
	photolike,
	emoji,
	giphy,
	recall,
	contacts,
	expire,
	rejected,
	vote,
	reply,
	call_signal
}
