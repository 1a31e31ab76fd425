package com.dorberia.galleryvault.models

/**
 * Claims of the backend's JWT payload; status is "verified" once the email is confirmed.
 */
data class User(val id: String?, val status: String?, val subscription: String?)
