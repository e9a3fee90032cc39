/*
 * Gson type token for a single RecordResponse wrapping PartnerNameModel.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.PartnerNameModel

class PartnerNameResponseType : TypeToken<RecordResponse<PartnerNameModel>>()
