// Stand-in (shared base): the part of the *arr library-manager APIs (series v3, movie v3, music v1,
// book v1) that the families share: the library of one media kind, lookup, the editor, commands,
// interactive-search releases and their grab, the queue, history, wanted, blocklist, calendar,
// settings lists, system status, the remote file system and the files a manual import finds and imports. Each family file names its media.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

open class LibraryServiceStub(
    apiKey: String,
    apiBase: String,
    /** The library resource, such as "series" or "movie". */
    val mediaPath: String,
    /** The id field that ties releases, queue records and history to a library item. */
    val mediaIdField: String,
    version: String,
) : ArrServiceStub(apiKey, apiBase) {
    val library = linkedMapOf<Long, JsonObject>()

    /** Items the lookup finds (the metadata source); a test puts them here. */
    val catalog = mutableListOf<JsonObject>()

    /** Releases the indexers offer; a test puts them here, each with [mediaIdField]. */
    val releases = mutableListOf<JsonObject>()
    val queue = linkedMapOf<Long, JsonObject>()
    val history = mutableListOf<JsonObject>()
    val blocklist = linkedMapOf<Long, JsonObject>()
    val commands = mutableListOf<JsonObject>()
    val rootFolders = linkedMapOf<Long, JsonObject>()
    val qualityProfiles = linkedMapOf<Long, JsonObject>()
    val tags = linkedMapOf<Long, JsonObject>()

    /** Folders and files of the remote file system, by path. */
    val folders = mutableMapOf<String, List<String>>()

    /** The health checks the service fails now. */
    val health = mutableListOf<JsonObject>()

    /** The versions the update check knows; the running one is installed. */
    val updates = mutableListOf(obj("version" to version, "branch" to "main", "installed" to true, "latest" to true))

    init {
        route("GET", "system/status") { obj("appName" to mediaPath, "version" to version, "osName" to "linux") }
        route("GET", "health") { JsonArray(synchronized(health) { health.toList() }) }
        route("GET", "diskspace") { JsonArray(rootFolders.values.map { obj("path" to it.string("path"), "label" to it.string("path"), "freeSpace" to (1L shl 40), "totalSpace" to (2L shl 40)) }) }
        route("GET", "update") { JsonArray(synchronized(updates) { updates.toList() }) }
        collection("rootfolder", rootFolders, "Root folder with ID")
        collection("qualityprofile", qualityProfiles, "Quality profile with ID")
        collection("tag", tags, "Tag with ID")

        route("GET", "$mediaPath/lookup") { req ->
            val term = req.param("term")?.trim().orEmpty()
            if (term.isEmpty()) throw StubError(400, "Search term is required")
            // Titles already in the library come back as the library has them, with their id.
            val owned = synchronized(library) { library.values.filter { displayName(it).contains(term, ignoreCase = true) } }
            JsonArray(owned + catalog.filter { found -> displayName(found).contains(term, ignoreCase = true) && owned.none { displayName(it) == displayName(found) } })
        }
        route("PUT", "$mediaPath/editor") { req -> editor(req.json); Unit }
        route("DELETE", "$mediaPath/{id}") { req ->
            val id = req.id()
            synchronized(library) { library.remove(id) } ?: throw StubError(404, "${mediaPath.replaceFirstChar { it.uppercase() }} with ID $id does not exist")
            onDelete(id, req.flag("deleteFiles"))
            Unit
        }
        collection(mediaPath, library, "${mediaPath.replaceFirstChar { it.uppercase() }} with ID")

        route("POST", "command") { req ->
            val command = insert("command", linkedMapOf(), req.json.with("status", "completed"))
            synchronized(commands) { commands += command }
            // A manual import puts each file in the library and takes its finished download off the queue.
            if (command.string("name") == "ManualImport") command["files"]!!.jsonArray.map { it.jsonObject }.forEach { file ->
                importFile(file)
                file.string("downloadId")?.let { id -> synchronized(queue) { queue.values.removeAll { it.string("downloadId") == id } } }
            }
            command
        }

        route("GET", "release") { req -> releaseAnswer(matchingReleases(req)) }
        route("POST", "release") { req -> grab(req.json) }

        route("GET", "queue") { req -> page(synchronized(queue) { queue.values.toList() }, req) }
        route("DELETE", "queue/{id}") { req ->
            removeFromQueue(req.id(), req.flag("blocklist"))
            Unit
        }
        route("DELETE", "queue/bulk") { req ->
            req.json["ids"]!!.jsonArray.forEach { removeFromQueue(it.jsonPrimitive.longOrNull!!, req.flag("blocklist")) }
            Unit
        }

        route("GET", "history") { req ->
            val itemId = req.param(mediaIdField)?.toLong()
            val episodeId = req.param("episodeId")?.toLong()
            page(synchronized(history) { history.filter { (itemId == null || it.long(mediaIdField) == itemId) && (episodeId == null || it.long("episodeId") == episodeId) } }.reversed(), req)
        }
        route("GET", "history/$mediaPath") { req ->
            val itemId = req.param(mediaIdField)?.toLong() ?: throw StubError(400, "$mediaIdField is required")
            JsonArray(synchronized(history) { history.filter { it.long(mediaIdField) == itemId } }.reversed())
        }
        route("GET", "blocklist") { req -> page(synchronized(blocklist) { blocklist.values.toList() }, req) }
        route("DELETE", "blocklist/{id}") { req ->
            synchronized(blocklist) { blocklist.remove(req.id()) } ?: throw StubError(404, "Blocklist item ${req.id()} does not exist")
            Unit
        }
        route("GET", "wanted/missing") { req -> page(wanted(req), req) }
        route("GET", "wanted/cutoff") { req -> page(cutoffUnmet(req), req) }

        // The files of a queued download's output folder (or of a folder), matched to the download's item.
        route("GET", "manualimport") { req ->
            val download = req.param("downloadId")?.let { id -> synchronized(queue) { queue.values.firstOrNull { it.string("downloadId") == id } } }
            val folder = download?.string("outputPath") ?: req.param("folder") ?: throw StubError(400, "downloadId or folder is required")
            val files = folders[folder].orEmpty().filterNot { it.endsWith("/") }
            JsonArray(files.map { name ->
                val path = folder.trimEnd('/') + "/" + name
                // The download's item, else the library item whose title the file name holds; a file whose name holds no title is rejected.
                val matched = matchByName(name)
                val mediaId = download?.long(mediaIdField) ?: matched
                val rejections = if (matched == null) listOf(obj("reason" to "Unknown ${mediaPath.replaceFirstChar { it.uppercase() }}", "type" to "permanent")) else emptyList()
                matchFile(obj("path" to path, "relativePath" to name, "name" to name, "size" to 0, mediaIdField to mediaId,
                    "downloadId" to download?.string("downloadId"), "rejections" to rejections))
            })
        }
        route("GET", "filesystem") { req ->
            // A folder is asked for with or without its trailing slash.
            val asked = req.param("path").orEmpty()
            val path = listOf(asked, asked.trimEnd('/') + "/").firstOrNull { it in folders } ?: throw StubError(404, "Path $asked does not exist")
            val entries = folders.getValue(path)
            val (dirs, files) = entries.partition { it.endsWith("/") }
            obj(
                "parent" to path.trimEnd('/').substringBeforeLast('/', "") + "/",
                "directories" to dirs.map { obj("type" to "folder", "name" to it.trimEnd('/'), "path" to path + it) },
                "files" to if (req.flag("includeFiles")) files.map { obj("type" to "file", "name" to it, "path" to path + it) } else emptyList(),
            )
        }
    }

    /** The library item whose title (letters and digits) the file name holds. */
    private fun matchByName(fileName: String): Long? {
        fun key(text: String) = text.lowercase().filter { it.isLetterOrDigit() }
        return synchronized(library) { library.entries.firstOrNull { (_, item) -> key(displayName(item)).let { it.isNotEmpty() && key(fileName).contains(it) } }?.key }
    }

    /** What the service matches a found file to beyond its library item (a series file's episodes). */
    protected open fun matchFile(file: JsonObject): JsonObject = file

    /** An imported file becomes its item's file. */
    protected open fun importFile(file: JsonObject) {}

    /** Series and movies have a title, artists and authors a name. */
    protected fun displayName(item: JsonObject): String =
        item.string("title") ?: item.string("artistName") ?: item.string("authorName") ?: ""

    /** Releases for the item the query names, newest offer first. */
    protected open fun matchingReleases(req: StubRequest): List<JsonObject> {
        val id = req.param(mediaIdField)?.toLong()
        return synchronized(releases) { releases.filter { id == null || it.long(mediaIdField) == id } }
    }

    protected open fun releaseAnswer(found: List<JsonObject>): Any = JsonArray(found)

    /** A grabbed release goes to the download queue and into the history. */
    protected fun grab(release: JsonObject): JsonObject {
        val guid = release.string("guid") ?: throw StubError(400, "Release guid is required")
        val known = synchronized(releases) { releases.firstOrNull { it.string("guid") == guid } }
            ?: throw StubError(404, "Couldn't find requested release in cache, cache timeout probably expired.")
        val size = known.long("size") ?: 0L
        val record = insert(
            "queue", queue,
            obj(
                mediaIdField to known.long(mediaIdField),
                "title" to known.string("title"),
                "size" to size,
                "sizeleft" to size,
                "status" to "queued",
                "trackedDownloadStatus" to "ok",
                "trackedDownloadState" to "downloading",
                "protocol" to (known["protocol"]?.jsonPrimitive?.contentOrNull ?: "torrent"),
                "downloadId" to guid,
                "indexer" to known.string("indexer"),
                "downloadClient" to "stand-in",
                "quality" to (known["quality"] ?: UNKNOWN_QUALITY),
            ),
        )
        addHistory("grabbed", record)
        return known
    }

    private fun removeFromQueue(id: Long, addToBlocklist: Boolean) {
        val record = synchronized(queue) { queue.remove(id) } ?: throw StubError(404, "Queue item $id does not exist")
        if (addToBlocklist) insert(
            "blocklist", blocklist,
            obj(mediaIdField to record.long(mediaIdField), "sourceTitle" to record.string("title"), "protocol" to record.string("protocol"),
                "quality" to (record["quality"] ?: UNKNOWN_QUALITY), "date" to java.time.Instant.now().toString()),
        )
    }

    protected fun addHistory(eventType: String, record: JsonObject) {
        synchronized(history) {
            history += obj(
                "id" to nextId("history"),
                "eventType" to eventType,
                "sourceTitle" to record.string("title"),
                mediaIdField to record.long(mediaIdField),
                "date" to java.time.Instant.now().toString(),
                "downloadId" to record.string("downloadId"),
                "data" to obj("indexer" to record.string("indexer")),
                "quality" to (record["quality"] ?: UNKNOWN_QUALITY),
            )
        }
    }

    /** Monitored library items without files. */
    protected open fun wanted(req: StubRequest): List<JsonObject> =
        synchronized(library) { library.values.filter { it["monitored"]?.jsonPrimitive?.booleanOrNull == true && it["hasFile"]?.jsonPrimitive?.booleanOrNull != true } }

    /** Monitored library items whose file is below the quality cutoff (a test marks them qualityCutoffNotMet). */
    protected open fun cutoffUnmet(req: StubRequest): List<JsonObject> =
        synchronized(library) { library.values.filter { it.isTrue("monitored") && it.isTrue("hasFile") && it.isTrue("qualityCutoffNotMet") } }

    protected fun JsonObject.isTrue(key: String) = this[key]?.jsonPrimitive?.booleanOrNull == true

    /**
     * Applies the editor's non-null fields to every listed item. An item given another root folder
     * keeps its folder's name under it, and its files go along when moveFiles is set.
     */
    private fun editor(body: JsonObject) {
        val idsKey = body.keys.firstOrNull { it.endsWith("Ids") } ?: throw StubError(400, "No ids given")
        val ids = body[idsKey]!!.jsonArray.map { it.jsonPrimitive.longOrNull!! }
        val changes = body.filterKeys { it != idsKey && it != "moveFiles" && it != "deleteFiles" && it != "applyTags" }
            .filterValues { it !is kotlinx.serialization.json.JsonNull }
        synchronized(library) {
            ids.forEach { id ->
                val item = library[id] ?: throw StubError(404, "${mediaPath.replaceFirstChar { it.uppercase() }} with ID $id does not exist")
                val root = changes["rootFolderPath"]?.jsonPrimitive?.contentOrNull
                val oldPath = item.string("path")
                library[id] = if (root.isNullOrEmpty() || oldPath == null || root == item.string("rootFolderPath")) JsonObject(item + changes) else {
                    val newPath = root.trimEnd('/') + "/" + oldPath.trimEnd('/').substringAfterLast('/')
                    if (body["moveFiles"]?.jsonPrimitive?.booleanOrNull == true) folders.remove(oldPath)?.let { folders[newPath] = it }
                    JsonObject(item + changes).with("path", newPath)
                }
            }
        }
    }

    /** What else goes with a deleted item; files go too when [deleteFiles]. */
    protected open fun onDelete(id: Long, deleteFiles: Boolean) {}

    protected fun setField(store: MutableMap<Long, JsonObject>, id: Long, key: String, value: Any?) {
        synchronized(store) { store[id]?.let { store[id] = it.with(key, value) } }
    }

    protected fun JsonObject.isString(key: String) = (this[key] as? JsonPrimitive)?.isString == true

    companion object {
        /** The quality the services report for a release they could not parse. */
        val UNKNOWN_QUALITY = ArrServiceStub.obj(
            "quality" to ArrServiceStub.obj("id" to 0, "name" to "Unknown", "source" to "unknown", "resolution" to 0),
            "revision" to ArrServiceStub.obj("version" to 1, "real" to 0, "isRepack" to false),
        )
    }
}
