/*
 * Collects sign-up answers in mutable fields so they can be filled in step by step, and reports
 * whether the required ones are usable.
 */
package com.tordatix.helium.datamodel

data class RegisterUser(
    var name: String? = null,
    var age: Int? = null,
    var gender: String? = null,
    var seeking: String? = null,
    var language: String? = null,
    var pubkey: String? = null,
    var recaptchaResponse: String? = null,
    var jointoken: String? = null,
    var appsflyerConversionData: Map<String, String>? = null
) {

    /**
     * Copying into a local lets the nullable var be smart-cast; names of 1 to 20 characters pass,
     * so 0 or 21 fail.
     */
    fun isNameValid(): Boolean {
        val nameValue = name
        return when (nameValue) {
            null -> false
            else -> nameValue.isNotEmpty() && nameValue.length <= 20
        }
    }

    /**
     * Any positive age passes, with no upper bound; 0 fails.
     */
    fun isAgeValid(): Boolean {
        val ageValue = age
        return when (ageValue) {
            null -> false
            else -> ageValue > 0
        }
    }

    fun isSeekingValid(): Boolean {
        val seekingValue = seeking
        return when (seekingValue) {
            null -> false
            else -> seekingValue.isNotEmpty()
        }
    }

    fun isGenderValid(): Boolean {
        val genderValue = gender
        return when (genderValue) {
            null -> false
            else -> genderValue.isNotEmpty()
        }
    }

    /**
     * Only name, age, seeking and gender are checked; the other fields may stay null.
     */
    fun isValid(): Boolean {
        return isNameValid() && isAgeValid() && isSeekingValid() && isGenderValid()
    }
}
