package app.request

import com.obroren.daali.jsonPojo.account.AccountListData
import com.google.gson.reflect.TypeToken

/**
 * Type object for decoding a body as AccountListData.
 */
class AccountListType2: TypeToken<AccountListData>() {
}
