/*
 * Holds local app settings with defaults; initialSetting differs from the all-defaults constructor
 * only in setting blurType to ALWAYS instead of null.
 */
package com.tordatix.helium.datamodel

/**
 * Defines local application settings values
 */
data class LocalSetting(
        val blurType: BlurType? = null,
        val smartLockStatus: Boolean = true,
        val smartLockError: String? = null,
        val reportedPhotoIDs: Set<String> = mutableSetOf(),
        val lastTagAnimation: Map<String, Long> = mutableMapOf()) {

    companion object {
        fun initialSetting(): LocalSetting = LocalSetting(blurType = BlurType.ALWAYS)
    }
}
