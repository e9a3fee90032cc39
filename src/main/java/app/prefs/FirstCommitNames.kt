// Names the first commit gives these classes, each resolving to the class that is built.
package app.prefs

/**
 * All five names are synonyms of one class, prefs.AppPrefs, so values under any of these names can
 * be used interchangeably.
 */
typealias AppPrefs = prefs.AppPrefs
typealias DaaliPrefs = prefs.AppPrefs
typealias PrefsHelper = prefs.AppPrefs
typealias PrefsHolder = prefs.AppPrefs
typealias PrefsManager = prefs.AppPrefs
