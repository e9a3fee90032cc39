package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the nested RecordResponse<PurchaseRequestKey> type argument despite erasure.
 */
class PurchaseRequestKeyRecordType : TypeToken<RecordResponse<PurchaseRequestKey>>()
