package com.android.billingclient.api;

import java.util.List;

/** Test helper: a products file's products as the billing stand-in reads them, for a run whose store has no billing. */
public final class StoreProducts {
    private StoreProducts() {
    }

    public static List<ProductDetails> read(String path) {
        return ProductDetails.read(path);
    }
}
