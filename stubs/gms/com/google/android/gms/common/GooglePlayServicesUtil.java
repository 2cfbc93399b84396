// Stand-in for Google Play services' availability check (not available here): it answers that the
// services are there, so the app's own ad-banner branch runs.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
