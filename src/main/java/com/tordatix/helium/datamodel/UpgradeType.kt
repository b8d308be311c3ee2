/*
 * Maps each upgrade type to its lowercase string label.
 */
package com.tordatix.helium.datamodel

enum class UpgradeType(val label: String) {
    BOOST("boost"),
    PLUS("plus"),
    NINJA_MODE("ninja-mode"),
    TRAVEL("travel"),
    EXTRA_PEOPLE("extra-people");
}
