package session

/** The signed-in session the API requests carry: the user's token and this device's id. */
object SessionHolder {
    var token: String = ""
    var deviceId: String = ""

    /** The NST value the shop gave this session (the download requests' "NST" header); null while it has given none. */
    private var nstValue: String? = null

    fun nst(): String? = nstValue
}
