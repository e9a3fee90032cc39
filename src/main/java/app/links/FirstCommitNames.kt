// Names the first commit gives these classes, each resolving to the class that is built.
package app.links

typealias DynamicLinkHelper = com.google.firebase.dynamiclinks.FirebaseDynamicLinks
