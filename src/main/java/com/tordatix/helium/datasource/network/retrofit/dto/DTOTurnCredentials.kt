/*
 * Holds server credentials parsed from the network, and the transform extension copies server,
 * username and password by name into TurnCredentials.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.TurnCredentials

data class DTOTurnCredentials(
    val server: String,
    val username: String,
    val password: String
)

fun DTOTurnCredentials.transform() = TurnCredentials(
    server = server,
    username = username,
    password = password
)
