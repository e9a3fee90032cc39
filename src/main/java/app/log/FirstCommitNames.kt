// Names the first commit gives these classes, each resolving to the class that is built.
package app.log

typealias Logger2 = com.google.firebase.dynamiclinks.FirebaseDynamicLinks
