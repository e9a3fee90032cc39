/*
 * Binds a_2 to RecordResponseList of PurchasedGiftCardModel as a named, concrete subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedGiftCardModel
import te.a_2

class PurchasedGiftCardListResponseType
    : a_2<RecordResponseList<PurchasedGiftCardModel>>()
