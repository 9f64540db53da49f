// Stand-in for the AdMob SDK (ad services are not rebuilt here): the banner size.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard banner. */
    public static final AdSize c = new AdSize();
}
