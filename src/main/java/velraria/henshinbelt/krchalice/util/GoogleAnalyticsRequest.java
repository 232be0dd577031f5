/*
 * Reports a screen view to Google Analytics by taking the app tracker from the application object,
 * naming the screen and sending a view hit.
 */
package velraria.henshinbelt.krchalice.util;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsRequest {

	public static void setRequestAnalytics(Activity act, String name) {
		AppController applicationClass = (AppController) act.getApplication();
		Tracker tracker = applicationClass
				.getTracker(AppController.TrackerName.APP_TRACKER);

		// Concatenating with an empty string turns a null name into the text "null".
		tracker.setScreenName("" + name);
		tracker.send(new HitBuilders.AppViewBuilder().build());
		tracker.enableAdvertisingIdCollection(true);
	}
}
