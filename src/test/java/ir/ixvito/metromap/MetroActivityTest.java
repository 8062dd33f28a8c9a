/*
 * Robolectric tests that open the metro lines activity with the very intent the route finder
 * starts. They then check the drawn lines and station markers, the bubble a tap opens, the menu
 * and the back button.
 */
package ir.ixvito.metromap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.ExtendedOverlayItem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.PathOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MetroActivityTest {
	private MetroActivity activity;
	private MapView map;

	@Before
	public void openFromRouteFinder() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.metroshowline).performClick();
		// Building from the captured intent gives the activity whatever extras the route finder
		// put in it.
		activity = Robolectric.buildActivity(MetroActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		map = (MapView) activity.findViewById(R.id.mapview);
	}

	@Test
	public void startDrawsFourLinesAndStationMarkers() {
		HashSet<Integer> colours = new HashSet<Integer>();
		int points = 0;
		// Copying into a HashSet counts an overlay added twice only once.
		for (Overlay o : new HashSet<Overlay>(map.getOverlays())) {
			if (o instanceof PathOverlay) {
				colours.add(((PathOverlay) o).getPaint().getColor());
				points += ((PathOverlay) o).getNumberOfPoints();
			}
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(Color.YELLOW, Color.RED, Color.rgb(0, 50, 200), Color.GREEN)), colours);
		// The point counts of the four lines are summed: 78 in all.
		assertEquals(19 + 29 + 22 + 8, points);
		assertEquals(81, activity.items.size());
		assertEquals("ایستگاه\nتجریش", activity.items.get(19).getTitle());
		assertEquals(" خط 1\n", activity.items.get(19).getDescription());
	}

	private String tapAndReadBubble(int station) {
		ExtendedOverlayItem item = activity.items.get(station);
		map.getOverlayManager().onSingleTapUp(MapTouch.at(map, item.getPoint()), map);
		// The bubble is filled in a runnable posted to the main looper, so the looper is run
		// before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The bubble's title must match the tapped item's, which checks that the tap hit that
		// station.
		assertEquals(item.getTitle(), ((TextView) map.findViewById(R.id.bubble_title)).getText().toString());
		return ((TextView) map.findViewById(R.id.bubble_description)).getText().toString();
	}

	private static String minutes(int toEnd, int toStart) {
		// Builds the bubble text expected for a station: the minutes to its line's end, then the
		// minutes to its start.
		return "\nزمان رسیدن به انتهای مسیر\n  دقیقه " + toEnd + "\nزمان رسیدن به ابتدای مسیر \n دقیقه " + toStart;
	}

	@Test
	public void tapOnStationOpensBubbleWithMinutesToBothEnds() {
		// Minutes from the station data: the legs between each station and the ends of its line.
		assertEquals(minutes(16, 20), tapAndReadBubble(8));
		assertEquals(minutes(41, 11), tapAndReadBubble(78));
		assertEquals(minutes(20, 71), tapAndReadBubble(30));
		// The two entries of an interchange overlap: the bubble opens on the one that the tap handler takes.
		assertEquals(minutes(0, 52), tapAndReadBubble(73));
	}

	@Test
	public void menuGoesBackToRouteFinderAndShowsHelp() {
		PopupMenu menu = new PopupMenu(activity, map);
		activity.onCreateOptionsMenu(menu.getMenu());
		activity.onOptionsItemSelected(menu.getMenu().findItem(R.id.menu_learn));
		TextView help = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_desc2);
		assertTrue(help.getText().toString().contains("ایستگا"));
		// The static counter is cleared so the check below sees only this selection.
		ExtendedItemizedIconOverlay.points = 0;
		activity.onOptionsItemSelected(menu.getMenu().findItem(R.id.path_finder));
		assertEquals(2, ExtendedItemizedIconOverlay.points);
		// Choosing the route finder also finishes this activity.
		assertTrue(activity.isFinishing());
	}

	/**
	 * The back button is found as the second child of the map's parent, so reordering that layout
	 * changes which view is clicked.
	 */
	@Test
	public void backButtonGoesBack() {
		((ViewGroup) map.getParent()).getChildAt(1).performClick();
		assertTrue(activity.isFinishing());
	}
}
