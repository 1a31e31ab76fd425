/*
 * Handles closing the toolbar search view for both the platform and AppCompat SearchView types. It
 * shows the navigation title again and collapses the search action view.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import android.widget.SearchView

class SearchCloseListener(private val fragment: UpdatedHomeAlbumFragment) : SearchView.OnCloseListener,androidx.appcompat.widget.SearchView.OnCloseListener{
    override fun onClose(): Boolean {
        fragment.binding.toolbarCustomLayout.navigationTV.visibility=View.VISIBLE
        fragment.binding.toolbarCustomLayout.ivSearch.onActionViewCollapsed()
        // Returning true marks the close as handled, so the SearchView skips its default
        // clear-and-dismiss behavior.
        return true
    }

}
