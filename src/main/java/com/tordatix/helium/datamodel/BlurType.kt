/*
 * Lists blur settings, each tied to a fixed integer code.
 */
package com.tordatix.helium.datamodel

enum class BlurType(val code: Int) {
  NEVER(0),
  ALWAYS(2)
}
