/*
 * Shows password text as asterisks: the wrapper keeps the typed text's length, so there is one
 * mask per character, but it reports '*' at every index.
 */
package com.dorberia.galleryvault.activities

import android.text.method.PasswordTransformationMethod
import android.view.View

class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    private inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        /**
         * Reading the length through to the source means the mask count follows the text as it
         * changes.
         */
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            return '*'  // Replace the character with *
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return source.subSequence(startIndex, endIndex)
        }
    }
}
