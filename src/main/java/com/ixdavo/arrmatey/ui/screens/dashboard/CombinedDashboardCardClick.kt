/*
 * Invokes an optional card click callback, with classId choosing how a missing callback is
 * handled.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

class CombinedDashboardCardClick(
    private val cardOnClick: (() -> Unit)?,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            (0).toByte() -> {
                // Id 0 is the only branch that tolerates a null callback: it reads the callback
                // once into a local and does nothing when it is absent.
                val func = cardOnClick
                if (func != null) {
                    func.invoke()
                }
            }
            (1).toByte() -> {
                // Ids 1 through 7 and every other id require a non-null callback; `!!` throws
                // NullPointerException when it is null.
                cardOnClick!!.invoke()
            }
            (2).toByte() -> {
                cardOnClick!!.invoke()
            }
            (3).toByte() -> {
                cardOnClick!!.invoke()
            }
            (4).toByte() -> {
                cardOnClick!!.invoke()
            }
            (5).toByte() -> {
                cardOnClick!!.invoke()
            }
            (6).toByte() -> {
                cardOnClick!!.invoke()
            }
            (7).toByte() -> {
                cardOnClick!!.invoke()
            }
            else -> {
                cardOnClick!!.invoke()
            }
        }
    }
}
