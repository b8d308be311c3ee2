/*
 * Converts a ReportItem to the DTO, carrying messageId into its message_id field.
 */
@file:JvmName("DTOReportItemKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.ReportItem

fun ReportItem.transform(): DTOReportItem {
    return DTOReportItem(type, content, messageId)
}
