/*
 * Hands each emitted folder list to the fragment's folders adapter through setList, as a
 * function-typed observer object.
 */
package com.dorberia.galleryvault.fragments.update

import com.dorberia.galleryvault.models.FoldersModel

// Observer functions as classes[Observers]
internal class FoldersObserver(private val fragment: UpdatedHomeAlbumFragment) : Function1<List<FoldersModel>, Unit> {
    override fun invoke(it: List<FoldersModel>) {
        fragment.foldersAdapter.setList(it)
    }
}
