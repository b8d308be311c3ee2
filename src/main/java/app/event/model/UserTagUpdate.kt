/*
 * Holds a single User; copy and equals come from the data class.
 */
package app.event.model

import com.tordatix.helium.datamodel.User

data class UserTagUpdate(val user: User)
