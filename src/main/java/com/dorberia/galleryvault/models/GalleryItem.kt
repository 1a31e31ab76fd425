package com.dorberia.galleryvault.models

import java.io.File

data class GalleryItem(val file: File)
