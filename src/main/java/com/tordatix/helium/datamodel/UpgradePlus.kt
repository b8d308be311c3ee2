/*
 * Wraps an upgrade label that defaults to the PLUS type's label.
 */
package com.tordatix.helium.datamodel

data class UpgradePlus(
        val upgrade: String = UpgradeType.PLUS.label)
