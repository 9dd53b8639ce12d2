/*
 * Wraps an action with a Boolean condition and a variant byte so it can be passed wherever a
 * no-argument callback is expected. Invoking it runs the action at most once, depending on the
 * condition, and discards whatever the action returns.
 */
package com.ixdavo.arrmatey.ui.sheets

class AddComicSheetKtExternalSyntheticLambda0(
    val condition: Boolean,
    val action: () -> Any?,
    val classId: Byte
) : () -> Unit {

    // Variant 1 runs the action when the condition holds; every other variant runs it when it does not.
    override fun invoke() {
        // Example: classId 0 with condition false runs the action, and classId 1 with condition
        // false skips it. A byte outside 0 to 18 falls to else and behaves like 0.
        when (classId.toInt()) {
            0 -> if (!condition) action()
            1 -> if (condition) action()
            2 -> if (!condition) action()
            3 -> if (!condition) action()
            4 -> if (!condition) action()
            5 -> if (!condition) action()
            6 -> if (!condition) action()
            7 -> if (!condition) action()
            8 -> if (!condition) action()
            9 -> if (!condition) action()
            10 -> if (!condition) action()
            11 -> if (!condition) action()
            12 -> if (!condition) action()
            13 -> if (!condition) action()
            14 -> if (!condition) action()
            15 -> if (!condition) action()
            16 -> if (!condition) action()
            17 -> if (!condition) action()
            18 -> if (!condition) action()
            else -> if (!condition) action()
        }
    }
}
