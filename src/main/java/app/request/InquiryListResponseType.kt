/*
 * Type token capturing InquiryResponseList so decrypted data can be typed.
 */
package app.request

import com.obroren.daali.jsonPojo.inquiry.InquiryResponseList
import reflect.TypeToken

class InquiryListResponseType : TypeToken<InquiryResponseList>()
