/*
 * Shows a start screen with a three-column grid of apps and a button that opens Image_choose. Each
 * app is described by three parallel lists: display names, drawable icon ids and package names,
 * matched by index. onCreate shuffles all three with Random objects built from one seed, so every
 * list gets the same permutation and each name keeps its icon and package. The shuffled lists are
 * then passed together to AppListAdapter, which backs the grid.
 */
package com.garnodor.photolab.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * The three lists are instance fields built in declared order, so each new instance of this
 * activity (for example after a rotation recreates it) shuffles from that order again and shows a
 * fresh random arrangement.
 */
public class Activitystart extends AppCompatActivity {
    /**
     * Display names. Entry i belongs with entry i of packageNames and of iconIds, and each of the
     * three lists holds 51 entries. Adding, removing or moving an entry in one list without the
     * same change in the other two pairs names with the wrong icons and packages.
     */
    ArrayList appNames = new ArrayList<>(Arrays.asList(
            "Lake : Coloring Books",
        "Text photo collage",
        "Infinity",
        "Colorrama",
        "Darkroom",
        "Photorama",
        "PIPrama",
        "Collagerama",
        "Life hacks",
        "Easy Workout",
        "Running Tracker",
        "Oreo Launcher",
        "Apk Manager",
        "Examplestudio -Poster Maker",
        "Nursery Rhymes",
        "Quotes Maker",
        "Example Player",
        "Liker",
        "Baby Story Photo Editor",
        "Kids Math Learning",
        "Splice Videoeditor",
        "Pro Splice Videoeditor",
        "MuseCam - Live Camera",
        "WhatsDelted",
        "Lb Vaibh Video status",
        "Video Maker",
        "Shattering Effect",
        "PIP Shape Editor",
        "Heaven HD Photo Frame",
        "Overlay Photo",
        "Font Changer",
        "Invoice Maker",
        "4K Wallpaper",
        "Logo Maker",
        "Stylish Name Maker",
        "Story Maker",
        "Virtual Hologram Photo Editor",
        "Lock Screen",
        "Invitation Card Maker",
        "Text Art",
        "Super Sound Booster",
        "Monsoon photo Editor",
        "3D Photo Maker",
        "Magic Photo lab",
        "GST Verify",
        "Eye color changer",
        "Mileage Calculator",
        "Calligraphy",
        "Smoke Text Art",
        "Birthday Video Maker",
        "Horror Camera"


    ));
    /**
     * Package names, one per app, in the same order as appNames.
     */
    ArrayList packageNames = new ArrayList<>(Arrays.asList(
            "com.drawingcolor.colorrama",
        "com.garnodor.textphotocollagemakaer",
        "com.garnodor.infltr",
        "colorsplash.photoeffect.colorrama",
        "com.darkroom.editor",
        "garnodor.photoeditor.photorama",
        "garnodor.pipeditor.piprama",
        "com.collageditor.collagerama",
        "com.garnodor.tips.lifehacks",
        "com.garnodor.fitnesschallenge.homeworkout",
        "com.garnodor.fitness.runningtracker",
        "com.garnodor.oreolauncher",
        "com.garnodor.apkmanager",
        "com.creative.postermaker.garnodor",
        "com.garnodor.kids.nurseryrhymes",
        "com.garnodor.quotesrama.quotesmaker",
        "com.garnodor.musicvideoplayer.vocplayer",
        "com.garnodor.morefollower.liker",
        "com.garnodor.babypiceditor",
        "com.garnodor.kidsmathlearning.mathsgame",
        "com.garnodor.videomaker.splicevideoeditor",
        "com.garnodor.pro.splicevideoeditor",
        "com.garnodor.MuseCam",
        "com.garnodor.whatsdelete",
        "com.garnodor.lbvaibhfullscreenvideostatus",
        "garnodor.videomaker.imagetovideo",
        "com.garnodor.shatteringeffect",
        "com.garnodor.pipshapes",
        "com.garnodor.heavenphotoframe",
        "com.garnodor.overlayphotomixer",
        "com.garnodor.fontchanger",
        "com.garnodor.invoicemaker",
        "com.garnodor.abstractwallpaper",
        "com.garnodor.creativelogodesign",
        "com.garnodor.stylishnamemaker",
        "com.garnodor.instastorymaker",
        "com.garnodor.arcamerahologrameditor",
        "com.garnodor.combinationsafelockscreen",
        "com.garnodor.invitationcardmaker",
        "com.garnodor.textart",
        "com.garnodor.soundbooster",
        "com.garnodor.rainphotoeditor",
        "com.garnodor.threedframemaker",
        "com.garnodor.photolab.editor",
        "com.garnodor.gstverify",
        "com.eye.eyecolorchanger.garnodor",
        "com.garnodor.FuelManager.mileagecalculator",
            "com.garnodor.dashboard.calligrapy",
            "com.garnodor.arteffect.smoketexteffect",
            "com.garnodor.videomaker.birthdayvideomaker",
            "garnodor.dslrcamera.live.horrorcamera"

    ));

    // Keep all Images in array
    ArrayList iconIds = new ArrayList<>(Arrays.asList(
            R.drawable.colorbook,
        R.drawable.photocollage,
        R.drawable.infinity,
        R.drawable.colorrama,
        R.drawable.darkroom,
        R.drawable.photorama,
        R.drawable.piprama,
        R.drawable.collagerama,
        R.drawable.lifehack,
        R.drawable.work,
        R.drawable.run,
        R.drawable.oreo,
        R.drawable.apkma,
        R.drawable.poster,
        R.drawable.kisr,
        R.drawable.quto,
        R.drawable.music,
        R.drawable.hastag,
        R.drawable.baby,
        R.drawable.kidmaths,
        R.drawable.splice,
        R.drawable.splicepro,
        R.drawable.musecam,
        R.drawable.whatdel,
        R.drawable.lbvaibh,
        R.drawable.videomaker,
        R.drawable.shatteringeffect,
        R.drawable.pipshape,
        R.drawable.heavanphoto,
        R.drawable.overlayphoto,
        R.drawable.fontchanger,
        R.drawable.invoice,
        R.drawable.hdwallpaper,
        R.drawable.logomaker,
        R.drawable.stylishname,
        R.drawable.storymaker,
        R.drawable.arcamera,
        R.drawable.lockscreen,
        R.drawable.invitation,
        R.drawable.textart,
        R.drawable.superbass,
        R.drawable.rainphoto,
        R.drawable.threed,
        R.drawable.photolab,
        R.drawable.gstverify,
        R.drawable.eyecolor,
        R.drawable.avaragecal,
        R.drawable.calligraghy,
        R.drawable.smokeeffect,
        R.drawable.birthdayvideo,
        R.drawable.horrocam


    ));


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before the findViewById lookups below, otherwise they find no
        // views.
        setContentView(R.layout.activity_activitystart);
        /**
         * Creating a seed with the current time
         */
        long seed = System.nanoTime();

        /**
         * Shuffling the array using the seed
         */
        Collections.shuffle(appNames, new Random(seed));
        // Each shuffle gets its own Random with the same seed. Collections.shuffle walks from the
        // last index down to 1 and swaps index i with a position drawn from 0..i, so lists of
        // equal size given equal draws receive equal swaps. For example, with 51 entries the first
        // swap exchanges index 50 with the same drawn index in all three lists. A single shared
        // Random would keep advancing and give each list a different order.
        Collections.shuffle(iconIds, new Random(seed));
        Collections.shuffle(packageNames, new Random(seed));

        Button button = findViewById(R.id.start);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image choose screen. This activity is not finished, so going back
                // returns to the grid.
                startActivity(new Intent(Activitystart.this, Image_choose.class));

            }
        });

        RecyclerView recyclerView =
                findViewById(R.id.recyclerView);
        // Three columns per row, so the 51 apps fill 17 full rows.
        recyclerView.setLayoutManager(
                new GridLayoutManager(Activitystart.this, 3));
        // The adapter receives the shuffled list objects themselves in their new order, with this
        // activity as context.
        AppListAdapter adapter = new AppListAdapter(Activitystart.this, appNames, iconIds, packageNames);
        recyclerView.setAdapter(adapter);
    }


}
