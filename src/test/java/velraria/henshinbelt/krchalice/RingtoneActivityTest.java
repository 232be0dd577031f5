/*
 * Runs RingtoneActivity with fake 500 ms sounds. It checks the grid contents, that a new tap
 * releases the previous player, and that a long press stores the default ringtone and shows a
 * toast.
 */
package velraria.henshinbelt.krchalice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {

    @Test
    public void gridPlaysASoundOnTapAndSetsItAsRingtoneOnLongPress() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        RingtoneActivity activity = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gvRingtone);
        assertEquals(39, grid.getAdapter().getCount());
        // getChildAt returns a cell only because setup() has already laid out the grid.
        assertEquals("Henshin", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
        assertEquals("Wild", grid.getAdapter().getItem(38));

        Uri henshin = Uri.parse("android.resource://velraria.henshinbelt.krchalice/" + R.raw.henshin);
        grid.performItemClick(null, 0, 0);
        // Held after the first tap so the test can check that the second tap releases it, leaving
        // the player in END.
        ShadowMediaPlayer first = shadowOf(activity.mpRingtone);
        grid.performItemClick(null, 1, 1);
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mpRingtone).getState());
        assertEquals(DataSource.toDataSource(activity, henshin), shadowOf(activity.mpRingtone).getDataSource());

        // The listener is called directly with a null view, which works because the activity's
        // handler uses only the position.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        // Robolectric keeps the stored setting, so it can be read back and compared with the
        // henshin resource URI.
        assertEquals(henshin, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Henshin is now your ringtone", ShadowToast.getTextOfLatestToast());
    }
}
