/*
 * Gson type token for RecordResponse<ClientSecretModel>, so Gson keeps the generic argument at
 * runtime.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ClientSecretModel

class ClientSecretRecordToken : TypeToken<RecordResponse<ClientSecretModel>>()
