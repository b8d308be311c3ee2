/*
 * Immutable value holding one error string; equality compares that string.
 */
package app.api.events

data class ServerDown(val error: String)
