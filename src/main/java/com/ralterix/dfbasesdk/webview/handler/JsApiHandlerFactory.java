/*
 * Picks a handler by scene name and falls back to a no-op handler for an unknown or null scene.
 */
package com.ralterix.dfbasesdk.webview.handler;

public class JsApiHandlerFactory {
    /**
     * 创建对应的handler
     */
    public static JsApiHandler create(String scene, String orderId, int status, String originUrl) {
        JsApiHandler handler;
        if ("scene_appeal".equals(scene)) {
            handler = new AppealHandler(orderId, status);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // This is a plain substring test, so a URL containing "va=12" also yields true;
            // originUrl must be non-null for this scene.
            final boolean va1 = originUrl.contains("va=1");
            handler = new SignFaceAgreementHandler(va1);
        } else {
            handler = new NoOpJsApiHandler();
        }
        return handler;
    }
}
