package app.request

import com.obroren.daali.jsonPojo.zip.AccountTransactionZip

/**
 * Order matters: t1 becomes recordList and t2 becomes offersReceived.
 */
object AccountTransactionZipper : Function2<rp.b0_2<*>, rp.b0_2<*>, AccountTransactionZip> {

    override fun invoke(t1: rp.b0_2<*>, t2: rp.b0_2<*>): AccountTransactionZip {
        return AccountTransactionZip(
            recordList = t1, offersReceived = t2
        )
    }
}
