/*
 * Checks that ExitActivity moves its task to the back and finishes. Only create() is run, so both
 * must happen during onCreate.
 */
package velraria.henshinbelt.krchalice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void exitSendsTheTaskBackAndFinishesAtOnce() {
        Activity exit = Robolectric.buildActivity(ExitActivity.class).create().get();
        assertTrue(shadowOf(exit).isTaskMovedToBack());
        assertTrue(exit.isFinishing());
    }
}
