/*
 * Checks that CardIdsSuspendLambda turns a JSON card array into one CACasperCardModel per entry,
 * and that CardIdLambda reads each model's id. It also checks that a failure handed in as the
 * start result is rethrown unchanged.
 */
package com.didi.casper.core.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.didi.casper.core.business.model.CACasperCardModel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class CardIdsSuspendLambdaTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<CACasperCardModel> cards(String json) throws Exception {
        // Built with the array and no continuation, then run as the block of withContext on the
        // default dispatcher inside runBlocking, whose result is the model list.
        Function2 body = new CardIdsSuspendLambda(new JSONArray(json), null);
        return (List<CACasperCardModel>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> BuildersKt.withContext(Dispatchers.getDefault(), body, cont));
    }

    @Test
    public void cardArrayGivesModelsAndIds() throws Exception {
        List<CACasperCardModel> models = cards("[{\"id\":\"banner_1\"},{\"title\":\"no id\"}]");
        assertEquals(2, models.size());
        assertEquals("banner_1", CardIdLambda.INSTANCE.invoke(models.get(0)));
        // An entry without an id still becomes a model; its id reads as null.
        assertNull(CardIdLambda.INSTANCE.invoke(models.get(1)));
        assertEquals(0, cards("[]").size());
    }

    @Test
    public void failedStartIsRethrown() {
        IllegalStateException failure = new IllegalStateException("cancelled");
        CardIdsSuspendLambda body = new CardIdsSuspendLambda(new JSONArray(), null);
        // assertSame proves that the very exception passed in comes out, not a wrapper.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> body.invokeSuspend(ResultKt.createFailure(failure))));
    }
}
