/*
 * Immutable pair of campaign id and product id that answers the ProfileSaveTask getters, plus a
 * JSON_READER that builds one from a stream.
 */
package app.core;

public final class ProductCampaign extends CampaignBase implements ProfileSaveTask {

    public final String campaignId;
    public final String productId;

    public ProductCampaign(final String campaignId, final String productId) {
        this.campaignId = campaignId;
        this.productId = productId;
    }

    @Override
    public final String getCampaignId() {
        return campaignId;
    }

    @Override
    public final String getProductId() {
        return productId;
    }

    public static final ErrorResponseTypeI JSON_READER = new ErrorResponseTypeI() {
        @Override
        public final ProductCampaign read(final VoltInterceptor source) throws CrashReport {
            // Both ids start as "" so a missing field never yields a null id.
            final StreamJsonReader reader = (StreamJsonReader) source;
            String campaignId = "";
            String productId = "";
            // Reads named fields between expect(3) and expect(4), keeping "campaign_id" and
            // "product_id" and skipping all others. If a key repeats, the later value wins.
            reader.expect(3);
            while (reader.hasNext()) {
                final String nextName = reader.nextName();
                if ("campaign_id".equals(nextName)) {
                    // A null value becomes an empty id.
                    campaignId = reader.isNull() ? "" : reader.nextString();
                } else if ("product_id".equals(nextName)) {
                    productId = reader.isNull() ? "" : reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.expect(4);
            return new ProductCampaign(campaignId, productId);
        }
    };

}
