/*
 * Exercises the menu screen. With storage permissions granted, its two buttons open the editor and
 * Creation. Without them, the first tap requests the permission, a second tap with no rationale
 * due offers app settings from a Snackbar, and a due rationale requests again. It also checks the
 * rate and more-apps links with their toast fallback, the exit dialog on back, and a banner that
 * shows when online but stays hidden and empty offline.
 */
package com.garnodor.photolab.editor;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Action of the activity the platform starts to show a permission request; seeing it means a
     * request was made.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private static String startedClass(Image_choose menu) {
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void grantedPermissionsOpenTheEditorAndMyCreation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        Image_choose menu = Robolectric.setupActivity(Image_choose.class);
        menu.findViewById(R.id.choose_acitivy).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(menu));
        menu.findViewById(R.id.my_creation).performClick();
        assertEquals(Creation.class.getName(), startedClass(menu));
    }

    @Test
    public void ungrantedPermissionIsAskedOnceThenDeniedWithSettingsUnlessARationaleIsDue() {
        Image_choose menu = Robolectric.setupActivity(Image_choose.class);
        ShadowActivity shadow = shadowOf(menu);

        menu.findViewById(R.id.choose_acitivy).performClick();
        // First tap: nothing is granted, no rationale is due and the permission was never asked,
        // so PermissionHelper marks it as asked and the request goes out with code 1.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // Asked before and no rationale: denied for good, the Snackbar offers Settings.
        menu.findViewById(R.id.choose_acitivy).performClick();
        // The second tap reaches the denied branch because the asked mark persists in preferences;
        // idling runs the posted work that shows the Snackbar before its action is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is addressed by package: followed by the application id.
        assertEquals("package:com.garnodor.photolab.editor", settings.getDataString());

        // A due rationale asks again, though asked before.
        shadowOf(menu.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        // A new activity shares the app's preferences, so the permission still reads as asked;
        // PermissionHelper checks the rationale before that mark, so a request is made anyway.
        Image_choose again = Robolectric.setupActivity(Image_choose.class);
        again.findViewById(R.id.choose_acitivy).performClick();
        assertEquals(REQUEST_PERMISSIONS, shadowOf(again).getNextStartedActivity().getAction());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrToastWithoutOne() {
        Image_choose menu = Robolectric.setupActivity(Image_choose.class);
        menu.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.garnodor.photolab.editor", shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.moreapp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", shadowOf(menu).getNextStartedActivity().getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves, which sends both buttons to their toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.rate).performClick();
        menu.findViewById(R.id.moreapp).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("you_don_t_have_google_play_installed_or_internet_connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndNoKeepsTheMenu() {
        Image_choose menu = Robolectric.setupActivity(Image_choose.class);
        menu.onBackPressed();
        // onBackPressed must show a dialog rather than finish straight away.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void bannerShowsOnceLoadedAndOfflineNothingIsRequested() {
        Image_choose menu = Robolectric.setupActivity(Image_choose.class);
        RelativeLayout banner = menu.findViewById(R.id.native1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(com.facebook.ads.AdView.class, banner.getChildAt(0).getClass());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared only for the second activity; the first was already checked while
        // online.
        shadowOf(manager).setActiveNetworkInfo(null);
        Image_choose offline = Robolectric.setupActivity(Image_choose.class);
        // Idling delivers the posted load error, after which the banner must be hidden with no ad
        // views left in it.
        shadowOf(Looper.getMainLooper()).idle();
        banner = offline.findViewById(R.id.native1);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }
}
