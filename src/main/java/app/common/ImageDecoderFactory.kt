package app.common

class ImageDecoderFactory : p6.e_2.a_2 {

    override fun a(
        result: r6.l_2,
        options: x6.l_2,
        imageLoader: o6.g_2
    ): p6.e_2 {
        // Each call returns a new decoder; imageLoader is not used.
        return p6.o_2(result.a, options, true)
    }

}
