/*
 * Holds a socket id that is nullable and can be reassigned later.
 */
package com.tordatix.helium.datamodel

data class SocketId(
    var socketId : String?
)
