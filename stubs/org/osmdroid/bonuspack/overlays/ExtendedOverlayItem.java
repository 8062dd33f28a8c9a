/*
 * Stand-in for ExtendedOverlayItem of the osmdroid bonus pack, which no package registry serves
 * here: an OverlayItem whose description can be replaced after it is made, as the bubble shows it.
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.OverlayItem;

public class ExtendedOverlayItem extends OverlayItem {
	private String mDescription;

	public ExtendedOverlayItem(String title, String description, GeoPoint point, Context context) {
		super(title, description, point);
		mDescription = description;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}
}
