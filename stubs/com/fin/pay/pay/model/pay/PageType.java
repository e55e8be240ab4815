// Stand-in for the pay page SDK's page types, each with its type code.
package com.fin.pay.pay.model.pay;

public enum PageType {
    UNKNOW(-1),
    BIND_CARD(1),
    CARD_LIST(2);

    private final int type;

    PageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
