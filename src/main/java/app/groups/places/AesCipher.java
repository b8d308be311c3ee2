/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and builds short hex strings
 * from random bytes or from a SHA-256 hash. One Cipher, a 32-byte key buffer and a 16-byte IV
 * buffer are created once and reused by every cryptWithKey call. Each call copies new key and IV
 * bytes into those buffers and re-initialises the cipher before doFinal, so one instance must not
 * serve two threads at once.
 */
package app.groups.places;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public Cipher cipher;
    public byte[] key;
    public byte[] iv;

    /**
     * Cipher.getInstance declares checked exceptions, which sneakyThrow rethrows unchecked so the
     * constructor declares none.
     */
    public AesCipher() {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.key = new byte[32];
            this.iv = new byte[16];
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hex-encodes 16 random bytes into 32 characters, two per byte, then keeps only the first 16,
     * so the result always has 16 characters from 0-9 and a-f.
     */
    public String generateRandomHex() {
        SecureRandom rand = new SecureRandom();
        byte[] buf = new byte[16];
        rand.nextBytes(buf);
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            sb.append(String.format("%02x", b));
        }
        return (16 > sb.toString().length()) ? sb.toString() : sb.toString().substring(0, 16);
    }

    // Hex SHA-256 of the text, cut to at most maxLength characters.
    public static String sha256Hex(String base, int maxLength) throws NoSuchAlgorithmException {

        MessageDigest digest = MessageDigest.getInstance("SHA-256");

        digest.update(base.getBytes(StandardCharsets.UTF_8));
        byte[] hash = digest.digest();
        // The 32 digest bytes give 64 hex characters: a maxLength of 64 or more returns all of
        // them, 10 returns the first 10, and a negative value makes substring throw.
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            hexString.append(String.format("%02x", b));
        }

        String str = hexString.toString();
        if (maxLength > str.length()) {
            return hexString.toString();
        }
        return hexString.toString().substring(0, maxLength);
    }

    /**
     * Returns raw bytes. Any mode other than Cipher.ENCRYPT_MODE decrypts Base64 text, so the
     * caller encodes ciphertext or turns plaintext bytes back into a String.
     */
    public final byte[] cryptWithKey(String valDecrypted, String keyText, int mode, String ivText) throws
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {

        int x2 = keyText.getBytes(StandardCharsets.UTF_8).length;

        // Copy key
        int x = keyText.getBytes(StandardCharsets.UTF_8).length > this.key.length ? this.key.length : x2;
        System.arraycopy(keyText.getBytes(StandardCharsets.UTF_8), 0, this.key, 0, x);

        int y2 = ivText.getBytes(StandardCharsets.UTF_8).length;
        // Copy IV
        int y = ivText.getBytes(StandardCharsets.UTF_8).length > this.iv.length ? this.iv.length : y2;
        System.arraycopy(ivText.getBytes(StandardCharsets.UTF_8), 0, this.iv, 0, y);

        //AES
        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpecDec = new IvParameterSpec(this.iv);

        // Encrypt the text, otherwise decrypt the Base64 input.
        if (mode == Cipher.ENCRYPT_MODE) {
            // 1 and 2 are Cipher.ENCRYPT_MODE and DECRYPT_MODE. Init runs on every call because
            // the shared cipher would otherwise keep the previous key and IV.
            this.cipher.init(1, keySpec, ivSpecDec);
            return this.cipher.doFinal(valDecrypted.getBytes(StandardCharsets.UTF_8));
        } else {
            this.cipher.init(2, keySpec, ivSpecDec);
            byte[] decoded = Base64.decode(valDecrypted.getBytes(), 0);
            return this.cipher.doFinal(decoded);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
