/*
 * BaseResponse is checked against RequestSigner's AES encryption. JSON encrypted by encryptAes and
 * put in the data field must decrypt back into an equal LastLocation. A response with no data must
 * give null rather than throw.
 */
package com.obroren.daali.jsonPojo.base

import app.crypto.signing.RequestSigner
import com.obroren.daali.model.LastLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every API answer carries its data AES-encrypted; requests are encrypted the same way. */
@RunWith(RobolectricTestRunner::class)
class BaseResponseTest {
    @Test
    fun decryptsWhatTheSignerEncrypts() {
        // The encrypted text is the same kind of payload a server answer carries.
        val data = RequestSigner.encryptAes("""{"latitude":51.5,"longitude":-0.12}""")
        val response = BaseResponse(true, "ok", data)
        // The comparison relies on LastLocation's equals over latitude and longitude.
        assertEquals(LastLocation(51.5, -0.12), response.getDecryptData(LastLocation::class.java))
    }

    @Test
    fun noDataGivesNull() {
        // A null data field gives null for any target class.
        assertNull(BaseResponse(false, "failed", null).getDecryptData(LastLocation::class.java))
    }
}
