package dralalio.launcher.backend.model.common

import kotlinx.serialization.Serializable

/**
 * The server's answer to an accepted data takeout request: [link] is where the user downloads the
 * collected data.
 */
@Serializable
class TakeoutRequestOkResponse(val link: String)
