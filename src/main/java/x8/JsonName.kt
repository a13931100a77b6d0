package x8

/** Gson's @SerializedName under the shrunk name the model files import. */
typealias JsonName = com.google.gson.annotations.SerializedName
