/*
 * Pairs a from string with a rawJson string, both kept as unparsed text.
 */
package app.event.model

data class ChatCallSession(val from: String, val rawJson: String)
