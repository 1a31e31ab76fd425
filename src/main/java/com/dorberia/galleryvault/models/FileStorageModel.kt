package com.dorberia.galleryvault.models

/**
 * Server "data" of the storage calls: bytes the user has stored.
 */
data class FileStorageModel(val totalSize: Long)
