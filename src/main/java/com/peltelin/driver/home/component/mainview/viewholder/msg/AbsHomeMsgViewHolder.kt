/*
 * Base for message card holders: bind skips rows with no message, so refresh always gets a
 * non-null HomeMsg.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.db.HomeMsg

abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        itemData.msg?.let { refresh(it) }
    }

    /**
     * Subclasses fill the card from the message here.
     */
    abstract fun refresh(msg: HomeMsg)

    /**
     * A tap on the card; cards that react to it override this.
     */
    open fun onMsgClick(msg: HomeMsg) {
    }
}
