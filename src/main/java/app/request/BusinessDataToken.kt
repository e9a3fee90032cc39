package app.request

import com.obroren.daali.jsonPojo.business.BusinessData
import com.google.gson.reflect.TypeToken

/**
 * Fixes only BusinessData as the type argument; there are no members.
 */
class BusinessDataToken: TypeToken<BusinessData>()
