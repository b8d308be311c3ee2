/*
 * Immutable value with one flag; two instances are equal when flags match.
 */
package app.api.events

data class MultipleDeviceStatus(val isMultiple: Boolean)
