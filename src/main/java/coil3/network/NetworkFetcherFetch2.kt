package coil3.network

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.isTypedEvent
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.utils.io.ByteWriteChannel

import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref.BooleanRef

import kotlinx.coroutines.JobNode
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.internal.DecimalFraction
import kotlinx.datetime.internal.format.Predicate
import kotlinx.datetime.internal.format.PropertyAccessor
import kotlinx.datetime.internal.format.Truth

import okhttp3.Dispatcher

/**
 * Function reference whose invoke picks its target by classId; each case casts receiver and p1 to
 * the types it expects, so a classId paired with the wrong receiver throws ClassCastException.
 */
class NetworkFetcherFetch2(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val classId: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    // Any classId outside 0 to 27 throws NullPointerException.
    when (classId.toInt()) {
      0 -> {
        val fetcher = receiver as NetworkFetcher
        val continuation = p1 as Continuation<Nothing?>
        // doFetch's result is returned unchanged, so a suspension signal from it reaches the
        // caller.
        return fetcher.doFetch(continuation)
      }
      1 -> {
        val node = receiver as AbstractClickableNode
        val enabled = p1 as Boolean
        val interactions =
            node.currentKeyPressInteractions
        // Enabling only sets up indication and interaction source; disabling cancels every press
        // still held.
        if (enabled) {
          node.initializeIndicationAndInteractionSourceIfNeeded()
        } else {
          if (node.interactionSource != null) {
            // Release all interaction sources for presses that started with a key event.
            interactions.forEachValue { press ->
              node.coroutineScope.launch {
                node.interactionSource!!.emit(PressInteraction.Cancel(press))
              }
            }
            val indirectPressInteraction =
                node.indirectPointerPressInteraction
            if (indirectPressInteraction != null) {
              node.coroutineScope.launch {
                node.interactionSource!!.emit(
                    PressInteraction.Cancel(
                        indirectPressInteraction))
              }
            }
          }
          // This state is reset even when there is no interaction source to notify.
          interactions.clear()
          node.indirectPointerPressInteraction = null
          node.onCancelKeyInput()
        }
        return Unit
      }
      2 -> {
        val input = receiver as TextFieldKeyInput
        val keyEvent = p1 as KeyEvent
        val preparedSelectionState = input.preparedSelectionState
        val editable = input.editable
        val commitCommand =
            if (keyEvent.isTypedEvent) {
              // unicode character
              val unicodeChar = input.keyCombiner.consume(keyEvent)
              // A null from the combiner means the event yields no character, so nothing is
              // committed.
              if (unicodeChar != null) {
                // appendCodePoint writes a supplementary code point as a surrogate pair, e.g.
                // 0x1F600 becomes a two-char string.
                val unicodeStr = StringBuilder().appendCodePoint(unicodeChar).toString()
                // A cursor position of 1 places the cursor right after the inserted text.
                CommitTextCommand(unicodeStr, 1)
              } else {
                null
              }
            } else {
              null
            }
        val commandsConsumed =
            if (commitCommand != null) {
              // A typed character on a read-only field is reported as not consumed.
              if (editable) {
                input.apply(listOf(commitCommand))
                preparedSelectionState.cachedX = null
                true
              } else {
                false
              }
            } else if (keyEvent.type == KeyEventType.KeyDown) {
              val command = platformDefaultKeyMapping.map(keyEvent)
              // Commands that edit text run only when editable; pure selection commands run on
              // read-only fields too.
              if (command != null && (!command.editsText || editable)) {
                val overrideHandled = BooleanRef()
                // Starts as consumed; process clears it when the command is not handled.
                overrideHandled.element = true
                // Runs the key command on the prepared selection; clears overrideHandled when it is not consumed.
                val commandBlock: (TextFieldPreparedSelection) -> Unit = { preparedSelection ->
                  input.process(command, preparedSelection, overrideHandled)
                }
                val value = input.value
                val selection =
                    TextFieldPreparedSelection(
                        value,
                        input.offsetMapping,
                        input.state.layoutResult,
                        preparedSelectionState)
                commandBlock(selection)
                // editCommand or selection command
                if (selection.selection != value.selection ||
                    selection.annotatedString != value.annotatedString) {
                  input.onValueChange(
                      value.copy(
                          annotatedString = selection.annotatedString,
                          selection = selection.selection))
                }
                // add new snapshot to the undoStack
                input.undoManager.forceNextSnapshot = true
                overrideHandled.element
              } else {
                false
              }
            } else {
              false
            }
        return (commandsConsumed)
      }
      3 -> {
        val node = receiver as TextContextMenuGestureNode
        val position = p1 as Offset
        val provider =
            node.currentValueOf(LocalTextContextMenuDropdownProvider)
        // Without a dropdown provider the gesture shows nothing and returns.
        if (provider != null) {
          val dataProvider =
              TextContextMenuGestureNode.ClickTextContextMenuDataProvider(
                  node, position)
          node.coroutineScope.launch {
            provider.showTextContextMenu(dataProvider)
          }
        }
        return Unit
      }
      4 -> {
        val scope = receiver as TextContextMenuBuilderScope
        val filter = p1 as Function1<Any, Any>
        // Filters are kept in the order they are added.
        scope.filters.add(filter)
        return Unit
      }
      5 -> {
        val paragraph = receiver as AndroidParagraph
        val canvas = p1 as Canvas
        paragraph.paint(canvas)
        return Unit
      }
      6 -> {
        val paragraph = receiver as AndroidParagraph
        val canvas = p1 as Canvas
        // Same behaviour as case 5.
        paragraph.paint(canvas)
        return Unit
      }
      7 -> {
        val viewModel = receiver as MediaPreviewViewModel
        val instance = p1 as InstancePreferences
        viewModel.viewModelScope
            .launch {
              viewModel
                  .updateInstance(
                      instance.arrInstance,
                      instance.id
                  )
            }
        return Unit
      }
      8 -> {
        val viewModel = receiver as UnifiedMediaDetailsViewModel
        val instance = p1 as InstancePreferences
        // Instance changes go through instanceHandler, unlike case 7, which launches
        // updateInstance on viewModelScope.
        viewModel.instanceHandler
            .updatePreferences(instance)
        return Unit
      }
      9 -> {
        val viewModel = receiver as MediaServerSettingsViewModel
        val apiKey = p1 as String
        viewModel._configState
            .update {
              // While the config state is null the new apiKey is dropped, because it?.copy keeps
              // null.
              it?.copy(
                  apiKey = apiKey
              )
            }
        return Unit
      }
      10 -> {
        val viewModel = receiver as MediaServerSettingsViewModel
        val host = p1 as String
        viewModel._configState
            .update {
              // As with apiKey, a host set before the config exists is discarded.
              it?.copy(
                  host = host
              )
            }
        return Unit
      }
      11 -> {
        val viewModel = receiver as DownloadQueueViewModel
        val status = p1 as DownloadItemStatus
        viewModel._filterState
            .update {
              it.copy(
                  selectedStatuses = it.selectedStatuses.toMutableSet().apply {
                    if(contains(status)) {
                      remove(status)
                    } else {
                      add(status)
                    } 
                  }
              )
            }
        return Unit
      }
      12 -> {
        val viewModel = receiver as DownloadQueueViewModel
        val tag = p1 as String
        viewModel._filterState
            .update {
              it.copy(
                  selectedTags = it.selectedTags.toMutableSet().apply {
                    if(contains(tag)) {
                      remove(tag)
                    } else {
                      add(tag)
                    } 
                  }
              )
            }
        return Unit
      }
      13 -> {
        val viewModel = receiver as DownloadQueueViewModel
        val showAll = p1 as Boolean
        viewModel._filterState
            .update {
              it.copy(
                  showAll = showAll
              )
            }
        return Unit
      }
      14 -> {
        val viewModel = receiver as DownloadQueueViewModel
        val showCategory = p1 as Boolean
        viewModel._filterState
            .update {
              it.copy(
                  showCategory = showCategory
              )
            }
        return Unit
      }
      15 -> {
        val viewModel = receiver as DownloadQueueViewModel
        val showStatus = p1 as Boolean
        viewModel._filterState
            .update {
              it.copy(
                  showStatus = showStatus
              )
            }
        return Unit
      }
      16 -> {
        val viewModel = receiver as DownloadQueueViewModel
        val showTags = p1 as Boolean
        viewModel._filterState
            .update {
              it.copy(
                  showTags = showTags
              )
            }
        return Unit
      }
      17 -> {
        val viewModel = receiver as DownloadQueueViewModel
        // Number is accepted so either a boxed Int or Long works as the id.
        val id = (p1 as Number).toLong()
        viewModel.viewModelScope
            .launch {
              viewModel.openClient(
                  id
              )
            }
        return Unit
      }
      18 -> {
        val viewModel = receiver as UnifiedMediaDetailsViewModel
        val id = (p1 as Number).toLong()
        viewModel.selectInstance(id)
        return Unit
      }
      19 -> {
        val viewModel = receiver as UnifiedMediaDetailsViewModel
        val continuation = p1 as Continuation<Nothing?>
        return viewModel.executeRefresh(continuation)
      }
      20 -> {
        val viewModel = receiver as UnifiedMediaDetailsViewModel
        val continuation = p1 as Continuation<Nothing?>
        return viewModel.executeRefresh(continuation)
      }
      21 -> {
        val engine = receiver as OkHttpEngine
        val timeoutConfig = p1 as HttpTimeoutConfig?
        val engineConfig = engine.config
        // Each call builds a new client from the shared prototype, so pool and defaults are
        // shared.
        val prototype = OkHttpEngine.okHttpClientPrototype
        // Reuse the shared prototype's pool and settings, but give each client its own dispatcher.
        val builder = prototype.newBuilder()
        // Set before the user config block, so that block can still replace the dispatcher.
        builder.dispatcher(Dispatcher())
        // User config runs before the timeouts, so any timeout given in timeoutConfig overrides
        // one set here.
        engineConfig.config.invoke(builder)
        timeoutConfig?.apply {
          // An infinite timeout is expressed to OkHttp as zero.
          connectTimeoutMillis?.let { timeout ->
            builder.connectTimeout(
                if (timeout == Long.MAX_VALUE) 0L else timeout,
                TimeUnit.MILLISECONDS)
          }
          // The socket timeout is applied to both reads and writes.
          socketTimeoutMillis?.let { timeout ->
            builder.readTimeout(
                if (timeout == Long.MAX_VALUE) 0L else timeout,
                TimeUnit.MILLISECONDS)
            builder.writeTimeout(
                if (timeout != Long.MAX_VALUE) timeout else 0L,
                TimeUnit.MILLISECONDS)
          }
        }
        return builder.build()
      }
      22 -> {
        val channel = receiver as ByteWriteChannel
        val continuation = p1 as Continuation<Nothing?>
        return channel.flushAndClose(continuation)
      }
      23 -> {
        val jobNode = receiver as JobNode
        // A null cause means the job finished without an exception.
        val cause = p1 as Throwable?
        jobNode.invoke(cause)
        return Unit
      }
      24 -> {
        val accessor = receiver as PropertyAccessor<Any?, *>
        // Throws ClassCastException if the property value is not a DecimalFraction.
        return accessor.getterNotNull(p1) as DecimalFraction
      }
      25 -> {
        val accessor = receiver as PropertyAccessor<Any?, *>
        return accessor.property.get(p1)
      }
      26 -> {
        val predicate = receiver as Predicate<Any?>
        return predicate.test(p1)
      }
      27 -> {
        // The argument is ignored; this predicate always holds.
        receiver as Truth
        return true
      }
      else -> throw NullPointerException()
    }
  }
}
