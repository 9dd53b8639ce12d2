/*
 * Renders commonmark nodes into the Dispatcher's output, with the byte tag `$r8$classId` choosing
 * the handling: 0 for a generic block, 1 for strikethrough, 2 for a table, and any other value for
 * a task list item. Each branch records the output length before visiting the children, then
 * attaches spans from that offset to the end of the text the children wrote.
 */
package io.noties.markwon.core;

import com.patrykandpatrick.vico.compose.cartesian.AutoScrollCondition$Companion$$ExternalSyntheticLambda0;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor$NodeVisitor;
import io.noties.markwon.RenderPropsImpl;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.ext.tables.TableSpan;
import io.noties.markwon.ext.tasklist.TaskListItem;
import io.noties.markwon.ext.tasklist.TaskListProps;

import okhttp3.Dispatcher;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.node.Node;

public final class SimpleBlockNodeVisitor implements MarkwonVisitor$NodeVisitor {
    public final byte $r8$classId;

    public SimpleBlockNodeVisitor(byte b) {
        this.$r8$classId = b;
    }

    @Override // io.noties.markwon.MarkwonVisitor$NodeVisitor
    public final void visit(Dispatcher dispatcher, Node node) {
        switch (this.$r8$classId) {
            // The length is read after ensureNewLine, so any newline it adds stays outside the
            // span, and blockEnd runs only after the spans are attached.
            case 0:
                dispatcher.ensureNewLine();
                int length = dispatcher.length();
                dispatcher.visitChildren(node);
                dispatcher.setSpansForNodeOptional(node, length);
                dispatcher.blockEnd(node);
                return;
            // Strikethrough is inline, so it adds no newline or blockEnd; if the output was 10
            // characters long and the children add 5, the spans cover offsets 10 to 15.
            case 1:
                Strikethrough strikethrough = (Strikethrough) node;
                int length2 = dispatcher.length();
                dispatcher.visitChildren(strikethrough);
                dispatcher.setSpansForNodeOptional(strikethrough, length2);
                return;
            case 2:
                TableBlock tableBlock = (TableBlock) node;
                dispatcher.ensureNewLine();
                int length3 = dispatcher.length();
                dispatcher.visitChildren(tableBlock);
                // A table always gets a fresh TableSpan rather than spans from a registered
                // factory.
                dispatcher.setSpans(length3, new TableSpan());
                dispatcher.blockEnd(tableBlock);
                return;
            default:
                TaskListItem taskListItem = (TaskListItem) node;
                int length4 = dispatcher.length();
                dispatcher.visitChildren(taskListItem);
                RenderPropsImpl renderProps = (RenderPropsImpl) dispatcher.readyAsyncCalls;
                // DONE is set only after the children are visited, and the span factory reads it
                // through renderProps on the following lines.
                renderProps.set(TaskListProps.DONE, taskListItem.isDone);
                MarkwonConfiguration markwonConfiguration = (MarkwonConfiguration) dispatcher.executorServiceOrNull;
                SpanFactory spanFactory = markwonConfiguration.spansFactory.get(TaskListItem.class);
                if (spanFactory != null) {
                    dispatcher.setSpans(length4, spanFactory.getSpans(markwonConfiguration, renderProps));
                    // A newline is added only when another sibling follows, so the last item
                    // leaves no trailing newline.
                    if (((TaskListItem) node).next != null) {
                        dispatcher.ensureNewLine();
                        return;
                    }
                    return;
                }
                // No span factory is registered for TaskListItem
                AutoScrollCondition$Companion$$ExternalSyntheticLambda0.m$1(TaskListItem.class.getName());
                return;
        }
    }
}
