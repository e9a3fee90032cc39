/*
 * Subclass of te.a_2 fixing the type argument RecordResponse of nullable VoltPaymentIntentModel.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.VoltPaymentIntentModel

internal class VoltPaymentIntentType : te.a_2<RecordResponse<VoltPaymentIntentModel?>?>()
