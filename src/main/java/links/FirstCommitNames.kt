// Names the first commit gives these classes, each resolving to the class that is built.
package links

typealias DeepLinks = com.google.firebase.dynamiclinks.FirebaseDynamicLinks
