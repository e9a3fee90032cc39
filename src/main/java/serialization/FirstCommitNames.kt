// Names the first commit gives these classes, each resolving to the class that is built.
package serialization

/**
 * Gson's SerializedName again; applied through this name it sets JSON keys.
 */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
