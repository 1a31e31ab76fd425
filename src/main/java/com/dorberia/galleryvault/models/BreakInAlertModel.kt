package com.dorberia.galleryvault.models

/**
 * One wrong-PIN attempt; time is "dd-MM-yyyy HH:mm:ss". Stored as JSON in INCORRECT_PIN_LST.
 */
data class BreakInAlertModel(val pin: String, val time: String)
