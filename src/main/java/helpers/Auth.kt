package helpers

import session.SessionHolder

/** The user's token, kept in SessionHolder for the API requests. */
var authToken: String
    get() = SessionHolder.token
    set(value) {
        SessionHolder.token = value
    }
