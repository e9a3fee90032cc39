package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponse<PurchaseRequestKey>.
 */
class PurchaseKeyRecordResponseType
    : TypeToken<RecordResponse<PurchaseRequestKey>>()
