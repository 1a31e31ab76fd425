package com.dorberia.galleryvault.fragments.update

import androidx.lifecycle.Observer

// Adapter to bridge Kotlin lambda to Observer interface
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return if (other is ObserverFunctionAdapter) function == other.function else false
    }

    /**
     * hashCode follows the same function as equals, so hashed collections treat such adapters as
     * one key.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
