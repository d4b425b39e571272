package app.launcher

import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Asks the backend for the Icon Assistant's icons ("icon-assistant" below the backend's base
 * address). A non-2xx answer, or an answer for a pack that is not installed, gives null (no
 * assistant); an unreachable server throws ServerConnectionException (FeatureFlags2.send).
 */
suspend fun AssistantRepository.fetchAssistant(): Assistant? {
    val request = apiRequest {
        url(requestUrl { addPathSegment("icon-assistant") })
    }.build()
    val client = KoinJavaComponent.get<FeatureFlags2>(FeatureFlags2::class.java)
    val assistant = withContext(Dispatchers.IO) {
        client.send(request, { null }) { body -> parseAssistant(body) }
    } ?: return null
    return if (resolvePackage(assistant.packName) != null) assistant else null
}

/** Reads {"pack": "...", "icons": {"app package": "drawable name", ...}}. */
private fun parseAssistant(body: String): Assistant {
    val json = JsonParser.parseString(body).asJsonObject
    val icons = LinkedHashMap<String, String>()
    json.getAsJsonObject("icons")?.entrySet()?.forEach { (pkg, name) -> icons[pkg] = name.asString }
    return Assistant(json.get("pack").asString, icons)
}
