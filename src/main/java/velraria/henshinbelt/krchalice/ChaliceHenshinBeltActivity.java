/*
 * Runs a toy belt screen. The first tap on the icon plays a one-time intro. After that, a grid
 * lets the user pick a card or an attack combo, and each pick is shown as an effect image with
 * sound clips chained one after another. The chain moves forward through MediaPlayer completion
 * listeners. Each step builds a fresh player in one of five fields, and the shared fields
 * firstRun, statusAttack, selectIcon, selectAttack and countAttak decide where the next callback
 * goes. Sequences end in resetAll, which re-enables the controls and schedules an interstitial ad
 * that a tap on either button or back cancels. A static registry lets finishAll close every live
 * instance.
 */
package velraria.henshinbelt.krchalice;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.IOException;
import java.util.ArrayList;

import velraria.henshinbelt.krchalice.adap.AllAdapter;
import velraria.henshinbelt.krchalice.util.DataCollection;
import velraria.henshinbelt.krchalice.util.GoogleAnalyticsRequest;

public class ChaliceHenshinBeltActivity extends Activity {

    AdView adView;
    RelativeLayout btnIcon, btnAttack;
    AllAdapter adap, adapAttack;
    GridView gvCard;
    ImageView imLed;
    ImageView imEfect, imIcon, imAttack;
    Animation showEfect, showLed;

    private Handler myHandlerAds;
    private Runnable myRunnableAds;
    /**
     * An instance is added in onCreate and removed in onDestroy, so finishAll only reaches
     * instances that have not yet been destroyed.
     */
    private static ArrayList<ChaliceHenshinBeltActivity> activities = new ArrayList<ChaliceHenshinBeltActivity>();

    Bundle bunSaved;

    /**
     * Static, so it can be called without a reference to any one screen; it calls finish on each
     * registered instance.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Each player is stopped, reset, released and nulled, so calling this twice is harmless.
     * Players that were never created are skipped.
     */
    private void clearSound() {
        if (mpButton != null) {
            mpButton.stop();
            mpButton.reset();
            mpButton.release();
            mpButton = null;
        }
        if (mpWaiting != null) {
            mpWaiting.stop();
            mpWaiting.reset();
            mpWaiting.release();
            mpWaiting = null;
        }
        if (mpIntro != null) {
            mpIntro.stop();
            mpIntro.reset();
            mpIntro.release();
            mpIntro = null;
        }
        if (mpExtra != null) {
            mpExtra.stop();
            mpExtra.reset();
            mpExtra.release();
            mpExtra = null;
        }
        if (mpAttack != null) {
            mpAttack.stop();
            mpAttack.reset();
            mpAttack.release();
            mpAttack = null;
        }
    }

    @Override
    public void onBackPressed() {
        // A pending ad is cancelled first. If the grid is open, back only hides it and the screen
        // stays. Otherwise every player is released before the screen finishes with the
        // slide-right transition.
        myHandlerAds.removeCallbacks(myRunnableAds);
        if (statusGridActive) {
            gvCard.setVisibility(View.GONE);
            statusGridActive = false;
        }
        else {
            clearSound();
            super.onBackPressed();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bunSaved = savedInstanceState;
        activities.add(this);

        // Each new handler reads the current default when it is constructed. A recreated activity
        // therefore wraps the previous handler inside the new one, and each handler in that chain
        // passes the throwable on to the one before it.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        setContentView(R.layout.layout_chalice);

        btnIcon = findViewById(R.id.rl_icon);
        gvCard = findViewById(R.id.lvGrid);
        imLed = findViewById(R.id.im_led);
        imEfect = findViewById(R.id.im_efect);
        imIcon = findViewById(R.id.icon_card);

        btnAttack = findViewById(R.id.rl_attack_card);
        btnAttack.setVisibility(View.GONE);
        imAttack = findViewById(R.id.icon_attack_card);

        // The grid switches between these two adapters. The position the user taps is then used
        // directly as an index into the matching DataCollection arrays: card effects and card
        // sounds, or attack frames and attack sounds.
        adap = new AllAdapter(DataCollection.iconCard, this, DataCollection.nameCard);
        adapAttack = new AllAdapter(DataCollection.iconAttack, this, DataCollection.nameAttack);

        // The LED and effect image appear only while a sequence runs, the grid only after a button
        // tap, and the attack button only after the first resetAll.
        imLed.setVisibility(View.GONE);
        imEfect.setVisibility(View.GONE);
        gvCard.setVisibility(View.GONE);

        showEfect = AnimationUtils.loadAnimation(this, R.anim.card_efect);
        showEfect.setAnimationListener(showEfectAnimList);

        showLed = AnimationUtils.loadAnimation(this, R.anim.alpha_led);
        showLed.setAnimationListener(alphaLedAnimList);

        btnIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the very first tap this plays the intro instead of opening the grid;
                // showCardIn disables the button until resetAll runs.
                statusAttack = false;
                // The user is active again, so the ad waiting from the last resetAll is dropped.
                myHandlerAds.removeCallbacks(myRunnableAds);
                gvCard.setAdapter(adap);
                if (firstRun) {
                    showCardIn();
                }
                else {
                    statusGridActive = true;
                    gvCard.setVisibility(View.VISIBLE);
                }
            }
        });

        btnAttack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This button is hidden until resetAll has run once, so firstRun is already false
                // whenever it can be tapped.
                statusAttack = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                gvCard.setAdapter(adapAttack);
                statusGridActive = true;
                gvCard.setVisibility(View.VISIBLE);
            }
        });

        gvCard.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // statusAttack was set by whichever button opened the grid, and it decides whether
                // position means an attack or a card.
                statusGridActive = false;

                if (statusAttack) {

                    selectAttack = position;
                    imAttack.setImageResource(DataCollection.iconAttack[position]);

                    // Each attack restarts at step 0. Completion listeners then raise countAttak
                    // step by step until it passes the last index.
                    countAttak = 0;

                    showEfectCardAttack();

                }
                else {
                    selectIcon = position;
                    showEfectCard();

                }
                gvCard.setVisibility(View.GONE);
            }
        });

        // mpAttack stays null until the first attack plays; clearSound skips null players. Every
        // sound method releases and replaces the player held in its field.
        mpButton = new MediaPlayer();
        mpIntro = new MediaPlayer();
        mpWaiting = new MediaPlayer();
        mpExtra = new MediaPlayer();

        // The handler and empty runnable exist so that removeCallbacks calls made before the first
        // resetAll have something to act on. resetAll later replaces both fields.
        myHandlerAds = new Handler();

        myRunnableAds = new Runnable() {

            @Override
            public void run() {

            }
        };

        RelativeLayout btnShare = findViewById(R.id.rl_share);
        RelativeLayout btnRingtone = findViewById(R.id.rl_ringtone);

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShare();
            }
        });

        btnRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToRingtone();
            }
        });

        GoogleAnalyticsRequest.setRequestAnalytics(this, "Chalice Belt");

        buildAds();
    }

    /**
     * Runs only while firstRun is true. showEfectCard then shows the change image, and the change
     * sound chains into the henshin sound. The scan sound's completion goes through soundExtra,
     * which calls resetAll directly because selectIcon is still 0. The effect animation's end also
     * calls resetAll while firstRun holds.
     */
    private void showCardIn() {
        btnIcon.setEnabled(false);
        showLed();
        soundIntro(true);
        showEfectCard();
    }

    private void showLed() {
        // Restarts the LED fade for every step. Only resetAll hides the LED again.
        imLed.clearAnimation();
        imLed.setVisibility(View.VISIBLE);
        imLed.startAnimation(showLed);
    }

    private void changeLogo() {
        showEfectCard();
    }

    /**
     * First run: the fixed change image and change sound. Later runs: the image and card voice
     * come from cardEfect and soundCard at selectIcon, played alongside the scan sound whose
     * completion ends the sequence.
     */
    private void showEfectCard() {
        imEfect.clearAnimation();

        if (firstRun) {
            imEfect.setImageResource(R.drawable.im_c_01_change);
            soundChange();
        }
        else {
            imEfect.setImageResource(DataCollection.cardEfect[selectIcon]);
            soundIntro(false);
            soundSelectCard();
            showLed();
        }
        imEfect.setVisibility(View.VISIBLE);
        imEfect.startAnimation(showEfect);
    }

    private void showEfectCardAttack() {
        imEfect.clearAnimation();

        // countAttak chooses the frame for this step. Cases 0 to 4 play the step sound together
        // with the scan sound, and the scan's completion moves to the next step. Case 5 plays the
        // heart intro instead; the next step is started from the royal step sound's completion.
        switch (selectAttack) {
        case 0:
            imEfect.setImageResource(DataCollection.spinningWave[countAttak]);
            soundAttackOther();
            soundIntro(false);
            break;
        case 1:
            imEfect.setImageResource(DataCollection.spinningAttack[countAttak]);
            soundAttackOther();
            soundIntro(false);
            break;
        case 2:
            imEfect.setImageResource(DataCollection.spinningDance[countAttak]);
            soundAttackOther();
            soundIntro(false);
            break;
        case 3:
            imEfect.setImageResource(DataCollection.straight[countAttak]);
            soundAttackOther();
            soundIntro(false);
            break;
        case 4:
            imEfect.setImageResource(DataCollection.straightFlush[countAttak]);
            soundAttackOther();
            soundIntro(false);
            break;
        case 5:
            imEfect.setImageResource(DataCollection.royalStraightFlush[countAttak]);
            soundIntroRoyal();
            break;

        default:
            break;
        }

        showLed();

        imEfect.setVisibility(View.VISIBLE);
        imEfect.startAnimation(showEfect);
    }

    private void soundIntro(Boolean status) {
        // The previous intro player is released and replaced. When called from inside its own
        // completion listener, this releases the player that just finished.
        if (mpIntro != null) {
            mpIntro.release();
        }
        mpIntro = new MediaPlayer();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.rouzer_scan);
        try {
            mpIntro.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpIntro.setDataSource(getApplicationContext(), mUri);
            mpIntro.prepare();
            mpIntro.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    // The attack branch compares against the frame array of the chosen attack.
                    // Example with three frames: steps 0, 1 and 2 show. After step 2, countAttak
                    // becomes 3, which is greater than 2, so the finisher plays. Case 5 never
                    // arrives here because royal steps run through soundIntroRoyal.
                    if (statusAttack) {

                        countAttak++;

                        switch (selectAttack) {
                        case 0:
                            if (countAttak > DataCollection.spinningWave.length - 1) {
                                soundFinisher();

                            }
                            else {
                                showEfectCardAttack();
                            }
                            break;
                        case 1:

                            if (countAttak > DataCollection.spinningAttack.length - 1) {
                                soundFinisher();
                            }
                            else {
                                showEfectCardAttack();
                            }
                            break;

                        case 2:
                            if (countAttak > DataCollection.spinningDance.length - 1) {
                                soundFinisher();
                            }
                            else {
                                showEfectCardAttack();

                            }
                            break;

                        case 3:
                            if (countAttak > DataCollection.straight.length - 1) {
                                soundFinisher();
                            }
                            else {
                                showEfectCardAttack();

                            }
                            break;

                        case 4:
                            if (countAttak > DataCollection.straightFlush.length - 1) {
                                soundFinisher();
                            }
                            else {
                                showEfectCardAttack();

                            }
                            break;

                        default:
                            break;
                        }

                    }
                    else {
                        // Cards, including the first-run intro, finish through soundExtra.
                        soundExtra();
                    }

                }
            });

            mpIntro.start();
        }
        catch (Exception e) {
        }
    }

    /**
     * Uses the same mpIntro field as soundIntro. Its completion starts the royal step sound, and
     * that sound's own completion moves the sequence forward.
     */
    private void soundIntroRoyal() {
        if (mpIntro != null) {
            mpIntro.release();
        }
        mpIntro = new MediaPlayer();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.heart_card);
        try {
            mpIntro.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpIntro.setDataSource(getApplicationContext(), mUri);
            mpIntro.prepare();
            mpIntro.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    soundAttackRoyal();

                }
            });

            mpIntro.start();
        }
        catch (Exception e) {
        }
    }

    private void soundAttackOther() {
        if (mpAttack != null) {
            mpAttack.release();
        }
        mpAttack = new MediaPlayer();
        Uri mUri = null;
        // The sound array for the current attack is indexed at countAttak. For selectAttack
        // outside 0 to 4, mUri stays null; showEfectCardAttack only calls this for cases 0 to 4.
        switch (selectAttack) {
        case 0:
            mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundSpinningWave[countAttak]);
            break;
        case 1:
            mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundSpinningAttack[countAttak]);
            break;
        case 2:
            mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundSpinningDance[countAttak]);
            break;
        case 3:
            mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundStraight[countAttak]);
            break;
        case 4:
            mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundStraightFlush[countAttak]);
            break;

        default:
            break;
        }

        try {
            mpAttack.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpAttack.setDataSource(getApplicationContext(), mUri);
            mpAttack.prepare();
            // The empty listener leaves pacing to the scan sound on mpIntro, which plays at the
            // same time.
            mpAttack.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });

            mpAttack.start();
        }
        catch (Exception e) {
        }
    }

    private void soundAttackRoyal() {

        if (mpButton != null) {
            mpButton.release();
        }
        mpButton = new MediaPlayer();
        // Steps here are bounded by the length of soundRoyalStraightFlush. Because
        // showEfectCardAttack then reads royalStraightFlush at the same countAttak, that image
        // array needs at least as many entries.
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundRoyalStraightFlush[countAttak]);
        try {
            mpButton.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpButton.setDataSource(getApplicationContext(), mUri);
            mpButton.prepare();
            mpButton.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    countAttak++;

                    if (countAttak > DataCollection.soundRoyalStraightFlush.length - 1) {
                        soundFinisher();
                    }
                    else {
                        showEfectCardAttack();
                    }

                }
            });

            mpButton.start();
        }
        catch (Exception e) {
        }

    }

    /**
     * Used only on the first run. The change sound's completion starts the henshin sound on the
     * same mpButton field.
     */
    private void soundChange() {
        if (mpButton != null) {
            mpButton.release();
        }
        mpButton = new MediaPlayer();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.card_01_change);
        try {
            mpButton.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpButton.setDataSource(getApplicationContext(), mUri);
            mpButton.prepare();
            mpButton.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    soundHenshin();
                }
            });

            mpButton.start();
        }
        catch (Exception e) {
        }
    }

    private void soundFinisher() {
        if (mpExtra != null) {
            mpExtra.release();
        }
        mpExtra = new MediaPlayer();
        // soundAttackFinisher is indexed by attack, not by step, so it needs one entry for every
        // attack position, including 5.
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundAttackFinisher[selectAttack]);
        try {
            mpExtra.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpExtra.setDataSource(getApplicationContext(), mUri);
            mpExtra.prepare();
            mpExtra.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Ends every attack sequence, royal or not.
                    resetAll();
                }
            });

            mpExtra.start();
        }
        catch (Exception e) {
        }
    }

    private void soundExtra() {
        // Cards after the ninth play an extra sound before resetting
        if (selectIcon > 8) {
            // For lower positions, resetAll runs immediately. For these, it waits until the extra
            // sound completes.
            if (mpExtra != null) {
                mpExtra.release();
            }
            mpExtra = new MediaPlayer();
            Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.extra_fusion_sfx_1);
            try {
                mpExtra.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mpExtra.setDataSource(getApplicationContext(), mUri);
                mpExtra.prepare();
                mpExtra.setOnCompletionListener(new OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        resetAll();
                    }
                });

                mpExtra.start();
            }
            catch (Exception e) {
            }
        }
        else {
            resetAll();
        }
    }

    private void soundSelectCard() {
        if (mpButton != null) {
            mpButton.release();
        }
        mpButton = new MediaPlayer();
        // The card voice plays on mpButton at the same time as the scan sound on mpIntro. Its
        // empty completion listener leaves the scan sound to decide when the sequence ends.
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundCard[selectIcon]);
        try {
            mpButton.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpButton.setDataSource(getApplicationContext(), mUri);
            mpButton.prepare();
            mpButton.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });

            mpButton.start();
        }
        catch (Exception e) {
        }
    }

    private void soundHenshin() {
        if (mpButton != null) {
            mpButton.release();
        }
        mpButton = new MediaPlayer();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.henshin);
        try {
            mpButton.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpButton.setDataSource(getApplicationContext(), mUri);
            mpButton.prepare();
            mpButton.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });

            mpButton.start();
        }
        catch (Exception e) {
        }
    }

    private void buildAds() {
        // Create an ad.
        adView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.setVisibility(View.GONE);
        // The banner stays hidden and only becomes visible once an ad has loaded or been opened.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    Animation.AnimationListener showEfectAnimList = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the first run, the animation's end does nothing, and sequences end through the
            // sound callbacks instead.
            if (firstRun) {
                resetAll();
            }
        }
    };

    Animation.AnimationListener alphaLedAnimList = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    };

    private void goToRingtone() {
        startActivity(new Intent(this, RingtoneActivity.class));
        // The slide-left transition mirrors the slide-right one used when backing out of this
        // screen.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    private void goToShare() {
        // Offers a plain-text message through the system chooser, so the user picks the target
        // app.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Check out ~ Kamen Rider Chalice Henshin Belt ~  in http://beltapps.example";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Chalice Henshin Belt");
        startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the static list and releases all players. Then it drops a pending ad
        // and lets the interstitial SDK and the banner free their resources.
        activities.remove(this);
        clearSound();
        myHandlerAds.removeCallbacks(myRunnableAds);
        AdBuddiz.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    private void resetAll() {
        // Clearing firstRun means later icon taps open the grid instead of replaying the intro.
        // The attack button becomes available from here on.
        btnIcon.setEnabled(true);
        firstRun = false;
        imLed.clearAnimation();
        imLed.setVisibility(View.GONE);
        btnAttack.setVisibility(View.VISIBLE);

        // A new handler and runnable replace the stored ones. The click handlers and back cancel
        // whichever runnable is stored at that moment.
        myHandlerAds = new Handler();

        myRunnableAds = new Runnable() {

            @Override
            public void run() {
                // my tasks which would run as soon as my timer expires

                showAds();

            }
        };
        // The interstitial appears 10000 ms, that is 10 seconds, after a sequence ends, unless one
        // of those taps cancels it first.
        myHandlerAds.postDelayed(myRunnableAds, 10000);
    }

    /**
     * statusGridActive lets back close the grid instead of the screen. firstRun stays true until
     * resetAll has run once.
     */
    Boolean statusGridActive = false, firstRun = true;
    String LOG_TAG = "AdsHenshinBelt";
    /**
     * selectIcon indexes cardEfect and soundCard. selectAttack picks both the per-step arrays and
     * the soundAttackFinisher entry.
     */
    int selectIcon = 0, selectAttack = 0;

    MediaPlayer mpButton = null, mpWaiting = null, mpIntro = null, mpExtra = null, mpAttack = null;
    Boolean statusAttack = false;
    /**
     * The current step within an attack, reset to 0 on each selection and raised by completion
     * listeners.
     */
    int countAttak = 0;

    private void showAds() {
        // The publisher key comes from a string resource. Ads are cached and then shown on this
        // activity.
        AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
        AdBuddiz.setPublisherKey(getResources().getString(R.string.adbuddiz_id));
        AdBuddiz.cacheAds(this);
        AdBuddiz.showAd(this);
    }

    public static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        /**
         * Read once when the handler is constructed, so it holds whichever default was installed
         * before this one.
         */
        private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        public void uncaughtException(Thread thread, Throwable ex) {
            // Exact class match: only a plain OutOfMemoryError triggers a heap dump. Every
            // throwable is then printed and passed on to the handler that was the default before.
            if (ex.getClass().equals(OutOfMemoryError.class)) {
                try {
                    // The dump goes to a fixed path. If writing fails, the IOException is printed
                    // and the original throwable is still passed on.
                    Debug.dumpHprofData("/sdcard/dump.hprof");
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            ex.printStackTrace();
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
