package app.launcher

/** The options a ConnectionConfig is set up with; it stores them and declares none of its own. */
class ConnectionOptions
