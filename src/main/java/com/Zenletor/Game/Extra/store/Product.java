package com.Zenletor.Game.Extra.store;

/**
 * One in-app product. unlocked is true once it is paid for; StoreProducts reads it from the
 * settings stored under the product id.
 */
public class Product {
	private final String productId;
	public boolean unlocked = false;

	public Product(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}
}
