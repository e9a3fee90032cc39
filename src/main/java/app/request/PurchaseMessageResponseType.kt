/*
 * Gson type token for a RecordResponse wrapping PurchaseMessageResponse, keeping its generic type.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseMessageResponse

class PurchaseMessageResponseType : TypeToken<RecordResponse<PurchaseMessageResponse>>()
