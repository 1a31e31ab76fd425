package com.dorberia.galleryvault.models

/**
 * A device account: its name and account type.
 */
data class EmailModel(val mail: String, val type: String)
