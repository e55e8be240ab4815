// Stand-in for the pay page SDK's result codes.
package com.fin.pay.pay.model.pay;

public enum FinPaySDKCode {
    SUCCESS(0),
    FAIL(1),
    CANCEL(2);

    private final int code;

    FinPaySDKCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
