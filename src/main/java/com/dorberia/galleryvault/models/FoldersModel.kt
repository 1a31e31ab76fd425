/*
 * Immutable record pairing an integer image resource with a title and an item count.
 */
package com.dorberia.galleryvault.models

data class FoldersModel(val imageResource:Int,val title:String,val itemsCount:Int)
