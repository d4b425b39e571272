package app.launcher

/** Endpoints of the product's backend. */
object Endpoints {
    /** The address of a backend call: [block] adds path segments ([ApiUrlBuilder.path]) below the base address. */
    fun configure(block: ApiUrlBuilder.() -> Unit): okhttp3.HttpUrl = requestUrl(block)

    /** One backend endpoint (EmptyServiceFactory resolves it); no caller reads a member of it yet. */
    class Endpoint
}
