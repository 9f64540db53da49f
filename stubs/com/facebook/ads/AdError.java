// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): a load error.
package com.facebook.ads;

public class AdError {
}
