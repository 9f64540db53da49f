/*
 * Initializes the Mobile Ads library once, when the application process is created.
 */
package com.garnodor.photolab.editor;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

public class App extends MultiDexApplication
{
  @Override
  public void onCreate()
  {
    super.onCreate();
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
  }
}
