package app.launcher

/** Where the verification of the user's purchases with the server stands. */
sealed class VerificationState {
    /** Nothing to verify, or not started. */
    object Idle : VerificationState()

    /** The server confirmed the purchases. */
    object Complete : VerificationState()

    /** The server could not confirm the purchases; [error] says why when known. */
    class Failed(val error: Throwable?) : VerificationState()
}
