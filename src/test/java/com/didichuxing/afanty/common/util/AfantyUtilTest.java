/*
 * Robolectric tests for the afanty utility helpers: JsonUtil map serialization, FeedbackDirUtil's
 * cache subdirectory, and CommonUtil's size and number formatting, URL white-list checks and
 * toasts.
 */
package com.didichuxing.afanty.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AfantyUtilTest {

    @Test
    public void mapToJsonKeepsCarriedTypesAndDropsOthers() {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("n", 2L);
        inner.put("flag", true);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "a");
        map.put("i", 1);
        map.put("inner", inner);
        map.put("list", Arrays.asList("x", 1.5d, Collections.singletonMap("k", "v")));
        map.put("none", null);

        // Strings, ints, longs, nested maps and maps inside lists are kept in the LinkedHashMap's
        // insertion order, while the Boolean and the null value are dropped.
        assertEquals("{\"s\":\"a\",\"i\":1,\"inner\":{\"n\":2},\"list\":[\"x\",1.5,{\"k\":\"v\"}]}",
                JsonUtil.mapToJsonString(map));
        // A null map gives an empty string, while an empty map gives {}.
        assertEquals("", JsonUtil.mapToJsonString(null));
        assertEquals("{}", JsonUtil.mapToJsonString(Collections.emptyMap()));
    }

    @Test
    public void feedbackDirIsMadeUnderTheCacheDir() {
        Context context = RuntimeEnvironment.getApplication();
        // init must run before getDir; it creates a feedback directory under the cache directory.
        FeedbackDirUtil.init(context);
        File dir = FeedbackDirUtil.getDir();
        assertEquals(new File(context.getCacheDir(), "feedback"), dir);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void formatsSizesAndDoubles() {
        // Sizes under 1024 print as whole bytes. Larger sizes are divided by 1024 per unit step
        // and printed with two decimals, so 1536 gives 1.50KB. GB is the top unit, so 2048 GB
        // stays in GB.
        assertEquals("1023B", CommonUtil.formatSize(1023));
        assertEquals("1.50KB", CommonUtil.formatSize(1536));
        assertEquals("2.00MB", CommonUtil.formatSize(2L << 20));
        assertEquals("2048.00GB", CommonUtil.formatSize(2048L << 30));
        // Expecting 1.01 for 1.005 fixes the rounding used, since rounding the exact binary value
        // of 1.005 would give 1.00.
        assertEquals("1.01", CommonUtil.formatDouble(1.005));
    }

    @Test
    public void whiteListMatchesDomainsAndSubdomainsOnly() {
        // Matching ignores case and accepts a bare host or a full URL. A host that only ends with
        // the same letters, such as notdc.tt, does not match.
        assertTrue(CommonUtil.isInWhiteList("https://dc.tt/x"));
        assertTrue(CommonUtil.isInWhiteList("Pay.DC.tt"));
        assertFalse(CommonUtil.isInWhiteList("https://notdc.tt/x"));
        assertFalse(CommonUtil.isInWhiteList(null));
        assertFalse(CommonUtil.validateUrl(null));
        // validateUrl rejects a null view and checks the view's current URL, as the override
        // returning another host shows.
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.loadUrl("https://static-service.example/page");
        assertTrue(CommonUtil.validateUrl(view));
        WebView redirected = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public String getUrl() {
                return "https://news.example/page";
            }
        };
        redirected.loadUrl("https://static-service.example/page");
        assertFalse(CommonUtil.validateUrl(redirected));
    }

    @Test
    public void showToastShowsTheText() {
        // Static call with no Context argument.
        CommonUtil.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
