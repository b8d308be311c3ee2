/*
 * Carries a single isConnected boolean as an immutable data-class value.
 */
package app.event.model

data class SocketStatus(val isConnected: Boolean)
