package x8

/** Gson's @SerializedName under the shrunk name the model files import. */
typealias JsonKey = com.google.gson.annotations.SerializedName
