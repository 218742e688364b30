/*
 * Lays out a centred horizontal row of icon-and-number pairs for coins, fame and bronze, silver
 * and gold medals. showMedalRow rebuilds the row from scratch, skips zero values and puts a small
 * divider between shown pairs. The other two show methods fill in only the first one or two
 * values.
 */
package app.ui;

import brilenex.core.GameAssets;
import ui.HorizontalGroup;
import e3.Image;
import e3.Label;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MedalRow extends HorizontalGroup {
	private final GameAssets skin;
	private final Label.LabelStyle labelStyle;

	public MedalRow(GameAssets skin, Color color) {
		this.skin = skin;
		BitmapFont blackFont = skin.loadFont("font-black-26");
		this.labelStyle = new Label.LabelStyle(blackFont, color);
		this.center();
		this.pad(10);
		// 1 = centered
		this.align(1);
		this.space(10);
	}

	private void addDivider() {
		Image div = new Image(this.skin.getRegion("mainGui", "dividerSmall"));
		this.addActor(div);
	}

	public void showCoins(int coins) {
		this.showMedalRow(coins, 0, 0, 0, 0);
	}

	public void showCoinsAndFame(int coins, int fame) {
		this.showMedalRow(coins, fame, 0, 0, 0);
	}

	public void showMedalRow(int value1, int value2, int value3, int value4, int value5) {
		int[] values = new int[]{value1, value2, value3, value4, value5};
		String[] names = new String[]{"bmIcon", "fameIcon", "bronzeIcon", "silverIcon", "goldIcon"};

		this.clearChildren();
		boolean first = true;

		for (int i = 0; i < values.length; ++i) {
			// Only zero is skipped, so negative values are still shown.
			if (values[i] != 0) {
				// A divider goes before every shown pair except the first. For example, values
				// 5,0,2,0,0 give coin icon, 5, divider, bronze icon, 2.
				if (i != 0 && !first) {
					this.addDivider();
				}
				Image ic = new Image(this.skin.getRegion("mainGui", names[i]));
				Label label = new Label(String.valueOf(values[i]), this.labelStyle);
				this.addActor(ic);
				this.addActor(label);
				first = false;
			}
		}
	}
}
