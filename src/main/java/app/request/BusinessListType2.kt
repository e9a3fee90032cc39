/*
 * TypeToken subclass fixed to RecordResponseList<BusinessModel>, keeping its element type.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessModel
import te.TypeToken

class BusinessListType2 : TypeToken<RecordResponseList<BusinessModel>>()
