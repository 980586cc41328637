/*
 * Data-access contract for cached products: a single-row insert, a LiveData of the in-app rows,
 * and an upsert taking a ProductDetail. The static helper insertProduct turns a ProductDetail into
 * a LocalProduct and writes it through insert. LocalProductDaoImpl.upsertProduct calls that
 * helper.
 */
package billing.local;

import androidx.lifecycle.LiveData;

import products.ProductDetail;
import kotlin.jvm.internal.Intrinsics;

public interface LocalProductDao {
    void insert(LocalProduct product);

    LiveData observeInAppProducts();

    ProductDetail upsertProduct(ProductDetail record);

    public static final class LocalProductDaoKt {
        /**
         * Builds a LocalProduct from a ProductDetail and stores it through dao.insert, so it
         * joins any transaction the caller holds.
         */
        public static void insertProduct(LocalProductDao dao, final ProductDetail record) {
            record.getName();
            String sku = record.productId;
            // productId must be non-null here, because LocalProduct throws on a null sku.
            Intrinsics.checkNotNullExpressionValue(sku, "productId");
            String text = record.toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString()");
            // Stores record.toString() without its first 16 characters as json. A string shorter
            // than 16 characters makes substring throw StringIndexOutOfBoundsException before
            // anything is written.
            String json = text.substring(16);
            Intrinsics.checkNotNullExpressionValue(json, "this as java.lang.String).substring(startIndex)");
            String type = record.productType;
            ProductDetail.OfferDetails offer = record.getOfferDetails();
            // price is null when the record has no offer details, and the nullable price column
            // accepts that.
            String price = offer != null ? offer.formattedPrice : null;
            String title = record.title;
            String description = record.description;
            dao.insert(new LocalProduct(sku, json, type, price, title, description));
        }
    }
}
