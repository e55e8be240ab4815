/*
 * Checks the home message card two ways. Through HomeListAdapter.getView, the card's title,
 * content and action text come from a HomeMsg, and tapping the action starts an ACTION_VIEW intent
 * for the bottom URL. Through HomeWeakMsgViewHolder directly, bind routes an item tap to an
 * overridable onMsgClick. Refresh is expected to hide the action when the bottom text is null and
 * to ignore a repeat refresh with the same object. The msg helper builds a fully filled message,
 * varying only the bottom text.
 */
package com.peltelin.driver.home.component.mainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder;
import com.peltelin.driver.msg.db.HomeMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(app);
    private HomeMsg clicked;

    private static HomeMsg msg(String bottomText) {
        HomeMsg msg = new HomeMsg();
        msg.mTitle = "Notice";
        msg.mText = "Fleet meeting at 9";
        msg.mBottom = new HomeMsg.Bottom();
        msg.mBottom.mText = bottomText;
        msg.mBottom.mUrl = "https://example.org/meeting";
        return msg;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void messageCardOpensUrlAndTakesTaps() {
        HomeListAdapter adapter = new HomeListAdapter(inflater);
        HomeMsg msg = msg("Details");
        adapter.setMsgs(Collections.singletonList(msg));
        // No view is offered for reuse, so the card comes from the adapter's own creation path.
        View card = adapter.getView(0, null, new FrameLayout(app));
        assertEquals("Notice", text(card, R.id.motorcade_title));
        assertEquals("Fleet meeting at 9", text(card, R.id.motorcade_content));
        assertEquals("Details", text(card, R.id.click_txt));

        card.findViewById(R.id.click_txt).performClick();
        // Robolectric records activities started through the application, and
        // getNextStartedActivity returns the next one, here the one the tap started.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/meeting", opened.getDataString());

        // The anonymous subclass captures the message an item tap delivers into the clicked field.
        HomeWeakMsgViewHolder holder = new HomeWeakMsgViewHolder(inflater.inflate(R.layout.layout_home_weak_msg_cardview, null)) {
            @Override
            public void onMsgClick(HomeMsg m) {
                clicked = m;
            }
        };
        holder.bind(new HomeListAdapter.ItemData(HomeListAdapter.TYPE_MSG, msg), 0);
        holder.getItemView().performClick();
        assertSame(msg, clicked);
    }

    @Test
    public void noBottomTextHidesActionAndSameMessageBindsOnce() {
        HomeWeakMsgViewHolder holder = HomeWeakMsgViewHolder.Companion.build(inflater, null);
        HomeMsg msg = msg(null);
        holder.refresh(msg);
        // A null bottom text should leave the action GONE, taking no space, not merely INVISIBLE.
        assertEquals(View.GONE, holder.getItemView().findViewById(R.id.click_txt).getVisibility());

        msg.mTitle = "Changed";
        // Same object, mutated title: the title still reading Notice shows the holder skips
        // rebinding a message it already shows.
        holder.refresh(msg);
        assertEquals("Notice", text(holder.getItemView(), R.id.motorcade_title));
    }
}
