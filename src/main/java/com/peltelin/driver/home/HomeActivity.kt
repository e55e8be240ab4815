/*
 * Shows the stored home messages in a list and registers its adapter with HomeMsgHandler, so new
 * messages reach the screen while the activity lives.
 */
package com.peltelin.driver.home

import android.app.Activity
import android.os.Bundle
import android.widget.ListView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.HomeMsgHandler

/**
 * 首页: the launcher screen, showing the home list.
 */
class HomeActivity : Activity() {
    lateinit var adapter: HomeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        adapter = HomeListAdapter(layoutInflater)
        findViewById<ListView>(R.id.home_list).adapter = adapter
        adapter.setMsgs(HomeMsgHandler.msgs())
        HomeMsgHandler.homeList = adapter
    }

    override fun onDestroy() {
        // Clears the registration only if it is still this adapter, so a newer activity that
        // registered its own adapter keeps receiving messages.
        if (HomeMsgHandler.homeList === adapter) {
            HomeMsgHandler.homeList = null
        }
        super.onDestroy()
    }
}
