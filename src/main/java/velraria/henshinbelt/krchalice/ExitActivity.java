/*
 * Closes as soon as it opens: onCreate calls onBackPressed, which moves the task to the back and
 * finishes.
 */
package velraria.henshinbelt.krchalice;

import android.app.Activity;
import android.os.Bundle;

public class ExitActivity extends Activity{

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		moveTaskToBack(true);
		finish();	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		onBackPressed();
	}
}
