/*
 * Record in which only isSelected can change after construction; isEnable defaults to true and
 * icon to null.
 */
package com.dorberia.galleryvault.models

data class OptionsModel(
    val title: String,
    var isSelected: Boolean,
    val showSwitch: Boolean,
    val optionText: String?,
    val isEnable: Boolean=true,
    val icon:Int?=null)
