package com.cylatix.sdk;

/**
 * A product of a product query, as HYUPInitListener.onProductQueryResult reports it.
 */
public class ProductQueryResult {
}
