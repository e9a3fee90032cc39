/*
 * TypeToken subclass fixed to BusinessData, so callers get that type directly.
 */
package app.request

import com.obroren.daali.jsonPojo.business.BusinessData
import te.TypeToken

class BusinessDataType : TypeToken<BusinessData>()
