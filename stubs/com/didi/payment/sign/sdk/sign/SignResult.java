// Stand-in for the signing SDK's sign result.
package com.didi.payment.sign.sdk.sign;

public class SignResult {
}
