/*
 * Fills a LazyListScope from two states: a path string in mutableState and a list of filesystem
 * entries in state. When invoked, it may add one header item, then one row for each Directory or
 * Folder entry, kept in source order. The header and row content are wrapped in
 * ComposableLambdaImpl so the scope can compose them later.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1$1$3`
import com.ixdavo.arrmatey.arr.api.model.FilesystemItem
import com.ixdavo.arrmatey.arr.api.model.FilesystemItemType
import com.ixdavo.arrmatey.ui.sheets.`SelectEpisodeDialogKt$SelectEpisodeDialog$lambda$18$0$0$4$0$$inlined$items$3`
import com.ixdavo.arrmatey.ui.tabs.`ActivityTabKt$$ExternalSyntheticLambda30`

// classId 1 lists the folder entries of a directory. Body 0, Compose's own size scaling for an
// animated transition, and its constructor are dropped: the library's jar holds it.
class TextFieldImplLambda4 private constructor(
    private val classId: Byte,
    private val state: State<Any?>,
    private val mutableState: MutableState<Any?>,
) : (Any?) -> Any? {

    /**
     * The public constructor always sets classId to 1, which the when below handles only through
     * its else branch. Its arguments come in the opposite order to the private constructor.
     */
    constructor(mutableState: MutableState<Any?>, state: State<Any?>) : this(1, state, mutableState)

    override fun invoke(o: Any?): Any? {
        val unit = Unit
        when (classId.toInt()) {
            else -> {
                val scope = o as LazyListScope
                val value = mutableState.value as String?;
                // The header is skipped when the value is null, blank or exactly "/". For example,
                // "/media" gets a header, while "/" and "  " do not.
                if (value != null && !value.isBlank() && (mutableState.value as String) != "/") {
                    val headerContent = `ActivityTabKt$$ExternalSyntheticLambda30`(state, mutableState)
                    scope.item(null, null, ComposableLambdaImpl(76264784, true, headerContent))
                }
                // Every element must be a FilesystemItem, or the cast throws. Entries of any other
                // type are left out of list.
                val items = this.state.value as List<*>;
                val list = ArrayList<Any?>()
                for (item in items) {
                    val entry = item
                    val type = (entry as FilesystemItem).type
                    if (type == FilesystemItemType.Directory || type == FilesystemItemType.Folder) {
                        list.add(item)
                    }
                }
                // The count is taken after filtering, so three folders among ten entries give
                // three rows. The same filtered list goes to both the contentType and row lambdas,
                // so their indexes line up.
                val size = list.size
                val contentType = `AndroidPopup_androidKt$SimpleStack$1$1$3`(list, 3)
                val itemContent = `SelectEpisodeDialogKt$SelectEpisodeDialog$lambda$18$0$0$4$0$$inlined$items$3`(
                    list,
                    mutableState,
                    5
                )
                val impl = ComposableLambdaImpl(802480018, true, itemContent)
                (scope as LazyListIntervalContent).items(size, null, contentType, impl)

                // The lambda's result is always Unit, since the list is built through side effects
                // on scope.
                return unit
            }
        }
    }
}
