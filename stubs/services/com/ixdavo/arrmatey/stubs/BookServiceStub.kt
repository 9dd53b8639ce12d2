// Stand-in for a book library manager's v1 HTTP API (the Readarr-style API that the
// BookshelfClient calls for the bookshelf service and Chaptarr, under /api/v1). Adds to the shared
// library API: metadata profiles, books with their monitor toggle, book files, series, editions,
// the missing books and the author editor. Built as Chaptarr, it answers a release search with an
// object holding the releases.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class BookServiceStub(apiKey: String, private val chaptarr: Boolean = false) :
    LibraryServiceStub(apiKey, "/api/v1", "author", "authorId", "0.4.0.0") {
    val books = linkedMapOf<Long, JsonObject>()
    val bookFiles = linkedMapOf<Long, JsonObject>()
    val series = linkedMapOf<Long, JsonObject>()
    val editions = linkedMapOf<Long, JsonObject>()
    val metadataProfiles = linkedMapOf<Long, JsonObject>()

    init {
        collection("metadataprofile", metadataProfiles, "Metadata profile with ID")
        route("GET", "book") { req -> JsonArray(by(books, "authorId", req)) }
        route("PUT", "book/monitor") { req ->
            val monitored = req.json["monitored"]!!.jsonPrimitive.booleanOrNull!!
            req.json["bookIds"]!!.jsonArray.forEach { setField(books, it.jsonPrimitive.longOrNull!!, "monitored", monitored) }
            Unit
        }
        route("GET", "bookfile") { req -> JsonArray(by(bookFiles, "authorId", req)) }
        route("DELETE", "bookfile/{id}") { req ->
            synchronized(bookFiles) { bookFiles.remove(req.id()) } ?: throw StubError(404, "Book file ${req.id()} does not exist")
            Unit
        }
        route("GET", "series") { req -> JsonArray(by(series, "authorId", req)) }
        route("GET", "edition") { req -> JsonArray(by(editions, "bookId", req)) }
        route("GET", "calendar") { req ->
            val start = req.param("start").orEmpty()
            val end = req.param("end").orEmpty()
            JsonArray(synchronized(books) { books.values.filter { (it.string("releaseDate") ?: "").take(10) in start..end } })
        }
    }

    override fun matchingReleases(req: StubRequest): List<JsonObject> {
        val bookId = req.param("bookId")?.toLong()
        return synchronized(releases) { releases.filter { bookId == null || it.long("bookId") == bookId } }
    }

    /** Monitored books without a file, each with its author. */
    override fun wanted(req: StubRequest): List<JsonObject> {
        val withFiles = synchronized(bookFiles) { bookFiles.values.map { it.long("bookId") }.toSet() }
        val wanted = synchronized(books) { books.values.filter { it.isTrue("monitored") && it.long("id") !in withFiles } }
        return wanted.map { book -> book.with("author", synchronized(library) { library[book.long("authorId")] }) }
    }

    private fun by(store: Map<Long, JsonObject>, key: String, req: StubRequest): List<JsonObject> {
        val id = req.param(key)?.toLong()
        return synchronized(store) { store.values.filter { id == null || it.long(key) == id } }
    }

    override fun onDelete(id: Long, deleteFiles: Boolean) {
        synchronized(books) { books.values.removeAll { it.long("authorId") == id } }
        if (deleteFiles) synchronized(bookFiles) { bookFiles.values.removeAll { it.long("authorId") == id } }
    }

    /** Chaptarr wraps the release list. */
    override fun releaseAnswer(found: List<JsonObject>): Any =
        if (chaptarr) obj("releases" to found, "hiddenReleases" to emptyList<Any>()) else JsonArray(found)
}
