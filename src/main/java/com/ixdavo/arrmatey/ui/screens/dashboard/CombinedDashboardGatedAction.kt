/*
 * Wraps a no-argument action behind two boolean gates fixed at construction, with classId
 * selecting the gate rule.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

/**
 * Both flags are captured once, so a later change in the caller's state is only seen by a newly
 * built instance.
 */
class CombinedDashboardGatedAction(
    private val blocked: Boolean,
    private val visible: Boolean,
    private val action: () -> Unit,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            (0).toByte() -> {
                // Ids 0 through 6 share one rule: the action runs only for blocked = false and
                // visible = true, and the other three combinations do nothing.
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            (1).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            (2).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            (3).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            (4).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            (5).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            (6).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        action.invoke()
                    }
                }
            }
            else -> {
                // Fires whenever the two flags differ.
                if (blocked != visible) {
                    // Unlike ids 0 to 6, this branch also fires for blocked = true, visible =
                    // false; for example, that pair is skipped by id 3 but runs the action here.
                    action.invoke()
                }
            }
        }
    }
}
