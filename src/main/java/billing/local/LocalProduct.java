/*
 * Value holder for one row of the LocalProduct table, with six string columns led by sku. Only sku
 * and json are rejected when null at construction; the other four may be null. equals and hashCode
 * both cover all six fields in declaration order, so any two products that are equal also hash
 * equally.
 */
package billing.local;

import kotlin.jvm.internal.Intrinsics;

public final class LocalProduct {
    public final String sku;
    public final String json;
    public final String type;
    public final String price;
    public final String title;
    public final String description;

    /**
     * Throws if sku or json is null. type, price, title and description may be null and are then
     * stored as SQL NULL by the insert adapter.
     */
    public LocalProduct(String sku, String json, String type, String price, String title, String description) {
        super();
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(json, "json");
        this.sku = sku;
        this.json = json;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LocalProduct(sku=").append(this.sku).append(", json=").append(this.json).append(", type=")
                .append(this.type).append(", price=").append(this.price).append(", title=").append(this.title).append(", description=").append(this.description).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from sku without a null check because the
        // constructor rejects a null sku. Every later field adds 0 when null, so a null price and
        // an absent price hash the same.
        int result = this.sku.hashCode() * 31;
        result = (result + (this.json == null ? 0 : this.json.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        return result + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity first, then compares the fields in declaration order with null-aware
        // areEqual and returns at the first mismatch, so two null titles count as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof LocalProduct)) {
            return false;
        } else {
            LocalProduct product = (LocalProduct) other;
            if (!Intrinsics.areEqual(this.sku, product.sku)) {
                return false;
            } else if (!Intrinsics.areEqual(this.json, product.json)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, product.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, product.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, product.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.description, product.description);
            }
        }
    }
}
