package app.presenter

/**
 * Stateless; every call writes 1 under "amv".
 */
object AndroidParamsFunction : (hd.a_2) -> Unit {

    override fun invoke(params: hd.a_2) {
        params.a.putInt("amv", 1)
    }
}
