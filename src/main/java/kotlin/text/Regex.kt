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

@Composable
fun ChartHostBox(
    modifier: Modifier,
    height: Dp,
    onMeasure: (Constraints) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                onMeasure(constraints)
                // The requested height is clamped to the incoming constraints. For example, 200dp
                // at density 2 is 400px, capped to 300px when maxHeight is 300.
                val heightPx = constraints.constrainHeight(height.roundToPx())
                // The child is measured at exactly that height, whatever its own size.
                val placeable = measurable.measure(constraints.copy(minHeight = heightPx, maxHeight = heightPx))
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            },
        content = content,
    )
}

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
    val contentColor = LocalContentColor.current
    val context = LocalContext.current
    // Not keyed, so later changes to the colors, link mask or underline flag do not rebuild the
    // renderer for this call site.
    val markdownRender = remember {
        val imageLoader = ImageLoader.Builder(context)
            .components {
                // Animated decoding through ImageDecoder needs API 28. Older devices only decode
                // GIFs.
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
            .usePlugin(StrikethroughPlugin(1.toByte()))
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.headingBreakColor(headingBreakColor.toArgb())
                }
            })
            .build()
    }
    val markdownKey = remember(markdown) { markdown.hashCode() }
    // A new markdown hash recreates the TextView instead of updating it in place.
    key(markdownKey) {
        val factory: (Context) -> TextView = remember(style, contentColor) {
            { factoryContext ->
                TextView(factoryContext).apply {
                    // Color priority is the explicit color, then the style color, then
                    // LocalContentColor. It is set only when the view is created.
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
                    // TextView.setTextSize(float) takes scaled sp units, so the sp value is passed
                    // as is. Other units leave the size unchanged.
                    textView.textSize = style.fontSize.value
                }
                markdownRender.setMarkdown(textView, markdown)
            },
        )
    }
}

@Composable
fun MonitoringTab(
    windowSizeClass: WindowSizeClass,
    enabled: Boolean,
    navigationManager: NavigationManager = koinInject(),
    navigator: BaseNavigator = navigationManager.tracearr,
) {
    val widthSizeClass = windowSizeClass.widthSizeClass
    val isExpanded = widthSizeClass == WindowWidthSizeClass.Expanded
    val isNotCompact = widthSizeClass != WindowWidthSizeClass.Compact
    val backStack = navigator.backStack
    NavDisplay(
        backStack = backStack,
        onBack = { navigator.backStack.removeLastOrNull() },
        transitionSpec = {
            slideInHorizontally(initialOffsetX = { it }) togetherWith slideOutHorizontally(targetOffsetX = { -it })
        },
        popTransitionSpec = {
            slideInHorizontally(initialOffsetX = { -it }) togetherWith slideOutHorizontally(targetOffsetX = { it })
        },
        predictivePopTransitionSpec = { _ ->
            slideInHorizontally(initialOffsetX = { -it }) togetherWith slideOutHorizontally(targetOffsetX = { it })
        },
        entryProvider = entryProvider {
            monitoringNavEntries(navigator, isExpanded, isNotCompact, enabled, null)
            mediaNavEntries(navigator, isExpanded, enabled, null)
        },
    )
}

@Composable
fun <T> RadioGroup(
    items: Collection<T>,
    onItemSelected: (T) -> Unit,
    isSelected: (T) -> Boolean,
    label: @Composable (T) -> String,
) {
    Box {
        Column(
            modifier = Modifier.selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            for (item in items) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected(item),
                            role = Role.RadioButton,
                            onClick = { onItemSelected(item) },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the whole row is the single click target.
                    RadioButton(selected = isSelected(item), onClick = null)
                    Text(
                        text = label(item),
                        modifier = Modifier.padding(start = 16.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}

@Composable
fun TracearrDeviceIcon(session: TracearrStreamSession) {
    // The platform is recomputed only when the session instance changes.
    val platform = remember(session) {
        TracearrDevicePlatform.fromSession(session.platform, session.product, session.device)
    }
    // Icons follow the declaration order of TracearrDevicePlatform.
    val icon: ImageVector = when (platform.ordinal) {
        0 -> Icons.Default.PhoneIphone
        1 -> Icons.Default.Tablet
        2 -> Icons.Default.Tv
        3 -> Icons.Default.DesktopWindows
        4 -> Icons.Default.SportsEsports
        5 -> Icons.Default.SmartDisplay
        else -> throw NoWhenBranchMatchedException()
    }
    Surface(
        modifier = Modifier.size(24.dp),
        shape = MaterialTheme.shapes.extraSmall,
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = platform.name,
            modifier = Modifier.padding(4.dp),
        )
    }
}

fun Url(urlString: String): Url {
    return URLBuilder().takeFrom(urlString).build()
}

@Suppress("UNCHECKED_CAST")
fun <T : DateTimeFormatBuilder> T.alternativeParsing(
    vararg alternativeFormats: T.() -> Unit,
    primaryFormat: T.() -> Unit,
) {
    // Only the library's own builder type is supported, and the casts below rely on it.
    if (this !is AbstractDateTimeFormatBuilder<*, *>) throw IllegalStateException("impossible")
    val builder = this as AbstractDateTimeFormatBuilder<Any?, *>
    val primary = primaryFormat as (AbstractDateTimeFormatBuilder<Any?, *>) -> Unit
    val alternatives = ArrayList<ConcatenatedFormatStructure<Any?>>(alternativeFormats.size)
    for (format in alternativeFormats) {
        // Each alternative is built in its own fresh builder, so it does not add to this one.
        val alternativeBuilder = builder.createEmpty()
        (format as (AbstractDateTimeFormatBuilder<Any?, *>) -> Unit)(alternativeBuilder)
        alternatives.add(alternativeBuilder.actualBuilder.build())
    }
    val primaryBuilder = builder.createEmpty()
    primary(primaryBuilder)
    val primaryStructure = primaryBuilder.actualBuilder.build()
    // The primary and its alternatives are added as one structure at the current position of this
    // builder.
    builder.actualBuilder.add(AlternativesParsingFormatStructure(primaryStructure, alternatives))
}

fun StringBuilder.appendUrlFullPath(
    encodedPath: String,
    encodedQueryParameters: HeadersBuilder,
    trailingQuery: Boolean,
) {
    // A blank path stays empty. A relative path gets a leading slash.
    if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
        append('/')
    }
    append(encodedPath)
    // "?" appears even with no parameters when trailingQuery is set.
    if (!encodedQueryParameters.isEmpty() || trailingQuery) {
        append("?")
    }
    val arrayList = ArrayList<Pair<String, String?>>()
    for (entry in encodedQueryParameters.entries()) {
        val key = entry.key
        val values = entry.value
        // A key with no values is written bare, without '='. For example, path "a" with x=[1,2]
        // and y=[] gives /a?x=1&x=2&y.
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

@OptIn(ExperimentalEncodingApi::class)
fun appendValue(builder: StringBuilder, value: Any?) {
    builder.append("<value>")

    when (value) {
        // Null is sent as an empty string, so the receiver cannot tell null apart from "".
        null -> builder.append("<string></string>")
        is String -> {
            builder.append("<string>")
            builder.append(escapeXml(value))
            builder.append("</string>")
        }
        is Int -> {
            builder.append("<i4>")
            builder.append(value)
            builder.append("</i4>")
        }
        is Long -> {
            builder.append("<i8>")
            builder.append(value)
            builder.append("</i8>")
        }
        is Boolean -> {
            builder.append("<boolean>")
            // XML-RPC booleans are the digits 1 and 0, not the words true and false.
            builder.append(if (value) 1 else 0)
            builder.append("</boolean>")
        }
        is Double -> {
            builder.append("<double>")
            builder.append(value)
            builder.append("</double>")
        }
        is Float -> {
            // A Float is widened into the double tag, since XML-RPC has no single-precision type.
            builder.append("<double>")
            builder.append(value)
            builder.append("</double>")
        }
        is ByteArray -> {
            builder.append("<base64>")
            builder.append(Base64.Default.encode(value))
            builder.append("</base64>")
        }
        is List<*> -> {
            builder.append("<array><data>")
            for (item in value) {
                appendValue(builder, item)
            }
            builder.append("</data></array>")
        }
        is Map<*, *> -> {
            builder.append("<struct>")
            for ((k, v) in value) {
                builder.append("<member>")
                builder.append("<name>")
                // Map keys are written with toString(), so non-String keys become their text form.
                builder.append(escapeXml(k.toString()))
                builder.append("</name>")
                appendValue(builder, v)
                builder.append("</member>")
            }
            builder.append("</struct>")
        }
        else -> {
            builder.append("<string>")
            builder.append(escapeXml(value.toString()))
            builder.append("</string>")
        }
    }

    builder.append("</value>")
}

fun TypeInfo.argumentTypeInfo(): TypeInfo {
    // The first type argument must exist and must not be a star projection, or the !! throws. For
    // example, List<String?> gives String with isMarkedNullable true.
    val argumentType = kotlinType!!.arguments[0].type!!
    // A type-parameter classifier is not a KClass and fails this cast.
    val classifier = argumentType.classifier!! as KClass<*>
    return TypeInfo(classifier, argumentType.isMarkedNullable, argumentType)
}

@Suppress("UNCHECKED_CAST")
fun <E> SetBuilder<E>.build(): SetBuilder<E> {
    backing.build()
    // A set with no elements returns the shared Empty instance instead of this builder.
    return if (backing.size > 0) this else SetBuilder.Empty as SetBuilder<E>
}

fun buildCall(method: String, params: List<Any?>): String {
    return buildString {
        append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
        append("<methodCall>")
        append("<methodName>")
        // The method name is escaped like any text, so a name containing '<' cannot break the
        // envelope.
        append(escapeXml(method))
        append("</methodName>")
        append("<params>")

        for (p in params) {
            append("<param>")
            appendValue(this, p)
            append("</param>")
        }

        append("</params>")
        append("</methodCall>")
    }
}

fun canRequestMedia(user: SeerrUser?, mediaType: RequestType?, allow4k: Boolean): Boolean {
    if (user == null) return false
    // Admin bypasses all request permissions.
    if (user.hasPermission(UserPermission.ADMIN)) return true

    val typed = when (mediaType) {
        RequestType.MOVIE -> {
            // A 4K request checks only the 4K permissions, so the general REQUEST permission does
            // not grant 4K.
            if (allow4k) user.hasAnyPermission(UserPermission.REQUEST_4K, UserPermission.REQUEST_4K_MOVIE)
            else user.hasAnyPermission(UserPermission.REQUEST, UserPermission.REQUEST_MOVIE)
        }

        RequestType.TV -> {
            if (allow4k) user.hasAnyPermission(UserPermission.REQUEST_4K, UserPermission.REQUEST_4K_TV)
            else user.hasAnyPermission(UserPermission.REQUEST, UserPermission.REQUEST_TV)
        }

        else -> {
            // Treat unknown/null as "any media type": any general or specific permission is enough.
            if (allow4k) user.hasAnyPermission(
                UserPermission.REQUEST_4K,
                UserPermission.REQUEST_4K_MOVIE,
                UserPermission.REQUEST_4K_TV,
            )
            else user.hasAnyPermission(
                UserPermission.REQUEST,
                UserPermission.REQUEST_MOVIE,
                UserPermission.REQUEST_TV,
            )
        }
    }
    return typed
}

@Suppress("UNCHECKED_CAST")
fun DateTimeFormatBuilder.char(value: Char) {
    val s = value.toString()
    (this as AbstractDateTimeFormatBuilder<Any?, *>).actualBuilder.add(ConstantFormatStructure(s))
}

fun checkArithmetic(textUnit: TextUnit) {
    if (textUnit.type == TextUnitType.Unspecified) {
        // Only Unspecified is rejected. Any other type is allowed.
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no prior failure, an exception from close propagates.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays primary, and the close failure is attached to it as
            // suppressed.
            cause.addSuppressed(closeException)
        }
}

fun RouteSelector.Selection.consumeEndTag(name: String) {
    // Consumes the token only when it is the end tag with this exact name. Otherwise the stream is
    // left untouched, so a missing close tag is not an error.
    if (hasNext() && peek() is XmlToken.EndTag && (peek() as XmlToken.EndTag).name == name) {
        next()
    }
}

fun copyToFile(file: File, `is`: InputStream): Boolean {
    // Disk writes are allowed on this thread only until the finally block restores the previous
    // policy.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var os: FileOutputStream? = null
    try {
        // append is false, so an existing file is overwritten. A failure part way leaves the
        // partly written file in place.
        os = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var readLen = `is`.read(buffer)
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
                os.close()
            } catch (ignored: IOException) {
            }
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

fun create(context: Context): FontRequestEmojiCompatConfig? {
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
            for (signature in signingSignatures) {
                certificates.add(signature.toByteArray())
            }
            // The certificates are wrapped as a single certificate set.
            FontRequest(authority, packageName, "emojicompat-emoji-font", listOf(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            // The provider was found but its package could not be read, so there is no config.
            null
        }
    } else {
        null
    }
    // Null means no system emoji font provider was found.
    return request?.let { FontRequestEmojiCompatConfig(context, it) }
}

fun defaultContentKey(item: Any): Pair<String, String> {
    // Items with the same text but different classes get different keys.
    return item.toString() to item::class.toString()
}

fun escapeXml(text: String): String {
    // This is the inverse of the entity decoding in parseResponse. For example, a<b & "c" becomes
    // a&lt;b &amp; &quot;c&quot;.
    return text.fold(StringBuilder(text.length)) { sb, c ->
        when (c) {
            '<' -> sb.append("&lt;")
            '>' -> sb.append("&gt;")
            '&' -> sb.append("&amp;")
            '"' -> sb.append("&quot;")
            '\'' -> sb.append("&apos;")
            else -> sb.append(c)
        }
    }.toString()
}

fun Matcher.findNext(from: Int, input: CharSequence): MatcherMatchResult? =
    if (!find(from)) null else MatcherMatchResult(this, input)

/**
 * Narrowed to Float before packing, so Double precision beyond Float is lost.
 */
fun getEm(value: Double): Long = pack(value.toFloat(), 0x2_0000_0000L)

@Suppress("UNCHECKED_CAST")
val <T : Any> KSerializer<T>.nullable: KSerializer<T?>
    get() = if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)

fun getSp(value: Double): Long = pack(value.toFloat(), 0x1_0000_0000L)

fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The pid and tid prefix keeps names apart across processes and threads. For example,
    // .font1234-5678-0.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile returns false when the file already exists, so each name is claimed at
            // most once. It gives up after 100 tries.
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
            // Continue and try next file.
        }
    }
    return null
}

@OptIn(ExperimentalTime::class)
fun groupByTask(queueItems: List<QueueItem>): List<QueueItem> {
    // groupBy keeps the order in which each taskGroup first appears.
    return queueItems.groupBy { it.taskGroup }
        .map { (_, items) ->
            val item = items.firstOrNull { it.hasIssue } ?: items.first()
            // The group size is passed as the argument after downloadClientHasPostImportCategory.
            // Listenarr and Kapowarr items are returned unchanged, without it.
            val grouped = items.size.takeIf { it > 0 }?.let { count ->
                when (item) {
                    is SonarrQueueItem -> SonarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.seriesId, item.series,
                        item.episodeIds, item.episodes, item.seasons, item.episodesWithFilesCount,
                        item.isFullSeason, item.episodeId, item.episode, item.episodeHasFile, item.seasonNumber,
                    )
                    is RadarrQueueItem -> RadarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.movieId, item.movie,
                    )
                    is LidarrQueueItem -> LidarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.albumId, item.album,
                        item.artistId, item.artist,
                    )
                    is ReadarrQueueItem -> ReadarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.authorId, item.author,
                        item.bookId, item.book,
                    )
                    is ListenarrQueueItem -> item
                    is KapowarrQueueItem -> item
                }
            }
            grouped ?: item
        }
}

/**
 * Checks if this instant falls on the provided local date in the system time zone.
 */
@OptIn(ExperimentalTime::class)
fun isEqual(instant: Instant, date: LocalDate): Boolean {
    return instant.toLocalDateTime(TimeZone.currentSystemDefault()).date == date
}

val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE

/**
 * Checks if this instant is today or later, measured in the system time zone.
 */
@OptIn(ExperimentalTime::class)
fun isTodayOrAfter(instant: Instant): Boolean {
    // Both dates use the zone read at call time, so "today" follows the current system zone.
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    return instant.toLocalDateTime(TimeZone.currentSystemDefault()).date >= today
}

fun <T, R> NetworkResult<List<T>>.mapValues(transform: (T) -> R): NetworkResult<List<R>> {
    return when (this) {
        is NetworkResult.Loading -> NetworkResult.Loading
        is NetworkResult.Error -> NetworkResult.Error(code, message, cause, errorType)
        is NetworkResult.Success -> {
            val mapped = data.map { item -> transform(item) }
            NetworkResult.Success(mapped)
        }
    }
}

internal fun measurePolygon(
    measurer: AngleMeasurer,
    polygon: RoundedPolygon
): MeasuredPolygon {
    val cubics: MutableList<Cubic> = ArrayList()
    val corners: MutableList<Pair<Feature, Int>> = ArrayList()
    for (feature in polygon.features) {
        for (i in feature.cubics.indices) {
            // A corner is recorded at the index of its middle cubic. For example, a corner with 3
            // cubics, coming after 4 earlier cubics, is stored at index 5.
            if (feature is Corner && i == feature.cubics.size / 2) {
                corners.add(Pair(feature, cubics.size))
            }
            cubics.add(feature.cubics[i])
        }
    }
    // scan starts at 0f, so offsets has one more entry than cubics. Entry i is the measure up to
    // the start of cubic i.
    val offsets = cubics.scan(0f) { measure, cubic ->
        measure + measurer.measureCubic(cubic).also {
            require(it >= 0f) { "Measured cubic is expected to be greater or equal to zero" }
        }
    }
    val totalMeasure = offsets.last()
    val progress = MutableFloatList(offsets.size)
    for (i in offsets.indices) {
        // Progress runs from 0 at the first cubic to 1 after the last.
        progress.add(offsets[i] / totalMeasure)
    }
    val progressableFeatures = buildList {
        for (i in corners.indices) {
            val progressStart = progress[corners[i].second]
            val progressEnd = progress[corners[i].second + 1]
            // A corner's progress is the midpoint of its middle cubic. For example, bounds of 0.4
            // and 0.5 give 0.45.
            val median = (progressEnd + progressStart) / 2
            add(ProgressableFeature(median, corners[i].first))
        }
    }
    return MeasuredPolygon(measurer, progressableFeatures, cubics, progress)
}

fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    return try {
        contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { inputStream ->
                val channel = inputStream.channel
                val size = channel.size()
                // The mapping stays valid after the channel and descriptor are closed by use.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        // An IOException, or a provider that returns no descriptor, gives null.
        null
    }
}

fun of(chars: Iterable<Char>): AsciiBitSet {
    var low = 0L
    var high = 0L
    for (char in chars) {
        // Checked before the shift, so no code of 128 or more can wrap onto another character's
        // bit.
        require(char.code < 128) { "Only ASCII characters are supported, got '$char' (code ${char.code})" }

        val code = char.code
        // Codes below '@' go to the low mask, the rest to the high mask.
        if (code < 64) {
            low = low or (1L shl code)
            continue
        }

        // Kotlin's Long shl uses only the low six bits of the count, so codes 64 to 127 land on
        // bits 0 to 63 of high. For example, 'A' (65) sets bit 1 of high, and '@' (64) sets bit 0.
        high = high or (1L shl code)
    }

    return AsciiBitSet(low, high)
}

/**
 * Runs [action] when the result is a [NetworkResult.Error].
 */
suspend fun <T> NetworkResult<T>.onError(
    action: suspend (code: Int?, message: String?, cause: Throwable?) -> Unit
): NetworkResult<T> {
    if (this is NetworkResult.Error) {
        action(code, message, cause)
    }
    // The receiver is returned unchanged for chaining.
    return this
}

/**
 * Runs [function] when the result is a [NetworkResult.Success].
 */
suspend fun <T> NetworkResult<T>.onSuccess(function: suspend (T) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Success) {
        function(this.data)
    }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T : DateTimeFormatBuilder> T.optional(onZero: String, format: T.() -> Unit) {
    if (this !is AbstractDateTimeFormatBuilder<*, *>) throw IllegalStateException("impossible")
    val builder = this as AbstractDateTimeFormatBuilder<Any?, *>
    val optionalFormat = format as (AbstractDateTimeFormatBuilder<Any?, *>) -> Unit
    val actualBuilder = builder.actualBuilder
    // The optional section is built separately and then appended as one unit.
    val optionalBuilder = builder.createEmpty()
    optionalFormat(optionalBuilder)
    val structure = optionalBuilder.actualBuilder.build()
    actualBuilder.add(OptionalFormatStructure(onZero, structure))
}

/**
 * The unit tag goes in the upper 32 bits and the raw float bits in the lower 32. For example,
 * pack(1.0f, 0x1_0000_0000L) gives 0x1_3F80_0000.
 */
fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

@Throws(XmlRpcFault::class)
fun parseResponse(xml: String): XmlRpcValue {
    val tokens = ArrayList<XmlToken>()
    var index = 0
    val length = xml.length

    // 1. Tokenization Phase
    while (index < length) {
        if (xml[index] == '<') {
            if (index + 1 < length && xml[index + 1] == '?') {
                // Skip XML Header: <?xml ...?>
                val end = xml.indexOf("?>", index + 2)
                if (end != -1) {
                    index = end + 2
                    continue
                }
            } else if (index + 3 < length && xml.startsWith("<!--", index)) {
                // Skip XML Comments
                val endComment = xml.indexOf("-->", index + 4)
                if (endComment != -1) {
                    index = endComment + 3
                    continue
                }
            } else {
                // Parse Tag
                val endTag = xml.indexOf('>', index)
                if (endTag != -1) {
                    var content = xml.substring(index + 1, endTag).trim()
                    index = endTag + 1

                    if (content.startsWith('/')) {
                        // Only the name is kept, so attributes are ignored on every tag kind.
                        val tagName = content.substring(1).trim().substringBefore(' ')
                        tokens.add(XmlToken.EndTag(tagName))
                    } else if (content.endsWith('/')) {
                        // Self-closing tag like <nil/>
                        content = content.substring(0, content.length - 1).trim()
                        val tagName = content.substringBefore(' ')
                        tokens.add(XmlToken.EmptyTag(tagName))
                    } else {
                        val tagName = content.substringBefore(' ')
                        tokens.add(XmlToken.StartTag(tagName))
                    }
                    continue
                }
            }
            // Reached on an unterminated "<?", "<!--" or "<" with no later '>'. Tokenizing stops
            // there, and the tokens gathered so far are still parsed.
            break // Error in XML structure
        } else {
            // Parse Text Node
            val endTag = xml.indexOf('<', index)
            val textContent = if (endTag == -1) xml.substring(index) else xml.substring(index, endTag)
            // Text is trimmed, so leading and trailing spaces inside a string value are dropped.
            // Whitespace-only text between tags yields no token at all.
            var trimmed = textContent.trim()

            if (trimmed.contains('&')) {
                // "&amp;" is replaced last so that "&amp;lt;" decodes to "&lt;" and not to "<".
                trimmed = trimmed.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&apos;", "'")
                    .replace("&amp;", "&")
            }

            if (trimmed.isNotEmpty()) {
                tokens.add(XmlToken.Text(trimmed))
            }

            index = if (endTag == -1) length else endTag
        }
    }

    // 2. Semantic Parsing Rules
    var isMethodResponse = false

    // Tokens are scanned in order. The first <fault> throws and the first <param> returns, so any
    // later params are never read.
    val selection = RouteSelector.Selection(tokens)
    while (selection.hasNext()) {
        val token = selection.next()
        if (token is XmlToken.StartTag) {
            when (token.name) {
                "methodResponse" -> isMethodResponse = true
                "fault" -> {
                    val faultValue = parseValue(selection)
                    val members = if (faultValue is XmlRpcValue.StructValue) faultValue.members else emptyMap()
                    // A missing or non-integer faultCode becomes -1. asLong().toInt() keeps only
                    // the low 32 bits of a larger code.
                    val faultCode = members["faultCode"]?.asLong()?.toInt() ?: -1
                    val faultString = members["faultString"]?.asString() ?: "Unknown XML-RPC fault"
                    throw XmlRpcFault(faultCode, faultString)
                }
                "param" -> return parseValue(selection)
            }
        }
    }

    // A methodResponse with no param and no fault reads as a null result. Input without a
    // methodResponse start tag is rejected.
    if (isMethodResponse) return XmlRpcValue.NullValue
    throw IllegalArgumentException("no methodResponse element")
}

@OptIn(ExperimentalEncodingApi::class)
fun parseValue(selection: RouteSelector.Selection): XmlRpcValue {
    if (!selection.hasNext()) return XmlRpcValue.NullValue
    // Only a <value> start tag opens a typed read. A bare text token is read as a string, and any
    // other token yields NullValue after being consumed.
    when (val token = selection.next()) {
        is XmlToken.EmptyTag -> if (token.name == "value") return XmlRpcValue.StringValue("")
        is XmlToken.StartTag -> {
            // An explicit <value> tag: read its child.
            if (token.name == "value" && selection.hasNext()) {
                var next = selection.peek()
                // An empty <value></value> is an empty string.
                if (next is XmlToken.EndTag && next.name == "value") {
                    selection.next() // consume </value>
                    return XmlRpcValue.StringValue("")
                }

                next = selection.next()
                // Text directly inside <value> with no type tag is taken as a string, as XML-RPC
                // defines for untyped values.
                val result = when (next) {
                    is XmlToken.Text -> XmlRpcValue.StringValue(next.text)
                    is XmlToken.EmptyTag -> when (next.name) {
                        "string" -> XmlRpcValue.StringValue("")
                        "array" -> XmlRpcValue.ArrayValue(emptyList())
                        "struct" -> XmlRpcValue.StructValue(emptyMap())
                        else -> XmlRpcValue.StringValue("")
                    }
                    is XmlToken.StartTag -> {
                        when (next.name) {
                            "int", "i4", "i8" -> {
                                // Empty or unparsable integers become 0 instead of failing. All
                                // three integer tags map to a Long.
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else "0"
                                selection.consumeEndTag(next.name)
                                XmlRpcValue.IntValue(text.toLongOrNull() ?: 0L)
                            }
                            "boolean" -> {
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else "0"
                                selection.consumeEndTag("boolean")
                                // Only "1" or a case-insensitive "true" is true. "0", empty text
                                // and anything else read as false.
                                XmlRpcValue.BooleanValue(text == "1" || text.equals("true", ignoreCase = true))
                            }
                            "double" -> {
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else "0.0"
                                selection.consumeEndTag("double")
                                XmlRpcValue.DoubleValue(text.toDoubleOrNull() ?: 0.0)
                            }
                            "string" -> {
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else ""
                                selection.consumeEndTag("string")
                                XmlRpcValue.StringValue(text)
                            }
                            "base64" -> {
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else ""
                                selection.consumeEndTag("base64")
                                // Base64.Default.decode throws on malformed input. That exception
                                // is not caught here.
                                XmlRpcValue.Base64Value(Base64.Default.decode(text.trim()))
                            }
                            "array" -> {
                                val list = mutableListOf<XmlRpcValue>()
                                if (selection.peek() is XmlToken.StartTag && (selection.peek() as XmlToken.StartTag).name == "data") {
                                    selection.next()
                                    // Each element is a full <value> read recursively. The loop
                                    // also stops when tokens run out, so a truncated array returns
                                    // what it has.
                                    while (selection.hasNext() && selection.peek() != XmlToken.EndTag("data")) {
                                        list.add(parseValue(selection))
                                    }
                                    selection.consumeEndTag("data")
                                } else if (selection.peek() is XmlToken.EmptyTag && (selection.peek() as XmlToken.EmptyTag).name == "data") {
                                    selection.next()
                                }
                                selection.consumeEndTag("array")
                                XmlRpcValue.ArrayValue(list)
                            }
                            "struct" -> {
                                val map = mutableMapOf<String, XmlRpcValue>()
                                while (selection.hasNext() && selection.peek() != XmlToken.EndTag("struct")) {
                                    val p = selection.peek()
                                    if (p is XmlToken.StartTag && p.name == "member") {
                                        selection.next()
                                        // The <name> start tag is optional. Text found right after
                                        // <member> is still taken as the name.
                                        if (selection.hasNext() && selection.peek() is XmlToken.StartTag && (selection.peek() as XmlToken.StartTag).name == "name") {
                                            selection.next()
                                        }
                                        val name = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else ""
                                        selection.consumeEndTag("name")
                                        val value = parseValue(selection)
                                        selection.consumeEndTag("member")
                                        // When a name repeats, the later member overwrites the
                                        // earlier one.
                                        map[name] = value
                                    } else {
                                        // Tokens that are not <member> inside a struct are skipped
                                        // one at a time.
                                        selection.next()
                                    }
                                }
                                selection.consumeEndTag("struct")
                                XmlRpcValue.StructValue(map)
                            }
                            else -> XmlRpcValue.NullValue
                        }
                    }
                    is XmlToken.EndTag -> XmlRpcValue.NullValue
                }
                // A missing </value> is tolerated, because consumeEndTag only takes a matching end
                // tag.
                selection.consumeEndTag("value")
                return result
            }
        }
        is XmlToken.Text -> return XmlRpcValue.StringValue(token.text)
        is XmlToken.EndTag -> {}
    }
    return XmlRpcValue.NullValue
}

fun resolveBulletTextUnitToPx(size: TextUnit, fontSize: Float, density: Density): Float {
    // An unspecified bullet size takes the font size itself.
    if (size == TextUnit.Unspecified) return fontSize
    val type = size.type
    return when (type) {
        TextUnitType.Sp -> with(density) { size.toPx() }
        // Em is relative to the passed font size. For example, 0.5em at 16px gives 8px.
        TextUnitType.Em -> size.value * fontSize
        else -> Float.NaN
    }
}

fun resolveLineHeightInPx(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
    val type = lineHeight.type
    return when (type) {
        TextUnitType.Sp -> {
            // Above this font scale, the line height keeps its ratio to the actual font size. For
            // example, 24sp on a 16sp font whose size is 64px gives 24/16 × 64 = 96px.
            if (density.fontScale > 1.05) {
                val fontSizeSp = with(density) { fontSize.toSp() }
                (lineHeight.value / fontSizeSp.value) * fontSize
            } else {
                with(density) { lineHeight.toPx() }
            }
        }
        TextUnitType.Em -> lineHeight.value * fontSize
        else -> Float.NaN
    }
}

fun Spannable.setColor(color: Color, start: Int, end: Int) {
    // Unspecified adds no span, so the inherited text color stays.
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
            // dip is false, so the size is in pixels, already scaled by density.
            setSpan(AbsoluteSizeSpan(px.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        TextUnitType.Em -> {
            // An Em size becomes a multiplier of the surrounding text size.
            setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else -> {
            // Unspecified sizes add no span.
        }
    }
}

fun Spannable.setLocaleList(localeList: LocaleList?, start: Int, end: Int) {
    // A null list adds no span, so the text keeps the view's locale.
    if (localeList != null) {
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
 * The returned set is immutable and holds exactly one element.
 */
fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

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

@RequiresApi(Build.VERSION_CODES.P)
fun ImageSource.toImageDecoderSourceOrNull(
    options: Options,
    checkDirectBuffer: Boolean,
): ImageDecoder.Source? {
    // Decode straight from the file when it lives on the system file system.
    if (fileSystem === FileSystem.SYSTEM) {
        val file = fileOrNull()
        // A file path is used only for the system file system. Other file systems fall through to
        // the metadata checks.
        if (file != null) return ImageDecoder.createSource(file.toFile())
    }

    val metadata = metadata
    if (metadata is AssetMetadata) {
        return ImageDecoder.createSource(options.context.assets, metadata.filePath)
    }
    // A decoder source from an AssetFileDescriptor callable needs Android 10 or later. Older
    // versions fall through the remaining checks.
    if (metadata is ContentMetadata && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            // lseek moves the shared descriptor to the asset's start offset. Without it, the
            // decoder would read from wherever the descriptor last stopped.
            val assetFileDescriptor = metadata.assetFileDescriptor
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
            // Only resources of this app's own package are resolved through its Resources.
            return ImageDecoder.createSource(options.context.resources, metadata.resId)
        }
    }
    // Before Android 11, a non-direct buffer is rejected when checkDirectBuffer is set.
    if (metadata is ByteBufferMetadata &&
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !checkDirectBuffer || metadata.byteBuffer.isDirect)
    ) {
        return ImageDecoder.createSource(metadata.byteBuffer)
    }
    // Null means no ImageDecoder source could be built for this source.
    return null
}

open class NoOpHtmlRenderer {
    fun render(visitor: Dispatcher, parser: MarkwonHtmlParserImpl) {
        // Clears collected inline tags and resets the current block to an empty root, so the
        // parsed HTML produces nothing.
        parser.inlineTags.clear()
        parser.currentBlock = HtmlTagImpl.BlockImpl("", 0, Collections.emptyMap(), null)
    }

    /**
     * No tag gets a handler.
     */
    fun tagHandler(tagName: String): TagHandler? = null
}

/**
 * Same tag as the Double overload, so getSp(2) and getSp(2.0) give the same Long.
 */
fun getSp(value: Int): Long = pack(value.toFloat(), 0x1_0000_0000L)

fun of(chars: String): AsciiBitSet {
    // An empty string gives a bit set with no characters.
    return of(if (chars.isEmpty()) emptyList() else chars.asIterable())
}

fun copyToFile(file: File, res: Resources, id: Int): Boolean {
    var `is`: InputStream? = null
    try {
        `is` = res.openRawResource(id)
        // Resources.NotFoundException from openRawResource is not an IOException and propagates to
        // the caller.
        return copyToFile(file, `is`)
    } finally {
        if (`is` != null) {
            try {
                `is`.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
