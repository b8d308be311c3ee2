package com.tordatix.helium.datamodel

/**
 * Defines the "type" of join tokens the app accepts
 */
enum class JoinTokenType(val code: String) {
    /**
     * code holds the string form of each type, for example "instant-signup".
     */
    INSTANT_SIGNUP("instant-signup"),
    PROMOTION("promotion"),
    REFERRAL("referral")
}
