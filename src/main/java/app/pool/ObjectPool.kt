package app.pool

import K1.b_2 as CommandButton

/**
 * Pool that allows us manually reuse objects.
 * It takes a fixed max size.
 */
open class ObjectPool(maxPoolSize: Int) {


    /** Creates a pool with max size = 256 **/
    constructor() : this(256)

    init {
        // A size of zero or less is rejected before the backing array is allocated.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    // pool items
    private val items = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    /**
     * Acquire (get) an item from the pool or null, if the pool is empty.
     */
    open fun acquire(): Any? {
        return if (size > 0) {
            // Items are taken from the top of the stack, and the slot is cleared so the pool holds
            // no reference to a handed-out item.
            val item = items[--size]
            items[size] = null
            item
        } else
            null
    }


    /**
     * Release (put) an item to the pool
     * Drops items, if the pool is full
     */
    open fun release(instance: CommandButton) {
        val size = size
        val items = items
        // When the pool is full, the instance is dropped silently rather than stored.
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
        }
    }

    /**
     * Release (put) an item to the pool
     * Throws if the item is already in the pool
     * Drops items, if the pool is full
     * Returns whether the instance was put into the pool
     */
    open fun releaseUnique(instance: Any): Boolean {
        val size = size
        val items = items
        // This is a linear identity scan over the pooled items, so each call costs O(size).
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (this.size < items.size) {
            items[this.size] = instance
            ++this.size
            return true
        }
        return false
    }
}
