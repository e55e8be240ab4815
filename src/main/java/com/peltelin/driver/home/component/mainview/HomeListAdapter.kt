/*
 * Turns a list of HomeMsg into list rows: setMsgs rebuilds the items and tells the ListView to
 * redraw. getView reuses each row's holder, kept in the view's tag, and binds the row's item to
 * it.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The home page's list: a card for each home message, or the empty tips when there is none.
 */
class HomeListAdapter(private val layoutInflater: LayoutInflater) : BaseAdapter() {

    abstract class AbsViewHolder(val itemView: View) {
        abstract fun bind(itemData: ItemData, position: Int)
    }

    class ItemData(val type: Int, val msg: HomeMsg?)

    /**
     * Starts with the empty row, so the list shows the tips before setMsgs is first called.
     */
    private var items = listOf(ItemData(TYPE_EMPTY, null))

    fun setMsgs(msgs: List<HomeMsg>) {
        /**
         * Two messages give a count of 2, both TYPE_MSG; an empty list gives a count of 1, with
         * msg null.
         */
        items = if (msgs.isEmpty()) listOf(ItemData(TYPE_EMPTY, null)) else msgs.map { ItemData(TYPE_MSG, it) }
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Two types, and the values 0 and 1 stay below this count as ListView requires; ListView then
     * recycles a view only into a row of the same type, so the tag's holder fits.
     */
    override fun getViewTypeCount() = 2

    override fun getItemViewType(position: Int) = items[position].type

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view carries its holder as its tag.
        val holder = convertView?.tag as AbsViewHolder? ?: when (getItemViewType(position)) {
            TYPE_EMPTY -> HomeEmptyViewHolder.build(layoutInflater, parent)
            else -> HomeWeakMsgViewHolder.build(layoutInflater, parent)
        }.also { it.itemView.tag = it }
        holder.bind(items[position], position)
        return holder.itemView
    }

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_MSG = 1
    }
}
