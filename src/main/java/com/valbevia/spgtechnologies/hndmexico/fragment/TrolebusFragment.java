/*
 * Displays the trolebus_cdmx.pdf asset in a PDF viewer and offers four animated information
 * dialogs from the options menu. onCreate turns the menu on, onCreateView inflates the layout that
 * holds the viewer, and onViewCreated copies the asset into the cache directory once and then
 * loads it. Each dialog method rebuilds the shared dialog and view fields and wires listeners that
 * read those fields when clicked, not when created, so a listener sees whatever the most recent
 * dialog method stored. The dialogs can show the data source and last-update lines, open links,
 * copy text to the clipboard, or share it through a chooser.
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
 * Fragment that pairs the PDF viewer with the menu-driven dialogs; the dialog effect, clipboard
 * copy and colour transition helpers it calls are inherited from UniversalFragment.
 */
public class  TrolebusFragment extends UniversalFragment {
    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Source-URL and last-update views of the dialog on screen; each dialog method reassigns them,
     * and the toggle and link listeners read them at click time.
     */
    TextView tvUrlSource, tvLastUpdate;
    ImageButton ibMoreInfo;
    /**
     * Title and message views of the dialog, looked up again inside each copy or share click
     * before their text is read.
     */
    TextView mTitle, mMessage;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Dialog builder shared by all four dialog methods; each method replaces it before configuring
     * and showing it.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;

    /**
     * Serves both as the asset name to read and as the name of the copy in the cache directory.
     */
    private static final String FILENAME = "trolebus_cdmx.pdf";

    public TrolebusFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments Bundle rather than in fields, so onCreate can restore
     * them when the framework recreates the fragment.
     */
    public static TrolebusFragment newInstance(String param1, String param2) {
        TrolebusFragment fragment = new TrolebusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance, so both params stay null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call the framework does not invoke onCreateOptionsMenu, and the four dialog
        // entries would not appear.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_metro_tren, menu);
        // Menu items are inflated before calling super, so super receives a menu that already
        // holds them.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu entry opens its information dialog
        int id = item.getItemId();

        // Maps each menu id to the dialog method that builds and shows that dialog; ids not listed
        // fall through to the final return.
        switch (id) {
            case R.id.action_price:
                showTrolebusPriceDialog();
                // Returning false leaves the event unconsumed, so normal menu processing continues
                // after the dialog is shown.
                return false;
            case R.id.action_hours_of_service:
                showHourServiceDialog();
                return false;
            case R.id.action_what_is_it:
                showTrolebusInfoDialog();
                return false;
            case R.id.action_user_support:
                showUserSupportDialog();
                return false;
        }

        return false;
    }

    /**
     * The fragment_metro layout must contain the R.id.pdfView view that onViewCreated looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }

    /**
     * Forwards the Uri to the listener only when one is set; with a null listener the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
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
        // Dropping the listener on detach keeps onButtonPressed from calling into an activity that
        // no longer hosts the fragment.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri that onButtonPressed forwards.
         */
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cache copy is reused across views: the asset is copied only when this file is
        // missing.
        File outFile = new File(getActivity().getCacheDir(), FILENAME);

        // Copy the PDF document from the assets into the cache directory so it can be opened as a file
        if(!outFile.exists()){
            // Declared outside the try so the stream can be assigned inside it.
            InputStream inputStream = null;
            try {
                inputStream = getActivity().getAssets().open(FILENAME);
                FileOutputStream output = new FileOutputStream(outFile);
                // Copies in 1024-byte chunks; a 2500-byte asset takes reads of 1024, 1024 and 452
                // bytes, then read returns -1 and the loop ends.
                final byte[] buffer = new byte[1024];
                int size;
                while ((size = inputStream.read(buffer)) != -1) {
                    // Writes only the size bytes just read, so the last partial chunk adds nothing
                    // from the previous read.
                    output.write(buffer, 0, size);
                }
                // Both streams are closed only after the whole asset has been written.
                inputStream.close();
                output.close();
            } catch (IOException e) {
                // The failure is only logged; no copy is left behind, so the readability check
                // below skips loading and the viewer stays empty.
                e.printStackTrace();
                // a partly written copy is removed, so the next view copies again
                outFile.delete();
            }

        }

        // Set our PDFView within our layout
        PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);
        // Asks the viewer for higher-quality rendering before any document is loaded.
        pdfView.useBestQuality(true);
        // Loading only a readable file means a failed copy leaves an empty viewer instead of
        // starting a load on a missing file.
        if (outFile.canRead())
            pdfView.fromFile(outFile)
                    .defaultPage(1)
                    .onLoad(new OnLoadCompleteListener() {
                        // The load-complete callback receives the page count but takes no action.
                        @Override
                        public void loadComplete(int nbPages) {
                        }
                    })
                    .load();
    }

    /**
     * Builds the price dialog with the custom info-source layout and no buttons; the source and
     * last-update views are filled after setCustomView because they exist only in that custom
     * layout.
     */
    public void showTrolebusPriceDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_trolebus_price))
                .withIcon(R.drawable.ic_trolebus2019)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source, getActivity());

        // Looks up a view of the custom layout, so it relies on setCustomView having run in the
        // chain above.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_trolebus));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_trolebus));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // One button shows or hides the source URL and last-update line together.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state of both views is decided from the source URL's visibility alone: if it
                // is VISIBLE both become GONE, otherwise both become VISIBLE.
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        // Tapping the source line opens its text as a link.
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown text itself becomes the Uri, so whatever string resource was set above
                // is what gets opened.
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);

            }
        });

        // Shown only after every view and listener is configured.
        mDesignAnimatedDialog.show();
    }

    /**
     * Same pattern as the price dialog, plus copy and share buttons; the last-update view is
     * looked up here but given no text, so the toggle shows whatever text it already holds.
     */
    public void showHourServiceDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_trolebus_hours_service))
                .withIcon(R.drawable.ic_trolebus2019)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the lookups still works, because the title and message
                        // views remain reachable through the builder after it is hidden.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // Copied text is "<title> <trolebus label>: ", a newline, then the dialog
                        // message.
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + ": \n" +
                                mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // Plain-text share; a chooser wraps it so the user picks the target app.
                        Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
                        intentShare.setType("text/plain");

                        // Subject is title, trolebus label and share-subject label joined by
                        // single spaces.
                        String shareSubject = mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + " " + getActivity().getString(R.string.lbl_share_subject);
                        // Body is the copied text followed by a blank line and msg_shared_by
                        // formatted with the app name as its argument.
                        String shareBody = mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + ": \n" +
                                mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name));

                        intentShare.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                        intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
                        Intent shareIntent = Intent.createChooser(intentShare, getActivity().getString(R.string.lbl_share));
                        // The chooser is started from the application context, which is not an
                        // activity, and Android requires FLAG_ACTIVITY_NEW_TASK to start an
                        // activity from such a context.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(shareIntent);
                    }
                });

        // The source link for this dialog comes from url_source_tren_ligero, the same resource the
        // user support dialog uses for its hours text.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));


        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);


        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Same show or hide toggle as the price dialog, keyed on the source URL's visibility.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        // Opens the source URL text as a link in a new task.
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);

            }
        });

        // Displays the hours dialog after its views and listeners are set.
        mDesignAnimatedDialog.show();
    }

    /**
     * General information dialog; it matches the hours dialog in buttons, copy and share text, and
     * link handling, but sets its own title, message, source URL and last-update resources.
     */
    public void showTrolebusInfoDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_trolebus))
                .withMessage(getResources().getString(R.string.lbl_info_trolebus))
                .withIcon(R.drawable.ic_trolebus2019)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then reads the title and message that are still held by
                        // the builder.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // Copied text is "<title> <trolebus label>: ", a newline, then the
                        // information message.
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + ": \n" +
                                mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Share builds the same subject and body layout as the hours dialog's
                        // share button.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
                        intentShare.setType("text/plain");

                        String shareSubject = mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + " " + getActivity().getString(R.string.lbl_share_subject);
                        String shareBody = mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + ": \n" +
                                mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name));

                        intentShare.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                        intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
                        Intent shareIntent = Intent.createChooser(intentShare, getActivity().getString(R.string.lbl_share));
                        // The flag is required because the chooser is started from the application
                        // context.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(shareIntent);
                    }
                });

        // The information dialog shares its source link resource with the price dialog.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_trolebus));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        // This dialog fills the last-update line from lbl_trolebus_last_update, while the price
        // dialog uses lbl_last_update_trolebus.
        tvLastUpdate.setText(getResources().getString(R.string.lbl_trolebus_last_update));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Toggles the source and last-update lines together, based on the source line's current
        // visibility.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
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
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);

            }
        });

        // Displays the information dialog once it is fully configured.
        mDesignAnimatedDialog.show();
    }

    /**
     * Contact dialog built from the info_user_support layout with no message text; its section
     * views are locals captured by the listeners, while the source and last-update views still go
     * into the shared fields.
     */
    public void showUserSupportDialog() {


        // Local views assigned once each below, so the anonymous listeners can capture them.
        TextView tvTittlePhone, tvPhone, tvTittleEmail, tvEmail, tvTittleName, tvName, tvTittleHour, tvHour, tvPhone2, tvPhone3;

        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        final int finalColor1 = getActivity().getResources().getColor(R.color.white_color);

        // The copy and share click handlers are attached after the views are filled, because both
        // read the local section views.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_trolebus2019)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support, getActivity())


        ;

        // Title and value views for the address, phone, email and hours sections, all found in the
        // custom layout set above.
        tvTittleName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        tvName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_adress);

        tvTittlePhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        tvPhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        tvPhone2 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        tvPhone3 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone3);

        tvTittleEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        tvEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_email);

        tvTittleHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        tvHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_hour);


        tvName.setText(getResources().getString(R.string.lbl_tren_ligero_address));

        tvPhone.setText(getResources().getString(R.string.lbl_tren_ligero_phone));

        // The second and third phone lines are hidden, yet they still get click and long-click
        // listeners below.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);

        tvEmail.setText(getResources().getString(R.string.lbl_tren_ligero_email));

        tvHour.setText(getResources().getString(R.string.url_tren_ligero_support_hour));


        // The source URL comes from its own support resource, while the contact texts use
        // tren_ligero resources.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_trolebus_support_source));


        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_tren_ligero));


        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Same toggle as the other dialogs: the source line's visibility decides whether both
        // lines are shown or hidden.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        // Opens the support source text as a link.
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);

            }
        });

        tvPhone.setClickable(true);
        // The link movement method lets any link spans in the phone text respond to taps.
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only fills in the dialer and places no call; the Uri is "tel:" plus
                // the shown text, for example a text of 5555 becomes tel:5555.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        // A long press copies the number and gives visual feedback through a colour transition
        // from blue to white.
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

        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        // Hidden second phone: tapping it would fill the dialer with its own text.
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tvPhone2.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        // A long press on the second phone copies it and flashes the same colours as the first.
        tvPhone2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone2.getText().toString());
                transitionColor(tvPhone2, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });

        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        // Hidden third phone, wired the same way as the other two.
        tvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tvPhone3.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        // A long press on the third phone copies it and flashes the same colours.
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

                // The message/rfc822 type asks for apps that handle email; the shown address
                // becomes the single recipient in the array.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                // The body starts with two newlines, leaving room to type above the shared-by
                // line.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                // A missing target app is caught and ignored, so the tap then does nothing.
                try {
                    //start email app
                    startActivity(Intent.createChooser(emailIntent,
                            getResources().getString(R.string.lbl_send_mail)));

                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        // A long press copies the email address and flashes the same colours as the phone lines.
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });
        // Attached after the local views are filled, because the copy text is read from them when
        // clicked.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title view is fetched after dismissing; the message view is fetched here but
                // not used in the copied text.
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                StringBuffer complete = new StringBuffer();
                // Each section is its title immediately followed by its value; the first three end
                // with a blank line, for example "<address title><address>\n\n".
                complete.append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n\n")
                        .append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString() + "\n\n")
                        .append(tvTittleHour.getText().toString())
                        .append(tvHour.getText().toString());
                // Copied text is "<title> <trolebus label>: ", a newline, then address, phone, email
                // and hours; the hidden second and third phones are not included.
                setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + ": \n" +
                        complete.toString());
                try {
                    // The Handler is created on the thread running the click, and the reset runs
                    // 500 ms later on that same thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            // Eight of the contact views are reset to black; the hours title and
                            // hours value are not.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Share differs from copy: the hours section is left out and the body ends with the
        // shared-by line.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Title and message are fetched again after dismissing; only the title feeds the
                // share text.
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                // Collects the address, phone and email sections, each followed by a blank line.
                StringBuffer complete = new StringBuffer();
                complete.append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n\n")
                        .append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString() + "\n\n");


                Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
                intentShare.setType("text/plain");

                // Subject uses the same title, trolebus label and share-subject pattern as the
                // other dialogs.
                String shareSubject = mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + " " + getActivity().getString(R.string.lbl_share_subject);
                // Body layout: "<title> <trolebus label>: ", newline, the collected sections, a space
                // and newline, then the shared-by line.
                String shareBody = mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_trolebus) + ": \n" +
                        complete.toString() + " \n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name));


                intentShare.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
                Intent shareIntent = Intent.createChooser(intentShare, getActivity().getString(R.string.lbl_share));
                // NEW_TASK is required because the chooser starts from the application context.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(shareIntent);
            }
        });
        // Shown last, after the layout views and both button handlers are in place.
        mDesignAnimatedDialog.show();
    }
}
