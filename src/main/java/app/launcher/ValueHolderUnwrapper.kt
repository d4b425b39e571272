/*
 * Returns the value held by a ValueHolder; other targets throw ClassCastException.
 */
package app.launcher

import dralalio.launcher.util.Transformer

object ValueHolderUnwrapper : Transformer {
    override fun invoke(target: Any?) = (target as ValueHolder<*>).value
}
