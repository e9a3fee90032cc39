/*
 * Binds a_2 to RecordResponseList of GiftVoucherModel as a named subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.GiftVoucherModel
import te.a_2

class GiftVoucherListResponseType
    : a_2<RecordResponseList<GiftVoucherModel>>()
