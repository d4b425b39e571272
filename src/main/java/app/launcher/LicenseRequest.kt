package app.launcher

/** A licence check asked of the backend: the usage report and its token (ShowLicenseStatus). */
class LicenseRequest(val usageReport: Any, val token: String)

/** Where BillingRepository.purchase delivers its outcome. */
interface PurchaseContinuation : kotlin.coroutines.Continuation<Any?>
