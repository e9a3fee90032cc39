/*
 * Gives Gson the full generic type of a RecordResponse wrapping a PurchaseRequestKey.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey

class PurchaseRequestKeyType : TypeToken<RecordResponse<PurchaseRequestKey>>()
