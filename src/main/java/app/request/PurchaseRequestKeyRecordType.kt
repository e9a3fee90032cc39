/*
 * Subclasses a_2 with RecordResponse of PurchaseRequestKey as its argument; it adds no members.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import te.a_2

class PurchaseRequestKeyRecordType : a_2<RecordResponse<PurchaseRequestKey>>()
