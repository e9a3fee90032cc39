/*
 * Captures RecordResponseList<InquiryModel> in a TypeToken subclass so the element type can be
 * retrieved.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InquiryModel
import te.TypeToken

class InquiryListType: TypeToken<RecordResponseList<InquiryModel>>() {
}
