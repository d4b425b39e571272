package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.Serializable

/** The pro licences that the backend sells outside the store: a yearly subscription or a lifetime licence. */
@Serializable
enum class ProLicenseType {
    YEARLY,
    LIFETIME,
}
