package com.valbevia.spgtechnologies.hndmexico.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevia.spgtechnologies.hndmexico.R;

public class CustomAdapter extends ArrayAdapter<String> {

    Context mContext;
    String[] spinnerLanguageList;
    String[] spinnerNativeList;
    private static class ViewHolder {


        ImageView mFlag;
        TextView mLanguage;
        TextView mNative;
    }

    /**
     * The first list sets the count and goes into tvName, the second goes into tvPopulation.
     */
    public CustomAdapter(Context context, String[] list, String[] listNative) {
        super(context, R.layout.custom_spinner_row);
        this.spinnerLanguageList = list;
        this.spinnerNativeList = listNative;
        mContext = context;

    }

    /**
     * Dropdown rows are built exactly like the closed view.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // The row count follows spinnerLanguageList, so spinnerNativeList needs at least as many
        // entries for getView to stay in bounds.
        return spinnerLanguageList.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            // Get the layout inflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the layout
            convertView = inflater.inflate(R.layout.custom_spinner_row, parent, false);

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
        holder.mLanguage.setText(spinnerLanguageList[position]);
        // Both arrays are read at the same position and must stay aligned.
        holder.mNative.setText(spinnerNativeList[position]);

        return convertView;
    }
}
