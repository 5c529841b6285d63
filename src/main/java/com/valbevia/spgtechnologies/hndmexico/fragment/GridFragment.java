/*
 * Builds the team gallery in code as a two-column GridView, turning each gallery_users string into
 * a Users that uses the same ic_somos drawable as its photo.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.adapter.GalleryAdapter;
import com.valbevia.spgtechnologies.hndmexico.model.Users;

import java.util.ArrayList;

/**
 * Gallery of the team, from the gallery_users array ("name|profession").
 */
public class GridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<Users> users = new ArrayList<>();
        for (String line : getResources().getStringArray(R.array.gallery_users)) {
            // split takes a regex, so the pipe must be escaped; "a|b" gives name "a" and
            // profession "b", and a line without a pipe leaves user[1] out of range.
            String[] user = line.split("\\|");
            users.add(new Users(R.drawable.ic_somos, user[0], user[1]));
        }
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(2);
        gridView.setAdapter(new GalleryAdapter(users, getContext()));
        return gridView;
    }
}
