/*
 * Builds the about-us screen in code, without a layout file: a vertical RecyclerView whose rows
 * come from a DessertAdapter made with the fragment's context.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevia.spgtechnologies.hndmexico.adapter.DessertAdapter;

/**
 * Who we are: the mission and values list.
 */
public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // The layout manager is required, because a RecyclerView without one lays out no rows at
        // all.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DessertAdapter(getContext()));
        return recyclerView;
    }
}
