package com.valbevia.spgtechnologies.hndmexico.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevia.spgtechnologies.hndmexico.R;

/**
 * Spinner adapter over two parallel arrays. No items are passed to the superclass, so getCount is
 * overridden and rows are read straight from the arrays.
 */
public class CountryAdapter extends ArrayAdapter<String> {

    Context mContext;
    String[] spinnerLanguages;
    String[] spinnerNatives;

    private static class ViewHolder {

        ImageView mFlag;
        TextView mLanguage;
        TextView mNative;
    }

    public CountryAdapter(Context context, String[] list, String[] listNative) {
        super(context, R.layout.spinner_country_row);
        this.spinnerLanguages = list;
        this.spinnerNatives = listNative;
        mContext = context;

    }

    /**
     * Dropdown rows use the same layout and binding as the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // The row count follows spinnerLanguages, so spinnerNatives needs at least as many
        // entries or getView throws ArrayIndexOutOfBoundsException.
        return spinnerLanguages.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            // Get the layout inflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the layout
            convertView = inflater.inflate(R.layout.spinner_country_row, parent, false);

            // Initialize the views in the layout
            holder.mFlag = convertView.findViewById(R.id.ivFlag);
            holder.mLanguage = convertView.findViewById(R.id.tvName);
            holder.mNative = convertView.findViewById(R.id.tvPopulation);

            // Hold an object of the view holder
            convertView.setTag(holder);

        } else {
            // Get the view holder back and get the items from it
            holder = (ViewHolder) convertView.getTag();
        }

        // Set the text for the views
        holder.mLanguage.setText(spinnerLanguages[position]);
        // Both arrays are read at the same index and must stay aligned.
        holder.mNative.setText(spinnerNatives[position]);

        return convertView;
    }
}
