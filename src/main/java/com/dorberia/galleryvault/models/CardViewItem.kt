/*
 * Immutable record of a free-trial flag plus optional title, subtitle and price text, each
 * defaulting to null.
 */
package com.dorberia.galleryvault.models

data class CardViewItem(val isFreeTrial:Boolean,val title:String?=null, val subTitle:String?=null,val price:String?=null)
