/*
 * Collects standalone helpers for URL text, HTTP headers and query parameters, serializer lookup,
 * shape-feature matching, chart entry ranges, Android context access, and conversion between
 * OkHttp and Coil network types. Several of them call each other. appendTo builds on getAuthority
 * and getEncodedPath, and setEncodedPath splits text back into the segments getEncodedPath joins.
 * basicAuth writes through header, doMapping ranks candidates with featureDistSquared,
 * guessSerializer and elementSerializer recurse into each other for nested collections, and
 * toRequest converts headers with toOkHttpHeaders. The only shared mutable state used is the
 * ResourcesCompat color-state cache, which getColorStateList reads and writes under that class's
 * lock.
 */
package io.ktor.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ExecutorCompat
import androidx.graphics.shapes.Feature
import androidx.graphics.shapes.ProgressableFeature
import androidx.lifecycle.ViewModel
import androidx.navigation3.runtime.entry
import androidx.navigation3.runtime.entryProvider
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.SourceResponseBody
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcValue
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcValue.ArrayValue
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.permissions.LocationPermissionHandler
import com.ixdavo.arrmatey.ui.components.MediaInstanceFilterRow
import com.ixdavo.arrmatey.ui.components.SearchResultList
import com.ixdavo.arrmatey.ui.components.bazarr.subtitleChips
import com.ixdavo.arrmatey.ui.components.navigation.TwoPaneMasterDetailNavDisplay
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.tabs.DiscoverCategory
import com.ixdavo.arrmatey.ui.tabs.DiscoverHome
import com.ixdavo.arrmatey.ui.tabs.activity.HistoryItems
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianLayerModel
import com.patrykandpatrick.vico.compose.common.DefaultColors
import com.patrykandpatrick.vico.compose.common.VicoTheme
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.ROOT_PATH
import io.ktor.http.URLBuilder
import io.ktor.http.appendUrlFullPath
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import java.io.OutputStream
import java.util.concurrent.Executor
import kotlin.concurrent.getOrSet
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KType
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.io.InternalIoApi
import kotlinx.io.readTo
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

// Builds the rectangle spanning from the given offset with the given size.
fun IntRect(offset: IntOffset, size: IntSize): IntRect =
    IntRect(
        left = offset.x,
        top = offset.y,
        right = offset.x + size.width,
        bottom = offset.y + size.height
    )

/**
 * Copies every setting of `from` onto a fresh builder, lets builderAction change it, then builds
 * the configuration from the builder. prettyPrintIndent, classDiscriminatorMode,
 * useAlternativeNames and exceptionsWithDebugInfo are captured as locals before the action runs.
 * Inside `with(builder)` those locals shadow the builder's properties, so these four always come
 * from `from`.
 */
fun Json(
    from: Json = Json.Default,
    builderAction: JsonBuilder.() -> Unit
): JsonImpl {
    val configuration = from.configuration
    val builder = JsonBuilder()
    builder.encodeDefaults = configuration.encodeDefaults
    builder.explicitNulls = configuration.explicitNulls
    builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
    builder.isLenient = configuration.isLenient
    val prettyPrintIndent = configuration.prettyPrintIndent
    builder.coerceInputValues = configuration.coerceInputValues
    builder.classDiscriminator = configuration.classDiscriminator
    val classDiscriminatorMode = configuration.classDiscriminatorMode
    val useAlternativeNames = configuration.useAlternativeNames
    builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
    builder.serializersModule = from.serializersModule
    val exceptionsWithDebugInfo = configuration.exceptionsWithDebugInfo
    builder.builderAction()
    // Throws IllegalArgumentException unless the indent taken from `from` is exactly four spaces.
    require(prettyPrintIndent == "    ") { "Indent should not be specified when default printing mode is used" }
    val conf = with(builder) {
        JsonConfiguration(
            encodeDefaults, ignoreUnknownKeys, isLenient, allowStructuredMapKeys, explicitNulls,
            prettyPrintIndent, coerceInputValues, classDiscriminator, allowSpecialFloatingPointValues,
            useAlternativeNames, classDiscriminatorMode, exceptionsWithDebugInfo
        )
    }
    return JsonImpl(conf, builder.serializersModule)
}

/**
 * Writes the scheme name first, then a scheme-specific tail. For "mailto", "tel", "data" and
 * "about" it writes ':' plus the host and returns before the fragment step. For example, user
 * "bob" with no password and host "h" gives "mailto:bob@h". For "file" and every other scheme it
 * writes "://", the host or authority, the path and the query, then the fragment.
 */
internal fun URLBuilder.appendTo(out: StringBuilder) {
    out.append(protocol.name)

    when (protocol.name) {
        "mailto" -> {
            // Build the "user:pass@" part (empty string if none)
            val userInfo = buildString {
                if (encodedUser != null) {
                    append(encodedUser)
                    if (encodedPassword != null) {
                        append(':')
                        append(encodedPassword)
                    }
                    append("@")
                }
            }

            val hostPortAndAuth = "$userInfo$host"
            out.append(":").append(hostPortAndAuth)
            return
        }
        "tel", "data", "about" -> {
            out.append(":").append(host)
            return
        }
        "file" -> {
            val hostWithoutPort = host
            val path = getEncodedPath()
            out.append("://").append(hostWithoutPort)

            if (!path.startsWith('/')) out.append('/')
            out.append(path)
            // The path has already been written, so an empty path is passed and only the
            // parameters and trailing query are added.
            out.appendUrlFullPath("", encodedParameters, trailingQuery)
        }
        else -> {
            out.append("://")
            out.append(getAuthority())
            out.appendUrlFullPath(getEncodedPath(), encodedParameters, trailingQuery)
        }
    }

    // The fragment is added only when it is non-empty, and only the file and general branches
    // reach this line.
    if (encodedFragment.isNotEmpty()) {
        out.append('#').append(encodedFragment)
    }
}

/**
 * Add a basic auth header with base64 encoded [username] and [password]
 */
@OptIn(ExperimentalEncodingApi::class)
public fun HttpMessageBuilder.basicAuth(username: String, password: String) {
    // Joins the credentials with a colon and Base64-encodes the UTF-8 bytes. For example, "a" and
    // "b" become "a:b", and the header is "Basic YTpi".
    val auth = "$username:$password"
    val bytes = auth.encodeToByteArray()
    header(HttpHeaders.Authorization, "Basic " + Base64.encode(bytes))
}

/**
 * Returns a PackageManager grant constant either way. Below TIRAMISU, notification permission has
 * no runtime grant, so the app-level notifications switch stands in for it. Every other case goes
 * to the platform check for this process's pid and uid.
 */
fun checkSelfPermission(context: Context, permission: String): Int {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
        TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
    ) {
        // The API added in Android TIRAMISU to check runtime notification permission.
        // For older platforms, we should check if notification permission is granted by
        // enable notifications for this app in the Settings UI
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            PackageManager.PERMISSION_GRANTED
        } else {
            PackageManager.PERMISSION_DENIED
        }
    } else {
        context.checkPermission(permission, Process.myPid(), Process.myUid())
    }
}

/**
 * Copies until the limit is reached or the channel closes, and returns the number of bytes
 * written. That count is below the limit only when the channel closes first. With limit 10 and
 * chunks of 6 and then 8 bytes, it copies 6, then 4, and returns 10.
 */
@OptIn(InternalAPI::class, InternalIoApi::class)
public suspend fun ByteReadChannel.copyTo(stream: OutputStream, limit: Long): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }
    var copied = 0L

    while (!isClosedForRead && copied < limit) {
        if (readBuffer.exhausted()) {
            // Suspends until more bytes arrive. If the channel closes instead, the buffer stays
            // empty, count is 0 and the loop condition ends the copy.
            awaitContent()
        }
        // At most the remaining limit is written, so the count equals the bytes written.
        val count = minOf(readBuffer.buffer.size, limit - copied)
        readBuffer.buffer.readTo(stream, count)
        copied += count
    }
    return copied
}

/**
 * Instantiates the class through its no-argument constructor. A missing constructor, a non-public
 * one, or a failed instantiation all surface as RuntimeException. The public check is explicit
 * because getDeclaredConstructor also returns non-public constructors.
 */
fun Class<*>.createViewModel(): ViewModel {
    val constructor = try {
        getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    }

    if (!java.lang.reflect.Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $this")
    }

    return try {
        constructor.newInstance() as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    }
}

fun doMapping(
    features1: List<ProgressableFeature>,
    features2: List<ProgressableFeature>
): ArrayList<ProgressableFeature> {
    // Find our best guess for where we should start matching, by finding the closest feature to the very first
    // one in sourceFeatures.
    val firstFeature = features1[0].feature
    // Both lists must be non-empty, since indexing features1[0] and minBy on empty indices both
    // throw.
    val startIndex = features2.indices.minBy { featureDistSquared(firstFeature, features2[it].feature) }

    // Now, just map each feature to the closest feature from the beginning, making sure we don't go backwards
    // at any point.
    val n1 = features1.size
    val n2 = features2.size
    // The result gets exactly one entry per feature of features1, in order, so it always has
    // features1.size elements.
    val result = arrayListOf(features2[startIndex])
    // i2 is never reduced modulo n2. It keeps growing past the end, and every read of features2
    // wraps it with `% n2`.
    var i2 = startIndex // Index into features2
    for (i1 in 1 until n1) {
        // Caps the forward search so the remaining n1 - i1 features can still be matched before
        // wrapping back to startIndex. With n1 = 3, n2 = 5, startIndex = 1 and i1 = 1, maxI2
        // starts at -1; that is at or below i2 = 1, so it becomes 4 and the search covers indices
        // 2 to 4.
        var maxI2 = startIndex - (n1 - i1)
        if (maxI2 <= i2) maxI2 += n2

        // Picks the closest candidate strictly after the previous match, so matches never move
        // backwards. minBy throws NoSuchElementException if the range i2 + 1..maxI2 is empty.
        i2 = (i2 + 1..maxI2).minBy { featureDistSquared(features1[i1].feature, features2[it % n2].feature) }
        result.add(features2[i2 % n2])
    }
    return result
}

/**
 * Counts the elements per key, keeping keys in order of first appearance. For example, "a", "bb",
 * "c" grouped by length gives {1=2, 2=1}.
 */
fun <T, K> Grouping<T, K>.eachCount(): Map<K, Int> {
    val result = LinkedHashMap<K, Int>()
    val iterator = sourceIterator()
    while (iterator.hasNext()) {
        val key = keyOf(iterator.next())
        result[key] = (result[key] ?: 0) + 1
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun elementSerializer(values: Collection<Any?>, module: SerializersModule): KSerializer<Any> {
    // Guesses a serializer for each non-null value and keeps one per serial name. Values of the
    // same class therefore collapse to a single entry.
    val setOfSerializers = values.filterNotNull()
        .map { guessSerializer(it, module) }.distinctBy { it.descriptor.serialName }
    if (setOfSerializers.size > 1) {
        throw IllegalStateException("Serializing collections of different element types is not yet supported. " +
                "Selected serializers: ${setOfSerializers.map { it.descriptor.serialName }}") }
    // An empty or all-null collection falls back to the String serializer.
    var selected: KSerializer<*> = setOfSerializers.singleOrNull() ?: String.serializer()
    // The chosen serializer is made nullable when any value is null. For example, [1, null] yields
    // a nullable Int serializer.
    if (!selected.descriptor.isNullable && values.isNotEmpty() && values.any { it == null }) selected = (selected as KSerializer<Any>).nullable
    return selected as KSerializer<Any>
}

/**
 * Returns the squared distance between the two features' midpoints. Each midpoint is the average
 * of the first cubic's start anchor and the last cubic's end anchor. Midpoints (0, 0) and (3, 4)
 * give 25.
 */
fun featureDistSquared(f1: Feature, f2: Feature): Float {
    val centers1 = f1.cubics
    val centers2 = f2.cubics
    // Float.MAX_VALUE ranks a corner of opposite convexity last in doMapping's minBy, so it is
    // only picked when no other candidate is in range.
    if ((f1 is Feature.Corner && f2 is Feature.Corner) && f1.convex != f2.convex) {
        // Never map convex to concave features, not even reverse
        return Float.MAX_VALUE
    }
    // Use d^2 instead of d to avoid the sqrt cost.
    val featureDistanceSquared = run {
        val dx = (centers1.first().anchor0X + centers1.last().anchor1X) / 2f -
                (centers2.first().anchor0X + centers2.last().anchor1X) / 2f
        val dy = (centers1.first().anchor0Y + centers1.last().anchor1Y) / 2f -
                (centers2.first().anchor0Y + centers2.last().anchor1Y) / 2f
        dx * dx + dy * dy
    }
    return featureDistanceSquared
}

/**
 * Resolves the serializer for the runtime class of `value`. If no subtype is registered it throws,
 * naming the class by its simple name or, for anonymous classes, by its toString.
 */
internal fun AbstractPolymorphicSerializer<Any>.findPolymorphicSerializer(
    encoder: Encoder,
    value: Any
): SerializationStrategy<Any> = findPolymorphicSerializerOrNull(encoder, value) ?: throwSubtypeNotRegistered(
    value::class.simpleName ?: value::class.toString(),
    baseClass
)

/**
 * Converts the default ARGB values into Compose colors. The same cartesianLayerColors list fills
 * two theme slots, and the candlestick colors are two fixed literals around the neutral default.
 */
fun DefaultColors.fromDefaultColors(): VicoTheme {
    return VicoTheme(
        // Default values for the candlestick cartesian layer
        VicoTheme.CandlestickCartesianLayerColors(
            Color(0xFF0AC285),
            Color(neutralCandleColor),
            Color(0xFFE8304F)
        ),
        cartesianLayerColors.map { Color(it) },
        cartesianLayerColors.map { Color(it) },
        Color(lineColor),
        Color(textColor)
    )
}

/**
 * Builds "user:pass@host:port", omitting the parts that are absent. The port is written only when
 * it is non-zero and differs from the scheme default. For https, port 443 gives "host" and port
 * 8443 gives "host:8443".
 */
fun URLBuilder.getAuthority(): String {
    val authority = buildString {
        if (encodedUser != null) {
            append(encodedUser)
            if (encodedPassword != null) {
                append(':')
                append(encodedPassword)
            }
            append("@")
        }
    }
    return StringBuilder(authority).apply {
        append(host)

        if (port != 0 && port != protocol.defaultPort) {
            append(":")
            append(port.toString())
        }
    }.toString()
}

/**
 * Looks up the ResourcesCompat cache first, keyed by resources and theme. On a miss it resolves
 * the resource and inflates XML color lists itself, caching the result. Plain color values and
 * failed inflations go to the framework's getColorStateList.
 */
public fun Context.getColorStateList(@ColorRes id: Int): ColorStateList? {
    val resources = getResources()
    val theme = getTheme()
    val key = ResourcesCompat.ColorStateListCacheKey(resources, theme)
    val cached = synchronized(ResourcesCompat.sColorStateCacheLock) {
        ResourcesCompat.sColorStateCaches[key]?.let {
            if (it.size() > 0) {
                // A cached entry is valid only if its configuration still matches and its theme
                // hash matches: 0 stands for no theme, otherwise the theme's hashCode. Stale
                // entries are removed so the next call re-inflates.
                it[id]?.let { entry ->
                    if (entry.mConfiguration == resources.configuration &&
                        ((theme == null && entry.mThemeHash == 0) ||
                                (theme != null && entry.mThemeHash == theme.hashCode()))
                    ) {
                        // Leaves the synchronized block with the cached list, skipping the
                        // trailing null.
                        return@synchronized entry.mValue
                    } else {
                        it.remove(id)
                    }
                }
            }
        }
        null
    }
    if (cached != null) {
        return cached
    }
    // A thread-local TypedValue is reused, so concurrent callers never share the same instance.
    val value = ResourcesCompat.sTempTypedValue.getOrSet { TypedValue() }
    // Passing true resolves references, so `value.type` reflects the final resource rather than an
    // alias.
    resources.getValue(id, value, true)
    // Color-int types are not inflated here; they fall through to the framework call at the end.
    val csl = if (value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        try {
            ColorStateListInflaterCompat.createFromXml(
                resources,
                resources.getXml(id),
                theme
            )
        } catch (e: Exception) {
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
            null
        }
    } else null
    if (csl != null) {
        synchronized(ResourcesCompat.sColorStateCacheLock) {
            // Appends under the same lock used for reads, creating the per-key SparseArray on
            // first use.
            val map = ResourcesCompat.sColorStateCaches.getOrPut(key) { SparseArray() }
            map.append(
                id,
                ResourcesCompat.ColorStateListCacheEntry(csl, key.mResources.configuration, theme)
            )
        }
        return csl
    }

    return resources.getColorStateList(id, theme)
}

/**
 * Get the path encoded according to the rules the path is built with.
 */
fun URLBuilder.getEncodedPath(): String = encodedPathSegments.run {
    // An empty segment list gives "". A single empty segment means the root and gives "/".
    // Otherwise the segments are joined with "/", so ["", "a"] gives "/a" and ["a"] gives "a".
    when {
        isEmpty() -> ""
        size == 1 -> {
            if (first().isEmpty()) "/" else first()
        }
        else -> joinToString("/")
    }
}

/**
 * API 28 and above provide a main executor directly. Older versions wrap a Handler on the main
 * looper.
 */
internal fun Context.getMainExecutor(): Executor {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return mainExecutor
    }
    return ExecutorCompat.create(Handler(mainLooper))
}

/**
 * Computes the last value a progression from start toward end by step actually reaches, using mod
 * so negative operands still give non-negative remainders. Start 0, end 10, step 3 gives 10 - ((1
 * - 0) mod 3) = 9. Start 10, end 1, step -4 gives 1 + (2 - 1) = 2. An empty progression returns
 * end, and a step of zero throws.
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start < end) end - (end.mod(step) - start.mod(step)).mod(step) else end
    step < 0 -> if (start > end) end + (start.mod(-step) - end.mod(-step)).mod(-step) else end
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}

/**
 * Scans entries assumed to be sorted by ascending x. It returns the indices from the first x >=
 * minX up to, but not including, the first later x > maxX, widened by one entry on each side so
 * segments crossing the edges are drawn. For x values 0 to 4 with range 1.5 to 2.5, start is 2 and
 * end is 3, giving 1 until 4.
 */
fun List<CartesianLayerModel.Entry>.getSliceIndices(
    minX: Double,
    maxX: Double,
): IntRange {
    if (isEmpty()) {
        return IntRange.EMPTY
    }

    var start = size
    for (index in indices) {
        if (this[index].x >= minX) {
            start = index
            break
        }
    }

    var end = size
    for (index in start until size) {
        if (this[index].x > maxX) {
            end = index
            break
        }
    }

    // When every x is below minX, start and end both equal size, and the widening leaves just the
    // last index.
    val from = (start - 1).coerceAtLeast(0)
    val to = (end + 1).coerceAtMost(size)
    if (to <= from) {
        return IntRange.EMPTY
    }
    return from until to
}

/**
 * Combines the absolute differences between consecutive x values through gcdWith, skipping zero
 * differences. An empty list, a single entry, or all-equal x values give 1.0. A combined result of
 * exactly 0.0 fails the require with the precision message.
 */
internal fun List<CartesianLayerModel.Entry>.getXDeltaGcd(): Double {
    if (isEmpty()) return 1.0
    val iterator = iterator()
    var previousX = iterator.next().x
    var deltaGcd: Double? = null
    while (iterator.hasNext()) {
        val x = iterator.next().x
        val delta = abs(x - previousX)
        if (delta != 0.0) {
            if (deltaGcd != null) {
                deltaGcd = deltaGcd.gcdWith(delta)
                require(deltaGcd != 0.0) {
                    "The x-values are too precise. The maximum precision is four decimal places."
                }
            } else {
                deltaGcd = delta
            }
        }
        previousX = x
    }
    return deltaGcd ?: 1.0
}

@Suppress("UNCHECKED_CAST")
fun guessSerializer(element: Any?, module: SerializersModule): KSerializer<Any> {
    when (element) {
        // A null element maps to a nullable String serializer.
        null -> return String.serializer().nullable as KSerializer<Any>
        is List<*> -> return ListSerializer(elementSerializer(element, module)) as KSerializer<Any>
        is Array<*> -> {
            // A non-empty array returns the serializer of its first element, not a list
            // serializer. An empty array gets a List<String> serializer.
            val e = element.firstOrNull()
            if (e != null) return guessSerializer(e, module)
            return ListSerializer(String.serializer()) as KSerializer<Any> // creating stubbed serializer
        }
        is Set<*> -> return SetSerializer(elementSerializer(element, module)) as KSerializer<Any>
        is Map<*, *> -> return MapSerializer(elementSerializer(element.keys, module), elementSerializer(element.values, module)) as KSerializer<Any>
    }

    val type = element::class
    // Throws through serializerNotRegistered when the class has no serializer.
    return type.serializerOrNull() as KSerializer<Any>? ?: serializerNotRegistered(type)
}

/**
 * Skips null. Otherwise it appends the value's toString, so repeated keys accumulate instead of
 * replacing each other.
 */
fun HttpMessageBuilder.header(key: String, value: Any?) {
    if(value != null)
        headers.append(key, value.toString())
}

/**
 * Maps 2^k for k from 0 to 9 to k, so 64 gives 6. Any value that is not one of those ten powers
 * throws IllegalArgumentException.
 */
fun indexOf(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

/**
 * Byte is signed. Every byte below 0x80 passes, while bytes from 0x80 up pass only when their
 * signed value exceeds -65.
 */
fun isNotTrailingByte(b: Byte): Boolean = b > -65

/**
 * Each call to next resumes the block until its next yield. No code in the block runs before the
 * first element is requested.
 */
public fun <T> iterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    return sequence(block).iterator()
}

/**
 * The Int is widened before negation, so Int.MIN_VALUE negates without overflow.
 */
fun LocalDate.minus(value: Int, unit: DateTimeUnit.DateBased): LocalDate = plus(-value.toLong(), unit)

/**
 * Add a parameter to the url.
 */
public fun HttpRequestBuilder.parameter(key: String, value: Any?) {
    // Skips null. Otherwise it appends the value's toString, so repeating a key adds another
    // value.
    if(value != null)
        url.parameters.append(key, value.toString())
}

fun LocalDate.plus(value: Int, unit: DateTimeUnit.DateBased): LocalDate = plus(value.toLong(), unit)

fun Rect.roundToIntRect(): IntRect {
    // Rounds each edge on its own with roundToInt, which rounds ties upward: 1.5 gives 2 and -1.5
    // gives -1. A NaN edge throws.
    return IntRect(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())
}

@Suppress("UNCHECKED_CAST")
fun serializerForTypeInfo(
    module: SerializersModule,
    typeInfo: TypeInfo
): KSerializer<*> {
    // Tries the full generic type first. If that fails, it checks each type argument only to name
    // the unresolved ones in the error. If every argument resolves, or the check itself throws, it
    // falls back to a lookup by class. The result is made nullable when the type info says so.
    val kType = typeInfo.kotlinType
    val serializer = (if (kType != null) {
        if (kType.arguments.isNotEmpty()) {
            val serializer = module.serializerByKTypeImpl(kType, failOnMissingTypeArgSerializer = false)

            if (serializer != null) {
                return if (typeInfo.isNullable) (serializer as KSerializer<Any>).nullable else serializer
            }

            val unresolvedTypes = ArrayList<KType>()
            var failed = false
            try {
                for (argument in kType.arguments) {
                    // Star projections have no type and are skipped.
                    val elementType = argument.type ?: continue // Star projection
                    if (module.serializerByKTypeImpl(elementType, failOnMissingTypeArgSerializer = false) != null) continue

                    unresolvedTypes.add(elementType)
                }
            }
            catch (_: Exception) {
                failed = true
            }

            if (failed || unresolvedTypes.isEmpty()) {
                typeInfo.type.serializerOrNull()
            } else {
                val typeList = unresolvedTypes.joinToString()
                // Picks singular or plural wording. One unresolved Foo reads "type argument Foo is
                // not found".
                val (s, suffix) = if (unresolvedTypes.size == 1) "" to "is" else "s" to "are"

                throw SerializationException(
                    "Serializer for type argument$s $typeList $suffix not found for '${typeInfo.type.simpleName}'. " +
                            "Ensure that the listed type$s $suffix marked as '@Serializable'."
                )
            }
        } else {
            typeInfo.type.serializerOrNull()
        }
    } else {
        typeInfo.type.serializerOrNull()
    }) ?: serializerNotRegistered(typeInfo.type)

    return if (typeInfo.isNullable) (serializer as KSerializer<Any>).nullable else serializer
}

/**
 * Inverts getEncodedPath. Blank text gives no segments and "/" gives the root. Other text is split
 * on '/', so "/a/b" becomes ["", "a", "b"], which getEncodedPath joins back to "/a/b".
 */
fun URLBuilder.setEncodedPath(encoded: String) {
    val segments = when {
        encoded.isBlank() -> emptyList()
        encoded == "/" -> ROOT_PATH
        else -> ArrayList(encoded.split('/'))
    }
    encodedPathSegments = segments
}

fun List<String>.toJsonArray(): JsonArray {
    // Each string becomes a JSON string primitive, in order.
    return JsonArray(map { JsonPrimitive(it) })
}

/**
 * Scans until the first character that would change. If there is none, the same instance is
 * returned. Otherwise the unchanged prefix is copied and the rest converted: A-Z shift by 0x20 and
 * non-ASCII characters use lowercaseChar. "abC" copies "ab" and then appends 'c'.
 */
fun String.toLowerCasePreservingASCIIRules(): String {
    for (i in 0..<length) {
        val c = get(i)
        if (c in 'A'..'Z' || (c.code >= 128 && c.lowercaseChar() != c)) {
            val sb = StringBuilder(length)
            sb.append(this, 0, i)
            for (j in i..<length) {
                val c1 = get(j)
                sb.append(
                    if (c1 in 'A'..'Z') {
                        c1 + 0x20
                    } else if (c1.code >= 0x80) {
                        c1.lowercaseChar()
                    } else {
                        c1
                    }
                )
            }
            return sb.toString()
        }
    }
    return this
}

fun Response.toNetworkResponse(): NetworkResponse {
    val headerMap = LinkedHashMap<String, MutableList<String>>()
    for ((name, value) in headers) {
        // Header names are lowercased, so names differing only in case merge into one list,
        // keeping the values in arrival order.
        headerMap.getOrPut(name.lowercase()) { ArrayList() }.add(value)
    }
    // A response without a body maps to a null body.
    val body = body?.source()?.let(::SourceResponseBody)

    return NetworkResponse(
        code = code,
        requestMillis = sentRequestAtMillis,
        responseMillis = receivedResponseAtMillis,
        headers = NetworkHeaders(headerMap.toMap()),
        body = body,
        delegate = this,
    )
}

/**
 * Suspends because the request body bytes are read before building. A missing body passes null to
 * method, which OkHttp accepts for methods like GET.
 */
internal suspend fun NetworkRequest.toRequest(): Request {
    val request = Request.Builder()
    request.url(url)
    request.method(method, body?.bodyBytes()?.toRequestBody())
    request.headers(headers.toOkHttpHeaders())
    return request.build()
}

private fun NetworkHeaders.toOkHttpHeaders(): Headers =
    Headers.Builder()
        .apply {
            // Each value is added as its own header line, so a multi-valued name keeps every
            // value.
            data.forEach { (key, values) ->
                values.forEach { value ->
                    // Only the name is validated; the value is added trimmed.
                    addUnsafeNonAscii(key, value)
                }
            }
        }
        .build()

/**
 * Looks up the subtype for the class name read by the decoder. When nothing is found it throws,
 * naming the class and the base class; a null klassName is passed through to both calls unchanged.
 */
fun findPolymorphicSerializer(serializer: AbstractPolymorphicSerializer<*>, decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<Any?> {
    @Suppress("UNCHECKED_CAST")
    return (serializer.findPolymorphicSerializerOrNull(decoder, klassName)
        ?: throwSubtypeNotRegistered(klassName, serializer.baseClass)) as DeserializationStrategy<Any?>
}
