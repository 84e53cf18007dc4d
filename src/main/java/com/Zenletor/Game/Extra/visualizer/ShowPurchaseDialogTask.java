/*
 * Builds and shows the purchase prompt for the visualizer at index. VisualizerManager.select posts
 * this task through runOnUiThread. The "Purchase" button is wired to DialogCancelListener, which
 * only closes the dialog. The "Test first!" button is wired to TestFirstListener, which switches
 * to that visualizer and then closes the dialog.
 */
package com.Zenletor.Game.Extra.visualizer;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Enginer.AndroidGame;

class ShowPurchaseDialogTask implements Runnable {
	final VisualizerManager manager;
	final AndroidGame game;
	final int index;

	ShowPurchaseDialogTask(VisualizerManager manager, AndroidGame game,
			int index) {
		this.manager = manager;
		this.game = game;
		this.index = index;
	}

	public void run() {
		// Creating and showing an Android Dialog requires the UI thread, which is why select posts
		// this task rather than calling run directly.
		Dialog dialog = new Dialog(this.game);
		dialog.setContentView(R.layout.new_msg_box);
		// A transparent window background leaves only the drawing of the layout itself visible
		// around the content.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(true);
		((TextView) dialog.findViewById(R.id.content))
				.setText("You need to purchase this visualizer to use it."
						+ "But you can test first to see it before make your purchase!");

		((TextView) dialog.findViewById(R.id.box_title))
				.setText("Message Box");
		Button yb = (Button) dialog.findViewById(R.id.box_btn_ok);
		yb.setText("Purchase");
		yb.setOnClickListener(new DialogCancelListener(this, dialog));
		Button n = (Button) dialog.findViewById(R.id.box_btn_cancel);
		n.setText("Test first!");
		n.setOnClickListener(new TestFirstListener(this, dialog));

		dialog.show();
	}
}
