/*
 * Item overlay that turns long presses the base overlay does not handle into up to two markers at
 * the pressed map location. The static counter points, shared by all instances and set back to 2
 * by MetroActivity's menu, decides what each press does.
 */
package ir.ixvito.metromap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.ResourceProxy;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class ExtendedItemizedIconOverlay <Item extends OverlayItem> extends ItemizedIconOverlay<Item>{
  public static int points = 2 ;
  public ArrayList<OverlayItem> startend =new ArrayList<OverlayItem>();
	public ExtendedItemizedIconOverlay(Context pContext,
			List<Item> pList,
			org.osmdroid.views.overlay.ItemizedIconOverlay.OnItemGestureListener<Item> pOnItemGestureListener) {
		super(pContext, pList, pOnItemGestureListener);
		
	}

	public ExtendedItemizedIconOverlay(List<Item> pList, Drawable pDefaultMarker,
			OnItemGestureListener<Item> pOnItemGestureListener, ResourceProxy pResourceProxy) {
		super(pList, pDefaultMarker, pOnItemGestureListener, pResourceProxy);
		
	}

	public ExtendedItemizedIconOverlay(List<Item> pList,
			OnItemGestureListener<Item> pOnItemGestureListener,
			ResourceProxy pResourceProxy) {
		super(pList, pOnItemGestureListener, pResourceProxy);
		
	}
	
	@Override public boolean onLongPress(final MotionEvent event, final MapView mapView) {
		
		// Presses the base overlay handles on an existing item add nothing; both branches return
		// true, so each long press is reported as handled.
		if (!super.onLongPress(event, mapView)) {
			final MapView.Projection pj = mapView.getProjection();
			final int eventX = (int) event.getX();
			final int eventY = (int) event.getY();
	
			GeoPoint mGeoPoint =  ((GeoPoint)pj.fromPixels(eventX, eventY));
			
			// Checking 1 before 2 keeps one press from adding both markers: at 2 a press adds the
			// first marker (2→1), the next press adds the second (1→0), and at 0 presses change
			// nothing.
			if(points==1)
			{
			OverlayItem vItemEnd = new OverlayItem("پایان", "desc",mGeoPoint);
			addItem((Item) vItemEnd);
			points--;
			}
			if(points==2)
			{
			OverlayItem vItemStart = new OverlayItem("شروع", "desc",mGeoPoint);
			addItem((Item) vItemStart);  
			points--;
			}
			// At 3 or 4 the two newest items are removed; at 4 points ends at 2.
			if(points==3)
			{
			removeItem(size()-1);
			removeItem(size()-1);
			points--;
			}
			if(points==4)
			{
			removeItem(size()-1);
			removeItem(size()-1);
			points--;
			points=2;
			}
			mapView.invalidate();
			return true;
		}
		else return true;
	
	}
	
	
}
