package app.util

import app.links.AndroidLinkParameters

/**
 * Applied to each short link built by createShortLink; stores integer 1 under "amv".
 */
public object AndroidParametersInitializer : (AndroidLinkParameters) -> Unit {
    override fun invoke(androidLinkParameters: AndroidLinkParameters) {
        androidLinkParameters.bundle.putInt("amv", 1)
    }
}
