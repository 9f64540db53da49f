/*
 * Binds a grid of app cells from three lists read by the same index: names give the label, iconIds
 * the drawable resource and packageNames the store page that a tap opens. getItemCount follows
 * names alone, so the other two lists must be at least as long and kept in step with it. A tap
 * starts an ACTION_VIEW on a market URI, and when no activity can take that intent it shows a
 * toast instead of throwing.
 */
package com.garnodor.photolab.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Cells of the start screen's grid: an app's icon and name. A tap opens that app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    Context context;
    /**
     * Raw lists that are cast per cell on bind: names must hold Strings and iconIds Integers, or
     * binding throws ClassCastException.
     */
    ArrayList names, iconIds, packageNames;

    public AppListAdapter(Context context, ArrayList names, ArrayList iconIds, ArrayList packageNames) {
        this.context = context;
        this.names = names;
        this.iconIds = iconIds;
        this.packageNames = packageNames;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText((String) names.get(position));
        holder.icon.setImageResource((Integer) iconIds.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageNames.get(position)));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "you_don_t_have_google_play_installed_or_internet_connection", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
