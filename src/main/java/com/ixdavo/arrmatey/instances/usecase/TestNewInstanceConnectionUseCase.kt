package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType

class TestNewInstanceConnectionUseCase(private val client: GenericClient) {

    /**
     * Only url and apiKey are trimmed, so stray whitespace from input doesn't fail the test. The
     * app paths, bearer flag, token and custom headers pass through unchanged.
     */
    suspend operator fun invoke(
        url: String,
        apiKey: String,
        type: InstanceType,
        appPaths: List<String>,
        usesBearer: Boolean,
        bearerToken: String,
        headers: List<InstanceHeader> = emptyList(),
    ) = client.test(
        baseUrl = url.trim(),
        apiKey = apiKey.trim(),
        type = type,
        appPaths = appPaths,
        usesBearer = usesBearer,
        bearerToken = bearerToken,
        headers = headers,
    )

}
