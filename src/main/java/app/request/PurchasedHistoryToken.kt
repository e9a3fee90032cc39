/*
 * Subclasses a_2 with RecordResponseList of PurchasedHistoryModel as its type argument.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedHistoryModel
import te.a_2

class PurchasedHistoryToken: a_2<RecordResponseList<PurchasedHistoryModel>>()
