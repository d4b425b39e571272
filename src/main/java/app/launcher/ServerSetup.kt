package app.launcher

/** Setup of the product's backend server connection. */
class ServerSetup {
    /** What ServerEntry needs from the server setup; no caller reads a member of it yet. */
    class Dependencies
}
