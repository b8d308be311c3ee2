package app.prefs.store

import com.squareup.moshi.Json

/**
 * The token and private key serialize under the short JSON names t and p.
 */
internal data class SmartLockCredentials(

    /**
     * Transient, so it is left out of the JSON form.
     */
    @Transient
    val name: String? = null,

    @Json(name = "t")
    val token: String,

    @Json(name = "p")
    val privateKey: String

) {

    /**
     * Zero-argument constructor with empty values.
     */
    internal constructor() : this(null, "", "")

    override fun toString(): String =
        "HeliumSmartLock(name=$name, token=$token, privateKey=$privateKey)"

}
