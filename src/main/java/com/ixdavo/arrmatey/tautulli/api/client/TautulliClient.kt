/*
 * Wraps one configured instance's remote v2 API, running every request on the IO dispatcher. Most
 * methods send a command to "$baseUrl/api/v2" through helpers such as getCmd, historyCmd or
 * watchTimeCmd, then unwrap the reply envelope. A reply counts as success only when its result
 * equals "success" (ignoring case) and its data is non-null. Any other reply becomes an Error with
 * code 400, carrying the envelope message or, failing that, the raw result. getServerStatus merges
 * two commands and falls back to a third, while getUserDetails alone uses a different URL scheme
 * and returns the helper's result without unwrapping it.
 */
package com.ixdavo.arrmatey.tautulli.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.tautulli.api.model.TautulliActivity
import com.ixdavo.arrmatey.tautulli.api.model.TautulliEnvelope
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryResponse
import com.ixdavo.arrmatey.tautulli.api.model.TautulliLibrary
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliServerStatus
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStatsType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUser
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state of its own beyond the instance and client, so every URL is rebuilt from the
 * instance on each call.
 */
class TautulliClient(
    val instance: Instance,
    val httpClient: HttpClient,
)  {

    val baseUrl: String get() = instance.effectiveBaseUrl.trimEnd('/')

    /**
     * The GetInfo payload is only checked for being non-null and is then discarded, so any
     * successful envelope with data reports the connection as working.
     */
    suspend fun testConnection(): NetworkResult<Unit> {
        val url = "$baseUrl/api/v2"

        val raw: NetworkResult<TautulliEnvelope<JsonObject>> = withContext(Dispatchers.IO) {
            getCmd(httpClient, url, this@TautulliClient, TautulliCmd.GetInfo)
        }

        // Transport errors are rebuilt here from code and message alone, so any cause and
        // errorType carried by the helper's Error do not reach the caller.
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(Unit)
                } else {
                    // An envelope with result "error" and no message yields the text "Tautulli
                    // error: error" under code 400, even though the HTTP call itself succeeded.
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message)
            // Loading from the helper is passed through unchanged.
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Every filter is nullable and handed to historyCmd as given, and sectionId defaults to null
     * so callers can leave it out.
     */
    suspend fun getHistory(
        start: Int?,
        length: Int?,
        search: String?,
        order: String?,
        mediaType: TautulliMediaType?,
        sectionId: String? = null,
    ): NetworkResult<TautulliHistoryResponse> {
        val url = "$baseUrl/api/v2"
        val raw = withContext(Dispatchers.IO) {
            historyCmd<TautulliHistoryResponse>(
                client = httpClient,
                url = url,
                tautulliClient = this@TautulliClient,
                start = start,
                length = length,
                search = search,
                order = order,
                mediaType = mediaType,
                sectionId = sectionId,
            )
        }
        // Unlike testConnection, this mapping keeps cause and errorType when the request itself
        // fails.
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * timeRange and statsType are forwarded unchanged to homeStatsCmd, and the section list comes
     * back only after the envelope check.
     */
    suspend fun getHomeStats(
        timeRange: Int,
        statsType: TautulliStatsType,
    ): NetworkResult<List<TautulliHomeStatSection>> {
        val url = "$baseUrl/api/v2"
        val raw = withContext(Dispatchers.IO) {
            homeStatsCmd(httpClient, url, this@TautulliClient, timeRange, statsType)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Uses the same envelope check, so an activity reply with null data becomes a 400 Error rather
     * than an empty success.
     */
    suspend fun getActivity(): NetworkResult<TautulliActivity> {
        val url = "$baseUrl/api/v2"
        val raw = withContext(Dispatchers.IO) {
            getCmd<TautulliActivity>(httpClient, url, this@TautulliClient, TautulliCmd.GetActivity)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * A reply whose data is an empty list still passes the non-null check and succeeds with no
     * users.
     */
    suspend fun getUsers(): NetworkResult<List<TautulliUser>> {
        val url = "$baseUrl/api/v2"
        val raw = withContext(Dispatchers.IO) {
            getCmd<List<TautulliUser>>(httpClient, url, this@TautulliClient, TautulliCmd.GetUsers)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    val base: String get() = "${instance.effectiveBaseUrl.trimEnd('/')}/${instance.type.apiBase.trim('/')}"
    val v2BaseUrl: String get() = "$base/v2"

    /**
     * The userId is placed into the path as given, and whatever safeGet returns is passed straight
     * back without any envelope or result check.
     */
    suspend fun getUserDetails(userId: String): NetworkResult<TautulliUser> =
        withContext(Dispatchers.IO) {
            safeGet(httpClient, "$v2BaseUrl/public/users/$userId")
        }

    /**
     * Takes the user id as a Long, unlike getUserDetails, and hands it to watchTimeCmd with the
     * same envelope check as the other commands.
     */
    suspend fun getUserWatchTimeStats(userId: Long): NetworkResult<List<TautulliUserWatchTime>> {
        val url = "$baseUrl/api/v2"
        val raw = withContext(Dispatchers.IO) {
            watchTimeCmd(httpClient, url, this@TautulliClient, userId)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * An empty library list still counts as success because only null data is rejected.
     */
    suspend fun getLibraries(): NetworkResult<List<TautulliLibrary>> {
        val url = "$baseUrl/api/v2"
        val raw = withContext(Dispatchers.IO) {
            getCmd<List<TautulliLibrary>>(httpClient, url, this@TautulliClient, TautulliCmd.GetLibraries)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Returns true only when the reply's "update" field reads as true; transport errors keep code
     * and message only.
     */
    suspend fun checkUpdate(): NetworkResult<Boolean> {
        val url = "$baseUrl/api/v2"
        val raw: NetworkResult<TautulliEnvelope<JsonObject>> = withContext(Dispatchers.IO) {
            getCmd(httpClient, url, this@TautulliClient, TautulliCmd.CheckUpdate)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    // A missing key or a JSON null gives null here, while an object or array value
                    // makes jsonPrimitive throw.
                    val updateValue = env.data["update"]
                        ?.jsonPrimitive
                        ?.contentOrNull
                    // The nullable equals treats null as not equal, so "true", "TRUE" or "1" give
                    // true, and "false", "0" or a missing field give false.
                    val updateAvailable = updateValue.equals("true", ignoreCase = true) || updateValue == "1"
                    NetworkResult.Success(updateAvailable)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Both arguments are nullable and forwarded unchanged, and success additionally requires the
     * reply to carry non-null data.
     */
    suspend fun terminateSession(sessionId: String?, message: String?): NetworkResult<Unit> {
        val url = "$baseUrl/api/v2"
        val raw: NetworkResult<TautulliEnvelope<JsonObject>> = withContext(Dispatchers.IO) {
            terminateCmd(httpClient, url, this@TautulliClient, sessionId, message, TautulliCmd.TerminateSession)
        }
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(Unit)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Runs GetInfo and then GetServerInfo one after the other, each in its own IO context.
     */
    suspend fun getServerStatus(): NetworkResult<TautulliServerStatus> {
        val infoResult = withContext(Dispatchers.IO) {
            getCmd<JsonObject>(httpClient, "$baseUrl/api/v2", this@TautulliClient, TautulliCmd.GetInfo)
        }
        // Null when the request failed, the result was not "success", or the data was absent; the
        // reason is discarded.
        val infoData = (infoResult as? NetworkResult.Success)?.data?.response
            ?.takeIf { it.result.equals("success", ignoreCase = true) }?.data

        val pmsResult = withContext(Dispatchers.IO) {
            getCmd<JsonObject>(httpClient, "$baseUrl/api/v2", this@TautulliClient, TautulliCmd.GetServerInfo)
        }
        val pmsData = (pmsResult as? NetworkResult.Success)?.data?.response
            ?.takeIf { it.result.equals("success", ignoreCase = true) }?.data

        // Each field stays null when its key is missing or holds a JSON null.
        val tautulliVersion = infoData?.get("tautulli_version")?.jsonPrimitive?.contentOrNull
        val tautulliInstallType = infoData?.get("tautulli_install_type")?.jsonPrimitive?.contentOrNull

        val status = TautulliServerStatus(
            pmsIdentifier = pmsData?.get("pms_identifier")?.jsonPrimitive?.contentOrNull,
            pmsName = pmsData?.get("pms_name")?.jsonPrimitive?.contentOrNull,
            pmsVersion = pmsData?.get("pms_version")?.jsonPrimitive?.contentOrNull,
            pmsUrl = pmsData?.get("pms_url")?.jsonPrimitive?.contentOrNull,
            tautulliVersion = tautulliVersion,
            tautulliInstallType = tautulliInstallType,
        )

        // A partial answer is enough: with only one request succeeding, the other side's fields
        // stay null and that request's error is not reported.
        if (infoData != null || pmsData != null) {
            return NetworkResult.Success(status)
        }

        // Neither request returned data: ask for the status directly
        val raw = withContext(Dispatchers.IO) {
            // The StatusLite reply is decoded straight into TautulliServerStatus instead of being
            // assembled field by field.
            getCmd<TautulliServerStatus>(httpClient, "$baseUrl/api/v2", this@TautulliClient, TautulliCmd.StatusLite)
        }
        // If the fallback also fails, its error is what the caller sees, with cause and errorType
        // kept.
        return when (raw) {
            is NetworkResult.Success -> {
                val env = raw.data.response
                if (env.result.equals("success", ignoreCase = true) && env.data != null) {
                    NetworkResult.Success(env.data)
                } else {
                    NetworkResult.Error(400, env.message ?: "Tautulli error: ${env.result}")
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(raw.code, raw.message, raw.cause, raw.errorType)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }
}
