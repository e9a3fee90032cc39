// Names the first commit gives these classes, each resolving to the class that is built.
package config

typealias RemoteConfig2 = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
