package com.torvavex.busurbano.ui.stopdetail

// Default content type: no item has one.
object NullItemKey : (Any?) -> Any? {
    /**
     * The Nothing? return type means null is the only possible result.
     */
    override fun invoke(item: Any?): Nothing? = null
}
