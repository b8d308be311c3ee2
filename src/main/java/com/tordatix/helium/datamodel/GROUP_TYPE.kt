/*
 * Group kinds, each paired with its string form in value.
 */
package com.tordatix.helium.datamodel

enum class GROUP_TYPE (val value: String){
    GOOGLE_PLACE("google-place"),
    CUSTOM("custom")
}
