/*
 * RSA helpers working on base64 key strings. decryptRsa reads a PKCS#8 private key and encryptRsa
 * reads an X.509 public key, and both use PKCS#1 v1.5 padding. verifyKeyPair round-trips a fixed
 * text through both to check that two keys belong together. md5Hex gives the hex fingerprints that
 * are logged. Both crypto functions catch their own errors and return an empty string instead of
 * throwing.
 */
@file:JvmName("RsaCryptoKt")

package app.groups.places

import android.util.Base64
import android.util.Log
import androidx.annotation.WorkerThread
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPair
import java.security.MessageDigest
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

@WorkerThread
fun decryptRsa(encryptedBase64: String, privateKey: String) : String {
    Log.d("RSAEncrypt", "encryptedBase64 = $encryptedBase64")
    Log.d("RSAEncrypt", "private key MD5 = ${privateKey.md5Hex()}")
    Log.d("RSAEncrypt", "encryptedBase64 MD5 = ${encryptedBase64.md5Hex()}")
    try {
        val keyFactory = KeyFactory.getInstance("RSA")
        // The trim drops leading and trailing characters up to the space character, including line
        // breaks, before the key is base64-decoded.
        val keyBytes = Base64.decode(privateKey.trim { it <= ' ' }.toByteArray(), Base64.NO_WRAP)
        val spec = PKCS8EncodedKeySpec(keyBytes)
        val pk = keyFactory.generatePrivate(spec)

        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, pk)
        // The decrypted bytes are read as UTF-8, matching how encryptRsa encodes its input.
        return String(cipher.doFinal(Base64.decode(encryptedBase64, Base64.NO_WRAP)), Charsets.UTF_8)
    } catch(e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // Any failure, such as a malformed key or ciphertext, is recorded to Crashlytics and gives an
    // empty string.
    return ""
}

@WorkerThread
fun encryptRsa(clearText: String, publicKey: String) :String {
    val encrypted = try { //public key should be formatted in X509.
        val keyFactory = KeyFactory.getInstance("RSA")
        val keyBytes = Base64.decode(publicKey.trim { it <= ' ' }.toByteArray(), Base64.NO_WRAP)
        val spec = X509EncodedKeySpec(keyBytes)
        val pubKey = keyFactory.generatePublic(spec)

        // PKCS#1 v1.5 padding limits clear text to the key size in bytes minus 11, for example 245
        // bytes for a 2048-bit key. Longer text makes doFinal throw, and this function then
        // returns an empty string.
        val encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        encryptCipher.init(Cipher.ENCRYPT_MODE, pubKey)
        String(
            Base64.encode(
            encryptCipher.doFinal(clearText.toByteArray(StandardCharsets.UTF_8)),
            Base64.NO_WRAP),
            Charsets.UTF_8)
    } catch(e: Exception) {
        e.printStackTrace()
        ""
    }
    return Regex("(\\r|\\n)").replace(encrypted, "")
}

/**
 * Either key null or empty gives false. Because encryptRsa and decryptRsa swallow their errors, a
 * mismatched or malformed key usually ends as an empty decryption and so also gives false.
 */
fun verifyKeyPair(privateKey: String?, publicKey: String?) =
    if (privateKey.isNullOrEmpty() || publicKey.isNullOrEmpty()) false
    else {
        try {
            Log.d("RSAEncrypt", "publicKey = ${publicKey}")
            Log.d("RSAEncrypt", "privateKey MD5 = ${privateKey.md5Hex()}")
            Log.d("RSAEncrypt", "publicKey MD5 = ${publicKey.md5Hex()}")

            val encryptedTest = encryptRsa("this-is-a-test", publicKey)
            val decryptedTest = decryptRsa(encryptedTest, privateKey)

            "this-is-a-test" == decryptedTest
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
}

fun String.md5Hex(): String {
    val md = MessageDigest.getInstance("MD5")
    val hashBytes = md.digest(this.toByteArray())
    // The signum of 1 keeps the digest positive, but leading zero bytes vanish from the hex text.
    // A digest starting with byte 0x0a yields only 31 digits, and padStart restores the leading
    // "0".
    val number = BigInteger(1, hashBytes)
    val hexString = number.toString(16)
    return hexString.padStart(32, '0')
}

/**
 * The public key in the form encryptRsa reads: base64 (no line breaks) of its X.509 encoding.
 */
fun encodePublicKey(keyPair: KeyPair): String =
    Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)

/**
 * The private key in the form decryptRsa reads: base64 (no line breaks) of its PKCS#8 encoding.
 */
fun encodePrivateKey(keyPair: KeyPair): String =
    Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
