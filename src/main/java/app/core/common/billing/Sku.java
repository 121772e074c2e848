package app.core.common.billing;

import billing.BillingHelper;
import billing.BillingManager;
import e.b.a.a.j_2;

/**
 * The products on sale.
 */
public enum Sku {
    YEARLY;

    /**
     * The store's price text for the product; throws while the store has not told it.
     */
    public String getPrice() {
        j_2 details = BillingHelper.instance.skuDetails.get(BillingManager.productKey);
        if (details == null) {
            throw new IllegalStateException("No price known for " + BillingManager.productKey);
        }
        return details.a();
    }
}
