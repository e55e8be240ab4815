/*
 * Empty package-private class with no members and no behavior.
 */
package com.sdk.poibase;

class Placeholder {
}
