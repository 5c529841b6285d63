/*
 * Shows a bundled Metrobus map PDF and four info dialogs opened from the options menu. On view
 * creation the PDF asset is copied once into the cache directory and handed to a PDFView, while
 * onCreateOptionsMenu and onOptionsItemSelected route each menu item to one show…Dialog method.
 * Each dialog method builds a NiftyDialogBuilder with a custom footer layout, stores it in
 * mDesignAnimatedDialog, looks up and wires the footer's toggle and source link, then shows it.
 * Copy and share buttons, where present, read their text back from the dialog's own views at click
 * time. The dialog and the footer views are fields shared by all four methods, so each call
 * overwrites what the previous one set.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.valbevia.spgtechnologies.hndmexico.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MetrobusFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MetrobusFragment extends UniversalFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance uses to store the two string parameters and onCreate uses to
     * read them back.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Serves both as the asset name to open and as the name of the copy in the cache directory, so
     * the existence check in onViewCreated finds a file written by an earlier view creation.
     */
    private static final String FILENAME = "mexico_mexico_city_metrobus_2019.pdf";
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * The dialog most recently built; every show…Dialog method reassigns it, and the button
     * listeners read this field when clicked rather than a captured local.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Kept as fields so the anonymous listeners can reach them; mTitle and mMessage are looked up
     * only inside button handlers, while the footer pair is set when a dialog is built and read
     * later by its toggle and link listeners.
     */
    TextView mTitle, mMessage, tvUrlSource, tvLastUpdate;
    ImageButton ibMoreInfo;
    /**
     * Target of onButtonPressed; cleared in onDetach so the fragment drops its reference once
     * detached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * parameters travel in the arguments bundle instead of constructor arguments.
     */
    public MetrobusFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MetrobusFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static MetrobusFragment newInstance(String param1, String param2) {
        // Parameters go into the arguments bundle rather than straight into fields because the
        // framework keeps and restores a fragment's arguments when it recreates it; onCreate reads
        // them back.
        MetrobusFragment fragment = new MetrobusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, in which
        // case both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call the framework never calls onCreateOptionsMenu, and none of the four
        // dialogs could be reached from the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu supplies the four item ids handled in onOptionsItemSelected; any other
        // item falls through the switch untouched.
        inflater.inflate(R.menu.menu_metro_tren, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matching item opens its dialog, but the method returns false in every case, so the
        // selection is reported as not consumed and further menu handling may still run.
        switch (item.getItemId()) {
            case R.id.action_what_is_it:
                showMetrobusInfoDialog();
                break;
            case R.id.action_price:
                showMetrobusPriceDialog();
                break;
            case R.id.action_hours_of_service:
                showHourServiceDialog();
                break;
            case R.id.action_user_support:
                showUserSupportDialog();
                break;
        }
        return false;
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; the PDF is loaded afterwards in onViewCreated, once this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null, which includes any time after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

     /*
         Load PDF from Assets
          */
        File f = new File(getActivity().getCacheDir(), FILENAME);
        // The asset is copied only when the cache file is missing, so later view creations reuse
        // it; the copy exists because the viewer below is given a File.
        if (!f.exists()) try {

            // If opening, reading or writing throws, the catch deletes the partial file, so the
            // exists check retries the copy next time and the canRead check below skips loading.
            InputStream is = getActivity().getAssets().open(FILENAME);
            FileOutputStream fos = new FileOutputStream(f);
            // Copies in 1024-byte chunks and writes only the count just read, so stale buffer
            // bytes never reach the file; a 2500-byte asset is written as 1024, 1024 and 452 bytes
            // before read returns -1.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            is.close();
            fos.close();
        } catch (IOException e) { e.printStackTrace(); f.delete(); }

        // The layout inflated in onCreateView must contain a PDFView with this id.
        PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);
        // Asks the viewer to render at its best quality setting.
        pdfView.useBestQuality(true);


        // canRead is false when the copy failed and the file was deleted, so the viewer then stays
        // empty instead of being pointed at a missing file.
        if (f.canRead()){
            pdfView.fromFile(f)
                    .defaultPage(1)
                    .onLoad(new OnLoadCompleteListener() {
                        // The load callback is empty, so nothing runs after the document finishes
                        // loading.
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    })
                    .load();
        }
    }

    /**
     * Builds and shows the hours-of-service dialog: title and message come from string resources,
     * button 1 passes that text to the inherited setClipboard, button 2 shares it, and the
     * view_info_source footer holds a source link and a last-update label toggled by the info
     * button.
     */
    public void showHourServiceDialog(){
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        // setCustomView must run before the footer lookups below, since tv_url_source and its
        // siblings belong to that layout; 700 is the dialog animation duration in milliseconds and
        // the effect comes from the inherited getEffectstype.
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_metrobus_hours_service))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy)) // first button
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share)) // second button
                .setCustomView(R.layout.view_info_source,getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and message views are read after dismiss() because only their
                        // text is needed; with title T, label L and message M the copied text is
                        // "T L: \nM".
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) +": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // The subject is T + L + the share-subject string; the body is the copy
                        // text followed by " \n\n" and msg_shared_by formatted with app_name as
                        // its argument.
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + " " + getActivity().getString(R.string.lbl_share_subject));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + ": \n" + mMessage.getText().toString() + " \n\n" +
                                String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                        // A chooser makes the user pick the target app each time instead of a
                        // remembered default.
                        Intent chooserIntent = Intent.createChooser(shareIntent, getActivity().getString(R.string.lbl_share));
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // required when starting from Application
                        getActivity().getApplicationContext().startActivity(chooserIntent);

                    }
                });
        // These lookups work only after setCustomView above; the URL text set here is what the
        // link listener later parses, and tvLastUpdate keeps its layout text because none is set
        // for it in this dialog.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Both footer views switch together, keyed on the URL view alone: if it is VISIBLE both
        // become GONE, otherwise, whether GONE or INVISIBLE, both become VISIBLE.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }
                else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        // The tap opens the URL view's current text as an ACTION_VIEW URI, so the string resource
        // set above has to be a full URI that an installed app can open.
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// activity from the outside of activity
                getActivity().startActivity(intent);
            }
        });
        // show() comes last, after every view and listener is in place.
        mDesignAnimatedDialog.show();
    }

    /**
     * Same build, look up, wire and show sequence as showHourServiceDialog, with the general info
     * title, message and icon, and it also sets the last-update text.
     */
    public void showMetrobusInfoDialog(){
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_metro))
                .withMessage(getResources().getString(R.string.lbl_info_metro))
                .withIcon(R.drawable.ic_metro2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source,getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Produces the same "T L: \nM" text as the hours dialog's copy button,
                        // read from this dialog's views.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) +": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares with the same subject and body shape as the hours dialog's share
                        // button.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + " " + getActivity().getString(R.string.lbl_share_subject));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_metrobus) + ": \n" + mMessage.getText().toString() + " \n\n" +
                                String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                        Intent chooserIntent = Intent.createChooser(shareIntent, getActivity().getString(R.string.lbl_share));
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // required when starting from Application
                        getActivity().getApplicationContext().startActivity(chooserIntent);

                    }
                });

        // The footer here points at the general Metrobus source and its own last-update label.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_metrobus_source));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_metro));
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Same toggle rule: both footer views follow the URL view's current visibility.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }
                else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        // Opens the source URL currently shown, parsed as an ACTION_VIEW URI.
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// activity from the outside of activity
                getActivity().startActivity(intent);
            }
        });
        mDesignAnimatedDialog.show();
    }

    /**
     * The price dialog sets no button text or click handlers, so only the footer's toggle and link
     * are wired; otherwise it follows the same build, look up, wire and show order.
     */
    public void showMetrobusPriceDialog(){
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_metrobus_price))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source,getActivity());

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        // Source and last-update text come from their own resources; the last-update label uses
        // the lbl_last_update_suburbano resource.
        tvUrlSource.setText(getResources().getString(R.string.url_metrobus_price_source));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Same toggle rule as the other dialogs.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }
                else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// activity from the outside of activity
                getActivity().startActivity(intent);
            }
        });
        mDesignAnimatedDialog.show();
    }

    /**
     * Fills the info_user_support layout with address, three phones, email and hours, making each
     * phone open the dialer on tap, the email open a mail chooser on tap and each of them copy on
     * long press; the two buttons copy or share the whole block built from those views.
     */
    public void showUserSupportDialog(){
        // Read once up front and captured by the delayed reset in the copy handler, which sets the
        // text views back to this color 500 ms after copying.
        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        // No message is set; the content comes from the custom layout, whose views are looked up
        // next.
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy)) // first button
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share)) // second button
                .setCustomView(R.layout.info_user_support,getActivity());

        // These locals are captured by the listeners and handlers below; the title views keep
        // their layout text and are later joined directly in front of their values.
        TextView tvTittleName   = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        TextView tvName         = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_adress);
        TextView tvTittlePhone  = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        TextView tvPhone        = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        TextView tvPhone2        = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        TextView tvPhone3        = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone3);
        TextView tvTittleEmail  = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        TextView tvEmail        = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_email);
        TextView tvTittleHour   = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        TextView tvHour         = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_hour);

        tvName.setText(getResources().getString(R.string.lbl_metrobus_address));
        tvPhone.setText(getResources().getString(R.string.lbl_metrobus_phone1));
        tvPhone2.setText(getResources().getString(R.string.lbl_metrobus_phone2));
        tvPhone3.setText(getResources().getString(R.string.lbl_metrobus_phone3));
        tvEmail.setText(getResources().getString(R.string.lbl_email_metro));
        tvHour.setText(getResources().getString(R.string.url_metrobus_support_hour));

        // The footer lookups again rely on the custom layout containing the source and last-update
        // views.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_metrobus_support_source));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_metrobus_last_update));
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }
                else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// activity from the outside of activity
                getActivity().startActivity(intent);
            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the data is the view's text behind a tel: prefix, so a text N becomes tel:N.
        tvPhone.setClickable(true);
        // LinkMovementMethod lets any link spans in the text react to touch.
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:"+tvPhone.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        // Passes the number to the inherited setClipboard and hands blue and white color values to
        // the inherited transitionColor.
        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone.getText().toString());
                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                // Returning true consumes the long press, so lifting the finger does not also run the
                // click listener.
                return true;
            }
        });

        // Same tap-to-dial and long-press-to-copy wiring as tvPhone, using this view's own text.
        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:"+tvPhone2.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        tvPhone2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone2.getText().toString());
                transitionColor(tvPhone2, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        // Same tap-to-dial and long-press-to-copy wiring as tvPhone, using this view's own text.
        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:"+tvPhone3.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        tvPhone3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone3.getText().toString());
                transitionColor(tvPhone3, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The message/rfc822 type is meant to match mail apps; EXTRA_EMAIL takes an array
                // of addresses, here the single address shown, and the body holds two newlines
                // before the shared-by line.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("message/rfc822");
                shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" +
                        String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                try {
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {
                    // no mail client available
                }
            }
        });

        // Long press copies the address and runs the same color transition as the phone views.
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        // Builds titleName + name + "\n\n" + titlePhone + phone1 "\n" phone2 "\n" phone3 "\n\n" +
        // titleEmail + email "\n\n" + titleHour + hour, with no separator between a title and its
        // value, then copies it behind the dialog title, the lbl_metro label and ": \n".
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                StringBuffer sb = new StringBuffer();
                sb.append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n" + tvPhone2.getText().toString() + "\n" + tvPhone3.getText().toString() + "\n\n").append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString() + "\n\n").append(tvTittleHour.getText().toString())
                        .append(tvHour.getText().toString());

                setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) +": \n" + sb.toString());
                try {
                    // new Handler() binds to the looper of the thread handling the click, the main
                    // thread, so the reset runs on the UI thread 500 ms later; it recolors eight
                    // views to finalColor and leaves the two hour views as they are.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvTittleName.setTextColor(finalColor);
                            tvName.setTextColor(finalColor);
                            tvTittlePhone.setTextColor(finalColor);
                            tvPhone.setTextColor(finalColor);
                            tvPhone2.setTextColor(finalColor);
                            tvPhone3.setTextColor(finalColor);
                            tvTittleEmail.setTextColor(finalColor);
                            tvEmail.setTextColor(finalColor);
                        }
                    }, 500);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } );

        // Builds the same block as the copy handler plus a trailing "\n\n" after the hours; the
        // subject is the dialog title + lbl_metro + the share-subject string, and the body appends
        // " \n" and the shared-by line.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                StringBuffer sb = new StringBuffer();
                sb.append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n" + tvPhone2.getText().toString() + "\n" + tvPhone3.getText().toString() + "\n\n").append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString() + "\n\n").append(tvTittleHour.getText().toString())
                        .append(tvHour.getText().toString() + "\n\n");

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + " " + getActivity().getString(R.string.lbl_share_subject));
                shareIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + sb.toString() + " \n" +
                        String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                Intent chooserIntent = Intent.createChooser(shareIntent, getActivity().getString(R.string.lbl_share));
                chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // required when starting from Application
                getActivity().getApplicationContext().startActivity(chooserIntent);
            }
        });
        // show() runs only after the buttons, views and listeners are all wired.
        mDesignAnimatedDialog.show();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
