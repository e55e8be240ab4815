package com.ralterix.dfbasesdk.webview;

/**
 * Posted once the face agreement page has been signed.
 */
public class AgreementSignedEvent {
}
