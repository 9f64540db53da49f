/*
 * Fills a grid from CreationItem rows and opens a tapped cell's image through a parallel list of
 * URIs. getView reuses a recycled cell when it gets one, sets its bitmap and title, and attaches a
 * click listener that looks up imageUris by the same position, so items and imageUris must keep
 * the same order and length.
 */
package com.garnodor.photolab.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Cells of Creation's grid: a saved image and its file name. A tap opens the file at the same
 * index of imageUris in the system's image viewer.
 */
public class CreationGridAdapter extends ArrayAdapter<CreationItem> {

    Context context;
    int layoutResourceId;
    ArrayList<Uri> imageUris;

    public CreationGridAdapter(Context context, int layoutResourceId, ArrayList<CreationItem> items, ArrayList<Uri> imageUris) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.imageUris = imageUris;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // Only a missing cell is inflated; a recycled one is refilled and gets a fresh listener,
        // so no earlier position lingers on it.
        if (cell == null)
            cell = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
        CreationItem item = getItem(position);
        ((ImageView) cell.findViewById(R.id.image)).setImageBitmap(item.image);
        ((TextView) cell.findViewById(R.id.text)).setText(item.title);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(imageUris.get(position), "image/*");
                context.startActivity(intent);
            }
        });
        return cell;
    }
}
