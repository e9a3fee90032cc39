package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedHistoryModel
import com.google.gson.reflect.TypeToken

/**
 * Carries RecordResponseList<PurchasedHistoryModel> as its fixed type argument; there are no
 * members.
 */
class PurchasedHistoryToken: TypeToken<RecordResponseList<PurchasedHistoryModel>>()
