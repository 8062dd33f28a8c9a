/*
 * Prints, rather than checks, what a user first meets: the launcher activity resolved from the
 * manifest, its notice dialog text, the three buttons' labels with whether they show, and a map
 * summary. It then clicks the metro lines button, builds the activity that click starts from its
 * intent, and prints that map too.
 */
package ir.ixvito.metromap;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.PathOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, the stand-in for the Android device, from the manifest's
 * launcher intent, prints what its first screen shows, then opens the metro lines screen with its
 * button and prints what that shows. Not part of the test run: the README
 * names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage gives null when no launcher activity is declared, and the next
		// line then throws NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ir.ixvito.metromap");
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("started: " + activity.getClass().getSimpleName());
		TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_desc);
		System.out.println("notice: " + notice.getText());
		for (int id : new int[] { R.id.showd, R.id.clear, R.id.metroshowline }) {
			Button b = (Button) activity.findViewById(id);
			System.out.println("button " + activity.getResources().getResourceEntryName(id) + ": "
					+ b.getText() + (b.isShown() ? "" : " (hidden)"));
		}
		printMap(activity);
		activity.findViewById(R.id.metroshowline).performClick();
		Activity metro = Robolectric.buildActivity(MetroActivity.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		System.out.println("metro lines button opened: " + metro.getClass().getSimpleName());
		printMap(metro);
	}

	private static void printMap(Activity activity) {
		HashSet<Integer> lines = new HashSet<Integer>();
		int markers = 0;
		for (Overlay o : ((MapView) activity.findViewById(R.id.mapview)).getOverlays()) {
			if (o instanceof PathOverlay) {
				lines.add(((PathOverlay) o).getPaint().getColor());
			} else if (o instanceof ItemizedOverlay && markers == 0) {
				markers = ((ItemizedOverlay<?>) o).size();
			}
		}
		// The lines figure counts distinct colours, not overlays.
		System.out.println("station markers: " + markers + (lines.isEmpty() ? "" : ", lines drawn: " + lines.size()));
	}
}
