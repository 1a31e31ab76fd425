/*
 * Uses each emitted media map only as a trigger, ignoring its contents, and asks the album view
 * model to fetch directory data again.
 */
package com.dorberia.galleryvault.fragments.update

import com.dorberia.galleryvault.models.MediaModel

internal class MediaMapObserver(private val fragment: UpdatedHomeAlbumFragment) : Function1<HashMap<String, List<MediaModel>>, Unit> {
    override fun invoke(it: HashMap<String, List<MediaModel>>) {
        fragment.albumViewModel.fetchDirectoryData()
    }
}
