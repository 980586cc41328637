/*
 * Holds one row as six immutable string fields; nothing here checks, trims or converts them, so
 * null or empty values are kept as given.
 */
package com.solvivex.toolkitx.maps.database;

/**
 * One LocationHistory row, in the column order LocationDatabase_Impl creates.
 */
public final class LocationHistory {
    public final String sku;
    public final String json;
    public final String type;
    public final String price;
    public final String title;
    public final String description;

    /**
     * Each argument goes to the field of the same name, in declaration order.
     */
    public LocationHistory(String sku, String json, String type, String price, String title, String description) {
        this.sku = sku;
        this.json = json;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
    }
}
