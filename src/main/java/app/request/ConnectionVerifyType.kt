/*
 * TypeToken subclass fixed to RecordResponse<ConnectionVerifyModel>, keeping its generic argument.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ConnectionVerifyModel
import te.TypeToken

class ConnectionVerifyType : TypeToken<RecordResponse<ConnectionVerifyModel>>()
