/*
 * Builds a no-argument click handler that opens a link for an InstanceType through
 * LinksKt.openLink, using the captured Context.
 */
package com.ixdavo.arrmatey.ui.components;

import android.content.Context;

import com.ixdavo.arrmatey.instances.model.InstanceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.ixdavo.arrmatey.utils.LinksKt;

public final class InstanceInfoCardKt$$ExternalSyntheticLambda2 implements Function0 {
    public final byte $r8$classId;
    public final Context f$0;
    public final InstanceType f$1;

    public InstanceInfoCardKt$$ExternalSyntheticLambda2(Context context, InstanceType instanceType, byte b) {
        this.$r8$classId = b;
        this.f$0 = context;
        this.f$1 = instanceType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        InstanceType instanceType = this.f$1;
        Context context = this.f$0;
        // An $r8$classId of 0 opens the address from getGithub(); any other value opens the one
        // from getWebsite(). Either way the handler returns Unit.
        switch (b) {
            case 0:
                LinksKt.openLink(context, instanceType.getGithub());
                break;
            default:
                LinksKt.openLink(context, instanceType.getWebsite());
                break;
        }
        return unit;
    }
}
