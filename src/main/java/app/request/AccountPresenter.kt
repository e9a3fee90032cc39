/*
 * Captures the Gson type RecordResponse<ClientSecretModel> so that its .type keeps the generic
 * argument at runtime.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ClientSecretModel

class AccountPresenter : TypeToken<RecordResponse<ClientSecretModel>>()
