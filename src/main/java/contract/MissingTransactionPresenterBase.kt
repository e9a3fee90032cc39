package contract

/**
 * The presenter contract of the missing-transaction screen (DateFilterFragment); implemented by
 * app.presenter.TransactionPresenter.
 */
interface MissingTransactionPresenterBase
