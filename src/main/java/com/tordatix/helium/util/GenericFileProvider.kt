/*
 * Declares a FileProvider subclass that adds nothing to the library's behavior.
 */
package com.tordatix.helium.util

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
