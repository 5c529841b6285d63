package com.valbevia.spgtechnologies.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header followed by getContentItemsTotal() items, shown by SectionedRecyclerViewAdapter.
 */
public abstract class StatelessSection {

    final SectionParameters parameters;

    public StatelessSection(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /**
     * position counts from 0 within this section's items.
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}
