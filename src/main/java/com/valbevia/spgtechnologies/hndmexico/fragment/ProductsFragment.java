/*
 * Lists every stored product as one text row of the form "name  $price", reading the repository
 * once when the view is created, so it shows what was stored at that moment.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.valbevia.spgtechnologies.hndmexico.database.model.Products;
import com.valbevia.spgtechnologies.hndmexico.database.repo.ProductsRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * The products that the last sync stored, by name and price.
 */
public class ProductsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> rows = new ArrayList<>();
        // findAll yields plain Objects, so each one is cast to Products; a product named "Perfume
        // Único" with price 250.0 becomes "Perfume Único  $250.0", with two spaces before the
        // dollar sign.
        for (Object product : new ProductsRepo(getContext()).findAll()) {
            rows.add(((Products) product).getName() + "  $" + ((Products) product).getPrice());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        return listView;
    }
}
