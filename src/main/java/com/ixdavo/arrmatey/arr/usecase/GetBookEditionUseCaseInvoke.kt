package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.client.ListenarrClient
import com.ixdavo.arrmatey.arr.api.model.AudiobookMetadataResponse
import com.ixdavo.arrmatey.arr.api.model.BookEdition
import com.ixdavo.networking.NetworkResult

/** The editions of a book. */
suspend operator fun GetBookEditionUseCase.invoke(
    client: BookshelfClient,
    bookId: Long,
): NetworkResult<List<BookEdition>> = client.getBookEditions(bookId)

/** The metadata the audiobook service finds for an ASIN. */
suspend operator fun GetAudiobookMetadataUseCase.invoke(
    client: ListenarrClient,
    asin: String,
): NetworkResult<AudiobookMetadataResponse> = client.getMetadata(asin)
