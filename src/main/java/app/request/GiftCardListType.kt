/*
 * TypeToken for RecordResponseList<BusinessGiftModel>; BusinessDetailsObserver uses its type to
 * decode the gift-card list.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessGiftModel
import te.TypeToken

class GiftCardListType : TypeToken<RecordResponseList<BusinessGiftModel>>()
