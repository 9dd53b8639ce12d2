/*
 * Runs one of several one-argument function references, chosen by classId. Each case casts the
 * bound receiver to a view model and p1 to the argument type, then makes one state change or call.
 * Filter and config cases replace state through update. Cases that launch in viewModelScope return
 * Unit before the launched work finishes. The last two cases hand p1 to executeRefresh as its
 * continuation and return whatever it returns.
 */
package coil3.network

import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel



import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch


/**
 * classId picks the case that invoke runs; the other constructor arguments go unchanged to
 * FunctionReferenceImpl, which describes the referenced function.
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
    // Any classId outside 7 to 20 throws NullPointerException.
    when (classId.toInt()) {
      // 0-6 and 21-27 were the libraries' own function references (coil's fetch, Compose's
      // clickable, text field, context menu and paragraph painting, Ktor's OkHttp timeouts and
      // channel, coroutine job nodes, kotlinx-datetime accessors, Truth); their jars hold them, so
      // they are dropped here.
      7 -> {
        // receiver is the view model bound at construction, so a classId that doesn't match the
        // receiver's type fails here with ClassCastException.
        val viewModel = receiver as MediaPreviewViewModel
        val instance = p1 as InstancePreferences
        // The call runs in a coroutine, so the caller gets Unit back before updateInstance
        // completes.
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
        viewModel.instanceHandler
            .updatePreferences(instance)
        return Unit
      }
      9 -> {
        val viewModel = receiver as MediaServerSettingsViewModel
        val apiKey = p1 as String
        // update retries its lambda until the compare-and-set succeeds; because of the safe call,
        // a null state stays null and the key is dropped.
        viewModel._configState
            .update {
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
              // Same as the apiKey case; the host is lost while the config state is null.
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
        // Casting to Number accepts any boxed numeric type, so an Int 3 becomes 3L.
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
        // p1 is the caller's continuation, so executeRefresh's own result, which may be a
        // suspension marker, is returned unchanged.
        return viewModel.executeRefresh(continuation)
      }
      20 -> {
        val viewModel = receiver as UnifiedMediaDetailsViewModel
        val continuation = p1 as Continuation<Nothing?>
        // Same body as case 19.
        return viewModel.executeRefresh(continuation)
      }
      else -> throw NullPointerException()
    }
  }
}
