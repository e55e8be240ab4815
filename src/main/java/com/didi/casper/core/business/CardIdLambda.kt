package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

// Maps a card model to its id.
internal object CardIdLambda : Function1<CACasperCardModel, String?> {
    override fun invoke(card: CACasperCardModel): String? {
        // The result type allows null for a card without an id.
        return card.getCardId()
    }
}
