/*
 * Coil decoder factory that sends every fetched source to SVG decoding, whatever its format. The
 * image loader argument is not used.
 */
package app.common

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

class ImageDecoderFactory : Decoder.Factory {

    override fun create(
        result: r6.l_2,
        options: x6.l_2,
        imageLoader: o6.g_2
    ): p6.e_2 {
        return SvgDecoder(result.source, options, true)
    }

}
