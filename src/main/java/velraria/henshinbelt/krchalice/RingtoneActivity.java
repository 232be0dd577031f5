/*
 * Shows a grid of named sound icons where a tap plays that sound and a long press makes it the
 * phone's default ringtone. Both gestures turn a grid position into an android.resource URI
 * through soundUri, which reads the DataCollection arrays at that position. At most one
 * MediaPlayer exists at a time, in mpRingtone: playSound always releases the previous one through
 * stopSound before it creates a new one, and pressing back releases it too.
 */
package velraria.henshinbelt.krchalice;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.Toast;

import velraria.henshinbelt.krchalice.adap.AllAdapter;
import velraria.henshinbelt.krchalice.util.DataCollection;

public class RingtoneActivity extends Activity {

    GridView gvRingtone;
    /**
     * Null whenever no sound is loaded; stopSound relies on this to know whether there is a player
     * to release.
     */
    MediaPlayer mpRingtone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ringtone);

        gvRingtone = findViewById(R.id.gvRingtone);
        gvRingtone.setAdapter(new AllAdapter(DataCollection.icRingtone, this, DataCollection.nameRingtone));

        gvRingtone.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playSound(position);
            }
        });

        gvRingtone.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RingtoneManager.setActualDefaultRingtoneUri(RingtoneActivity.this,
                        RingtoneManager.TYPE_RINGTONE, soundUri(position));
                Toast.makeText(RingtoneActivity.this, DataCollection.nameRingtone[position]
                        + " is now your ringtone", Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the tap listener does not also play
                // the sound.
                return true;
            }
        });
    }

    private Uri soundUri(int position) {
        return Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundRingtone[position]);
    }

    private void playSound(int position) {
        // Releasing first keeps only one player alive, so a quick second tap stops the earlier
        // sound instead of overlapping it.
        stopSound();
        mpRingtone = new MediaPlayer();
        // Any exception while loading or starting is caught and dropped, so a sound that cannot be
        // loaded stays silent and no error is shown.
        try {
            mpRingtone.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpRingtone.setDataSource(getApplicationContext(), soundUri(position));
            mpRingtone.prepare();
            mpRingtone.start();
        }
        catch (Exception e) {
        }
    }

    private void stopSound() {
        if (mpRingtone != null) {
            mpRingtone.stop();
            mpRingtone.reset();
            mpRingtone.release();
            mpRingtone = null;
        }
    }

    @Override
    public void onBackPressed() {
        stopSound();
        super.onBackPressed();
        // Runs after super.onBackPressed has begun finishing, so the slide-right animations
        // replace the default exit transition.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        finish();
    }
}
