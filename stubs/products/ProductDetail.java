package products;

// Stand-in for the billing library's ProductDetails (billing is a host), only the members the
// billing DAO code reads, parsed from the product's JSON. The billing stand-in's ProductDetails extends it.
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetail {
    public final String json;
    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    protected final JSONObject parsed;

    public ProductDetail(String json) throws JSONException {
        this.json = json;
        parsed = new JSONObject(json);
        productId = parsed.optString("productId");
        productType = parsed.optString("type");
        title = parsed.optString("title");
        description = parsed.optString("description");
    }

    public String getName() {
        return parsed.optString("name");
    }

    /** The one-time purchase offer, or null when the product has none. */
    public OfferDetails getOfferDetails() {
        JSONObject offer = parsed.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OfferDetails(offer.optString("formattedPrice"), offer.optString("offerIdToken"));
    }

    @Override
    public String toString() {
        return "ProductDetails: " + json;
    }

    public static final class OfferDetails {
        public final String formattedPrice;
        public final String offerToken;

        public OfferDetails(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }
    }
}
