/*
 * Lists images saved in a folder named after the app under the external storage root and shows
 * them in a grid, together with a banner ad. onCreate decodes every file in that folder to a
 * Bitmap on the main thread. It builds two lists in step, CreationItem objects and file Uris, so
 * index i in one matches index i in the other, and both go to CreationGridAdapter. The two banner
 * methods call each other through the shared bannerRetried flag.
 */
package com.garnodor.photolab.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class Creation extends AppCompatActivity {

    private CreationGridAdapter gridAdapter;
    private GridView gridView;

    /**
     * File Uris of the saved images, aligned by index with items.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();

    ArrayList<CreationItem> items = new ArrayList<>();
    TextView notifyText;
    String[] fileNames;
    /**
     * Set by the first AdMob failure and never reset, so the fallback chain starts over at most
     * once per activity instance.
     */
    boolean bannerRetried;

    /**
     * Tries a Facebook banner first. On error it falls back to AdMob, and the first AdMob failure
     * calls back here once more, so each network is tried at most twice. Each attempt adds another
     * view to the container.
     */
    public void loadFacebookBanner(final RelativeLayout adsBanner, final Context activity) {
        // Any exception thrown while building or requesting the Facebook banner is dropped here,
        // which leaves the container unchanged and skips the AdMob fallback.
        try {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, AdIds.facebookBannerId.toString().trim(), com.facebook.ads.AdSize.d);
            // The view is added before any ad arrives. The container becomes visible only from the
            // listener callbacks that call setVisibility.
            adsBanner.addView(adView);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void a(Ad ad) {

                    adsBanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                    // Any Facebook error moves on to AdMob, using the AdMob banner id and the same
                    // container.
                    loadAdmobBanner(adsBanner, activity, AdIds.admobBannerId);
                }

                @Override
                public void b(Ad ad) {

                }

                @Override
                public void c(Ad ad) {

                }

            });
            // Request an ad
            adView.a();
        } catch (Exception x) {

        }

    }

    public void loadAdmobBanner(final RelativeLayout adsBanner, final Context activity, String id) {
        final AdView bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.c);
        bannerView.setAdUnitId(id);

        AdRequest adRequest = new AdRequest.Builder().a();

        bannerView.loadAd(adRequest);

        adsBanner.addView(bannerView);
        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void a() {

                adsBanner.setVisibility(View.VISIBLE);


                super.a();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Only the first AdMob failure in this activity goes back to Facebook. Later
                // failures leave the container as it is.
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadFacebookBanner(adsBanner, activity);
                }





            }
        });


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        final RelativeLayout adLayout = findViewById(R.id.banner);
        loadFacebookBanner(adLayout,this);
        notifyText = findViewById(R.id.text_notify);

        // The folder is the external storage root plus the app_name string. Image_choose asks for
        // read storage before it opens this screen.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The notice is shown only when the folder does not exist. A folder that exists but is
        // empty leaves the notice hidden and the grid empty.
        if (mediaStorageDir.exists()) {
            // list() returns bare names in no guaranteed order, including any subfolders or
            // non-image files, which are decoded like images.
            fileNames = mediaStorageDir.list();
            //loop to get bitmap from lcoation
            for (int i = 0; i < fileNames.length; i++) {
                // Each file is decoded at full size. decodeFile returns null for a file it cannot
                // read as an image, and that null goes into the item as is.
                Bitmap MyBitmap = BitmapFactory.decodeFile(mediaStorageDir.getPath() + "/" + fileNames[i]);
                CreationItem item = new CreationItem(MyBitmap, fileNames[i]);
                items.add(item);
                File f = new File(mediaStorageDir, fileNames[i]);
                Uri contentUri = Uri.fromFile(f);
                // The Uri is added in the same iteration as its item, which keeps the two lists
                // aligned by index.
                imageUris.add(contentUri);
            }
        } else
            notifyText.setVisibility(View.VISIBLE);

        gridView = findViewById(R.id.gridView);
        gridAdapter = new CreationGridAdapter(this, R.layout.creation_item, items, imageUris);
        gridView.setAdapter(gridAdapter);
    }
}
