package com.valbevia.spgtechnologies.hndmexico.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.model.Users;

import java.util.ArrayList;

/**
 * BaseAdapter over a list of Users. The adapter is also the click listener for every row's option
 * icon, so one instance serves all rows.
 */
public class GalleryAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<Users> users;
    private Context context;

    public GalleryAdapter(ArrayList<Users> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int pos) {
        // No item object or id is exposed. Rows are built straight from users by position.
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        // inflating the layout  
        convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_gallery_layout, null);
        // These lookups run on every call because the row was freshly inflated above.
        ImageView photo  = (ImageView)convertView.findViewById(R.id.photo);
        ImageView option = (ImageView)convertView.findViewById(R.id.option);
        TextView name = (TextView)convertView.findViewById(R.id.name);
        TextView profession  = (TextView)convertView.findViewById(R.id.profession);

        Users user = users.get(pos);
        // getPhoto is used as a drawable resource id.
        photo.setImageResource(user.getPhoto());
        name.setText(user.getName());
        profession.setText(user.getProfession());

        // calling the onClickListener method onClick()  
        option.setOnClickListener(this);

        // returning the inflated layout  
        return convertView;
    }

    /**
     * The view passed in is the tapped option icon, which becomes the popup's anchor. The listener
     * does not know which row's position was tapped.
     */
    @Override
    public void onClick(View view) {

        // if option icon gets clicked then calling the showOptionMenu() function  
        showOptionMenu(view);
    }

    // creating and initializing the method showOptionMenu() function  
    private void showOptionMenu(View view) {

        // Intializing the Popmup Menu  and Parsing the OptionMenu file for the Menu items  
        PopupMenu popupMenu = new PopupMenu(context, view);
        // Menu entries come from option_menu, and only the edit and remove ids are handled below.
        popupMenu.getMenuInflater().inflate(R.menu.option_menu, popupMenu.getMenu());


        /*After Parsing the menu items use the method setOnMenuItemClickListnor() method to get which item has been clicked using MenuItem Interface  
           In this method whenever a menu item gets clicked then the item id decides which item is clicked and the matching
          branch gets executed */

        // show() this method shows the PopupMenu within the context  
        popupMenu.show();

        // use setOnMenuItemClickListener() method to detemine which item ahd been clicked  
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Returning true marks the click as handled. Other ids return false so default
                // handling can go on.
                int id = item.getItemId();
                // checking which item was clicked by user  
                if (id == R.id.edit) {
                    Toast.makeText(context, "Edit", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (id == R.id.remove) {
                    Toast.makeText(context, "Remove", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }
}
