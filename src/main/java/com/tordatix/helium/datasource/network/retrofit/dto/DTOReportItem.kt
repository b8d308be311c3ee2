/*
 * Report entry for the network layer, where only type is required.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class DTOReportItem(
    val type: String,
    val content: String? = null,
    val message_id: String? = null
)
