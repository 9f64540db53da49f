/*
 * Opens an image picker as soon as the screen is created; when the picked image decodes, it is
 * shown and can be greyed or saved. The photo field is shared by all three steps: onActivityResult
 * fills it, the grey button replaces it with a new greyscale copy, and savePhoto writes whatever
 * it holds then. If the pick is cancelled or the stream does not decode, photo stays null and the
 * activity finishes.
 */
package com.garnodor.photolab.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: asks for a photo, greys it on request and saves it as a JPEG into the app-named
 * folder that Creation lists. A cancelled pick returns to the menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed with the pick; onActivityResult acts on any result without comparing it.
     */
    static final int PICK_PHOTO = 1;
    ImageView photoView;
    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        photoView = findViewById(R.id.photo);

        findViewById(R.id.grey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int width = photo.getWidth(), height = photo.getHeight();
                int[] pixels = new int[width * height];
                photo.getPixels(pixels, 0, width, 0, 0, width, height);
                for (int i = 0; i < pixels.length; i++) {
                    int pixel = pixels[i];
                    // Weighted luma in integer arithmetic: a pure red pixel (255, 0, 0) gives
                    // 255*299/1000 = 76, and pure white gives 255*1000/1000 = 255, so results stay
                    // within 0..255.
                    int grey = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                    // Alpha is copied unchanged, so transparent areas stay transparent.
                    pixels[i] = Color.argb(Color.alpha(pixel), grey, grey, grey);
                }
                // A new ARGB_8888 bitmap is built instead of writing back into photo, which is
                // immutable as decoded.
                photo = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                photoView.setImageBitmap(photo);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto();
            }
        });

        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Left null: the photo can't be read.
            }
        }
        // Reached both after a failed decode and after a cancel, because photo starts out null.
        if (photo == null) {
            finish();
            return;
        }
        photoView.setImageBitmap(photo);
    }

    /**
     * Each save gets a file of its own, so earlier saves stay.
     */
    void savePhoto() {
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        folder.mkdirs();
        try {
            // createTempFile puts a unique part between the prefix and the suffix, so repeated
            // saves never overwrite one another.
            File file = File.createTempFile("photo_", ".jpg", folder);
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            Toast.makeText(this, getString(R.string.saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
