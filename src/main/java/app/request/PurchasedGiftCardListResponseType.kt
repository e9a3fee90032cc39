package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedGiftCardModel
import com.google.gson.reflect.TypeToken

class PurchasedGiftCardListResponseType
    : TypeToken<RecordResponseList<PurchasedGiftCardModel>>()
