/*
 * Activity with one private method that starts a direct phone call to a fixed number.
 */
package Commonutility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Common extends Activity {

	public Common() {

	}

	private void phoneCall() {

		String phoneCallUri = "tel:5550100100";
		// ACTION_CALL dials without showing the dialer, and Android requires the CALL_PHONE
		// permission for it.
		Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
		phoneCallIntent.setData(Uri.parse(phoneCallUri));
		startActivity(phoneCallIntent);

	}

}
