/*
 * Plain fields filled from the reply: the place name, its address and its coordinates.
 */
package com.sdk.poibase.model.reversegeo;

/**
 * The map server's reverse geocode: the named place at the coordinates asked about.
 */
public class ReverseGeoResult {

    public String name;

    public String address;

    public double lat;

    public double lng;
}
