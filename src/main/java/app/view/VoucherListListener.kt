package app.view

/**
 * The host (ViewDetailsActivity) of the per-type wallet list (VoucherListFragment).
 */
interface VoucherListListener {
    /** Opens the detail container on this action code (3: instant gift cards). */
    fun openViewDetails(action: Int)

    /** The empty list's button: the offers to spend points on. */
    fun onVoucherButtonClick()
}
