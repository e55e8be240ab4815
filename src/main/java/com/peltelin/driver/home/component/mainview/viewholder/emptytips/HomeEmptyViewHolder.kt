/*
 * Supplies the empty-state row for the home list: build inflates its fixed layout, and bind does
 * nothing, so the row looks the same at every position.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // attachToRoot is false, so the inflated view is not added to root here; the
            // RecyclerView adds the row itself.
            val itemView = layoutInflater.inflate(R.layout.layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(itemView)
        }
    }
}
