package app.common

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

class ImageDecoderFactory : Decoder.Factory {

    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder {
        // Each call returns a new decoder; imageLoader is not used.
        return SvgDecoder(result.source, options, true)
    }

}
