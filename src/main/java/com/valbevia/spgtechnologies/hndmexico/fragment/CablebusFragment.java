/*
 * Shows a PDF bundled as an app asset and offers an options menu of four animated info dialogs.
 * onCreate reads the arguments and turns on the options menu. onViewCreated copies the asset into
 * the cache directory once, then loads that file into the PDFView from the layout. Each menu item
 * builds a NiftyDialogBuilder dialog with the view_info_source or info_user_support layout, wires
 * its copy, share and link handlers, and shows it. The dialog and info-source view fields are
 * shared by all four dialog methods and reassigned on each call, and the handlers read them when
 * clicked.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import java.io.OutputStream;

/**
 * A simple {@link UniversalFragment} subclass.
 * Use the {@link CablebusFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class CablebusFragment extends UniversalFragment {

    /**
     * Receiver for onButtonPressed; onDetach sets it to null, so no event is forwarded once the
     * fragment has left its host.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two methods must use the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Name of the asset and also of its copy in the cache directory, so an existing cache file is
     * found again by the same name.
     */
    private static final String FILENAME = "cablebus_cdmx3.pdf";
    /**
     * Copied from the arguments in onCreate; stays null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Looked up again from the current dialog inside each copy and share handler, so they hold
     * whatever dialog was clicked last.
     */
    TextView mTitle;
    TextView mMessage;
    /**
     * The dialog being built or shown; each show method reassigns it before wiring handlers, and
     * those handlers use this field at click time.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Views of the info-source block; every dialog method reassigns them, and the toggle and link
     * handlers read these fields when clicked.
     */
    TextView tvUrlSource;
    TextView tvLastUpdate;
    ImageButton ibMoreInfo;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * parameters travel in the arguments Bundle and not through constructor arguments.
     */
    public CablebusFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CablebusFragment.
     */
    public static CablebusFragment newInstance(String param1, String param2) {
        // Stores both parameters in the arguments Bundle so that they survive the fragment being
        // recreated, for example after a rotation.
        CablebusFragment fragment = new CablebusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created with the bare constructor, in which
        // case both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // on this fragment.
        setHasOptionsMenu(true);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Adds this fragment's items to the host's menu; the item ids inflated here are the ones
        // matched in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_metro_tren, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Maps each of the four known item ids to a dialog method. Every branch returns false,
     * including after a dialog opens, so the selection is reported as not consumed; unknown ids do
     * nothing.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_hours_of_service:
                showHourServiceDialog();
                return false;
            case R.id.action_what_is_it:
                showCablebusInfoDialog();
                return false;
            case R.id.action_price:
                showCablebusPriceDialog();
                return false;
            case R.id.action_user_support:
                showUserSupportDialog();
                return false;
            default:
                return false;
        }
    }


    /**
     * The inflated layout must contain R.id.pdfView, because onViewCreated casts that view to
     * PDFView and loads the document into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }

    /**
     * Forwards the uri only when a listener is set, so calling this with no listener does nothing.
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
        mListener = null;
    }

    /**
     * Runs after onCreateView, so the inflated PDFView exists. The asset is copied to a real file
     * first because the PDF is loaded with fromFile, which needs a File path.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The target lives in the activity's cache directory under the asset's name; the system
        // may clear that directory, in which case the next call copies again.
        File file = new File(getActivity().getCacheDir(), FILENAME);
        // A copy made on an earlier view is reused, so the asset is read only when the cache file
        // is missing.
        if (!file.exists()) {
            /** Don't copy file if it exists **/
            AssetManager assetManager = getActivity().getAssets();

            InputStream in = null;
            OutputStream out = null;
            try {
                /** Open an input stream to the file in the "assets" folder **/
                in = assetManager.open(FILENAME);
                /** Open an output stream to the app cache directory **/
                out = new FileOutputStream(file);
                /** Copy the bytes **/
                byte[] buffer = new byte[1024];
                // Holds how many bytes the last read filled, which can be less than the buffer
                // size.
                int read;
                // read returns -1 only at end of stream, and each write sends just the bytes
                // filled. For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes,
                // and then the loop stops.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The streams are closed here only after a full copy.
                in.close();
                out.close();
            } catch (IOException e) {
                // The error is only printed. The view still reaches the PDF step below, where
                // canRead decides whether anything loads.
                e.printStackTrace();
                // a partly written copy is removed, so the next view copies again
                file.delete();
            }
        }

        // The cast requires the layout's pdfView id to be a PDFView, or a ClassCastException is
        // thrown.
        PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);
        // When the copy failed and the file was deleted, canRead is false and the PDFView is left
        // empty, without an exception.
        if (file.canRead()) {
            // Loads the cached file, passing 1 to defaultPage as the starting page; the
            // load-complete callback is empty, so nothing else happens once loading ends.
            pdfView.fromFile(file).defaultPage(1).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                }
            }).load();
        }

    }

    /**
     * Callback for interaction events in this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the uri it was given.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the service-hours dialog from string resources, with copy and share buttons and a
     * toggle for the source details, then shows it. The handlers use the mDesignAnimatedDialog
     * field, so they act on the dialog this call stored.
     */
    public void showHourServiceDialog() {
        // The builder is fetched for the current activity and stored in the field before any
        // handler is attached, because the handlers read that field when clicked.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_cablebus_hours_service))
                .withIcon(R.drawable.ic_cablebus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#1F97D3")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and message are read back from the dialog's own text views, so
                        // the copied text is exactly what was displayed.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // Copied text is the shown title, a space, the lbl_cablebus label, a colon
                        // and a newline, then the message.
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Share follows the same lookup as copy and reuses the same title and
                        // label layout for the subject and body.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        // A plain-text ACTION_SEND lets any app that accepts text take the share.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + " " + getActivity().getString(R.string.lbl_share_subject));
                        // The body is the copy text followed by a blank line and msg_shared_by,
                        // formatted with the app name.
                        emailIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + ": \n" + mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                        // The chooser is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to
                        // succeed.
                        Intent chooserIntent = Intent.createChooser(emailIntent, getActivity().getString(R.string.lbl_share));
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(chooserIntent);
                    }
                });

        // These lookups need the custom view set above; the ids come from view_info_source.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_cablebus));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button shows or hides the source link and the last-update text together,
                // choosing the direction from the link's current visibility, so the two always
                // change together.
                if (tvUrlSource.getVisibility() == View.VISIBLE) {
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        // Makes the source text respond to taps, which open its text as a link.
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is parsed as a uri and handed to ACTION_VIEW, so whichever app handles
                // that uri opens it.
                Uri uri = Uri.parse(tvUrlSource.getText().toString()); // missing 'http://' will cause crashed
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is started from the activity and carries FLAG_ACTIVITY_NEW_TASK,
                // which opens the viewer in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        // Called last, after all text and handlers are set on the dialog.
        mDesignAnimatedDialog.show();
    }

    /**
     * Same layout and buttons as the hours dialog, but it shows the service description and also
     * fills in the last-update text.
     */
    public void showCablebusInfoDialog() {

        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_metro))
                .withMessage(getResources().getString(R.string.lbl_info_cablebus))
                .withIcon(R.drawable.ic_cablebus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#1F97D3")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + " " + getActivity().getString(R.string.lbl_share_subject));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + ": \n" + mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                        Intent chooserIntent = Intent.createChooser(emailIntent, getActivity().getString(R.string.lbl_share));
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(chooserIntent);
                    }
                });

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_cablebus));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        // The last-update label, hidden or shown by the toggle together with the link.
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_cablebus));
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Uri uri = Uri.parse(tvUrlSource.getText().toString()); // missing 'http://' will cause crashed
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        mDesignAnimatedDialog.show();
    }

    /**
     * Fare dialog. No button texts or button handlers are set, so it only shows the message and
     * the source-detail toggle.
     */
    public void showCablebusPriceDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_cablebus_price))
                .withIcon(R.drawable.ic_cablebus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#1F97D3")
                .setCustomView(R.layout.view_info_source, getActivity());
        // Same info-source wiring as the other dialogs, pointing at the same source url string.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_cablebus));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_cablebus));
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Uri uri = Uri.parse(tvUrlSource.getText().toString()); // missing 'http://' will cause crashed
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        mDesignAnimatedDialog.show();
    }

    /**
     * Builds the user-support dialog from info_user_support. It fills address, one phone and
     * email, hides the extra phones and the hours rows, and wires dial, mail and clipboard
     * actions. The copy and share buttons then assemble the visible fields into one text.
     */
    public void showUserSupportDialog() {
        // Read once here and stored in final locals so the delayed colour reset in the copy
        // handler can use them.
        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        final int finalPressedColor = getActivity().getResources().getColor(R.color.white_color);
        // The dialog is stored before any handlers are attached, because the button handlers below
        // dismiss and read it through the field.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_cablebus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#1F97D3")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support, getActivity());

        // Declared final so that the anonymous listeners below can capture them.
        final TextView tvTittleName;
        final TextView tvName;
        final TextView tvTittlePhone;
        final TextView tvPhone;
        final TextView tvPhone2;
        final TextView tvPhone3;
        final TextView tvTittleEmail;
        final TextView tvEmail;
        final TextView tvTittleHour;
        final TextView tvHour;

        // Address, phone, email and hour views come from info_user_support. The address title and
        // value are kept in the Name variables.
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

        // Only the address, first phone and email get Cablebus text; the title views keep the text
        // from the layout.
        tvName.setText(getResources().getString(R.string.lbl_cablebus_address));
        tvPhone.setText(getResources().getString(R.string.lbl_cablebus_phone));
        // The second and third phones and both hour views are hidden, yet their listeners are
        // still set below; they can't be tapped while GONE.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);
        tvEmail.setText(getResources().getString(R.string.lbl_cablebus_email));
        tvTittleHour.setVisibility(View.GONE);
        tvHour.setVisibility(View.GONE);

        // Unlike the other dialogs, the source link here uses the support-specific url string.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_cablebus_support_source));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_cablebus));
        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Uri uri = Uri.parse(tvUrlSource.getText().toString()); // missing 'http://' will cause crashed
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        // A tap opens the dialer with the number filled in. ACTION_DIAL does not place the call
        // itself, so no call permission is needed.
        tvPhone.setClickable(true);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The shown text is prefixed with tel:, so a number displayed as 123 becomes
                // tel:123.
                intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the bare number, then passes the blue and white colour resources to
                // transitionColor as feedback on the view that was pressed.
                setClipboard(getActivity(), tvPhone.getText().toString());
                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                // Returning true consumes the long press, so lifting the finger does not also run the
                // click listener.
                return true;
            }
        });

        // Same dial and long-press copy wiring as the first phone, applied to the second number.
        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone2.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setClipboard(getActivity(), tvPhone2.getText().toString());
                transitionColor(tvPhone2, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        // Same dial and long-press copy wiring, applied to the third number.
        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone3.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setClipboard(getActivity(), tvPhone3.getText().toString());
                transitionColor(tvPhone3, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        // A tap prepares an email to the shown address with the support title as the subject and
        // the shared-by line as the body.
        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks for apps that handle email, so the chooser lists
                // mail clients and not every app that accepts text.
                emailIntent.setType("message/rfc822");
                // EXTRA_EMAIL is read as a String array, so the single address is wrapped in a
                // one-element array.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {
                    // no email client installed
                }
            }
        });

        // A long press copies the address and gives the same colour feedback as the phone numbers.
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        // The buttons are attached only after the custom view is filled, so the handlers can
        // capture the final view locals.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                StringBuffer contentBuffer;

                // Each title is followed directly by its value with no separator, and a blank line
                // separates the address, phone and email pairs. The hidden second and third phones
                // and the hours are left out.
                contentBuffer = new StringBuffer()
                        .append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n\n")
                        .append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString());

                // Same heading format as the other copy buttons, with the assembled support text
                // in place of a message.
                setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + ": \n" + contentBuffer.toString());

                try {
                    // Handler() binds to the current thread's looper, the main thread here. After
                    // 500 ms it sets the text colour of eight views to the black colour read at
                    // the start.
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

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // Share uses the same assembled text as copy, plus a trailing blank line before the
        // shared-by line.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                StringBuffer contentBuffer;

                contentBuffer = new StringBuffer()
                        .append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n\n")
                        .append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString() + "\n\n");

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // The subject is built the same way as in the other dialogs' share buttons.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + " " + getActivity().getString(R.string.lbl_share_subject));
                emailIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_cablebus) + ": \n" + contentBuffer.toString() + " \n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                // Started through the application context, so FLAG_ACTIVITY_NEW_TASK is required
                // here as well.
                Intent chooserIntent = Intent.createChooser(emailIntent, getActivity().getString(R.string.lbl_share));
                chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(chooserIntent);
            }
        });

        // Shown only after every view and handler above is set.
        mDesignAnimatedDialog.show();
    }
}
