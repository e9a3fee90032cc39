/*
 * Subclasses a_2 with RecordResponseList of PurchasedGiftCardModel as its argument and adds
 * nothing.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedGiftCardModel
import te.a_2

class PurchasedGiftCardListType : a_2<RecordResponseList<PurchasedGiftCardModel>>()
