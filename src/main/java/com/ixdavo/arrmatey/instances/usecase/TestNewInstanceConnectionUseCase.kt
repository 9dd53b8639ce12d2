package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.instances.model.InstanceType

class TestNewInstanceConnectionUseCase(private val client: GenericClient) {

    /**
     * Only url and apiKey are trimmed, so stray whitespace from input doesn't fail the test. Tags
     * and extra pass through unchanged.
     */
    suspend operator fun invoke(
        url: String,
        apiKey: String,
        type: InstanceType,
        tags: List<Int>,
        allowUntrustedCertificates: Boolean,
        extra: String,
    ) = client.test(
        url = url.trim(),
        apiKey = apiKey.trim(),
        type = type,
        tags = tags,
        allowUntrustedCertificates = allowUntrustedCertificates,
        extra = extra,
    )

}
