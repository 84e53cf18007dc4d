// Stand-in for the ad SDK's banner size (com.google.android.gms.ads.AdSize); no ad service here.
package com.google.android.gms.ads;

/**
 * Width and height of a banner in dp. Only the size the code asks for is given.
 */
public final class AdSize {
	/**
	 * The smart banner size: the full width of the screen and 50 dp high.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
