/*
 * Item overlay for the station markers whose long-press handling adds nothing beyond the base
 * overlay's own item handling, while always reporting the press as handled. Its constructors pass
 * their arguments straight to ItemizedIconOverlay.
 */
package ir.ixvito.metromap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.List;

import org.osmdroid.ResourceProxy;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class ExtendedItemizedIconOverlayMetro <Item extends OverlayItem> extends ItemizedIconOverlay<Item>{
  public static int points = 2 ;
	public ExtendedItemizedIconOverlayMetro(Context pContext,
			List<Item> pList,
			org.osmdroid.views.overlay.ItemizedIconOverlay.OnItemGestureListener<Item> pOnItemGestureListener) {
		super(pContext, pList, pOnItemGestureListener);
		
	}

	public ExtendedItemizedIconOverlayMetro(List<Item> pList, Drawable pDefaultMarker,
			OnItemGestureListener<Item> pOnItemGestureListener, ResourceProxy pResourceProxy) {
		super(pList, pDefaultMarker, pOnItemGestureListener, pResourceProxy);
		
	}

	public ExtendedItemizedIconOverlayMetro(List<Item> pList,
			OnItemGestureListener<Item> pOnItemGestureListener,
			ResourceProxy pResourceProxy) {
		super(pList, pOnItemGestureListener, pResourceProxy);
		
	}
	
	/**
	 * Returns true whatever the base call returns, so the map view sees every long press as
	 * handled, and no item is added or removed here.
	 */
	@Override public boolean onLongPress(final MotionEvent event, final MapView mapView) {
		
		if (!super.onLongPress(event, mapView)) {
			return true;
		}
		else return true;
	
	}
	
	
}
