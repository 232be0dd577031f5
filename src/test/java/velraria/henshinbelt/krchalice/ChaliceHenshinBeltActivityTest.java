/*
 * Drives the belt screen through Robolectric: it taps the belt icon, the card grids and the
 * buttons, then advances the main looper's clock so that sound sequences finish. Every data source
 * handed to a MediaPlayer is recorded in order in played. Each test compares that record with the
 * exact sound sequence, built from raw ids by sounds(). Most tests first call opening() to reach
 * the transformed state, because the icon then opens the card grid instead of transforming again.
 */
package velraria.henshinbelt.krchalice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Debug;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import velraria.henshinbelt.krchalice.util.DataCollection;

@RunWith(RobolectricTestRunner.class)
public class ChaliceHenshinBeltActivityTest {

    /**
     * Every fake sound gets this duration, so its completion callback fires once the looper clock
     * passes 500 ms.
     */
    static final int SOUND_MS = 500;
    /** Longer than the longest sequence (Royal Straight Flush, 11 sounds), shorter than the ad's 10 s. */
    static final int SEQUENCE_END_MS = 8000;

    /**
     * Filled by the media info provider, which Robolectric calls when a player gets its data
     * source. The list therefore holds requests in order, whether or not each sound has finished.
     */
    final List<DataSource> played = new ArrayList<DataSource>();
    ChaliceHenshinBeltActivity activity;

    @Before
    public void setUp() {
        // Installed before the activity is built, so sounds requested during creation are recorded
        // too.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0);
        });
        activity = Robolectric.buildActivity(ChaliceHenshinBeltActivity.class).setup().get();
    }

    static List<DataSource> sounds(int... rawIds) {
        List<DataSource> list = new ArrayList<DataSource>();
        for (int id : rawIds) {
            // Built the same way as the app's android.resource URIs, so equal ids give equal
            // DataSource values and whole lists can be compared.
            list.add(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("android.resource://velraria.henshinbelt.krchalice/" + id)));
        }
        return list;
    }

    static void idle(int ms) {
        // The main looper is paused in tests. This runs the posted and delayed tasks, including
        // player completions, that fall due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    int shownImage(int id) {
        // Returns the resource id that the drawable was created from, so displayed images compare
        // directly with R.drawable ids.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    GridView grid() {
        return (GridView) view(R.id.lvGrid);
    }

    void pick(int position) {
        // Fires the grid's item listener with no cell view and with the position reused as the id.
        grid().performItemClick(null, position, position);
    }

    void opening() {
        // The first icon tap transforms. After the sequence plays out the record is cleared, so
        // callers see only their own sounds.
        view(R.id.rl_icon).performClick();
        idle(SEQUENCE_END_MS);
        played.clear();
    }

    @Test
    public void openingTransformationPlaysOnceThenOffersAttacks() {
        view(R.id.rl_icon).performClick();

        // The icon stays disabled for the whole sequence and is enabled again only when the
        // sequence ends.
        assertFalse(view(R.id.rl_icon).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.im_led).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.im_efect).getVisibility());
        assertEquals(R.drawable.im_c_01_change, shownImage(R.id.im_efect));
        // Two sounds are requested right on the tap. The henshin sound follows only after idling,
        // once the earlier ones have completed.
        assertEquals(sounds(R.raw.rouzer_scan, R.raw.card_01_change), played);

        idle(SEQUENCE_END_MS);
        assertEquals(sounds(R.raw.rouzer_scan, R.raw.card_01_change, R.raw.henshin), played);
        assertTrue(view(R.id.rl_icon).isEnabled());
        assertEquals(View.GONE, view(R.id.im_led).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_attack_card).getVisibility());
    }

    @Test
    public void cardScanPlaysTheCardAndFusionCardsAnExtraSound() {
        opening();
        // After opening(), the same icon no longer transforms but opens the card grid.
        view(R.id.rl_icon).performClick();
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertEquals(13, grid().getAdapter().getCount());
        assertEquals("Joker", grid().getAdapter().getItem(12));

        pick(7);
        assertEquals(View.GONE, grid().getVisibility());
        // The effect image comes from DataCollection.cardEfect at the picked position.
        assertEquals(DataCollection.cardEfect[7], shownImage(R.id.im_efect));
        assertEquals(View.VISIBLE, view(R.id.im_led).getVisibility());
        idle(SEQUENCE_END_MS);
        assertEquals(sounds(R.raw.rouzer_scan, R.raw.card_9_recover), played);
        assertEquals(View.GONE, view(R.id.im_led).getVisibility());

        played.clear();
        view(R.id.rl_icon).performClick();
        // Position 9 is a fusion card: after the scan it plays its card sound and then an extra
        // effect sound.
        pick(9);
        idle(SEQUENCE_END_MS);
        assertEquals(sounds(R.raw.rouzer_scan, R.raw.extra_fusion_jack, R.raw.extra_fusion_sfx_1), played);
        assertEquals(View.GONE, view(R.id.im_led).getVisibility());
    }

    @Test
    public void attackCombosShowEachFrameThenTheFinisher() {
        opening();
        view(R.id.rl_attack_card).performClick();
        assertEquals(6, grid().getAdapter().getCount());

        pick(0);
        // Kept so the test can check that the first frame's player is released once the combo
        // moves on.
        MediaPlayer firstFrame = activity.mpAttack;
        assertEquals(DataCollection.iconAttack[0], shownImage(R.id.icon_attack_card));
        assertEquals(R.drawable.im_c_03_chop, shownImage(R.id.im_efect));
        idle(SEQUENCE_END_MS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstFrame).getState());
        assertEquals(R.drawable.im_c_06_drill, shownImage(R.id.im_efect));
        assertEquals(sounds(R.raw.card_3_chop, R.raw.rouzer_scan, R.raw.card_6_tornado, R.raw.rouzer_scan,
                R.raw.attack_3_6_spinning_wave), played);
        assertEquals(View.GONE, view(R.id.im_led).getVisibility());

        played.clear();
        view(R.id.rl_attack_card).performClick();
        // Position 5 is the longest combo: five pairs of heart_card and a card sound, then the
        // finisher, eleven sounds in all.
        pick(5);
        assertEquals(R.drawable.im_c_10_shuffle, shownImage(R.id.im_efect));
        idle(SEQUENCE_END_MS);
        assertEquals(R.drawable.im_c_01_change, shownImage(R.id.im_efect));
        assertEquals(sounds(R.raw.heart_card, R.raw.extra_ten, R.raw.heart_card, R.raw.extra_jack,
                R.raw.heart_card, R.raw.extra_queen, R.raw.heart_card, R.raw.extra_king,
                R.raw.heart_card, R.raw.extra_ace, R.raw.extra_royal_straight_flush), played);
        assertEquals(View.GONE, view(R.id.im_led).getVisibility());
    }

    @Test
    public void backClosesTheGridFirstThenLeaves() {
        opening();
        view(R.id.rl_icon).performClick();
        // While the grid is open, back only closes it and leaves the activity running.
        activity.onBackPressed();
        assertEquals(View.GONE, grid().getVisibility());
        assertFalse(activity.isFinishing());

        pick(0);
        // Picking a card starts mpButton, so the second back can be checked to release that
        // player.
        ShadowMediaPlayer playing = shadowOf(activity.mpButton);
        activity.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, playing.getState());
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.trans_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.trans_right_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void interstitialShowsTenSecondsAfterASequenceUnlessATapCancelsIt() {
        opening();
        // This tap comes while the interstitial scheduled after opening()'s sequence is still
        // pending, and it cancels that ad. The 11 s of idling that follow therefore log no ad
        // calls.
        view(R.id.rl_icon).performClick();
        idle(11000);
        assertTrue(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());

        pick(0);
        // The two 500 ms sounds end within about 1 s of the pick, so the ad falls due near 11 s.
        // The 8 s idle is too early, and the extra 3 s reaches it.
        idle(SEQUENCE_END_MS);
        assertTrue(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());
        idle(3000);
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdBuddiz")) {
            calls.add(item.msg);
        }
        // The SDK setup calls appear only together with showAd, not at activity start, and all of
        // them receive the same activity.
        assertEquals(Arrays.asList("setLogLevel Info", "setPublisherKey TEST_PUBLISHER_KEY",
                "cacheAds " + activity, "showAd " + activity), calls);
    }

    @Test
    public void bannerShowsOnceAnAdLoadsOrOpens() {
        // The banner starts hidden and either listener callback makes it visible. The banner is
        // hidden again in between, so onAdOpened is shown to work on its own.
        assertEquals(View.GONE, activity.adView.getVisibility());
        activity.adView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        activity.adView.setVisibility(View.GONE);
        activity.adView.getAdListener().onAdOpened();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void shareOffersTheTextThroughAChooser() {
        view(R.id.rl_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Chalice Henshin Belt", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Chalice Henshin Belt"));
    }

    @Test
    public void ringtoneButtonOpensTheRingtoneScreen() {
        view(R.id.rl_ringtone).performClick();
        assertEquals(RingtoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.trans_left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void finishAllFinishesEveryBeltScreen() {
        // A second live instance shows that finishAll reaches every belt activity, not only the
        // latest one.
        ChaliceHenshinBeltActivity second = Robolectric.buildActivity(ChaliceHenshinBeltActivity.class).setup().get();
        ChaliceHenshinBeltActivity.finishAll();
        assertTrue(activity.isFinishing());
        assertTrue(second.isFinishing());
    }

    /**
     * Robolectric shadow that replaces Debug.dumpHprofData in the one test that enables it. No
     * heap dump is written; the requested file names are kept instead.
     */
    @Implements(Debug.class)
    public static class RecordingDebug {
        /**
         * Static because shadow methods are static. The list is never cleared, so only one test
         * may rely on its contents.
         */
        static final List<String> dumps = new ArrayList<String>();

        @Implementation
        protected static void dumpHprofData(String fileName) {
            dumps.add(fileName);
        }
    }

    @Test
    @Config(shadows = RecordingDebug.class)
    public void crashHandlerPrintsDumpsTheHeapOnlyForAPlainOutOfMemoryErrorAndPassesItOn() {
        List<Throwable> passedOn = new ArrayList<Throwable>();
        // setUp's activity already installed its handler. Replacing that handler with a recorder
        // before building another activity makes the new handler pass on to the recorder, which
        // collects what reaches it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.add(ex));
        Robolectric.buildActivity(ChaliceHenshinBeltActivity.class).setup();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof ChaliceHenshinBeltActivity.MyUncaughtExceptionHandler);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped so that the stack trace the handler prints can be read. The
        // finally block restores it even if an assertion fails.
        System.setErr(new PrintStream(printed, true));
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("broken belt"));
            // An anonymous subclass of OutOfMemoryError must not trigger a dump, so the handler
            // has to match the exact class rather than any subtype.
            handler.uncaughtException(Thread.currentThread(), new OutOfMemoryError("heap") {
            });
            assertTrue(RecordingDebug.dumps.isEmpty());
            handler.uncaughtException(Thread.currentThread(), new OutOfMemoryError("heap"));
        }
        finally {
            System.setErr(err);
        }
        assertEquals(Arrays.asList("/sdcard/dump.hprof"), RecordingDebug.dumps);
        assertTrue(printed.toString().contains("IllegalStateException: broken belt"));
        // All three throwables, dumped or not, reach the previous handler.
        assertEquals(3, passedOn.size());
    }
}
