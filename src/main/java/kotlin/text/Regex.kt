/*
 * Collects standalone helpers for Markdown rendering in Compose, Ktor URL and type info,
 * kotlinx-datetime format builders, Compose text units and spans, and Android font, emoji and
 * image-decoder setup. None of them keeps state at file level, so each result depends only on its
 * arguments, receiver and the platform calls it makes. Some functions come in pairs where one
 * delegates to the other: the resource overload of copyToFile opens a stream and hands it to the
 * stream overload, and of(String) feeds of(Iterable). The date-time extensions share one pattern:
 * they cast the receiver to AbstractDateTimeFormatBuilder, build each nested section in a fresh
 * empty builder, and append the finished structure to the receiver's own builder.
 */
package kotlin.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.text.util.Linkify
import android.util.Log
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.collection.MutableFloatList
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DesktopWindows
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Tablet
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.provider.FontRequest
import androidx.core.view.WindowCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.Feature
import androidx.graphics.shapes.Feature.Corner
import androidx.graphics.shapes.MeasuredPolygon
import androidx.graphics.shapes.ProgressableFeature
import androidx.graphics.shapes.RoundedPolygon
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import coil3.ImageLoader
import coil3.decode.AssetMetadata
import coil3.decode.ByteBufferMetadata
import coil3.decode.ContentMetadata
import coil3.decode.ImageSource
import coil3.decode.ResourceMetadata
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.Options
import com.ixdavo.arrmatey.arr.api.model.KapowarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.LidarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.ListenarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.RadarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.ReadarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.SonarrQueueItem
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpc.XmlToken
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcFault
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcValue
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.tracearr.api.model.TracearrDevicePlatform
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.components.navigation.monitoringNavEntries
import com.ixdavo.arrmatey.ui.theme.AmoledDarkColorPalette
import com.ixdavo.arrmatey.ui.theme.ArrShapes
import com.ixdavo.arrmatey.ui.theme.DarkColorPalette
import com.ixdavo.arrmatey.ui.theme.LightColorPalette
import com.ixdavo.arrmatey.ui.theme.typography
import com.ixdavo.networking.NetworkResult
import dev.jeziellago.compose.markdowntext.plugins.core.MardownCorePlugin
import dev.jeziellago.compose.markdowntext.plugins.image.ImagesPlugin
import io.ktor.http.AsciiBitSet
import io.ktor.http.HeadersBuilder
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import io.ktor.util.reflect.TypeInfo
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.HtmlTagImpl
import io.noties.markwon.html.MarkwonHtmlParserImpl
import io.noties.markwon.html.TagHandler
import io.noties.markwon.linkify.LinkifyPlugin
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.regex.Matcher
import kotlin.collections.builders.SetBuilder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer
import okhttp3.Dispatcher
import okhttp3.internal.connection.RouteSelector
import okio.FileSystem
import org.koin.compose.koinInject

/**
 * Renders Markdown into a platform TextView hosted by AndroidView, using a Markwon instance
 * configured with core, HTML, image, strikethrough, table, linkify and task-list plugins.
 */
@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    linkifyMask: Int = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS,
    syntaxHighlightColor: Color = Color.LightGray,
    syntaxHighlightTextColor: Color = color,
    headingBreakColor: Color = Color.Transparent,
    enableUnderlineForLink: Boolean = true,
) {
    // Read during composition so it can act as the last fallback text colour when neither color
    // nor style.color is specified.
    val contentColor = LocalContentColor.current
    val context = LocalContext.current
    // remember has no keys here, so the image loader and the Markwon plugins read the colours,
    // linkifyMask and enableUnderlineForLink values only on the first composition of this call
    // site.
    val markdownRender = remember {
        val imageLoader = ImageLoader.Builder(context)
            .components {
                // Animated images are decoded through the platform ImageDecoder on API 28 and
                // newer. Older releases fall back to the GIF decoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        Markwon.builder(context)
            .usePlugin(
                MardownCorePlugin(
                    syntaxHighlightColor.toArgb(),
                    syntaxHighlightTextColor.toArgb(),
                    enableUnderlineForLink,
                )
            )
            .usePlugin(HtmlPlugin.create())
            .usePlugin(
                ImagesPlugin(
                    ImagesPlugin.Companion.AnimatedImageDrawableLoader(
                        context.resources,
                        AndroidFontLoader(context, 2.toByte()),
                        imageLoader,
                    )
                )
            )
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(LinkifyPlugin.create(linkifyMask))
            .usePlugin(TaskListPlugin.create(context))
            .usePlugin(object : AbstractMarkwonPlugin() {
                // Runs while Markwon builds its theme, so the heading break colour is fixed when
                // the remembered instance is created.
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.headingBreakColor(headingBreakColor.toArgb())
                }
            })
            .build()
    }
    // Hashing once per distinct markdown string gives the key below a cheap, stable value.
    val markdownKey = remember(markdown) { markdown.hashCode() }
    // When the markdown changes, its hash usually changes too, so the keyed group is dropped and a
    // new TextView is created instead of reusing the old one.
    key(markdownKey) {
        // The factory runs only when a TextView is created, so the colour and maxLines it applies
        // are those current at creation time. update below refreshes maxLines on every
        // recomposition.
        val factory: (Context) -> TextView = remember(style, contentColor) {
            { factoryContext ->
                TextView(factoryContext).apply {
                    // Colour resolves in order: explicit color, then style.color, then the ambient
                    // content colour. For example, Unspecified, Unspecified, Red gives Red.
                    setTextColor(color.takeOrElse { style.color.takeOrElse { contentColor } }.toArgb())
                    this.maxLines = maxLines
                }
            }
        }
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = { textView ->
                textView.maxLines = maxLines
                if (style.fontSize.isSp) {
                    // The TextView textSize setter treats its value as sp, so only sp font sizes
                    // are applied; em or unspecified sizes leave the view's default.
                    textView.textSize = style.fontSize.value
                }
                markdownRender.setMarkdown(textView, markdown)
            },
        )
    }
}

/**
 * Parses the string with URLBuilder.takeFrom and builds an immutable Url from the result.
 */
fun Url(urlString: String): Url {
    return URLBuilder().takeFrom(urlString).build()
}

@Suppress("UNCHECKED_CAST")
fun <T : DateTimeFormatBuilder> T.alternativeParsing(
    vararg alternativeFormats: T.() -> Unit,
    primaryFormat: T.() -> Unit,
) {
    // The cast below needs the concrete abstract builder type, so any other DateTimeFormatBuilder
    // implementation fails here with IllegalStateException.
    if (this !is AbstractDateTimeFormatBuilder<*, *>) throw IllegalStateException("impossible")
    val builder = this as AbstractDateTimeFormatBuilder<Any?, *>
    val primary = primaryFormat as (AbstractDateTimeFormatBuilder<Any?, *>) -> Unit
    val alternatives = ArrayList<ConcatenatedFormatStructure<Any?>>(alternativeFormats.size)
    // Each alternative is built in its own empty builder, so its directives never reach the
    // receiver directly.
    for (format in alternativeFormats) {
        val alternativeBuilder = builder.createEmpty()
        (format as (AbstractDateTimeFormatBuilder<Any?, *>) -> Unit)(alternativeBuilder)
        alternatives.add(alternativeBuilder.actualBuilder.build())
    }
    val primaryBuilder = builder.createEmpty()
    primary(primaryBuilder)
    val primaryStructure = primaryBuilder.actualBuilder.build()
    // The primary structure goes in first and the alternatives in their given order. The combined
    // node is appended to whatever the receiver has already built.
    builder.actualBuilder.add(AlternativesParsingFormatStructure(primaryStructure, alternatives))
}

/**
 * Appends a path followed by a query string. For example, path "api" with parameters q=[x, y] and
 * flag=[] gives "/api?q=x&q=y&flag".
 */
fun StringBuilder.appendUrlFullPath(
    encodedPath: String,
    encodedQueryParameters: HeadersBuilder,
    trailingQuery: Boolean,
) {
    // A non-blank path without a leading slash gets one, so "a/b" becomes "/a/b". A blank path is
    // appended unchanged.
    if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
        append('/')
    }
    append(encodedPath)
    // The question mark appears when there are parameters, or when trailingQuery asks for it even
    // with none. In the second case "/p" becomes "/p?".
    if (!encodedQueryParameters.isEmpty() || trailingQuery) {
        append("?")
    }
    val arrayList = ArrayList<Pair<String, String?>>()
    for (entry in encodedQueryParameters.entries()) {
        val key = entry.key
        val values = entry.value
        // A key with no values is kept as a bare name with no '='. Each value of a repeated key
        // becomes its own pair.
        val tmpList: List<Pair<String, String?>> = if (values.isEmpty()) {
            listOf(key to null)
        } else {
            values.map { key to it }
        }
        arrayList.addAll(tmpList)
    }
    arrayList.joinTo(this, separator = "&") { (name, value) ->
        if (value == null) name else "$name=$value"
    }
}

/**
 * Returns type info for the first type argument. For example, List<String?> yields String::class,
 * nullable true, and the String? type.
 */
fun TypeInfo.argumentTypeInfo(): TypeInfo {
    // Throws NullPointerException if there is no reified Kotlin type or if the first argument is a
    // star projection. Throws an index error if the type has no arguments.
    val argumentType = kotlinType!!.arguments[0].type!!
    // A classifier that is a type parameter rather than a class makes this cast throw
    // ClassCastException.
    val classifier = argumentType.classifier!! as KClass<*>
    return TypeInfo(classifier, argumentType.isMarkedNullable, argumentType)
}

@Suppress("UNCHECKED_CAST")
fun <E> SetBuilder<E>.build(): SetBuilder<E> {
    backing.build()
    return if (backing.size > 0) this else SetBuilder.Empty as SetBuilder<E>
}

@Suppress("UNCHECKED_CAST")
fun DateTimeFormatBuilder.char(value: Char) {
    val s = value.toString()
    (this as AbstractDateTimeFormatBuilder<Any?, *>).actualBuilder.add(ConstantFormatStructure(s))
}

/**
 * Guards arithmetic on TextUnit values. Unspecified units carry no type to combine, so they raise
 * IllegalArgumentException. Sp and Em pass.
 */
fun checkArithmetic(textUnit: TextUnit) {
    if (textUnit.type == TextUnitType.Unspecified) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

/**
 * Closes a possibly null resource after a block ends. With no pending failure, a close error
 * propagates. With a pending failure, a close error is attached to it as suppressed, so the
 * original exception is the one that surfaces.
 */
fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

/**
 * Copies the stream into the file, overwriting it, and returns false on any IOException. The input
 * stream is left open for the caller to close.
 */
fun copyToFile(file: File, `is`: InputStream): Boolean {
    // Disk writes are permitted on this thread for the duration of the copy. The previous policy
    // is restored in the finally block on every exit path.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var os: FileOutputStream? = null
    try {
        os = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var readLen = `is`.read(buffer)
        // Copies in 1024-byte chunks until read returns -1. A 2500-byte stream takes reads of
        // 1024, 1024 and 452 bytes.
        while (readLen != -1) {
            os.write(buffer, 0, readLen)
            readLen = `is`.read(buffer)
        }
        return true
    } catch (e: IOException) {
        Log.e(
            "TypefaceCompatUtil",
            "Error copying resource contents to temp file: " + e.message,
        )
        return false
    } finally {
        if (os != null) {
            try {
                // Errors from closing the output are swallowed, so a true result is not turned
                // into a failure at close time.
                os.close()
            } catch (ignored: IOException) {
            }
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Builds an emoji font configuration from a font provider found by intent query. Returns null when
 * no matching provider is found or its signatures cannot be read.
 */
fun create(context: Context): FontRequestEmojiCompatConfig? {
    // The API 28 helper and the older helper differ only in how signing signatures are read from
    // the package manager.
    val helper =
        if (Build.VERSION.SDK_INT >= 28) {
            DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
        } else {
            DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
        }
    val packageManager = context.packageManager
        ?: throw NullPointerException("Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Only a provider shipped with the system image is trusted.
    var providerInfo: ProviderInfo? = null
    // Takes the first provider in query order whose application carries FLAG_SYSTEM. Entries
    // without provider info are skipped.
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        if (applicationInfo != null &&
            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        ) {
            providerInfo = info
            break
        }
    }
    val request = if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val signingSignatures = helper.getSigningSignatures(packageManager, packageName)
            val certificates = ArrayList<ByteArray>()
            // Each signature becomes its raw bytes. The whole list is then wrapped as a single
            // certificate set for the FontRequest.
            for (signature in signingSignatures) {
                certificates.add(signature.toByteArray())
            }
            FontRequest(authority, packageName, "emojicompat-emoji-font", listOf(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that disappears between the query and the signature lookup is logged as a
            // wtf condition and yields no request.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    return request?.let { FontRequestEmojiCompatConfig(context, it) }
}

/**
 * Keys an item by its string form plus its class name. Two items of the same class with equal
 * toString output produce equal keys.
 */
fun defaultContentKey(item: Any): Pair<String, String> {
    return item.toString() to item::class.toString()
}

/**
 * find(from) resets the matcher and searches starting at from. It throws IndexOutOfBoundsException
 * when from is negative or past the input length, and returns null when no further match exists.
 */
fun Matcher.findNext(from: Int, input: CharSequence): MatcherMatchResult? =
    if (!find(from)) null else MatcherMatchResult(this, input)

/**
 * Packs the float bits together with the unit tag that getEm uses in the upper word.
 */
fun getEm(value: Double): Long = pack(value.toFloat(), 0x2_0000_0000L)

@Suppress("UNCHECKED_CAST")
val <T : Any> KSerializer<T>.nullable: KSerializer<T?>
    get() = if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)

/**
 * Same packing as getEm but with the tag used by getSp. The Int overload further down produces
 * identical output for whole values.
 */
fun getSp(value: Double): Long = pack(value.toFloat(), 0x1_0000_0000L)

/**
 * Reserves a fresh, empty file in the cache directory, named from the process and thread ids plus
 * a counter, such as ".font1234-1240-0".
 */
fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    // createNewFile returns false when the name already exists, so up to 100 names are tried. The
    // function gives null when all of them are taken or fail.
    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
            // Continue and try next file.
        }
    }
    return null
}

val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE

/**
 * Flattens the polygon's cubics, measures each with the given measurer, and turns the running
 * totals into progress values from 0 to 1. Each corner is placed at the midpoint of its middle
 * cubic.
 */
internal fun measurePolygon(
    measurer: AngleMeasurer,
    polygon: RoundedPolygon
): MeasuredPolygon {
    val cubics: MutableList<Cubic> = ArrayList()
    val corners: MutableList<Pair<Feature, Int>> = ArrayList()
    for (feature in polygon.features) {
        for (i in feature.cubics.indices) {
            // Records the flat index that the corner's middle cubic is about to take. A corner
            // preceded by 4 cubics and holding 3 gets index 4 + 1 = 5. A corner with no cubics is
            // never recorded.
            if (feature is Corner && i == feature.cubics.size / 2) {
                corners.add(Pair(feature, cubics.size))
            }
            cubics.add(feature.cubics[i])
        }
    }
    // scan seeds the list with 0, so offsets has one more entry than cubics and offsets[i] is the
    // measure before cubic i.
    val offsets = cubics.scan(0f) { measure, cubic ->
        measure + measurer.measureCubic(cubic).also {
            // A negative measure would make progress non-monotonic, so it is rejected with
            // IllegalArgumentException.
            require(it >= 0f) { "Measured cubic is expected to be greater or equal to zero" }
        }
    }
    val totalMeasure = offsets.last()
    val progress = MutableFloatList(offsets.size)
    for (i in offsets.indices) {
        // Dividing by the total normalises the measures. Totals of 10 with offsets 0, 4 and 10
        // give progress 0, 0.4 and 1.
        progress.add(offsets[i] / totalMeasure)
    }
    val progressableFeatures = buildList {
        for (i in corners.indices) {
            // progress[k] and progress[k + 1] bound cubic k, so a middle cubic spanning 0.4 to 0.5
            // places its corner at 0.45.
            val progressStart = progress[corners[i].second]
            val progressEnd = progress[corners[i].second + 1]
            val median = (progressEnd + progressStart) / 2
            add(ProgressableFeature(median, corners[i].first))
        }
    }
    return MeasuredPolygon(measurer, progressableFeatures, cubics, progress)
}

/**
 * Memory-maps the whole content at uri read-only. Returns null when the resolver gives no
 * descriptor or when opening or mapping throws IOException.
 */
fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    return try {
        contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { inputStream ->
                val channel = inputStream.channel
                val size = channel.size()
                // A mapped buffer stays valid after its channel is closed, so the buffer can
                // outlive the use blocks that close the stream and descriptor.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Builds a 128-bit ASCII membership set split over two longs. Any character with a code of 128 or
 * more fails the require with IllegalArgumentException.
 */
fun of(chars: Iterable<Char>): AsciiBitSet {
    var low = 0L
    var high = 0L
    for (char in chars) {
        require(char.code < 128) { "Only ASCII characters are supported, got '$char' (code ${char.code})" }

        val code = char.code
        // Codes below '@' go to the low mask, the rest to the high mask.
        if (code < 64) {
            low = low or (1L shl code)
            continue
        }

        // Kotlin uses only the low six bits of a Long shift count, so code 65 ('A') sets bit 1 of
        // the high mask and code 48 ('0') sets bit 48 of the low mask.
        high = high or (1L shl code)
    }

    return AsciiBitSet(low, high)
}

/**
 * Runs [function] when the result is a [NetworkResult.Success].
 */
suspend fun <T> NetworkResult<T>.onSuccess(function: suspend (T) -> Unit): NetworkResult<T> {
    // Failure and other non-success results skip the callback. The receiver is returned unchanged
    // either way, so calls can be chained.
    if (this is NetworkResult.Success) {
        function(this.data)
    }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T : DateTimeFormatBuilder> T.optional(onZero: String, format: T.() -> Unit) {
    // Like alternativeParsing, this needs the abstract builder type and throws
    // IllegalStateException for any other implementation.
    if (this !is AbstractDateTimeFormatBuilder<*, *>) throw IllegalStateException("impossible")
    val builder = this as AbstractDateTimeFormatBuilder<Any?, *>
    val optionalFormat = format as (AbstractDateTimeFormatBuilder<Any?, *>) -> Unit
    val actualBuilder = builder.actualBuilder
    val optionalBuilder = builder.createEmpty()
    optionalFormat(optionalBuilder)
    val structure = optionalBuilder.actualBuilder.build()
    // The optional section is built in isolation, then added to the receiver with onZero, which
    // becomes the text used for the section when its fields hold their zero values.
    actualBuilder.add(OptionalFormatStructure(onZero, structure))
}

/**
 * Places the float's raw bits in the low 32 bits and ORs the unit tag above them. The mask stops a
 * negative float's sign-extended bits from overwriting the tag. For example, 1.0f with tag
 * 0x1_0000_0000 gives 0x1_3F80_0000.
 */
fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

fun resolveBulletTextUnitToPx(size: TextUnit, fontSize: Float, density: Density): Float {
    // An unspecified bullet size falls back to the font size itself.
    if (size == TextUnit.Unspecified) return fontSize
    val type = size.type
    return when (type) {
        TextUnitType.Sp -> with(density) { size.toPx() }
        // Em scales the font size, so 0.5em at a 32px font gives 16px. Any other unit type yields
        // NaN.
        TextUnitType.Em -> size.value * fontSize
        else -> Float.NaN
    }
}

fun resolveLineHeightInPx(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
    val type = lineHeight.type
    return when (type) {
        TextUnitType.Sp -> {
            // Above a font scale of 1.05, an sp line height keeps its ratio to the font size
            // instead of converting directly. For example, 24sp over a 16sp font gives 1.5 times
            // the font's pixel size, so nonlinear font scaling cannot squeeze lines.
            if (density.fontScale > 1.05) {
                val fontSizeSp = with(density) { fontSize.toSp() }
                (lineHeight.value / fontSizeSp.value) * fontSize
            } else {
                with(density) { lineHeight.toPx() }
            }
        }
        // Em line heights are multiples of the font size in pixels, so 1.2em at 20px gives 24px.
        TextUnitType.Em -> lineHeight.value * fontSize
        else -> Float.NaN
    }
}

/**
 * Unspecified colour adds no span. Otherwise the span covers start to end and does not grow when
 * text is inserted at either edge.
 */
fun Spannable.setColor(color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun Spannable.setFontSize(fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val type = fontSize.type
    when (type) {
        TextUnitType.Sp -> {
            val px = with(density) { fontSize.toPx() }
            // Sp is converted to whole pixels, and false tells AbsoluteSizeSpan the size is
            // already in pixels rather than dips.
            setSpan(AbsoluteSizeSpan(px.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        TextUnitType.Em -> {
            // Em maps to a proportional span, so 1.5em makes the text 1.5 times its surrounding
            // size.
            setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else -> {
            // Unspecified sizes add no span.
        }
    }
}

fun Spannable.setLocaleList(localeList: LocaleList?, start: Int, end: Int) {
    if (localeList != null) {
        // Compose locales are converted to platform locales in list order to build the platform
        // LocaleList the span needs. A null list adds no span.
        val locales = localeList.map { it.platformLocale }.toTypedArray()
        setSpan(
            LocaleSpan(android.os.LocaleList(*locales)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Returns the JDK's immutable single-element set.
 */
fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

/**
 * Copies every URL component from another builder into this one, overwriting what was there.
 */
fun URLBuilder.takeFrom(builder: URLBuilder) {
    protocolOrNull = builder.protocolOrNull
    host = builder.host
    port = builder.port
    encodedPathSegments = builder.encodedPathSegments
    encodedUser = builder.encodedUser
    encodedPassword = builder.encodedPassword
    // The setter also rebuilds the decoded parameters view.
    encodedParameters = ParametersBuilder().apply { appendAll(builder.encodedParameters) }
    encodedFragment = builder.encodedFragment
    trailingQuery = builder.trailingQuery
}

/**
 * Picks a platform ImageDecoder source for the image, trying a system file, then an asset,
 * content, resource and byte buffer. Returns null when none of these apply.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun ImageSource.toImageDecoderSourceOrNull(
    options: Options,
    checkDirectBuffer: Boolean,
): ImageDecoder.Source? {
    // Decode straight from the file when it lives on the system file system.
    if (fileSystem === FileSystem.SYSTEM) {
        val file = fileOrNull()
        if (file != null) return ImageDecoder.createSource(file.toFile())
    }

    val metadata = metadata
    if (metadata is AssetMetadata) {
        return ImageDecoder.createSource(options.context.assets, metadata.filePath)
    }
    if (metadata is ContentMetadata && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val assetFileDescriptor = metadata.assetFileDescriptor
            // Moves the descriptor to the asset's start offset so decoding begins at the asset
            // rather than at the start of the underlying file.
            Os.lseek(
                assetFileDescriptor.fileDescriptor,
                assetFileDescriptor.startOffset,
                OsConstants.SEEK_SET,
            )
            return ImageDecoder.createSource { assetFileDescriptor }
        } catch (_: ErrnoException) {
            // It's not possible to create an ImageDecoder from this content URI.
            return null
        }
    }
    if (metadata is ResourceMetadata) {
        // Attempt to create an ImageDecoder from the resources of the current process only.
        if (metadata.packageName == options.context.packageName) {
            return ImageDecoder.createSource(options.context.resources, metadata.resId)
        }
    }
    // Any buffer qualifies from API 30. Below that, only a direct buffer qualifies, unless
    // checkDirectBuffer is false.
    if (metadata is ByteBufferMetadata &&
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !checkDirectBuffer || metadata.byteBuffer.isDirect)
    ) {
        return ImageDecoder.createSource(metadata.byteBuffer)
    }
    return null
}

/**
 * Renders no HTML. render drops the collected inline tags and resets the parser to a new empty
 * root block, and tagHandler returns null for every tag name.
 */
open class NoOpHtmlRenderer {
    fun render(visitor: Dispatcher, parser: MarkwonHtmlParserImpl) {
        parser.inlineTags.clear()
        // The replacement block has an empty name, start 0, no attributes and no parent, so any
        // block tags gathered so far are discarded.
        parser.currentBlock = HtmlTagImpl.BlockImpl("", 0, Collections.emptyMap(), null)
    }

    fun tagHandler(tagName: String): TagHandler? = null
}

fun getSp(value: Int): Long = pack(value.toFloat(), 0x1_0000_0000L)

/**
 * An empty string maps to an empty list, giving a set with both masks at zero.
 */
fun of(chars: String): AsciiBitSet {
    return of(if (chars.isEmpty()) emptyList() else chars.asIterable())
}

/**
 * Opens the raw resource and delegates to the stream overload. A missing id throws from
 * openRawResource, since only a finally block guards the call.
 */
fun copyToFile(file: File, res: Resources, id: Int): Boolean {
    var `is`: InputStream? = null
    try {
        `is` = res.openRawResource(id)
        return copyToFile(file, `is`)
    } finally {
        // The stream overload leaves its input open, so this overload owns closing it. Close
        // errors are ignored so the copy result stands.
        if (`is` != null) {
            try {
                `is`.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
