/*
 * Wraps AccountListData in a TypeToken subclass so callers can ask for that type.
 */
package app.request

import com.obroren.daali.jsonPojo.account.AccountListData
import te.TypeToken

class AccountListType2: TypeToken<AccountListData>() {
}
