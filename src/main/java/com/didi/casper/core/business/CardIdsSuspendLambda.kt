/*
 * Runs the parsing of a JSON card array as a coroutine body. invoke builds a new instance bound to
 * the scope through create, then runs invokeSuspend, which in its one state rethrows a failed
 * result and returns the parsed card models.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.parseCardModels
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

// Coroutine body that turns the feeds' card array into card models.
internal class CardIdsSuspendLambda(
    private val cards: JSONArray,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0
    private var scope: CoroutineScope? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only state 0 is handled, and label is never advanced, so any other value reaches the
        // error branch.
        when (label) {
            0 -> {
                result.throwOnFailure()
                return parseCardModels(cards)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call hands the same cards reference to a new instance and leaves this one
        // unstarted.
        val lambda = CardIdsSuspendLambda(cards, completion as Continuation<Any?>)
        lambda.scope = value as CoroutineScope
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Result.success(Unit) lets the first step pass throwOnFailure.
        return (create(p1, p2) as CardIdsSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
