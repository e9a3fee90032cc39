/*
 * Models a server reply with a success flag, a message and an encoded data string. getDecryptData
 * Base64-decodes data, decrypts it with AES/CBC/PKCS5Padding using fixed key and IV bytes, and
 * parses the UTF-8 JSON with Gson into the type the caller passes.
 */
package com.obroren.daali.jsonPojo.base

import android.util.Base64
import com.google.gson.Gson
import app.crypto.signing.RequestSigner
import java.lang.reflect.Type
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import qe.JsonFieldName

data class BaseResponse(@JsonFieldName("success") val success: Boolean?,
                        @JsonFieldName("message") val message: String?,
                        @JsonFieldName("data") val data: String?
) {

    // Decrypts the Base64 AES/CBC payload in data and parses the JSON into the given type
    fun getDecryptData(type: Type): Any? {
        var requestData: Any? = null

        // When data is null the block is skipped and null is returned, and callers must cast the
        // result themselves.
        data?.let {
            RequestSigner()
            val secretKey = "YOUR_AES_KEY_PLACEHOLDER_32BYTES".toByteArray()
            val iv = "YOUR_IV_16_BYTES".toByteArray()

            var encryptedData=Base64.decode(it.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

            var cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // Only the first 32 key bytes are used, giving a 256-bit AES key, and fewer than 32
            // bytes makes this constructor throw.
            var secretKeySpec: SecretKeySpec =
                    SecretKeySpec(secretKey, 0, 32, "AES")
            var ivParameterSpec: IvParameterSpec =
                    IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // A wrong key or IV, or a corrupted payload, usually fails the padding check here and
            // throws rather than returning null.
            var decryptedData = cipher.doFinal(encryptedData)
            var requestJsonResponse = String(decryptedData, Charsets.UTF_8)

            requestData = Gson().fromJson(requestJsonResponse, type)
        }

        return requestData
    }
}
