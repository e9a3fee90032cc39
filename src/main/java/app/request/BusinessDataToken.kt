/*
 * Subclasses a_2 with BusinessData as its only type argument.
 */
package app.request

import com.obroren.daali.jsonPojo.business.BusinessData
import te.a_2

class BusinessDataToken: a_2<BusinessData>()
