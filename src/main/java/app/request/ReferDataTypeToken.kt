/*
 * Type descriptor for a nullable ReferData, used when reading it from a response.
 */
package app.request

import com.obroren.daali.jsonPojo.refer.ReferData
import token.TypeToken

internal class ReferDataTypeToken : TypeToken<ReferData?>()
