package com.peltelin.driver.home

import android.app.Activity
import android.os.Bundle
import android.widget.ListView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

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
    }
}
