/*
 * Holds an incoming push message; data carries the key-value payload the view model branches on.
 */
package app.notification

data class HeliumRemoteMessage(
        val id: String? = null,
        val type: String? = null,
        val from: String? = null,
        val data: Map<String, String> = emptyMap(),
        val origPriority: Int? = null,
        val priority: Int? = null,
        val sentTime: Long? = null
)
