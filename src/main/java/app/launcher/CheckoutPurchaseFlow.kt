/*
 * Requests a checkout for the configured license type. It builds request options with a forced
 * endpoint and two tags, then posts a PurchaseRequest through the purchase client, using the
 * default source's scheme and the license endpoint. It returns the response's result string.
 */
package app.launcher

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseRequest
import dralalio.launcher.backend.model.common.purchasing.PurchaseResponse

class CheckoutPurchaseFlow(
    private val purchaseApi: PurchaseApi,
    private val licenseType: ProLicenseType,
    private val defaultEndpointSource: EndpointSource,
) {

    suspend operator fun invoke(): String {
        val builder = RequestOptions.Builder()
        // Configuration runs before the tags are added and before build(), so the built options
        // carry both the endpoint setting and the tags.
        OptionsHelper.configure(builder, forceEndpoint = true)
        builder.addTag("external-purchases")
        builder.addTag("checkout")
        val options = builder.build()
        val request = PurchaseRequest(licenseType)
        val response = purchaseApi.client.post(
            options = options,
            request = request,
            requestSerializer = PurchaseRequest.serializer(),
            responseSerializer = PurchaseResponse.serializer(),
            endpointScheme = defaultEndpointSource.config.scheme,
            endpoint = purchaseApi.licenseRequest.fetchEndpoint(),
        )
        return response.result
    }
}
