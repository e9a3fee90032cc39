package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedGiftCardModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the nested RecordResponseList<PurchasedGiftCardModel> type argument despite
 * erasure.
 */
class PurchasedGiftCardListType : TypeToken<RecordResponseList<PurchasedGiftCardModel>>()
