/*
 * Subclasses te.a_2 with RecordResponse<InquiryModel> as its type argument, adding nothing else.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.InquiryModel

class InquiryRecordResponseType : te.a_2<RecordResponse<InquiryModel>>()
