package com.Zenletor.Game.player;

import android.view.View;

import com.Zenletor.Game.Extra.store.Product;

/**
 * Set only while the remove_ads product (storeProducts, index 0) is not paid. This build has no
 * billing service to take the payment, so the product stays locked, the ads stay on, and the
 * user is told so.
 */
class RemoveAdsClickListener implements View.OnClickListener {
	final PlayerScreen screen;

	RemoveAdsClickListener(PlayerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		Product product = (Product) screen.player.storeProducts.products.get(0);
		if (!product.unlocked)
			screen.game.showToast("The store is not available, ads stay on.", 100);
	}
}
