package app.common

object AndroidParamsInit : (hd.a_2) -> Unit {

    override fun invoke(params: hd.a_2) {
        // Sets the "amv" key to 1 on every call.
        params.a.putInt("amv", 1)
    }

}
