// Stand-in for the Google Mobile Ads SDK (not served by any registry): the custom-event mediation adapter.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
