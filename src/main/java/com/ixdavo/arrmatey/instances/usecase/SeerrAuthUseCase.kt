package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import java.util.Collections

class SeerrAuthUseCase(private val httpClientFactory: HttpClientFactory) {

    fun createClient(url: String, tags: List<Int>): ProwlarrClient {
        // A temporary instance with id 0, an empty API key and isEnabled false, so a client exists
        // before anything is saved. The trailing slash is trimmed so joining "/route" never
        // doubles it.
        val instance = Instance(
            id = 0,
            type = InstanceType.Seerr,
            displayName = "SeerrAuth",
            url = url.trimEnd('/'),
            apiKey = "",
            isSelected = false,
            allowUntrustedCertificates = false,
            extra = null,
            tags = tags,
            isEnabled = false,
            userId = null,
            userPrefs = null,
            seerrAuthType = SeerrAuthType.Local
        )
        return ProwlarrClient(instance, httpClientFactory.create(instance))
    }

    suspend fun initiateJellyfinQuickConnect(url: String, tags: List<Int>): Any {
        // Every call builds a new client from the given url and tags.
        val client = createClient(url, tags)
        val route = "auth/jellyfin/quickconnect/initiate"
        return client.httpClient.safePost(
            url = "${client.baseUrl}/${route.trimStart('/')}"
        )
    }

    suspend fun checkJellyfinQuickConnect(url: String, tags: List<Int>, secret: String): Any {
        val client = createClient(url, tags)
        val route = "auth/jellyfin/quickconnect/check"
        // The secret goes in a query parameter rather than in the route.
        return client.httpClient.safeGet(
            url = "${client.baseUrl}/${route.trimStart('/')}",
            queryParameters = Collections.singletonMap("secret", secret)
        )
    }
}
