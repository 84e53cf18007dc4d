package com.Zenletor.Game.Extra.store;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.PrefValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one Product per entry in productIds and sets each unlocked flag from the player's
 * settings when constructed, then the player's adsEnabled from the remove_ads product.
 */
public class StoreProducts {

	/**
	 * The constructor reads positions 0 to 4 by index, so adding an id here also needs matching
	 * add and unlock lines there.
	 */
	public static String[] productIds = { "remove_ads",
			"visualizer_noel_1", "visualizer_noel_2", "visualizer_night_sky",
			"visualizer_hearts_"
	};

	public List products = new ArrayList();
	public boolean loaded = false;
	private Player player;

	public StoreProducts(Player player) {
		this.player = player;
		products.add(new Product(productIds[0]));
		products.add(new Product(productIds[1]));
		products.add(new Product(productIds[2]));
		products.add(new Product(productIds[3]));
		products.add(new Product(productIds[4]));

		((Product) products.get(0)).unlocked = isUnlocked(((Product) products
				.get(0)).getProductId());
		((Product) products.get(1)).unlocked = isUnlocked(((Product) products
				.get(1)).getProductId());
		((Product) products.get(2)).unlocked = isUnlocked(((Product) products
				.get(2)).getProductId());
		((Product) products.get(3)).unlocked = isUnlocked(((Product) products
				.get(3)).getProductId());
		((Product) products.get(4)).unlocked = isUnlocked(((Product) products
				.get(4)).getProductId());
		// Ads stay on until the remove_ads product is paid for.
		player.adsEnabled = !((Product) products.get(0)).unlocked;
	}

	/**
	 * Looks up a setting named by the product id with false as its value; the cast expects
	 * settings to hand back a Boolean.
	 */
	private boolean isUnlocked(String productId) {
		PrefValue pref = new PrefValue(productId, false);
		return (Boolean) this.player.equalizerState.get(pref);
	}
}
