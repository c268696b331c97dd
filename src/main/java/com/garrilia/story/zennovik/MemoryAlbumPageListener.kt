/*
 * Listens to ViewPager page changes, overriding only page selection; other callbacks keep empty
 * defaults.
 */
package com.garrilia.story.zennovik

import androidx.viewpager.widget.ViewPager

class MemoryAlbumPageListener : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }

}
