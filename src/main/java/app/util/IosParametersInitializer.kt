package app.util

import app.links.IosLinkParameters

/**
 * Applied to each short link built by createShortLink; both values are stored as strings.
 */
public object IosParametersInitializer : (IosLinkParameters) -> Unit {
    override fun invoke(iosLinkParameters: IosLinkParameters) {
        iosLinkParameters.bundle.putString("isi", "YOUR_APP_STORE_ID")
        iosLinkParameters.bundle.putString("imv", "1.0.1")
    }
}
