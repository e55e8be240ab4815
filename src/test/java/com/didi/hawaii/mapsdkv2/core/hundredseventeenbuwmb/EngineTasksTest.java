/*
 * Checks that setters on hundredseventeenhlenm and hundredseventeencmwha queue work on an
 * EngineTarget instead of delivering it at once. runTasks then delivers each task's values as one
 * list, in queue order.
 */
package com.didi.hawaii.mapsdkv2.core.hundredseventeenbuwmb;

import static org.junit.Assert.assertEquals;

import com.didi.hawaii.mapsdkv2.core.EngineTarget;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EngineTasksTest {

    @Test
    public void tasksPassTheirValuesWithTheOwnersFieldsWhenRun() {
        EngineTarget target = new EngineTarget();
        LatLng position = new LatLng(39.9, 116.4);
        hundredseventeenhlenm marker = new hundredseventeenhlenm(target, 7L);
        marker.setPosition(3, position);
        new hundredseventeencmwha(target, 8L).setValue(2.5f, 0);
        // These fields change after setPosition but before runTasks, and their new values (9 and
        // true) show up in the first list. So the task reads its owner's fields when it runs, not
        // when it is queued.
        marker.hundredseventeenxbodymt_4 = 9L;
        marker.hundredseventeenotzdo = true;
        // Nothing is delivered before runTasks.
        assertEquals(0, target.received.size());
        target.runTasks();
        assertEquals(Arrays.asList(9L, 3, position, true), target.received.get(0));
        assertEquals(Arrays.asList(8L, 2.5f), target.received.get(1));
    }
}
