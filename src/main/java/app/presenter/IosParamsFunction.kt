package app.presenter

/**
 * Stateless; every call writes the same "isi" and "imv" strings.
 */
object IosParamsFunction : (hd.c_2) -> Unit {
    override fun invoke(params: hd.c_2) {
        params.a.putString("isi", "APP_STORE_ID")
        params.a.putString("imv", "1.0.1")
    }
}
