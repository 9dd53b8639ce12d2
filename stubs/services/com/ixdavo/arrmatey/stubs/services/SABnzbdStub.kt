// Stand-in for a SABnzbd server's API (/api with mode, apikey and output=json): mode=version,
// mode=queue (list, and name=pause|resume|delete with value=nzo_id), as SABnzbdClient calls them.
// A wrong API key is refused with 403 and SABnzbd's "API Key Incorrect". Jobs live in memory.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SABnzbdStub(private val apiKey: String) : ServiceStub() {
    class Job(val nzoId: String, val filename: String, val sizeMb: Double, var leftMb: Double, var status: String, val category: String = "movies")

    val jobs = linkedMapOf<String, Job>()

    fun addJob(job: Job) = synchronized(jobs) { jobs[job.nzoId] = job }

    init {
        // Only the version and queue modes are answered, and any other mode gets 400, where
        // SABnzbd has many more modes.
        val handler = { req: ServiceRequest ->
            when (req.param("mode")) {
                "version" -> buildJsonObject { put("version", "4.2.3") }
                "queue" -> when (val name = req.param("name")) {
                    null -> queue()
                    "pause", "resume", "delete" -> {
                        val id = req.param("value").orEmpty()
                        val found = synchronized(jobs) {
                            when (name) {
                                "delete" -> jobs.remove(id) != null
                                else -> jobs[id]?.let { it.status = if (name == "pause") "Paused" else "Downloading"; true } ?: false
                            }
                        }
                        buildJsonObject { put("status", found) }
                    }
                    else -> throw ServiceError(400, "not implemented")
                }
                else -> throw ServiceError(400, "not implemented")
            }
        }
        route("GET", "/api", handler)
        route("POST", "/api", handler)
    }

    override fun authenticate(request: ServiceRequest) {
        if (request.param("mode") == "version") return
        if (request.param("apikey") != apiKey) throw ServiceError(403, "API Key Incorrect")
    }

    private fun queue() = buildJsonObject {
        put("queue", buildJsonObject {
            // The speed is 1024 for each job whose status is Downloading, not a measured rate; the
            // queue's start and limit parameters are ignored.
            put("kbpersec", synchronized(jobs) { jobs.values.count { it.status == "Downloading" } * 1024.0 }.toString())
            put("slots", JsonArray(synchronized(jobs) {
                jobs.values.map { job ->
                    buildJsonObject {
                        put("nzo_id", job.nzoId)
                        put("filename", job.filename)
                        put("status", job.status)
                        put("mb", job.sizeMb.toString())
                        put("mbleft", job.leftMb.toString())
                        put("percentage", ((1 - job.leftMb / job.sizeMb) * 100).toInt().toString())
                        put("cat", job.category)
                    }
                }
            }))
        })
    }
}
