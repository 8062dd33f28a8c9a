/*
 * Turns a geographic point into a touch event in view coordinates, for tests that drive overlays
 * directly.
 */
package ir.ixvito.metromap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * A touch five pixels above a point's place on the screen, for the map's overlay manager: inside
 * a marker set on that point, whose hotspot is its bottom centre.
 */
final class MapTouch {
	static MotionEvent at(MapView map, GeoPoint point) {
		// Drawing the map gives the markers the bounds that the overlays' hit tests read.
		map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
		Point p = map.getProjection().toMapPixels(point, null);
		// toMapPixels gives world pixels. Subtracting the scroll and adding half the view size
		// maps them into the view, with the scroll standing for the view's centre.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x - map.getScrollX() + map.getWidth() / 2,
				p.y - map.getScrollY() + map.getHeight() / 2 - 5, 0);
	}
}
