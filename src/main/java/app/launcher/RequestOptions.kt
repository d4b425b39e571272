package app.launcher

/**
 * How a backend call is made (PurchaseApi.Client.post): [tags] are the path of the call below the endpoint, and
 * [forceEndpoint] makes it go to the endpoint given with the call instead of the backend's base address.
 */
class RequestOptions(val tags: List<String>, val forceEndpoint: Boolean) {
    class Builder {
        private val tags = ArrayList<String>()
        var forceEndpoint = false

        fun addTag(tag: String) = apply { tags += tag }

        fun build() = RequestOptions(tags.toList(), forceEndpoint)
    }
}

/** Sets up the options of a backend call. */
object OptionsHelper {
    fun configure(builder: RequestOptions.Builder, forceEndpoint: Boolean) {
        builder.forceEndpoint = forceEndpoint
    }
}

/** The backend endpoint the calls default to; [config]'s scheme is that of the backend's base address. */
class EndpointSource {
    class Config(val scheme: String)

    val config: Config
        get() = Config(requestUrl {}.scheme)
}
