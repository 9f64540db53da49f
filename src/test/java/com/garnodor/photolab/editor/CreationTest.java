package com.garnodor.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /**
     * Finds a cell by its title rather than by index, so the assertions hold whatever order the
     * grid lists the files in.
     */
    private static View cell(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(name))
                return grid.getChildAt(i);
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void savedFilesShowAsCellsThatOpenTheirOwnUri() throws IOException {
        // This is the folder the editor's savePhoto builds from app_name; the test hardcodes the
        // name.
        File folder = new File(Environment.getExternalStorageDirectory(), "Magic Photo lab");
        folder.mkdirs();
        for (String name : new String[]{"first.jpg", "second.jpg"})
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }

        Creation creation = Robolectric.setupActivity(Creation.class);
        GridView grid = creation.findViewById(R.id.gridView);
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, creation.findViewById(R.id.text_notify).getVisibility());
        assertEquals(View.VISIBLE, creation.findViewById(R.id.banner).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) cell(grid, "first.jpg").findViewById(R.id.image)).getDrawable()).getBitmap());

        cell(grid, "second.jpg").performClick();
        Intent view = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The expected URI is built from second.jpg's path, so that cell must use its own index
        // into imageUris and not the first cell's.
        assertEquals(Uri.fromFile(new File(folder, "second.jpg")), view.getData());
    }

    @Test
    public void missingFolderShowsTheNotice() {
        Creation creation = Robolectric.setupActivity(Creation.class);
        assertEquals(View.VISIBLE, creation.findViewById(R.id.text_notify).getVisibility());
        assertEquals(0, ((GridView) creation.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void offlineBannerStopsAfterOneMoreRoundOfBothNetworks() {
        Creation creation = Robolectric.setupActivity(Creation.class);
        // With the active network cleared, every posted ad load answers with an error on the main
        // looper.
        shadowOf((ConnectivityManager) creation.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RelativeLayout banner = new RelativeLayout(creation);
        creation.loadFacebookBanner(banner, creation);
        // Ten single tasks give the retry chain room to run past its limit; exactly four banner
        // views must be added, so no later retry may add more.
        for (int i = 0; i < 10; i++)
            shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(4, banner.getChildCount());
    }
}
