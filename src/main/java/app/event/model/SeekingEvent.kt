/*
 * Carries a seekingGenders string as is; the code imposes no format.
 */
package app.event.model

data class SeekingEvent(val seekingGenders: String)
