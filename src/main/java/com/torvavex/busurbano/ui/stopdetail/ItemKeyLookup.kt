package com.torvavex.busurbano.ui.stopdetail

// Maps an item index to the key of the item at that index.
class ItemKeyLookup<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException unless index is below the size of items.
        return key(items[index])
    }
}
