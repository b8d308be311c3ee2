/*
 * Carries one public key string, serialized under the key pubkey.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class UpdatePublicKeyRequest(
        val pubkey: String
)
