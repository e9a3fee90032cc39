/*
 * Captures RecordResponse<GiftCardReportModel> in a TypeToken subclass so its generic argument can
 * be retrieved.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.GiftCardReportModel
import te.TypeToken

class GiftCardReportType : TypeToken<RecordResponse<GiftCardReportModel>>() {
}
