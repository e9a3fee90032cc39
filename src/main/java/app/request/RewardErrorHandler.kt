/*
 * Error handler that reports any throwable to a RewardBalanceAction as a null model, a fixed
 * failure text and code 400. RewardBalanceAction must be a function of (RewardModel?, String, Int)
 * for the stored assignment to compile.
 */
package app.request

import app.presenter.RewardBalanceAction
import com.obroren.daali.model.RewardModel

class RewardErrorHandler(
    resultCallback: RewardBalanceAction
) : (Throwable) -> Unit {

    private val resultCallback: (RewardModel?, String, Int) -> Unit = resultCallback

    override fun invoke(throwable: Throwable) {
        resultCallback(null, "Request failed, Please try again", 400)
    }
}
