/*
 * Value holder wrapping one integer age, with data-class equality and copy.
 */
package app.event.model

data class AgeEvent(val age : Int)
