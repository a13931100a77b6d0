package x8

/** Gson's @SerializedName under the shrunk name the model files import. */
typealias b_2 = com.google.gson.annotations.SerializedName
