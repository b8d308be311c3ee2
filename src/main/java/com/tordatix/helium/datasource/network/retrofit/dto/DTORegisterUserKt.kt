/*
 * Maps the RegisterUser model to its request DTO, and the JvmName fixes the Java class name
 * holding this extension.
 */
@file:JvmName("DTORegisterUserKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.RegisterUser

fun RegisterUser.transform(): DTORegisterUser {
    return DTORegisterUser(
        name,
        age,
        gender,
        seeking,
        language,
        pubkey,
        recaptchaResponse,
        jointoken,
        appsflyerConversionData
    )
}
