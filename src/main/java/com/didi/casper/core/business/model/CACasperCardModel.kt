package com.didi.casper.core.business.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * A feed card, made from one object of the feeds' card array.
 */
class CACasperCardModel(private val cardId: String?) {
    /**
     * Null for a card without an id.
     */
    fun getCardId(): String? = cardId
}

/**
 * One card model for each card object of the array, in its order.
 */
fun parseCardModels(cards: JSONArray): List<CACasperCardModel> =
    (0 until cards.length()).map { cards.getJSONObject(it) }
        .map { CACasperCardModel(if (it.isNull("id")) null else it.getString("id")) }
