package com.dorberia.galleryvault.models

/**
 * icon is a drawable resource id.
 */
data class LanguagesModel(val name: String, val code: String, val icon: Int)
