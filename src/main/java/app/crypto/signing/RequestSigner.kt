/*
 * Every instance method forwards to the companion, so instance and static callers get identical
 * results, and the companion keeps no state between calls. Three alias groups cover AES
 * encryption, the expiry clock and the HMAC signatures, and within a group only the names differ.
 * The expiry is signed as decimal digits, so the value passed to the signer must be exactly the
 * one sent with the request.
 */
package app.crypto.signing

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The API request crypto ("cryptoLibrary"): AES for request bodies and credential headers, the
 * Expires-at value, and the Signature header. Provided by Dagger and also called statically, so
 * each member exists on the instance and on the companion under the names the callers use.
 *
 * encryptAes is the inverse of BaseResponse.getDecryptData: AES/CBC/PKCS5Padding with the same
 * 32-byte key and 16-byte IV, then Base64 (without line breaks, since the result also goes into
 * headers). The signing key is kept the same way as the AES key. The tree has no RSA key, so the
 * signatures are HMAC-SHA256 over expiry, method, URL and payload (and the two credentials where
 * the caller passes them), Base64 without line breaks. The credential parameters carry the names
 * the callers use, though the callers sign the plain values and send the encrypted ones.
 */
class RequestSigner {

    fun encryptAes(plain: String?): String = Companion.encryptAes(plain)
    fun encrypt(plain: String?): String = Companion.encryptAes(plain)
    fun encode(plain: String?): String = Companion.encryptAes(plain)

    /**
     * Each alias reads the clock afresh, so two calls can differ. Take the value once and reuse it
     * wherever it must match.
     */
    fun expiryMillis(): Long = Companion.expiryMillis()
    fun timestamp(): Long = Companion.expiryMillis()
    fun currentTimestamp(): Long = Companion.expiryMillis()
    fun nowMillis(): Long = Companion.expiryMillis()
    fun expirySeconds(): Long = Companion.expirySeconds()

    /**
     * Four instance names for the signature that includes credentials. A null uid or token is
     * signed as an empty field.
     */
    fun signRequest(encryptedUid: String?, encryptedAccessToken: String?, timestamp: Long, httpMethod: String, requestUrl: String, body: String): String =
        Companion.signRequest(encryptedUid, encryptedAccessToken, timestamp, httpMethod, requestUrl, body)
    fun sign(encryptedUid: String?, encryptedAccessToken: String?, timestamp: Long, httpMethod: String, requestUrl: String, body: String): String =
        Companion.signRequest(encryptedUid, encryptedAccessToken, timestamp, httpMethod, requestUrl, body)
    fun generateSignature(encryptedUid: String?, encryptedAccessToken: String?, timestamp: Long, httpMethod: String, requestUrl: String, body: String): String =
        Companion.signRequest(encryptedUid, encryptedAccessToken, timestamp, httpMethod, requestUrl, body)
    fun createSignature(encryptedUid: String?, encryptedAccessToken: String?, timestamp: Long, httpMethod: String, requestUrl: String, body: String): String =
        Companion.signRequest(encryptedUid, encryptedAccessToken, timestamp, httpMethod, requestUrl, body)

    /**
     * This four-argument overload of sign takes the credential-free path, unlike the six-argument
     * sign above.
     */
    fun sign(expiry: Long, method: String, url: String, body: String): String =
        Companion.signPayloadRsa(expiry, method, url, body)
    fun signPayloadRsa(expiry: Long, method: String, rawUrl: String, payloadJson: String): String =
        Companion.signPayloadRsa(expiry, method, rawUrl, payloadJson)
    /**
     * The number is signed as its decimal digits, so 1300 seconds and 1300000 milliseconds give
     * different signatures for otherwise equal requests.
     */
    fun signRsa(expiresAtSeconds: Long, method: String, url: String, body: String): String =
        Companion.signPayloadRsa(expiresAtSeconds, method, url, body)

    companion object {
        // SecretKeySpec below takes bytes 0 to 31 of this string's UTF-8 encoding. The string must
        // therefore encode to at least 32 bytes, and any extra bytes are ignored.
        private const val AES_KEY = "YOUR_AES_KEY_PLACEHOLDER_32BYTES"
        // This must encode to exactly 16 bytes, the AES block size that CBC requires for an IV, or
        // cipher.init throws.
        private const val AES_IV = "YOUR_IV_16_BYTES"
        private const val SIGNING_KEY = "YOUR_SIGNING_KEY_PLACEHOLDER_32B"

        /** How far ahead of now the Expires-at value lies. */
        private const val EXPIRY_WINDOW_MILLIS = 5 * 60 * 1000L

        fun encryptAes(plain: String?): String {
            // A new Cipher on each call, since Cipher objects carry state and are not meant to be
            // shared across threads.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(AES_KEY.toByteArray(), 0, 32, "AES"),
                IvParameterSpec(AES_IV.toByteArray())
            )
            // A null input is encrypted as an empty string. PKCS5 padding rounds up to whole
            // 16-byte blocks: 5 bytes give 16 bytes and 24 Base64 characters, while exactly 16
            // bytes give 32 bytes and 44 characters.
            return Base64.encodeToString(cipher.doFinal(plain.orEmpty().toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }

        fun encrypt(plain: String?): String = encryptAes(plain)
        fun encode(plain: String?): String = encryptAes(plain)

        // The current time plus five minutes, so every alias below returns a future instant: a
        // clock of 1,000,000 ms yields 1,300,000.
        fun expiryMillis(): Long = System.currentTimeMillis() + EXPIRY_WINDOW_MILLIS
        fun timestamp(): Long = expiryMillis()
        fun currentTimestamp(): Long = expiryMillis()
        // Integer division drops the remainder: 1,300,999 ms gives 1,300.
        fun expirySeconds(): Long = expiryMillis() / 1000L

        // Field order is fixed as uid, token, timestamp digits, method, URL and body. Any change
        // in order or content yields a different signature.
        fun signRequest(encryptedUid: String?, encryptedAccessToken: String?, timestamp: Long, httpMethod: String, requestUrl: String, body: String): String =
            hmac(listOf(encryptedUid.orEmpty(), encryptedAccessToken.orEmpty(), timestamp.toString(), httpMethod, requestUrl, body))

        fun sign(encryptedUid: String?, encryptedAccessToken: String?, timestamp: Long, httpMethod: String, requestUrl: String, body: String): String =
            signRequest(encryptedUid, encryptedAccessToken, timestamp, httpMethod, requestUrl, body)

        // The credential-free variant: four fields, expiry first, through the same HMAC and key as
        // signRequest.
        fun signPayloadRsa(expiry: Long, method: String, rawUrl: String, payloadJson: String): String =
            hmac(listOf(expiry.toString(), method, rawUrl, payloadJson))

        private fun hmac(parts: List<String>): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(SIGNING_KEY.toByteArray(), "HmacSHA256"))
            // Fields are joined with single newlines before hashing, so expiry 1300, GET, /a and
            // {} sign the four-line text 1300, GET, /a, {}. The 32-byte digest is Base64 without
            // wrapping, always 44 characters.
            return Base64.encodeToString(mac.doFinal(parts.joinToString("\n").toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    }
}
