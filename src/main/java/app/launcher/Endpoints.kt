package app.launcher

/** Endpoints of the product's backend. */
object Endpoints {
    /** One backend endpoint (EmptyServiceFactory resolves it); no caller reads a member of it yet. */
    class Endpoint
}
