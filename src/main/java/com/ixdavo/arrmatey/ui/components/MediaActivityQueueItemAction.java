/*
 * A no-argument callback that hands one captured queue item to a captured one-argument action and
 * returns Unit, so a click handler can run an item-specific action later.
 */
package com.ixdavo.arrmatey.ui.components;

import com.ixdavo.arrmatey.arr.api.model.QueueItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaActivityQueueItemAction implements Function0 {
    public final byte kind;
    public final Function1 action;
    public final QueueItem item;

    public MediaActivityQueueItemAction(Function1 action, QueueItem queueItem, byte kind) {
        this.kind = kind;
        this.action = action;
        this.item = queueItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte variant = this.kind;
        Unit unit = Unit.INSTANCE;
        QueueItem queueItem = this.item;
        Function1 callback = this.action;
        // Every kind value reaches the same call of the action with the stored item, so the result
        // is Unit whatever kind holds.
        switch (variant) {
            case 0:
                callback.invoke(queueItem);
                return unit;
            default:
                callback.invoke(queueItem);
                return unit;
        }
    }
}
