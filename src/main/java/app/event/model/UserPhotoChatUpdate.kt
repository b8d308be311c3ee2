/*
 * Wraps one User as an immutable value compared by that User's equality.
 */
package app.event.model

import com.tordatix.helium.datamodel.User

data class UserPhotoChatUpdate(val user: User)
