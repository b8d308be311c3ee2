package com.tordatix.helium.chat

import com.tordatix.helium.datamodel.User
import io.reactivex.functions.BiFunction

/**
 * Combines a [User] and the list of chat messages into a [Pair].
 */
class ChatUserMessagesCombiner : BiFunction<User, List<*>, Pair<User, List<*>>> {
	/**
	 * Keeps both latest values together so they can be compared as one pair.
	 */
	override fun apply(t1: User, t2: List<*>): Pair<User, List<*>> {
		return Pair(t1, t2)
	}
}
