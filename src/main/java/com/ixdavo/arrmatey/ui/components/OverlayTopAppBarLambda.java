package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback whose kind picks the work. Kind 0 sets the status bar appearance for a
 * disposable effect; any other kind does nothing.
 */
public final class OverlayTopAppBarLambda implements Function1 {
    public final byte kind;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public OverlayTopAppBarLambda(Object target, boolean firstFlag, boolean secondFlag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        byte variant = this.kind;
        boolean fallback = false;
        boolean second = this.secondFlag;
        boolean first = this.firstFlag;
        Object captured = this.target;
        switch (variant) {
            case 0:
                // The getClass call on the scope only checks it for null; the scope itself is not
                // used.
                WindowInsetsControllerCompat windowInsetsControllerCompat = (WindowInsetsControllerCompat) captured;
                ((DisposableEffectScope) argument).getClass();
                // The status bar gets the light appearance only when firstFlag is true and
                // secondFlag is false. Every other combination sets it to false.
                windowInsetsControllerCompat.setAppearanceLightStatusBars(first && !second ? true : fallback);
                // The returned result resets the appearance from secondFlag when the effect leaves
                // composition.
                return new OverlayTopAppBarDisposable(windowInsetsControllerCompat, second);
            default:
                // The other kind (selection handle semantics) was the text library's own lambda.
                return Unit.INSTANCE;
        }
    }
}
