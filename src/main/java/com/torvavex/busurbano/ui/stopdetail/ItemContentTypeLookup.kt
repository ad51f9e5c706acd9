package com.torvavex.busurbano.ui.stopdetail

// Maps an item index to the content type of the item at that index.
class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException unless index is below the size of items.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
