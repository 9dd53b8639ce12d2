/*
 * Builds, by classId, the parts of the app's Coil image loader; the loader built for 0 creates its
 * caches through new factories with ids 1 and 2, which Coil runs lazily when a cache is first
 * needed.
 */
package com.ixdavo.arrmatey.ui.helpers

import android.content.Context
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.crossfade
import kotlin.io.resolve
import okio.Path.Companion.toOkioPath

// classId picks what is built: 0 the image loader, 1 its memory cache, anything else its disk cache
class ArrImageLoaderComponentFactory(
    private val koin: ArrImageLoader,
    private val classId: Byte
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> ImageLoader.Builder(koin.context)
                .components {
                    add(ArrImageLoaderApiKeyInterceptor(koin))
                }
                .memoryCache {
                    ArrImageLoaderComponentFactory(koin, 1).invoke() as MemoryCache
                }
                .diskCache {
                    ArrImageLoaderComponentFactory(koin, 2).invoke() as DiskCache
                }
                .crossfade(200)
                .build()
            1 -> MemoryCache.Builder().apply {
                // Caps the memory cache at a quarter of the memory Coil treats as available to the
                // app.
                maxSizePercent(koin.context, percent = 0.25)
            }.build()
            else -> DiskCache.Builder().apply {
                directory(koin.context.cacheDir.resolve("image_cache").toOkioPath())
                // 150 MiB, that is 157,286,400 bytes, kept in the image_cache folder of the app
                // cache directory.
                maxSizeBytes(150L * 1024 * 1024)
            }.build()
        }
    }
}
