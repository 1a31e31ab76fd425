/*
 * Accepts an API response and ignores it, because both the success and failure handlers are empty.
 */
package com.dorberia.galleryvault.activities.update

import com.dorberia.galleryvault.api.ResponseCallback

class OnCreateResponseCallback : ResponseCallback {
    override fun onSuccess(message: String?, data: Any?) {

    }

    override fun onFailure(errorMessage: String?) {

    }
}
