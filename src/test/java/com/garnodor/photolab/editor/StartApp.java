/*
 * Starts the launcher activity named by the package's launch intent and walks its window's view
 * tree, printing the text of every shown TextView. It then draws the decor view into a bitmap and
 * writes it out as a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.garnodor.photolab.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: starts the activity that the manifest's launcher
 * intent names, in Robolectric with App as the application, prints the texts that its screen
 * shows and saves a screenshot as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static void printTexts(View view) {
        // isShown excludes views hidden directly or through an ancestor, so only visible text is
        // printed.
        if (view instanceof TextView && view.isShown())
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        // Recurses into every child, depth first, in child order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name from the resolved component, so whichever activity the
        // manifest marks as launcher is the one started.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so the screen is laid out and has a
        // nonzero size for the screenshot.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName() + " in " + app.getClass().getName());

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(Paths.get("target/start-screen.png"), png.toByteArray());
        System.out.println("Screenshot: target/start-screen.png");
    }
}
