// Names the first commit gives these classes, each resolving to the class that is built.
package qe

/**
 * JsonFieldName and b_2 are both Gson's SerializedName annotation.
 */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
typealias b_2 = com.google.gson.annotations.SerializedName
