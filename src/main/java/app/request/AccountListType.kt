/*
 * Gives Gson the full generic type of a RecordResponseList of AccountModel records.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.AccountModel

class AccountListType : TypeToken<RecordResponseList<AccountModel>>()
