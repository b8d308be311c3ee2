/*
 * Value holder wrapping one User; equality follows that User's own equals.
 */
package app.event.model

import com.tordatix.helium.datamodel.User

data class ChatBlockEvent(val user: User)
