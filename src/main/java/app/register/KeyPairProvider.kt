/*
 * Generates a new 2048-bit RSA key pair on each invocation, serving as the lazy initializer of
 * RegisterViewModel.keyPair.
 */
package app.register

import java.security.KeyPair
import java.security.KeyPairGenerator

object KeyPairProvider: () -> KeyPair {
    override fun invoke(): KeyPair {
        try {
            val kpg = KeyPairGenerator.getInstance("RSA")
            kpg.initialize(2048)
            return kpg.genKeyPair()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null!!
    }
}
