/*
 * Binds a_2 to RecordResponse of PurchaseRequestKey as a named, concrete subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import te.a_2

class PurchaseKeyRecordResponseType
    : a_2<RecordResponse<PurchaseRequestKey>>()
