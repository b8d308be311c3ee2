/*
 * Immutable holder for one GroupUpdate, equal when the wrapped updates are equal.
 */
package app.event.model

import com.tordatix.helium.datamodel.GroupUpdate

data class GroupUpdateEvent(val groupUpdate: GroupUpdate)
