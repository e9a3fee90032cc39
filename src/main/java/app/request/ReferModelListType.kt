/*
 * A TypeToken subclass whose type argument is RecordResponse<ReferModel>.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferModel
import te.TypeToken

class ReferModelListType : TypeToken<RecordResponse<ReferModel>>()
