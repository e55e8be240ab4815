/*
 * Maps skin attribute names to resource ids, with a default that each caller supplies.
 */
package com.didi.nav.sdk.common.widget.skin;

/**
 * A skin: gives the resource id for a named skin attribute.
 */
public abstract class SkinResourceProvider {
    public abstract int getResourceId(String attrName, int defaultValue);
}
