/*
 * Stand-in for ItemizedOverlayWithBubble of the osmdroid bonus pack, which no package registry
 * serves here. A tap on its items opens a bubble (the app's bonuspack_bubble layout) on the first
 * item hit, the one the station overlay takes too, with its title and description. The tap is not
 * consumed: it goes on to the overlays added before this one, and the bubble is filled once they
 * have handled it, so it shows the description that they have just written.
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.ixvito.metromap.R;

import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;

public class ItemizedOverlayWithBubble<Item extends ExtendedOverlayItem> extends ItemizedIconOverlay<Item> {
	private final View mBubble;

	public ItemizedOverlayWithBubble(Context context, List<Item> list, final MapView mapView) {
		super(context, list, null);
		mBubble = LayoutInflater.from(context).inflate(R.layout.bonuspack_bubble, mapView, false);
		mOnItemGestureListener = new OnItemGestureListener<Item>() {
			public boolean onItemSingleTapUp(int index, final Item item) {
				// The bubble is filled in a runnable posted to the map, unlike the bonus pack,
				// which opens its bubble during the tap; a test must run the main looper before
				// reading it.
				mapView.post(new Runnable() {
					public void run() {
						((TextView) mBubble.findViewById(R.id.bubble_title)).setText(item.getTitle());
						((TextView) mBubble.findViewById(R.id.bubble_description)).setText(item.getDescription());
						mapView.removeView(mBubble);
						mapView.addView(mBubble, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT, item.getPoint(), MapView.LayoutParams.BOTTOM_CENTER,
								0, -item.getDrawable().getIntrinsicHeight()));
					}
				});
				return true;
			}

			public boolean onItemLongPress(int index, Item item) {
				return false;
			}
		};
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapView mapView) {
		super.onSingleTapUp(event, mapView);
		return false;
	}
}
