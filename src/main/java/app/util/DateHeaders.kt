package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The transaction list's day header key: the date as "yyyy-MM-dd" in the default time zone, the
 * form TransactionListAdapter parses back for its header rows.
 */
fun Date.toHeaderString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
