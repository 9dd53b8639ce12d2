/*
 * Builds XML-RPC methodCall text and reads methodResponse text into XmlRpcValue trees. For
 * outgoing calls, buildCall wraps each parameter and appendValue recurses through lists and maps,
 * escaping text with escapeXml. For incoming text, parseResponse first splits the XML into start,
 * end, empty and text tokens. It then walks those tokens through a hasNext/peek/next cursor and
 * hands the cursor to parseValue, which consumes one value, recursing into arrays and structs. The
 * reader is lenient: missing closing tags are passed over, and unreadable numbers become 0.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpc.XmlToken
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcFault
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcValue
import com.ixdavo.arrmatey.downloadclient.api.model.XmlRpcValue.ArrayValue
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import okhttp3.internal.connection.RouteSelector

/**
 * Each parameter gets its own param element, in list order. For example, buildCall("m",
 * listOf("x", 5)) writes <param><value><string>x</string></value></param> and then
 * <param><value><i4>5</i4></value></param>.
 */
fun buildCall(method: String, params: List<Any?>): String {
    return buildString {
        append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
        append("<methodCall>")
        append("<methodName>")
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

/**
 * Chooses the XML-RPC type from the runtime type: Int becomes i4, Long becomes i8, and Float and
 * Double both become double. Any other type is written as its toString() text in a string element.
 */
@OptIn(ExperimentalEncodingApi::class)
fun appendValue(builder: StringBuilder, value: Any?) {
    builder.append("<value>")

    when (value) {
        // Null is written as an empty string, not nil, so the receiver cannot tell null apart from
        // "".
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
            // XML-RPC booleans are written as 1 or 0, never as true or false.
            builder.append(if (value) 1 else 0)
            builder.append("</boolean>")
        }
        is Double -> {
            builder.append("<double>")
            builder.append(value)
            builder.append("</double>")
        }
        is Float -> {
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
            // Members are written in the map's iteration order. Keys go through toString(), so a
            // key of 3 becomes the member name "3".
            for ((k, v) in value) {
                builder.append("<member>")
                builder.append("<name>")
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

/**
 * Returns the value of the first param. A fault throws XmlRpcFault instead, and a methodResponse
 * with no param returns NullValue. Text with no methodResponse start tag and no param throws
 * IllegalArgumentException.
 */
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
                // If the header, comment or tag below is never closed, control falls through to
                // the break. Tokenizing then stops, and only the tokens read so far are parsed.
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
                    // Only the tag name is kept. Anything after the first space, such as
                    // attributes, is dropped.
                    var content = xml.substring(index + 1, endTag).trim()
                    index = endTag + 1

                    if (content.startsWith('/')) {
                        val tagName = content.substring(1).trim().substringBefore(' ')
                        tokens.add(XmlToken.EndTag(tagName))
                    } else if (content.endsWith('/')) {
                        // Self-closing tag like <nil/>
                        content = content.substring(0, content.length - 1).trim()
                        // A self-closing tag such as <nil/> becomes EmptyTag("nil").
                        val tagName = content.substringBefore(' ')
                        tokens.add(XmlToken.EmptyTag(tagName))
                    } else {
                        val tagName = content.substringBefore(' ')
                        tokens.add(XmlToken.StartTag(tagName))
                    }
                    continue
                }
            }
            break // Error in XML structure
        } else {
            // Parse Text Node
            val endTag = xml.indexOf('<', index)
            val textContent = if (endTag == -1) xml.substring(index) else xml.substring(index, endTag)
            // Whitespace at both ends of a text node is lost, so <string>  a </string> reads as
            // "a".
            var trimmed = textContent.trim()

            if (trimmed.contains('&')) {
                // "&amp;" is replaced last so that "&amp;lt;" decodes to "&lt;" and not to "<".
                trimmed = trimmed.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&apos;", "'")
                    .replace("&amp;", "&")
            }

            // Whitespace-only text between tags makes no token. This means <string>   </string>
            // reads as an empty string.
            if (trimmed.isNotEmpty()) {
                tokens.add(XmlToken.Text(trimmed))
            }

            index = if (endTag == -1) length else endTag
        }
    }

    // 2. Semantic Parsing Rules
    var isMethodResponse = false

    val selection = RouteSelector.Selection(tokens)
    while (selection.hasNext()) {
        val token = selection.next()
        // Only start tags are checked. Tokens are consumed in order, so a fault element found
        // before any param wins.
        if (token is XmlToken.StartTag) {
            when (token.name) {
                "methodResponse" -> isMethodResponse = true
                "fault" -> {
                    val faultValue = parseValue(selection)
                    val members = if (faultValue is XmlRpcValue.StructValue) faultValue.members else emptyMap()
                    // A missing faultCode, or one that gives no number, becomes -1.
                    val faultCode = members["faultCode"]?.asLong()?.toInt() ?: -1
                    val faultString = members["faultString"]?.asString() ?: "Unknown XML-RPC fault"
                    throw XmlRpcFault(faultCode, faultString)
                }
                "param" -> return parseValue(selection)
            }
        }
    }

    if (isMethodResponse) return XmlRpcValue.NullValue
    throw IllegalArgumentException("no methodResponse element")
}

/**
 * Reads one value at the cursor. A bare text token becomes a string, <value/> becomes "", and any
 * other leading token gives NullValue. When tokens remain, at least one is always consumed, which
 * is what lets the array and struct loops move forward.
 */
@OptIn(ExperimentalEncodingApi::class)
fun parseValue(selection: RouteSelector.Selection): XmlRpcValue {
    if (!selection.hasNext()) return XmlRpcValue.NullValue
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

                // Text directly inside value is a string, so <value>abc</value> reads as "abc".
                // Self-closing children other than array and struct, such as <nil/>, also read as
                // "".
                next = selection.next()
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
                                // An empty or non-numeric integer reads as 0. All of int, i4 and
                                // i8 are stored as a Long.
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else "0"
                                selection.consumeEndTag(next.name)
                                XmlRpcValue.IntValue(text.toLongOrNull() ?: 0L)
                            }
                            "boolean" -> {
                                val text = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else "0"
                                selection.consumeEndTag("boolean")
                                // Only "1", or "true" in any case, counts as true. Anything else,
                                // including a missing value, is false.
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
                                // Whitespace is removed first, so line-wrapped base64 still
                                // decodes. Malformed base64 text makes decode throw.
                                XmlRpcValue.Base64Value(Base64.Default.decode(text.filterNot { it.isWhitespace() }))
                            }
                            "array" -> {
                                // Inside <data>, each loop pass reads one value until </data>, so
                                // nested arrays recurse. A <data/> element gives an empty list.
                                val list = mutableListOf<XmlRpcValue>()
                                if (selection.peek() is XmlToken.StartTag && (selection.peek() as XmlToken.StartTag).name == "data") {
                                    selection.next()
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
                                // Tokens that are not a member start tag are skipped one at a
                                // time.
                                while (selection.hasNext() && selection.peek() != XmlToken.EndTag("struct")) {
                                    val p = selection.peek()
                                    if (p is XmlToken.StartTag && p.name == "member") {
                                        selection.next()
                                        if (selection.hasNext() && selection.peek() is XmlToken.StartTag && (selection.peek() as XmlToken.StartTag).name == "name") {
                                            selection.next()
                                        }
                                        // A member with no name text is stored under "". When two
                                        // members share a name, the later one replaces the
                                        // earlier.
                                        val name = if (selection.peek() is XmlToken.Text) (selection.next() as XmlToken.Text).text else ""
                                        selection.consumeEndTag("name")
                                        val value = parseValue(selection)
                                        selection.consumeEndTag("member")
                                        map[name] = value
                                    } else {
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
                // Removes the closing </value> if it is the next token. If it is missing, nothing
                // is consumed.
                selection.consumeEndTag("value")
                return result
            }
        }
        is XmlToken.Text -> return XmlRpcValue.StringValue(token.text)
        is XmlToken.EndTag -> {}
    }
    return XmlRpcValue.NullValue
}

/**
 * Consumes the next token only when it is the named end tag. Otherwise it does nothing, so a
 * missing or misplaced closing tag never throws.
 */
fun RouteSelector.Selection.consumeEndTag(name: String) {
    if (hasNext() && peek() is XmlToken.EndTag && (peek() as XmlToken.EndTag).name == name) {
        next()
    }
}

/**
 * Returns null when the index is at or past the end. An element that is a non-empty array is
 * replaced by its first entry. For example, with [[5,6],7], index 0 gives 5 and index 1 gives 7;
 * an empty nested array is returned as it is.
 */
fun List<XmlRpcValue>.fromRowsAt(index: Int): XmlRpcValue? {
    if (index >= size) return null
    // Handle nested arrays
    val item = get(index)
    return if (item is ArrayValue && item.values.isNotEmpty()) {
        item.values.first()
    } else {
        item
    }
}
