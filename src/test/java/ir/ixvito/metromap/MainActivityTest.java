/*
 * Robolectric tests that start the route-finder activity afresh for each test and drive it as a
 * user would. Long presses and taps go straight to the map's overlay manager through MapTouch, and
 * buttons and menu items are clicked. The checks read the activity's items list, the blue route
 * line, and the latest dialog and toast. The last test calls findPath directly over a table of
 * station pairs and checks the masir text it leaves.
 */
package ir.ixvito.metromap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayManager;
import org.osmdroid.views.overlay.PathOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private MapView map;
	private OverlayManager overlays;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// map has a size when MapTouch draws it.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		map = (MapView) activity.findViewById(R.id.mapview);
		overlays = map.getOverlayManager();
	}

	/**
	 * Text is shaped as a whole because a letter's joined form depends on its neighbours: shaping
	 * pieces apart and then joining them could differ at the seams.
	 */
	private static String shaped(String text) {
		StringBuffer sb = new StringBuffer();
		ArabicLigaturizer.shape(text.toCharArray(), sb, 1);
		return sb.toString();
	}

	private void longPress(GeoPoint point) {
		// The event skips the view's gesture detection and goes straight to the overlays'
		// long-press handlers.
		overlays.onLongPress(MapTouch.at(map, point), map);
	}

	private String lastTitle() {
		// Start and end markers are appended after the 81 stations, so the last item is the newest
		// marker.
		return activity.items.get(activity.items.size() - 1).mTitle;
	}

	@Test
	public void startShowsNoticeStationsAndLabels() {
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_desc);
		assertTrue(notice.getText().toString().contains("اینترنت"));
		// The 81 station items sit at fixed indexes, such as 19 here, which the other tests reuse.
		assertEquals(81, activity.items.size());
		assertEquals("تجریش", activity.items.get(19).mTitle);
		assertEquals(shaped("مشاهده مسیر"), ((Button) activity.findViewById(R.id.showd)).getText().toString());
		assertEquals(shaped("نمایش خطوط مترو"), ((Button) activity.findViewById(R.id.metroshowline)).getText().toString());
		assertEquals(13, map.getZoomLevel());
		assertEquals(35.700, map.getMapCenter().getLatitudeE6() / 1E6, 0.01);
	}

	@Test
	public void longPressesPutStartThenEndThenNothing() {
		longPress(activity.items.get(19).getPoint());
		assertEquals("شروع", lastTitle());
		longPress(activity.items.get(52).getPoint());
		assertEquals("پایان", lastTitle());
		// A third long press adds nothing: 81 stations plus start and end give 83.
		longPress(activity.items.get(40).getPoint());
		assertEquals(83, activity.items.size());
	}

	@Test
	public void longPressOnStartMarkerToastsItAndTakesBothAway() {
		longPress(activity.items.get(19).getPoint());
		longPress(activity.items.get(52).getPoint());
		longPress(activity.items.get(81).getPoint());
		assertEquals(shaped("شروع"), ShadowToast.getTextOfLatestToast());
		assertEquals(81, activity.items.size());
	}

	@Test
	public void tapOnEndMarkerToastsItsIndex() {
		longPress(activity.items.get(19).getPoint());
		// The end point need not be a station, and a tap on its marker, item 82, toasts that
		// index.
		longPress(new GeoPoint(35.660, 51.300));
		overlays.onSingleTapUp(MapTouch.at(map, activity.items.get(82).getPoint()), map);
		assertEquals("82", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Puts the start on station 19 and the end on 52, then clicks the fourth child of the layout
	 * holding showd. The button is found by position, so reordering that layout changes which view
	 * this clicks.
	 */
	private void calculateRoute() {
		longPress(activity.items.get(19).getPoint());
		longPress(activity.items.get(52).getPoint());
		((ViewGroup) activity.findViewById(R.id.showd).getParent()).getChildAt(3).performClick();
	}

	private PathOverlay routeLine() {
		PathOverlay line = null;
		for (Overlay o : map.getOverlays()) {
			if (o instanceof PathOverlay && ((PathOverlay) o).getPaint().getColor() == Color.BLUE) {
				// More than one blue line fails the test, so a route drawn twice is caught.
				assertEquals("one route line at most", null, line);
				line = (PathOverlay) o;
			}
		}
		return line;
	}

	@Test
	public void calculateDrawsRouteAndShowsButtons() {
		calculateRoute();
		assertEquals(26, routeLine().getNumberOfPoints());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.showd).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.clear).getVisibility());
	}

	@Test
	public void showRouteTellsEntryChangesExitAndDistance() {
		calculateRoute();
		activity.findViewById(R.id.showd).performClick();
		String told = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_desc)).getText().toString();
		// Constants and names are joined before shaping, for the reason given at shaped.
		assertTrue(told.startsWith(shaped(MainActivity.istgah + "تجریش" + MainActivity.shavid)));
		assertTrue(told.contains(shaped(MainActivity.changeistgah + "دروازه شمیران" + MainActivity.piade
				+ MainActivity.shavid + MainActivity.line + 2 + MainActivity.shavid)));
		assertTrue(told.contains(shaped(MainActivity.end + "تهرانپارس" + MainActivity.piade)));
		// (?s) lets the dot cross newlines, so this checks that the text ends in a last line of
		// one to three digits followed by m.
		assertTrue(told.matches("(?s).*\n[0-9]{1,3}m"));
		assertEquals(26, routeLine().getNumberOfPoints());
	}

	@Test
	public void clearTakesRouteAwayAndNextLongPressBothMarkers() {
		calculateRoute();
		activity.findViewById(R.id.clear).performClick();
		assertEquals(null, routeLine());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.clear).getVisibility());
		longPress(activity.items.get(40).getPoint());
		// After clear, one long press on a station leaves only the 81 station items.
		assertEquals(81, activity.items.size());
	}

	@Test
	public void metroLinesButtonAndMenuOpenMetroActivity() {
		activity.findViewById(R.id.metroshowline).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue, so the second check
		// sees the menu's intent and not the button's again.
		assertEquals(MetroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The PopupMenu is never shown; it only supplies an empty Menu for onCreateOptionsMenu to
		// fill.
		PopupMenu menu = new PopupMenu(activity, map);
		activity.onCreateOptionsMenu(menu.getMenu());
		activity.onOptionsItemSelected(menu.getMenu().findItem(R.id.line_metro));
		assertEquals(MetroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpMenuOpensHelpDialog() {
		PopupMenu menu = new PopupMenu(activity, map);
		activity.onCreateOptionsMenu(menu.getMenu());
		activity.onOptionsItemSelected(menu.getMenu().findItem(R.id.menu_learn));
		TextView help = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_desc2);
		assertTrue(help.getText().toString().contains("لمس طولانی"));
	}

	/** Station names along a route, a change between two entries of one station counted once. */
	private ArrayList<String> stops(ArrayList<Placemark> route) {
		// [A, B, B, C] gives [A, B, C]. A name that comes back later is kept again, which lets the
		// indexOf check in the test catch revisits.
		ArrayList<String> names = new ArrayList<String>();
		for (Placemark p : route) {
			if (names.isEmpty() || !names.get(names.size() - 1).equals(p.getName())) {
				names.add(p.getName());
			}
		}
		return names;
	}

	private boolean neighbours(String a, String b) {
		// Two names are neighbours only when some adjacent pair of ps entries holds them, in
		// either order, on one line. This relies on ps holding each line's stations in running
		// order.
		for (int i = 0; i + 1 < activity.ps.length; i++) {
			Placemark p = activity.ps[i], q = activity.ps[i + 1];
			if (p.getLine() == q.getLine() && (p.getName().equals(a) && q.getName().equals(b)
					|| p.getName().equals(b) && q.getName().equals(a))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void findPathRoutesRunInOrderAndNameTheirChanges() {
		// Each row holds the start index into ps, the end index, and the expected changes as pairs
		// of station name and line number. An empty array means one line all the way.
		Object[][] routes = {
				{ 19, 34, new Object[] {} },
				{ 19, 52, new Object[] { "دروازه دولت", 4, "دروازه شمیران", 2 } },
				{ 52, 19, new Object[] { "دروازه شمیران", 4, "دروازه دولت", 1 } },
				{ 18, 47, new Object[] { "دروازه شمیران", 2, "امام خمینی", 1 } },
				{ 64, 78, new Object[] { "تهران (صادقیه)", 5 } },
				{ 78, 64, new Object[] { "تهران (صادقیه)", 2 } },
				{ 68, 7, new Object[] { "شادمان", 4 } },
				{ 10, 47, new Object[] { "دروازه دولت", 1 } },
				{ 33, 52, new Object[] { "امام خمینی", 2 } },
				{ 34, 52, new Object[] { "امام خمینی", 2 } },
				{ 52, 47, new Object[] { "امام خمینی", 1 } },
				{ 52, 33, new Object[] { "امام خمینی", 1 } },
				{ 62, 19, new Object[] { "دروازه شمیران", 4, "دروازه دولت", 1 } },
				{ 31, 0, new Object[] { "دروازه دولت", 4 } },
				{ 19, 18, new Object[] { "دروازه دولت", 4 } },
				{ 40, 0, new Object[] { "دروازه دولت", 4 } },
				{ 40, 18, new Object[] { "دروازه دولت", 4 } },
				{ 69, 2, new Object[] { "شادمان", 4 } },
				{ 66, 5, new Object[] { "شادمان", 4 } },
				{ 72, 0, new Object[] { "شادمان", 4 } },
				{ 72, 18, new Object[] { "شادمان", 4 } },
				{ 69, 8, new Object[] { "شادمان", 4 } },
				{ 68, 10, new Object[] { "امام خمینی", 1, "دروازه دولت", 4 } },
				{ 8, 65, new Object[] { "شادمان", 2 } },
				{ 8, 72, new Object[] { "شادمان", 2 } },
				{ 10, 68, new Object[] { "دروازه دولت", 1, "امام خمینی", 2 } },
				{ 8, 78, new Object[] { "شادمان", 2, "تهران (صادقیه)", 5 } },
				{ 0, 73, new Object[] { "ارم سبز", 5 } },
				{ 0, 78, new Object[] { "ارم سبز", 5 } },
				{ 78, 47, new Object[] { "تهران (صادقیه)", 2, "امام خمینی", 1 } },
				{ 78, 19, new Object[] { "تهران (صادقیه)", 2, "امام خمینی", 1 } },
				{ 78, 5, new Object[] { "تهران (صادقیه)", 2, "شادمان", 4 } } };
		for (Object[] r : routes) {
			Placemark from = activity.ps[(Integer) r[0]], to = activity.ps[(Integer) r[1]];
			// findPath also leaves its written route in masir, which the checks below read, so it
			// must run before them.
			ArrayList<Placemark> path = activity.findPath(from, to);
			ArrayList<String> names = stops(path);
			String route = names.toString();
			int minutes = 0;
			// Expected minutes are the sum of goTime over every placemark of the path, both
			// entries of a change included.
			for (Placemark p : path) {
				minutes += p.getGoTime();
			}
			assertTrue(route, activity.masir.contains(shaped("دقیقه " + minutes + "\n")));
			assertEquals(route, from.getName(), names.get(0));
			assertEquals(route, to.getName(), names.get(names.size() - 1));
			for (int i = 0; i + 1 < names.size(); i++) {
				assertTrue(route, neighbours(names.get(i), names.get(i + 1)));
				// indexOf finding each name first at i means no station appears twice on the
				// route.
				assertEquals(route, i, names.indexOf(names.get(i)));
			}
			String changes = "";
			Object[] expected = (Object[]) r[2];
			for (int i = 0; i < expected.length; i += 2) {
				changes += MainActivity.changeistgah + expected[i] + MainActivity.piade + MainActivity.shavid
						+ MainActivity.line + expected[i + 1] + MainActivity.shavid;
			}
			// The whole start of masir must match: the entry at the start station, every change in
			// order, then the end phrase. An extra or missing change fails.
			assertTrue(route, activity.masir.startsWith(shaped(MainActivity.istgah + from.getName() + MainActivity.shavid
					+ changes + MainActivity.end + to.getName() + MainActivity.piade)));
		}
	}
}
