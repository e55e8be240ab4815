/*
 * Stores the messages as a JSON array in private shared preferences reached through
 * DriverApplication. Each new list goes to the registered adapter by a post to the main looper,
 * and homeList is read there when the post runs.
 */
package com.peltelin.driver.msg

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.db.HomeMsg

/**
 * Keeps each home message that arrives, newest first, and puts it on the home list.
 */
object HomeMsgHandler {
    private const val KEY_MSGS = "home_msgs"
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The home list on screen, if any.
     */
    var homeList: HomeListAdapter? = null

    private fun prefs() = DriverApplication.appContext().getSharedPreferences("home_msg", Context.MODE_PRIVATE)

    @Synchronized
    fun msgs(): List<HomeMsg> =
        Gson().fromJson(prefs().getString(KEY_MSGS, "[]"), Array<HomeMsg>::class.java).toList()

    @Synchronized
    fun handle(msg: HomeMsg) {
        // Read, prepend and write run under the object's lock, so two messages arriving together
        // both survive; stored [A] plus B gives [B, A].
        val msgs = listOf(msg) + msgs()
        prefs().edit().putString(KEY_MSGS, Gson().toJson(msgs)).apply()
        mainHandler.post { homeList?.setMsgs(msgs) }
    }
}
