package app.common

/** The iOS app's bundle id, which the iOS parameters of every dynamic link must name. */
const val IOS_BUNDLE_ID = "YOUR_IOS_BUNDLE_ID"
