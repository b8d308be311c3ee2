/*
 * Holds a single User, so two instances are equal when their Users are.
 */
package app.event.model

import com.tordatix.helium.datamodel.User

data class ChatCallLinks(val user: User)
