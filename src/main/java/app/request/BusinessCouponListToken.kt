/*
 * Gson type token for RecordResponseList<BusinessCouponModel>, keeping the element type available
 * at runtime.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessCouponModel

class BusinessCouponListToken : TypeToken<RecordResponseList<BusinessCouponModel>>()
