/*
 * Shows Mexibus information: a PDF route map and four informational dialogs opened from the
 * options menu. The order of work is onCreate (which turns on the menu), then onCreateView (which
 * inflates the layout), then onViewCreated. That last step copies the PDF from the assets to the
 * cache directory once and shows it in a PDFView. Each dialog is built with NiftyDialogBuilder and
 * has a footer with a source link and a last-update label, which an info button shows or hides.
 * The dialog, its footer views and the title and message views live in shared fields. Every show
 * method reassigns them, and click listeners read them when clicked.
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
 * The parent class UniversalFragment provides getEffectstype, setClipboard and transitionColor,
 * which every dialog uses.
 */
public class MexibusFragment extends UniversalFragment{

    /**
     * mTitle and mMessage are filled only inside the Copy and Share handlers. tvUrlSource and
     * tvLastUpdate are reassigned each time a dialog is built, so they point at the footer of the
     * dialog built most recently.
     */
    TextView mTitle, mMessage, tvUrlSource, tvLastUpdate;

    /**
     * The same name is used for the asset that is read and for the copy in the cache directory.
     * The two must match, or the asset lookup fails.
     */
    private static final String FILENAME = "mexico_mexibus.pdf";

    /**
     * This is reassigned by every show method. Listeners call dismiss and findViewById on this
     * field at click time, not on a captured local, so they act on the dialog built most recently.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * This is the footer button that toggles the source link and the last-update label together.
     */
    ImageButton ibMoreInfo;


    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * onDetach clears this and onButtonPressed forwards to it only when it is non-null. Nothing in
     * this class assigns it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The two strings go into the arguments Bundle rather than into fields, so the framework can
     * restore them when it recreates the fragment through the empty constructor.
     */
    public static MexibusFragment newInstance(String param1, String param2) {
        MexibusFragment fragment = new MexibusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MexibusFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments Bundle, for example after plain construction, mParam1 and mParam2 stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // This menu resource must define the four item ids handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_metro_tren, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each known menu id opens one dialog. Any other id falls through without action.
        switch (itemId) {
            case R.id.action_hours_of_service:
                showHourServiceDialog();
                break;
            case R.id.action_user_support:
                showUserSupportDialog();
                break;
            case R.id.action_price:
                showMexibusPriceDialog();
                break;
            case R.id.action_what_is_it:
                showMexibusInfoDialog();
                break;

        }        return false;
    }

    /**
     * The inflated layout must contain the pdfView id, because onViewCreated looks it up and uses
     * it without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);

    }

    /**
     * If no listener is set, the Uri is dropped silently.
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
        // Clearing the reference keeps this fragment from calling into a host it has been detached
        // from.
        mListener = null;
    }

    /**
     * A host that wants onButtonPressed callbacks implements this interface.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache directory keeps the copy across views, so the asset is copied only when no
        // file exists yet.
        File file = new File(getActivity().getCacheDir(), FILENAME);
        //copy the file from asset
        if (!file.exists()) {
            // The asset is streamed into the cache file because PDFView.fromFile needs a real file
            // path, not an asset stream.
            try {
                InputStream is = getActivity().getAssets().open(FILENAME);
                FileOutputStream fos = new FileOutputStream(file);
                // The copy runs in 1024-byte chunks. For example, a 2500-byte asset is written as
                // 1024, 1024 and 452 bytes, and the next read returns -1, which ends the loop.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                is.close();
                fos.close();
            } catch (IOException e) {
                // An I/O failure is only logged. The view is still created, and the canRead check
                // below decides whether anything loads.
                e.printStackTrace();
                // a partly written copy is removed, so the next view copies again
                file.delete();
            }
        }
        // The lookup uses the inflated view, so it must run after onCreateView has returned it.
        PDFView pdfView = view.findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);
        // When the file is missing or unreadable, the PDF view is left empty instead of loading.
        if (file.canRead()) {
            pdfView.fromFile(file)
                    .defaultPage(1)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                        }
                    })
                    .load();

        }

    }

    /**
     * This dialog opens from the hours-of-service menu item. Its message is a string resource.
     * Copy and Share send the visible title, the Mexibus label and that message.
     */
    public void showHourServiceDialog() {
        // The builder object is stored in the shared field before it is configured, because the
        // button listeners below read that field when clicked.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        // setCustomView inflates view_info_source into the dialog. The footer lookups further down
        // depend on it, so it must come before them.
        mDesignAnimatedDialog.withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_mexibus_hours_service))
                .withIcon(R.drawable.ic_mexibus2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title and message views are read after dismiss, so the copied text
                        // is exactly what the dialog showed.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        // The clipboard text is the title, a space, the Mexibus label, a colon and
                        // a newline, then the message. With title "T", label "L" and message "M",
                        // the result is "T L: \nM".
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus) + ": \n" +
                                mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        // ACTION_SEND with text/plain lets any app that accepts plain text receive
                        // the share.
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus)
                                + " " + getActivity().getString(R.string.lbl_share_subject));
                        // The body is the copy text followed by a blank line and msg_shared_by,
                        // with app_name formatted into it. The subject instead joins the title,
                        // the Mexibus label and lbl_share_subject with spaces.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus) + ": \n" +
                                mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                                getActivity().getResources().getString(R.string.app_name)));
                        Intent chooserIntent = Intent.createChooser(shareIntent, getActivity().getString(R.string.lbl_share));
                        // The chooser is started from the application context, not from an
                        // activity. Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(chooserIntent);
                    }
                });
        // The footer text is filled in here. These lookups return views only because setCustomView
        // has already inflated view_info_source.
        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_mexibus));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_mexibus));
        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // The visibility of tvUrlSource alone decides the toggle, and both footer rows are set
        // together, so they always change as a pair.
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
        // Tapping the link parses the displayed text as a Uri and opens it with ACTION_VIEW.
        // Changing url_source_mexibus therefore changes the opened address.
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        // show runs after every listener and text is set, so the dialog appears complete.
        mDesignAnimatedDialog.show();
    }

    /**
     * Opened by the action_what_is_it menu item. It uses the same footer and Copy and Share buttons
     * as the hours dialog.
     */
    public void showMexibusInfoDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        // The title and message come from the info strings. The Copy and Share text is still built
        // as title, space, Mexibus label, colon and newline, then the message.
        mDesignAnimatedDialog.withTitle(getResources().getString(R.string.lbl_tittle_metro))
                .withMessage(getResources().getString(R.string.lbl_info_mexibus))
                .withIcon(R.drawable.ic_mexibus2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the hours dialog, dismiss comes first, and the views are still
                        // read from the same dialog afterward.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus) + ": \n" +
                                mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_mexibus) + " " + getActivity().getString(R.string.lbl_share_subject));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_mexibus) + ": \n" +
                                mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                                getActivity().getResources().getString(R.string.app_name)));
                        Intent chooserIntent = Intent.createChooser(shareIntent, getActivity().getString(R.string.lbl_share));
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Like the hours dialog, this starts the chooser from the application
                        // context and relies on the NEW_TASK flag set above.
                        getActivity().getApplicationContext().startActivity(chooserIntent);
                    }
                });
        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_mexibus));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_mexibus));
        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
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
        mDesignAnimatedDialog.show();
    }

    /**
     * The price dialog sets no button texts or click handlers. It shows only the price message and
     * the source footer.
     */
    public void showMexibusPriceDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog.withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_mexibus_price))
                .withIcon(R.drawable.ic_mexibus2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source, getActivity());
        // This footer setup matches the other dialogs: the source link, the last-update label, and
        // the info button that toggles both.
        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_mexibus));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_mexibus));
        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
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
        mDesignAnimatedDialog.show();
    }

    /**
     * The support dialog shows address, phone and email rows. A tap on the phone row opens the
     * dialer, a tap on the email row opens an email chooser, and a long press on either copies its
     * text. The Copy and Share buttons assemble these rows into one text.
     */
    public void showUserSupportDialog() {
        // defaultColor is the color that the delayed task in the Copy handler applies to every
        // row.
        final int defaultColor = getActivity().getResources().getColor(R.color.black_color);
        final int sendColor = getActivity().getResources().getColor(R.color.white_color);

        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog.withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_mexibus2)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support, getActivity());
        // These views come from info_user_support, which setCustomView has just inflated. They are
        // declared final so the anonymous listeners can capture them.
        final TextView tvTittleName = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        final TextView tvName = mDesignAnimatedDialog.findViewById(R.id.tv_adress);
        final TextView tvTittlePhone = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        final TextView tvPhone = mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        final TextView tvPhone2 = mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        final TextView tvPhone3 = mDesignAnimatedDialog.findViewById(R.id.tv_phone3);
        final TextView tvTittleEmail = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        final TextView tvEmail = mDesignAnimatedDialog.findViewById(R.id.tv_email);
        final TextView tvTittleHour = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        final TextView tvHour = mDesignAnimatedDialog.findViewById(R.id.tv_hour);
        // Only the address, first phone and email rows get Mexibus strings. The title rows keep
        // the text from the layout.
        tvName.setText(getResources().getString(R.string.lbl_mexibus_address));
        tvPhone.setText(getResources().getString(R.string.lbl_mexibus_phone));
        // The second and third phone rows and the hour rows are hidden for Mexibus. Their
        // listeners below are still attached.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);
        tvEmail.setText(getResources().getString(R.string.lbl_mexibus_email));
        tvTittleHour.setVisibility(View.GONE);
        tvHour.setVisibility(View.GONE);

        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_mexibus));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_mexibus));
        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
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
        // LinkMovementMethod makes link spans inside the text respond to touch, and the click
        // listener below handles plain taps.
        tvPhone.setClickable(true);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer with "tel:" plus the displayed text, and
                // the user still places the call. No call permission is used.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });
        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press copies only this row's text, then runs transitionColor from blue
                // to white on the row as feedback.
                setClipboard(getActivity(), tvPhone.getText().toString());
                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                // Returning true consumes the long press, so lifting the finger does not also run the
                // click listener.
                return true;
            }
        });

        // The phone2 and phone3 rows repeat the dial and copy behavior of the first phone row,
        // using their own text.
        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tvPhone2.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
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

        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tvPhone3.getText().toString()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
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
        // Tapping the email row opens a chooser for sending mail to the displayed address. The
        // subject is the user-support title and the body is the formatted shared-by line.
        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                                getActivity().getResources().getString(R.string.app_name)));
                // When no app can handle the chooser, the ActivityNotFoundException is caught and
                // the tap does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });
        // These button handlers are attached after the builder chain, and they capture the row
        // views found above.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                // The copy text joins each title row directly with its value, with a blank line
                // between pairs. Title "Tel:" and value "55" become "Tel:55\n\n". Only the first
                // phone row is included.
                StringBuffer sb = new StringBuffer().append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n\n")
                        .append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString());
                // The title, the Mexibus label, a colon and a newline go in front of the rows,
                // matching the other dialogs' copy format.
                setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus) + ": \n" +
                        sb.toString());
                // After 500 ms, a Handler on the current thread sets every row, hidden phone rows
                // included, to defaultColor. Any exception while posting is logged and ignored.
                try {

                    // Change text color
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvTittleName.setTextColor(defaultColor);
                            tvName.setTextColor(defaultColor);
                            tvTittlePhone.setTextColor(defaultColor);
                            tvPhone.setTextColor(defaultColor);
                            tvPhone2.setTextColor(defaultColor);
                            tvPhone3.setTextColor(defaultColor);
                            tvTittleEmail.setTextColor(defaultColor);
                            tvEmail.setTextColor(defaultColor);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Share builds the same rows as Copy, with a trailing blank line after the email. It adds
        // the shared-by line and starts the chooser from the application context with NEW_TASK.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                StringBuffer sb = new StringBuffer().append(tvTittleName.getText().toString())
                        .append(tvName.getText().toString() + "\n\n")
                        .append(tvTittlePhone.getText().toString())
                        .append(tvPhone.getText().toString() + "\n\n")
                        .append(tvTittleEmail.getText().toString())
                        .append(tvEmail.getText().toString() + "\n\n");
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus)
                        + " " + getActivity().getString(R.string.lbl_share_subject));
                // With title "T", label "L" and rows "R", the body becomes "T L: \nR \n" followed
                // by the formatted shared-by line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_mexibus) + ": \n" +
                        sb.toString() + " \n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by),
                        getActivity().getResources().getString(R.string.app_name)));
                Intent chooserIntent = Intent.createChooser(shareIntent, getActivity().getString(R.string.lbl_share));
                chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(chooserIntent);
            }
        });
        // show runs last, after all row texts, visibility changes and listeners are set.
        mDesignAnimatedDialog.show();
    }


}
