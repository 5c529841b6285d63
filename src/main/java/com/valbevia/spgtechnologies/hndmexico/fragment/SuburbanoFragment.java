/*
 * Shows a PDF bundled in the app's assets and, through the options menu, four animated information
 * dialogs. When the view is created, the PDF is copied once into the cache directory and then
 * loaded from that file into a PDFView. Menu selections reach onOptionsItemSelected, which calls
 * one of the four show methods. Each of these builds a NiftyDialogBuilder, fills a custom
 * source-details body and wires copy, share, link, dial or e-mail actions. The dialog and its
 * source and last-update views are held in fields that every show method overwrites, and the
 * listeners read those fields when they fire, so they act on the dialog built most recently.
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
 * Extends UniversalFragment; getEffectstype, setClipboard and transitionColor are called here
 * without being defined in this class.
 */
public class SuburbanoFragment extends UniversalFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Callback to the hosting activity. onDetach clears it, and onButtonPressed does nothing while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The dialog built most recently. Each show method replaces it, and the copy and share
     * listeners read this field when clicked rather than a captured local.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Assigned inside the button listeners from the dialog's title and message views, just before
     * their text is copied or shared.
     */
    TextView mTitle, mMessage;
    /**
     * The source-link view of the current dialog. The more-info toggle and the link listener read
     * this field when clicked, so a newer dialog replaces what they act on.
     */
    TextView tvUrlSource;
    ImageButton ibMoreInfo;
    /**
     * The last-update view of the current dialog, shown and hidden together with tvUrlSource by
     * the more-info button.
     */
    TextView tvLastUpdate;
    /**
     * Used both as the asset path to read and as the file name inside the cache directory.
     */
    private static final String FILENAME = "suburbano_cdmx_2019.pdf";

    /**
     * The framework recreates fragments through a no-argument constructor, so any values must
     * travel in the arguments set by newInstance.
     */
    public SuburbanoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across recreation,
     * instead of passing them through a constructor.
     */
    public static SuburbanoFragment newInstance(String param1, String param2) {
        SuburbanoFragment fragment = new SuburbanoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call the framework would not invoke this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds this fragment's items to the host's menu; onOptionsItemSelected matches their ids.
        inflater.inflate(R.menu.menu_metro_tren, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item id opens one dialog. Any other id reaches the default branch and does
        // nothing.
        switch (item.getItemId()) {

            case R.id.action_what_is_it:
                showSuburbanoInfoDialog();
                break;

            case R.id.action_hours_of_service:
                showHourServiceDialog();
                break;

            case R.id.action_price:
                showSuburbanoPriceDialog();
                break;

            case R.id.action_user_support:
                showUserSupportDialog();
                break;

            default:
                break;
        }
        // False is returned for every item, including the ones handled above, so the selection is
        // reported as not consumed.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_metro, container, false);


        return rootView;
    }

    /**
     * Passes the Uri on to the hosting listener only when one is set.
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
        // Dropping the reference keeps this fragment from calling into an activity it is no longer
        // attached to.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Copy the bundled PDF from the assets into the cache so the viewer can open it as a file
        File file = new File(getActivity().getCacheDir(), FILENAME);

        // The copy runs only when the cached file is absent. Later views reuse the existing file
        // without reading the asset again.
        if (!file.exists()) {
            try {
                InputStream asset = getActivity().getAssets().open(FILENAME);
                FileOutputStream output = new FileOutputStream(file);
                // Copies the asset in chunks of up to 1024 bytes, and size holds how many bytes
                // each read filled. For a 2500-byte asset the reads return 1024, 1024 and 452,
                // then -1 ends the loop. Only the filled part of the buffer is written each time.
                final byte[] buffer = new byte[1024];
                int size;
                while ((size = asset.read(buffer)) != -1) {
                    output.write(buffer, 0, size);
                }
                asset.close();
                output.close();
            } catch (IOException e) {
                // On failure the error is logged and a partly written copy is removed; the
                // canRead check below then decides whether anything is shown.
                e.printStackTrace();
                file.delete();
            }
        }

        // The layout must contain a view with id pdfView. Otherwise findViewById returns null and
        // the next call throws.
        PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);

        pdfView.useBestQuality(true);

        // canRead is false when the copy failed and the file was deleted. In that case nothing is
        // loaded and the viewer stays empty.
        if (file.canRead()) {
            // The configurator does nothing until load() is called. The completion callback
            // receives the page count and takes no action.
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
     * Lets the hosting activity receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri that onButtonPressed forwards.
         */
        void onFragmentInteraction(Uri uri);
    }

    public void showHourServiceDialog() {

        // Builds the hours-of-service dialog. It uses a fixed title, message and icon, a 700 ms
        // animation, the effect returned by getEffectstype(true), and view_info_source as the
        // custom body below the message.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_suburbano_hours_service))
                .withIcon(R.drawable.ic_suburbano)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing hides the dialog, but its views stay reachable through
                        // findViewById, so their text can still be read after this line.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        // The copied text is the title, a space, the lbl_suburbano string, a colon
                        // and newline, then the message. With title T, label S and message M it
                        // reads "T S: \nM".
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_suburbano)
                                + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        // Shares plain text through a chooser. The subject is title, label and
                        // lbl_share_subject. The body is the copied text followed by " \n\n" and
                        // msg_shared_by formatted with app_name.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " "
                                + getActivity().getResources().getString(R.string.lbl_suburbano) + " " + getActivity().getString(R.string.lbl_share_subject));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " "
                                + getActivity().getResources().getString(R.string.lbl_suburbano) + ": \n" + mMessage.getText().toString()
                                + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                        Intent shareIntent = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                        // The chooser is launched from the application context, which is not an
                        // Activity, so FLAG_ACTIVITY_NEW_TASK is needed for the start to succeed.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(shareIntent);
                    }
                });

        // These lookups depend on the view_info_source body set above, which supplies
        // tv_url_source, tv_last_update and ib_more_info.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_suburbano));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visibility of 0 is View.VISIBLE. While the source line is shown, a press hides
                // both lines; from GONE or INVISIBLE, a press shows both. Each press therefore
                // flips the pair together.
                if (tvUrlSource.getVisibility() == 0) {
                    tvUrlSource.setVisibility(tvUrlSource.GONE);
                    tvLastUpdate.setVisibility(tvLastUpdate.GONE);
                } else {
                    tvUrlSource.setVisibility(tvUrlSource.VISIBLE);
                    tvLastUpdate.setVisibility(tvLastUpdate.VISIBLE);
                }
            }
        });

        // A tap parses the displayed text as a URI and opens it with ACTION_VIEW, so the string
        // resource has to form a link that some app can open.
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        // show comes last, so the dialog appears with every view filled and every listener
        // attached.
        mDesignAnimatedDialog.show();
    }


    /**
     * Built like showHourServiceDialog but with the general information title and message. Its
     * copy and share buttons format their text the same way.
     */
    public void showSuburbanoInfoDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_metro))
                .withMessage(getResources().getString(R.string.lbl_info_suburbano))
                .withIcon(R.drawable.ic_suburbano)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first; its title and message views remain
                        // readable afterwards.
                        mDesignAnimatedDialog.dismiss();

                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_suburbano)
                                + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in the copy handler, the views are read after dismissal to build the
                        // share subject and body.
                        mDesignAnimatedDialog.dismiss();

                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " "
                                + getActivity().getResources().getString(R.string.lbl_suburbano) + " " + getActivity().getString(R.string.lbl_share_subject));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " "
                                + getActivity().getResources().getString(R.string.lbl_suburbano) + ": \n" + mMessage.getText().toString()
                                + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                        Intent shareIntent = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(shareIntent);
                    }
                });

        // Fills the shared source-details body and points the tvUrlSource and tvLastUpdate fields
        // at this dialog's views.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_suburbano));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == 0) {
                    tvUrlSource.setVisibility(tvUrlSource.GONE);
                    tvLastUpdate.setVisibility(tvLastUpdate.GONE);
                } else {
                    tvUrlSource.setVisibility(tvUrlSource.VISIBLE);
                    tvLastUpdate.setVisibility(tvLastUpdate.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        mDesignAnimatedDialog.show();

    }


    /**
     * Unlike the other dialogs, no button texts or click handlers are set, so this one shows only
     * the price text and the toggleable source details.
     */
    public void showSuburbanoPriceDialog() {

        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_suburbano_price))
                .withIcon(R.drawable.ic_suburbano)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source, getActivity());

        // The same source-details setup as the other dialogs, with the same source link and
        // last-update text.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_suburbano));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // The same paired show and hide toggle for the source and last-update lines.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == 0) {
                    tvUrlSource.setVisibility(tvUrlSource.GONE);
                    tvLastUpdate.setVisibility(tvLastUpdate.GONE);
                } else {
                    tvUrlSource.setVisibility(tvUrlSource.VISIBLE);
                    tvLastUpdate.setVisibility(tvLastUpdate.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        // Shown only after the toggle and link listeners are in place.
        mDesignAnimatedDialog.show();
    }


    /**
     * Builds the support-contact dialog on the info_user_support layout. It shows one address, one
     * phone number and one e-mail, makes the phone and e-mail act on tap and long press, and sets
     * copy and share buttons that gather the visible contact text.
     */
    public void showUserSupportDialog() {
        // finalColor is applied to every contact text 500 ms after the copy button is pressed.
        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        final int orgColor = getActivity().getResources().getColor(R.color.white_color);
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_suburbano)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support, getActivity());

        // Title and value views are looked up in the custom layout. Those used by the anonymous
        // listeners are never reassigned, so Java lets the listeners capture them.
        TextView tvTittleName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        TextView tvName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_adress);

        TextView tvTittlePhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        final TextView tvPhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        final TextView tvPhone2 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        final TextView tvPhone3 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone3);

        TextView tvTittleEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        final TextView tvEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_email);

        TextView tvTittleHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        TextView tvHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_hour);

        tvName.setText(getResources().getString(R.string.lbl_suburbano_address));

        tvPhone.setText(getResources().getString(R.string.lbl_suburbano_phone));
        // Only the first phone row gets text here. The second and third phone rows and both hours
        // views are hidden.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);

        tvEmail.setText(getResources().getString(R.string.lbl_suburbano_email));

        tvTittleHour.setVisibility(View.GONE);
        tvHour.setVisibility(View.GONE);

        // Unlike the other dialogs, the source link here comes from url_suburbano_support_source.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_suburbano_support_source));
        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == 0) {
                    tvUrlSource.setVisibility(tvUrlSource.GONE);
                    tvLastUpdate.setVisibility(tvLastUpdate.GONE);
                } else {
                    tvUrlSource.setVisibility(tvUrlSource.VISIBLE);
                    tvLastUpdate.setVisibility(tvLastUpdate.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        // A tap opens the dialer with "tel:" plus the shown text already entered. ACTION_DIAL
        // leaves placing the call to the user, so no call permission is involved.
        tvPhone.setClickable(true);
        // The LinkMovementMethod lets any link spans in the text respond to touches.
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the number and passes the view with the blue and white
                // colours to transitionColor.
                setClipboard(getActivity(), tvPhone.getText().toString());

                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color),
                        getActivity().getResources().getColor(R.color.white_color));

                // Returning true consumes the long press, so lifting the finger does not also run the
                // click listener.
                return true;
            }
        });

        // Wired the same way as the first phone row. Because this row was set to GONE above, it
        // receives no touches while hidden.
        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone2.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone2.getText().toString());

                transitionColor(tvPhone2, getActivity().getResources().getColor(R.color.blue_color),
                        getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });

        // Same dial, copy and colour handling as the other phone rows, also inactive while the row
        // stays hidden.
        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvPhone3.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvPhone3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone3.getText().toString());

                transitionColor(tvPhone3, getActivity().getResources().getColor(R.color.blue_color),
                        getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });

        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can take the intent, ActivityNotFoundException is caught and the tap
                // simply does nothing.
                try {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The message/rfc822 type makes the chooser offer mail apps. EXTRA_EMAIL takes
                    // a String array, here holding the single displayed address.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                    // The body is two line breaks followed by msg_shared_by formatted with
                    // app_name.
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        // A long press copies the address and passes the view with the same blue and white colours
        // to transitionColor.
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvEmail.getText().toString());

                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color),
                        getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });

        // These handlers are attached after the builder chain because they use the contact views
        // looked up above.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();

                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                // Joins each title with its value, putting a blank line between groups. With
                // titles tN, tP, tE and values N, P, E the buffer is "tNN\n\ntPP\n\ntEE". That
                // text is placed after the title, label and ": \n" on the clipboard.
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(tvTittleName.getText().toString());
                sBuffer.append(tvName.getText().toString() + "\n\n");
                sBuffer.append(tvTittlePhone.getText().toString());
                sBuffer.append(tvPhone.getText().toString() + "\n\n");
                sBuffer.append(tvTittleEmail.getText().toString());
                sBuffer.append(tvEmail.getText().toString());

                setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_suburbano)
                        + ": \n" + sBuffer.toString());

                try {
                    // The colour reset is posted to run 500 ms later, after the dialog has been
                    // dismissed. The reset covers every contact view, including the hidden phone
                    // rows.
                    new Handler().postDelayed(new Runnable() {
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Builds the same contact buffer as the copy button, plus a blank line after the e-mail.
        // The body then gets " \n" and the shared-by credit, which the copied text does not
        // include.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(tvTittleName.getText().toString());
                sBuffer.append(tvName.getText().toString() + "\n\n");
                sBuffer.append(tvTittlePhone.getText().toString());
                sBuffer.append(tvPhone.getText().toString() + "\n\n");
                sBuffer.append(tvTittleEmail.getText().toString());
                sBuffer.append(tvEmail.getText().toString() + "\n\n");

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " "
                        + getActivity().getResources().getString(R.string.lbl_suburbano) + " " + getActivity().getString(R.string.lbl_share_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " "
                        + getActivity().getResources().getString(R.string.lbl_suburbano) + ": \n" + sBuffer.toString()
                        + " \n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                // Launched through the application context like the other share actions, so
                // FLAG_ACTIVITY_NEW_TASK is set on the chooser.
                Intent shareIntent = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(shareIntent);
            }
        });
        // Shows the dialog after both button handlers are attached.
        mDesignAnimatedDialog.show();
    }
}
