package app.common

object IosParamsInit : (hd.c_2) -> Unit {

    override fun invoke(params: hd.c_2) {
        // Both keys get fixed string values, identical on every call.
        params.a.putString("isi", "APP_STORE_ID")
        params.a.putString("imv", "1.0.1")
    }

}
