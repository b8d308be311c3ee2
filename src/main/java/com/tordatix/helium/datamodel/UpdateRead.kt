/*
 * Holds a timestamp ts that is nullable, can be reassigned and starts at 0.
 */
package com.tordatix.helium.datamodel

data class UpdateRead(
    var ts : Long? = 0
)
