/*
 * Flattens a list of sections into one list of rows, where each section takes one header row
 * followed by its items. Every lookup maps a position back to its section by walking the sections
 * in order and summing their sizes. The view type encodes the section index, so onCreateViewHolder
 * can pick the section's layouts from the type alone.
 */
package com.valbevia.spgtechnologies.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its sections one after another, each as its header row and then its items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            // Each section counts its header plus its items, so sections of 2 and 0 items give 3 +
            // 1 = 4 rows.
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    /**
     * VIEW_TYPE_HEADER or VIEW_TYPE_ITEM for the row at position.
     */
    public int getSectionItemViewType(int position) {
        // This works because header types are always even and item types always odd.
        return getItemViewType(position) % 2;
    }

    /**
     * Two view types a section: 2 * index for its header, 2 * index + 1 for its items.
     */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            int size = 1 + sections.get(index).getContentItemsTotal();
            if (position < start + size) {
                // With sections of 2 and 3 items, section 1 starts at 3; position 3 is its header
                // and gets type 2, while position 5 gets type 3.
                return 2 * index + (position == start ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Halving the view type recovers the section index, and its remainder chooses between the
        // header layout and the item layout.
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (StatelessSection section : sections) {
            int size = 1 + section.getContentItemsTotal();
            if (position == start) {
                section.onBindHeaderViewHolder(holder);
                return;
            }
            if (position < start + size) {
                // Subtracting the section start and the header row leaves the item's index within
                // its section; in the example above, position 5 binds item 1 of section 1.
                section.onBindItemViewHolder(holder, position - start - 1);
                return;
            }
            start += size;
        }
    }
}
