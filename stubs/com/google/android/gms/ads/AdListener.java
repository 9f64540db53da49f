// Stand-in for the AdMob SDK (ad services are not rebuilt here): a banner's load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad has loaded. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
