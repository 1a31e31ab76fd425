package com.dorberia.galleryvault.fragments.update

import android.view.View
import android.widget.SearchView

class SearchQueryListener(private val fragment: UpdatedHomeAlbumFragment) :SearchView.OnQueryTextListener,androidx.appcompat.widget.SearchView.OnQueryTextListener{

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.binding.toolbarCustomLayout.navigationTV.visibility = View.VISIBLE
        // Returning false keeps the SearchView's default submit handling; the title is shown again
        // once a query is submitted.
        return false

    }


    //called when the user enters text in search view
    //based on entered text we will filter our list
    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.foldersAdapter.filter.filter(newText)
        return false
    }
}
