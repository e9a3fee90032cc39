package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.transaction.TransactionData

/**
 * The argument is TransactionData itself, with no RecordResponse wrapper.
 */
class TransactionDataType : te.a_2<TransactionData>()
