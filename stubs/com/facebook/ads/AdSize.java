// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): the banner size.
package com.facebook.ads;

public class AdSize {
    /** The standard banner. */
    public static final AdSize d = new AdSize();
}
