/*
 * Converts a DynamicLinkVerification model back into its DTO, reversing the DTO's own transform.
 */
@file:JvmName("DTODynamicLinkVerificationKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.DynamicLinkVerification

fun DynamicLinkVerification.transform() : DTODynamicLinkVerification{
    return DTODynamicLinkVerification(result,title,description,reason,type)
}
