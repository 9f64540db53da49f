/*
 * Drives the editor end to end: a red PNG is served by the content resolver for a content URI and
 * returned as the pick result, then greyed and saved twice. A cancelled pick must finish the
 * activity.
 */
package com.garnodor.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static Intent pickIntent(MainActivity editor) {
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        return pick;
    }

    @Test
    public void pickedPhotoGreyedAndSavedLandsInTheCreationFolderAsJpeg() throws IOException {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/red.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        MainActivity editor = Robolectric.setupActivity(MainActivity.class);
        shadowOf(editor).receiveResult(pickIntent(editor), Activity.RESULT_OK, new Intent().setData(uri));
        editor.findViewById(R.id.grey).performClick();
        editor.findViewById(R.id.save).performClick();
        // Two saves must give two files, because each save gets a fresh temp name.
        editor.findViewById(R.id.save).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Magic Photo lab").listFiles();
        assertEquals(2, saved.length);
        // Both files hold the same image, so whichever one listFiles returns first can be
        // inspected.
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // 0xFFD8 is the JPEG start-of-image marker.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        int pixel = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(4, 4);
        // JPEG is lossy, so the channels only need to agree within 8 rather than exactly.
        assertTrue(Math.abs(Color.red(pixel) - Color.green(pixel)) < 8 && Math.abs(Color.red(pixel) - Color.blue(pixel)) < 8);
        // The grey of pure red is 255*299/1000 = 76, well under 128; a red left ungreyed would
        // keep its red channel at 255.
        assertTrue(Color.red(pixel) < 128);
    }

    @Test
    public void cancelledPickReturnsToTheMenu() {
        MainActivity editor = Robolectric.setupActivity(MainActivity.class);
        shadowOf(editor).receiveResult(pickIntent(editor), Activity.RESULT_CANCELED, null);
        assertTrue(editor.isFinishing());
    }
}
