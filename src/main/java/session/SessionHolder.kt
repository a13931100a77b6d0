package session

/** The signed-in session the API requests carry: the user's token and this device's id. */
object SessionHolder {
    var token: String = ""
    var deviceId: String = ""
}
