/*
 * Subclass of te.a_2 fixing the argument RecordResponse of nullable BusinessModel.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.BusinessModel

internal class BusinessListType : te.a_2<RecordResponse<BusinessModel?>?>()
