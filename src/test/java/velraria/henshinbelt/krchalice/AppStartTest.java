/*
 * Launches whichever activity the manifest marks as the launcher, checks which controls start
 * visible or hidden, and checks the analytics screen name. It then saves a rendering of the whole
 * window as a PNG.
 */
package velraria.henshinbelt.krchalice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import velraria.henshinbelt.krchalice.util.AppController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsBeltScreenAndReportsIt() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is read from the launch intent rather than named, so the test follows whatever
        // the manifest declares as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        int[] shown = {R.id.rl_icon, R.id.rl_share, R.id.rl_ringtone};
        int[] hidden = {R.id.lvGrid, R.id.im_led, R.id.im_efect, R.id.rl_attack_card};
        for (int id : shown) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // The key is read from the same cached APP_TRACKER that the app uses, which shows the
        // launcher set its screen name on that shared tracker.
        assertEquals("Chalice Belt", ((AppController) activity.getApplication())
                .getTracker(AppController.TrackerName.APP_TRACKER).get("&cd"));

        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create folders, so the target directory must already exist
        // when the test runs.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
