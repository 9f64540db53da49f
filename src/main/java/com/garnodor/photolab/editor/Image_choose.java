/*
 * Acts as the home menu with four buttons: choose a photo, view saved creations, rate the app and
 * open the developer's store page. The first two go through PermissionHelper, which asks for write
 * storage (request code 1) before MainActivity and read storage (request code 2) before Creation.
 * When the system dialog answers, onRequestPermissionsResult maps the code back to the same
 * screen. A banner is loaded only when ConnectionChecker reports a connection, using the same
 * Facebook-then-AdMob chain as Creation. The back button opens an exit confirmation.
 */
package com.garnodor.photolab.editor;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Image_choose extends AppCompatActivity {

    Button chooseButton, myCreationButton, rateButton, moreAppButton;
    /**
     * Holds this activity for use inside anonymous listeners, where this refers to the listener.
     */
    Context context = this;
    DataHelper dataHelper;
    LinearLayout rootLayout;
    /**
     * Shared by both banner methods. It is set on the first AdMob failure so the chain restarts
     * only once.
     */
    boolean bannerRetried;

    /**
     * Asks for read storage and then opens Creation. Both onRequestPermission and onShowRationale
     * send the same system request with code 2, whose answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestReadStoragePermission() {
        PermissionHelper.requestPermission(Image_choose.this, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermission() {
                ActivityCompat.requestPermissions(Image_choose.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }

            @Override
            public void onShowRationale() {
                ActivityCompat.requestPermissions(Image_choose.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }

            @Override
            public void onPermissionDenied() {
                // The Snackbar is anchored to rootLayout, which onCreate assigns before any button
                // listener can run this. Its action opens this app's details page in system
                // settings, where the permission can be granted by hand.
                Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.message_no_storage_permission_snackbar), Snackbar.LENGTH_LONG);
                snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                });
                snackbar.show();
            }

            @Override
            public void onPermissionGranted() {
                // Opens Creation directly, the same screen a grant for code 2 leads to.
                startActivity(new Intent(Image_choose.this,Creation.class));
            }
        });
    }

    /**
     * Same flow as the read request, but for write storage with request code 1 and MainActivity as
     * the target.
     */
    private void requestWriteStoragePermission() {
        PermissionHelper.requestPermission(Image_choose.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermission() {
                ActivityCompat.requestPermissions(Image_choose.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            @Override
            public void onShowRationale() {
                ActivityCompat.requestPermissions(Image_choose.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            @Override
            public void onPermissionDenied() {
                Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.message_no_storage_permission_snackbar), Snackbar.LENGTH_LONG);
                snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                });
                snackbar.show();
            }

            @Override
            public void onPermissionGranted() {
                startActivity(new Intent(Image_choose.this,MainActivity.class));
            }
        });
    }

    /**
     * Opens the developer's store page through ACTION_VIEW. If no app can handle the URL, the
     * ActivityNotFoundException is caught and a toast is shown.
     */
    private void openDeveloperPage(){
        String url = "https://play.google.com/store/apps/developer?id=Example+Studio";

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "you_don_t_have_google_play_installed_or_internet_connection", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Same fallback pair as in Creation: Facebook first, AdMob on error, and the first AdMob failure
     * goes back to Facebook once more.
     */
    public void loadFacebookBanner(final RelativeLayout adsBanner, final Context activity) {
        try {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, AdIds.facebookBannerId.toString().trim(), com.facebook.ads.AdSize.d);
            adsBanner.addView(adView);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void a(Ad ad) {

                    adsBanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                    loadAdmobBanner(adsBanner, activity, AdIds.admobBannerId);
                }

                @Override
                public void b(Ad ad) {

                }

                @Override
                public void c(Ad ad) {

                }

            });

            adView.a();
        } catch (Exception x) {

        }

    }

    public void loadAdmobBanner(final RelativeLayout adsBanner, final Context activity, String id) {
        // AdMob fallback, reached from a Facebook error. The new view is added to the same
        // container, beside any Facebook view added earlier.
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

                // Only the first AdMob failure goes back to Facebook. After that the flag stops
                // the loop.
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadFacebookBanner(adsBanner, activity);
                }


            }
        });

    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application?");
        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // only Yes or No close it.
        builder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'Yes' Button
                        moveTaskToBack(true);
                        // Yes moves the task to the back and then ends the whole process, so no
                        // earlier activity in the stack is shown again.
                        Process.killProcess(Process.myPid());
                        System.exit(1);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();

        alert.show();
    }
    /**
     * A grant in the system dialog opens the screen that the request was for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because each request asks for a single permission.
        // Code 1 opens MainActivity and any other code opens Creation. A denial does nothing here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startActivity(new Intent(Image_choose.this, requestCode == 1 ? MainActivity.class : Creation.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_choose);
        dataHelper = new DataHelper(getBaseContext());
        // The banner goes into the native1 view, which is taken as a RelativeLayout.
        if (ConnectionChecker.isConnected(getBaseContext()))
            loadFacebookBanner(findViewById(R.id.native1),this);

        chooseButton = findViewById(R.id.choose_acitivy);
        myCreationButton = findViewById(R.id.my_creation);
        rateButton = findViewById(R.id.rate);
        moreAppButton = findViewById(R.id.moreapp);
        // Needed by the permission-denied Snackbars, so it is assigned before the button listeners
        // are set.
        rootLayout = findViewById(R.id.root);


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                // A market URI with this app's own package, handled by an installed store app. If
                // there is none, the exception is caught and a toast is shown.
                rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "you_don_t_have_google_play_installed_or_internet_connection", Toast.LENGTH_LONG).show();
                }

            }
        });
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDeveloperPage();

            }
        });
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // My creations needs read storage because Creation lists files from external
                // storage.
                requestReadStoragePermission();

            }
        });


        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choose goes through the write storage request, which leads to MainActivity once
                // granted.
                requestWriteStoragePermission();
            }
        });

    }


}
