package app.network

/**
 * Networking config definition
 */
class NetworkConfig(val appVersion: String, val endPoint: String, val debug: Boolean)
