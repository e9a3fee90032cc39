/*
 * Binds a_2 to RecordResponseList of BusinessGiftTransModel as a named, concrete subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessGiftTransModel
import te.a_2

class BusinessGiftTransListResponseType
    : a_2<RecordResponseList<BusinessGiftTransModel>>()
