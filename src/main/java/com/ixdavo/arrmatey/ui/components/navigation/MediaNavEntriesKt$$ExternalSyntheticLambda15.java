/*
 * Provides a zero-argument navigation action whose effect is fixed by the id given at
 * construction. Ids 15 to 22 push a fixed screen object onto the navigator's backStack. Every
 * other id pops the back stack, including ids outside 0 to 28. In this document, the media details
 * and preview screens use ids 8 and 1 as their back action.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import com.ixdavo.arrmatey.navigation.BaseNavigator;
import com.ixdavo.arrmatey.navigation.TracearrScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaNavEntriesKt$$ExternalSyntheticLambda15 implements Function0 {
    public final byte $r8$classId;
    public final BaseNavigator f$0;

    public MediaNavEntriesKt$$ExternalSyntheticLambda15(BaseNavigator navigator, byte classId) {
        $r8$classId = classId;
        f$0 = navigator;
    }

    @Override
    public final Object invoke() {
        // Ids 15 and 20 both push History, 16 and 21 push Activity, and 18 and 22 push Users. Id
        // 17 pushes Stats and id 19 pushes Violations.
        byte classId = $r8$classId;
        TracearrScreen.History history = TracearrScreen.History.INSTANCE;
        TracearrScreen.Activity activity = TracearrScreen.Activity.INSTANCE;
        TracearrScreen.Users users = TracearrScreen.Users.INSTANCE;
        Unit unit = Unit.INSTANCE;
        BaseNavigator navigator = f$0;
        switch (classId) {
            case 0:
                // Ids 0 to 14, 23 to 28 and the default all only pop the back stack, and differ
                // from each other only in their id.
                navigator.popBackStack();
                return unit;
            case 1:
                navigator.popBackStack();
                return unit;
            case 2:
                navigator.popBackStack();
                return unit;
            case 3:
                navigator.popBackStack();
                return unit;
            case 4:
                navigator.popBackStack();
                return unit;
            case 5:
                navigator.popBackStack();
                return unit;
            case 6:
                navigator.popBackStack();
                return unit;
            case 7:
                navigator.popBackStack();
                return unit;
            case 8:
                navigator.popBackStack();
                return unit;
            case 9:
                navigator.popBackStack();
                return unit;
            case 10:
                navigator.popBackStack();
                return unit;
            case 11:
                navigator.popBackStack();
                return unit;
            case 12:
                navigator.popBackStack();
                return unit;
            case 13:
                navigator.popBackStack();
                return unit;
            case 14:
                navigator.popBackStack();
                return unit;
            case 15:
                {
                    // getClass() throws NullPointerException on a null navigator before backStack
                    // is read.
                    navigator.getClass();
                    // Appending to backStack places the screen on top, which opens it. The shared
                    // INSTANCE objects are reused, not created per call.
                    navigator.backStack.add(history);
                    return unit;
                }
            case 16:
                {
                    navigator.getClass();
                    navigator.backStack.add(activity);
                    return unit;
                }
            case 17:
                {
                    navigator.getClass();
                    navigator.backStack.add(TracearrScreen.Stats.INSTANCE);
                    return unit;
                }
            case 18:
                {
                    navigator.getClass();
                    navigator.backStack.add(users);
                    return unit;
                }
            case 19:
                {
                    navigator.getClass();
                    navigator.backStack.add(TracearrScreen.Violations.INSTANCE);
                    return unit;
                }
            case 20:
                {
                    navigator.getClass();
                    navigator.backStack.add(history);
                    return unit;
                }
            case 21:
                {
                    navigator.getClass();
                    navigator.backStack.add(activity);
                    return unit;
                }
            case 22:
                {
                    navigator.getClass();
                    navigator.backStack.add(users);
                    return unit;
                }
            case 23:
                navigator.popBackStack();
                return unit;
            case 24:
                navigator.popBackStack();
                return unit;
            case 25:
                navigator.popBackStack();
                return unit;
            case 26:
                navigator.popBackStack();
                return unit;
            case 27:
                navigator.popBackStack();
                return unit;
            case 28:
                navigator.popBackStack();
                return unit;
            default:
                // Any id not listed above, whether negative or above 28, also pops.
                navigator.popBackStack();
                return unit;
        }
    }
}
