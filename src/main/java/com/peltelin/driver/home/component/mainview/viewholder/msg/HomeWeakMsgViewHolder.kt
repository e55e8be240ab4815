/*
 * Shows one home message as a card with a title, a body and an optional action text, and sends
 * each tap either to the URL handler or to the message-click callback. build inflates the card,
 * and refresh fills the views from a HomeMsg, which it keeps in _msg. onClick reads that kept
 * message, so refresh must run before any tap is handled.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.UrlHandlerApi
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.msg.db.HomeMsg

open class HomeWeakMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    private var _msg: HomeMsg? = null

    private val titleView = itemView.findViewById<KfTextView>(R.id.motorcade_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.motorcade_content)
    /**
     * One listener serves both the action text and the whole card, and onClick tells the two apart
     * by view id.
     */
    private val clickTxt = itemView.findViewById<KfTextView>(R.id.click_txt).apply {
        setOnClickListener(this@HomeWeakMsgViewHolder)
        itemView.setOnClickListener(this@HomeWeakMsgViewHolder)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeWeakMsgViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeWeakMsgViewHolder(
                view
            )
        }

        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.layout_home_weak_msg_cardview
    }

    override fun refresh(msg: HomeMsg) {
        // Rebinding the same message by equals is skipped, so the views are left as they are.
        if (_msg == msg)
            return
        _msg = msg
        titleView.text = msg.mTitle
        contentView.text = msg.mText
        // The action text shows only when the bottom text is non-null and non-empty; otherwise it
        // is GONE and takes no space.
        if (!TextUtils.isEmpty(msg.mBottom?.mText)) {
            clickTxt.text = msg.mBottom?.mText
            clickTxt.visibility = View.VISIBLE
        } else
            clickTxt.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.click_txt -> {
                val url = _msg?.mBottom?.mUrl
                // Without a bottom URL, tapping the action text does nothing.
                if (url != null) {
                    UrlHandlerApi.getInstance().handleUrl(
                        DriverApplication.appContext(),
                        url
                    )
                }
            }
            itemView.id -> {
                // This relies on refresh having set _msg; if it is still null, the assertion
                // throws a NullPointerException.
                onMsgClick(_msg!!)
            }
        }
    }
}
