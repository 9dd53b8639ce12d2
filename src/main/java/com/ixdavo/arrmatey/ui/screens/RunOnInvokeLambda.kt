/*
 * Wraps a stored argument and a one-argument action as a no-argument function; invoke calls action
 * with argument, whatever kind holds.
 */
package com.ixdavo.arrmatey.ui.screens

internal class RunOnInvokeLambda(
    private val kind: Byte,
    private val argument: Any?,
    private val action: Function1<Any?, Unit>
) : Function0<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> action.invoke(argument)
            else -> action.invoke(argument)
        }
    }
}
