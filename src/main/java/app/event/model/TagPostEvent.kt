/*
 * Holds a people id and a MelraLix; retag is a var, so changing it alters equality.
 */
package app.event.model

import com.tordatix.helium.datamodel.MelraLix

data class TagPostEvent(val peopleId : String, val tag: MelraLix, var retag: Boolean)
