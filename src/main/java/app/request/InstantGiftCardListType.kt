/*
 * Empty subclass of te.a_2 binding its type argument to RecordResponseList of InstantGiftCardModel
 * items.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InstantGiftCardModel

@Suppress("ClassName")
class InstantGiftCardListType : te.a_2<RecordResponseList<InstantGiftCardModel>>() {
}
