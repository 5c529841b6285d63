/*
 * Displays a route-module PDF picked by route number and adds action-bar entries that open
 * animated info dialogs. onViewCreated turns the route number into an asset name through
 * getFileName, copies that asset into the app cache once, and hands the cached file to the PDF
 * view. Each show*Dialog method rebuilds the shared mDesignAnimatedDialog field, fills its source
 * and last-update views, wires copy, share, link and toggle listeners, then shows it. Those
 * listeners read the field when clicked, so they act on the dialog built last. The
 * routeModulesFragment field decides whose routeNumber and onViewDetail are used, and create() is
 * the only shown code that points it at another instance.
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
import android.widget.Toast;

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
 * A simple {@link UniversalFragment} subclass.
 * Use the {@link RTPRouteModulesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RTPRouteModulesFragment extends UniversalFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String FILENAME = "rtp_route_module2_cdmx.pdf";

    /**
     * Filled from the arguments Bundle in onCreate; both stay null when the fragment was not built
     * through newInstance.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Receives onButtonPressed events; onDetach sets it back to null, and calls made while it is
     * null are dropped.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Shared by all four dialog builders: each show*Dialog call replaces it, and every click
     * listener reads the field at click time rather than a local copy.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Views looked up in whichever dialog is current; mTitle and mMessage are fetched only inside
     * button clicks, the other two while a dialog is being built.
     */
    TextView mTitle, mMessage, tvUrlSource, tvLastUpdate;
    ImageButton ibMoreInfo;
    /**
     * Chooses the PDF through getFileName: values 1 to 7 map to asset names, and the default 0
     * yields an empty name.
     */
    int routeNumber;
    /**
     * Starts as this instance, so without a create() call the fragment reads its own routeNumber
     * and onViewDetail.
     */
    RTPRouteModulesFragment routeModulesFragment = this;
    /**
     * Callback used by the route-2 menu action; only create() sets it, so otherwise it stays null
     * and that action skips it.
     */
    RTPFragment.OnViewDetail onViewDetail;

    public int getRouteNumber() {
        return routeNumber;
    }

    public void setRouteNumber(int routeNumber) {
        this.routeNumber = routeNumber;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RTPRouteModulesFragment.
     */
    public static RTPRouteModulesFragment newInstance(String param1, String param2) {
        // The parameters travel in the arguments Bundle, which the system restores when it
        // recreates the fragment; onCreate reads them back under the same keys.
        RTPRouteModulesFragment fragment = new RTPRouteModulesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a separate fragment and also keeps it in this instance's routeModulesFragment field;
     * the returned fragment's own routeModulesFragment is itself.
     * Route number and callback are set as plain fields, not in the arguments Bundle, and a
     * fragment the system rebuilds through the empty constructor gets only its arguments back.
     */
    public RTPRouteModulesFragment create(int routeNumber, RTPFragment.OnViewDetail onViewDetail) {
        // Once this field is replaced, later onViewCreated and menu handling on this instance read
        // the new fragment's route number and callback instead of its own.
        routeModulesFragment = new RTPRouteModulesFragment();
        routeModulesFragment.setRouteNumber(routeNumber);
        routeModulesFragment.onViewDetail = onViewDetail;
        return routeModulesFragment;
    }

    public RTPRouteModulesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment came from create() or the plain constructor,
        // which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this flag the system does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_rtp, menu);
        // The seven route-color entries of the shared menu are hidden, which leaves the
        // what-is-it, support, hours and price actions for this screen.
        menu.findItem(R.id.action_route_1_green).setVisible(false);
        menu.findItem(R.id.action_route_2_orange).setVisible(false);
        menu.findItem(R.id.action_route_3_pink).setVisible(false);
        menu.findItem(R.id.action_route_4_skyblue).setVisible(false);
        menu.findItem(R.id.action_route_5_yellow).setVisible(false);
        menu.findItem(R.id.action_route_6_blue).setVisible(false);
        menu.findItem(R.id.action_route_7_red).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every branch ends by returning false, so the selection is never reported as consumed and the
     * hosting activity or other fragments still get a chance to handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_route_2_orange:
                showToast(getActivity(),"action_route_2_orange", 1, Toast.LENGTH_LONG);
                // The callback is read from routeModulesFragment, so when no create() call set it
                // the detail request is skipped; the two numbers are passed on unchanged.
                if(routeModulesFragment.onViewDetail!=null){
                    routeModulesFragment.onViewDetail.setViewDetail(51,2);
                }
                break;
            case R.id.action_what_is_it:
                showRtpInfoDialog();
                return false;
            case R.id.action_user_support:
                showUserSupportDialog();
                break;
            case R.id.action_hours_of_service:
                showHourServiceDialog();
                break;
            case R.id.action_price:
                showRtpPriceDialog();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The inflated layout must contain the R.id.pdfView element that onViewCreated looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }

    /**
     * Forwards the Uri only while a listener is present; with mListener null the call does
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
        // Clearing the reference after super.onDetach means interaction events sent after
        // detaching are silently ignored.
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which this fragment reports interaction events.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Requires getActivity() to be non-null here, because both the cache directory and the asset
     * manager are taken from it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The PDF name is chosen from the routeNumber of the fragment held in
        // routeModulesFragment, which is this instance unless create() was called on it.
        String mFileName = getFileName(routeModulesFragment.routeNumber);
        // The cached copy survives between views, so the asset is read only the first time each
        // route is shown or after a failed copy was deleted.
        File f = new File(getActivity().getCacheDir(), mFileName);

        // Copy the PDF from the assets into the cache directory once
        if (!f.exists()) try (InputStream is = getActivity().getAssets().open(mFileName);
                              FileOutputStream fos = new FileOutputStream(f)) {

            // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is written as
            // 1024, 1024 and 452 bytes, and limiting each write to len keeps leftover buffer bytes
            // out of the file.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // a partly written copy is removed, so the next view copies again
            f.delete();
        }

        PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);
        // If the copy failed and the file was deleted, canRead is false and the view stays empty
        // instead of loading a missing file.
        if (f.canRead()) {
            pdfView.fromFile(f)
                    .defaultPage(1)

                    .onLoad(new OnLoadCompleteListener() {


                        // The callback receives the page count but does nothing with it.
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    })

                    .load();
        }


    }

    /**
     * Builds the hours-of-service dialog with copy and share buttons; it sets no last-update text,
     * so that view keeps whatever the custom layout supplies.
     */
    public void showHourServiceDialog() {
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_metrobus_hours_service))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, but its title and message views still
                        // hold their text, which is then read to build the clipboard string.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // Copied text is the title, a space, the label string, a colon, a line
                        // break and the message; title T, label L and message M give "T L: \nM".
                        UniversalFragment.setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + " " + getActivity().getString(R.string.lbl_share_subject));
                        // The body repeats the copied text, then adds a blank line and the
                        // msg_shared_by format filled with the app name.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + ": \n" + mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                        Intent chooser = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                        // The chooser is started from the application context, which is not an
                        // Activity, so FLAG_ACTIVITY_NEW_TASK is required or Android refuses to
                        // start it.
                        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(chooser);
                    }
                });

        // These lookups must follow setCustomView, because the source, last-update and more-info
        // views come from that inflated layout.
        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);

        ibMoreInfo = (ImageButton) mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source view's visibility alone decides the branch, and the last-update line
                // is set to match, so both show or hide together.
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
                // The link target is the displayed text itself, so changing the url string
                // resource changes where a tap leads.
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(myIntent);

            }
        });

        // Showing last means the dialog appears with its texts and listeners already in place.
        mDesignAnimatedDialog.show();
    }

    /**
     * Follows the same steps as the hours dialog with RTP strings and icon, and also fills the
     * last-update line.
     */
    public void showRtpInfoDialog() {

        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_rtp))
                .withMessage(getResources().getString(R.string.lbl_info_rtp))
                .withIcon(R.drawable.rtp)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source, getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                        // Same title-label-message format as the hours dialog, with the RTP label
                        // between title and colon.
                        UniversalFragment.setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_rtp) + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_rtp) + " " + getActivity().getString(R.string.lbl_share_subject));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_rtp) + ": \n" + mMessage.getText().toString() + " \n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                        Intent chooser = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().startActivity(chooser);
                    }
                });

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_rtp));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        // With this text set, the more-info toggle reveals a filled line together with the source
        // link.
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_rtp));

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

                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(myIntent);

            }
        });

        mDesignAnimatedDialog.show();

    }

    /**
     * Sets no button texts or button listeners, so this dialog offers only the source toggle and
     * its link.
     */
    public void showRtpPriceDialog() {

        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_metrobus_price))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source, getActivity());

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        // The price dialog's source link comes from its own url string, so a tap opens that
        // address rather than the RTP info source.
        tvUrlSource.setText(getResources().getString(R.string.url_metrobus_price_source));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));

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

                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(myIntent);

            }
        });

        mDesignAnimatedDialog.show();

    }//Fin del metodo

    /**
     * Uses the info_user_support layout with address, phone, email and hours rows; the title views
     * of those rows receive no text here, so their text comes from the layout.
     */
    public void showUserSupportDialog() {
        // Resolved once before any click, so the delayed color reset in the copy button uses this
        // value.
        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.rtp)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support, getActivity());

        final TextView tvTittleName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        final TextView tvName = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_adress);

        final TextView tvTittlePhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        final TextView tvPhone = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        final TextView tvPhone2 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        final TextView tvPhone3 = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_phone3);

        final TextView tvTittleEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        final TextView tvEmail = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_email);

        final TextView tvTittleHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        final TextView tvHour = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_hour);

        tvName.setText(getResources().getString(R.string.lbl_rtp_address));
        tvPhone.setText(getResources().getString(R.string.lbl_rtp_phone));
        // Only the first phone row is filled; the other two are hidden but still take part in the
        // delayed color reset.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);
        tvEmail.setText(getResources().getString(R.string.lbl_rtp_email));
        tvHour.setText(getResources().getString(R.string.url_rtp_support_hour));

        tvUrlSource = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_rtp_support_source));

        tvLastUpdate = (TextView) mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_rtp));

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

                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(myIntent);

            }
        });

        // LinkMovementMethod lets links inside the text react to touches, while the click listener
        // handles taps on the whole view.
        tvPhone.setClickable(true);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The displayed text is appended after tel: unchanged; ACTION_DIAL only opens the
                // dialer with that number filled in and does not place the call.
                intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the number and briefly highlights it blue-to-white;
                // returning true consumes the long press.
                setClipboard(getActivity(), tvPhone.getText().toString());
                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });

        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The rfc822 type steers the chooser toward mail apps, and the address goes in a
                // one-element array because EXTRA_EMAIL expects a String array.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {
                    // No e-mail client installed
                }

            }
        });
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));

                return true;
            }
        });

        // Button listeners are attached after the builder chain here because they capture the
        // final local TextViews, which can only be looked up once the custom layout is set.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                // Each row is its title text followed directly by its value, rows separated by a
                // blank line; in the copied text the hour row gets no trailing separator.
                String share = "";
                share = share + "" + tvTittleName.getText().toString() + tvName.getText().toString() + "\n\n";
                share = share + "" + tvTittlePhone.getText().toString() + tvPhone.getText().toString() + "\n\n";
                share = share + "" + tvTittleEmail.getText().toString() + tvEmail.getText().toString() + "\n\n";
                share = share + "" + tvTittleHour.getText().toString() + tvHour.getText().toString();

                    UniversalFragment.setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + share);
                try {
                    // Half a second after copying, the title and value views other than the hour
                    // row are set to the color read at the start; the Handler posts to the looper
                    // of the thread running the click.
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
                    }, 500); // 1sec=1000 milliseconds
                }catch (Exception e){e.printStackTrace();}
            }
        });

        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = (TextView) mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = (TextView) mDesignAnimatedDialog.findViewById(R.id.message);
                String share = "";
                share = share + "" + tvTittleName.getText().toString() + tvName.getText().toString() + "\n\n";
                share = share + "" + tvTittlePhone.getText().toString() + tvPhone.getText().toString() + "\n\n";
                share = share + "" + tvTittleEmail.getText().toString() + tvEmail.getText().toString() + "\n\n";
                // Unlike the copy button, the shared text keeps a blank line after the hour row
                // before the space, line break and shared-by line are added.
                share = share + "" + tvTittleHour.getText().toString() + tvHour.getText().toString() + "\n\n";

                String text = share;

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + " " + getActivity().getString(R.string.lbl_share_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + text + " \n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));

                Intent chooser = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(chooser);
            }
        });

        mDesignAnimatedDialog.show();

    }//fin del metodo

    /**
     * Maps route numbers 1 to 7 to PDF asset names; any other value, including the 0 of an unset
     * routeNumber, returns the empty initial name. Each name must match an asset file, since
     * onViewCreated opens it in the assets and reuses it for the cache copy.
     */
    public String getFileName(int shift) {

        String fileName ="";

        switch (shift) {
            case 1:
                fileName = "rtp_route_module1_cdmx.pdf";
                break;
            case 2:
                fileName = "rtp_route_module2_cdmx.pdf";
                break;
            // From route 3 on the names use routes_ rather than route_, so each string has to
            // match its asset name exactly.
            case 3:
                fileName = "rtp_routes_module3_cdmx.pdf";
                break;
            case 4:
                fileName = "rtp_routes_module4_cdmx.pdf";
                break;
            case 5:
                fileName = "rtp_routes_module5_yellow_cdmx.pdf";
                break;
            case 6:
                fileName = "rtp_routes_module6_blue_cdmx.pdf";
                break;
            case 7:
                fileName = "rtp_routes_module7_red_cdmx.pdf";
                break;
        }
        return fileName;
    }

}//Fin de RTPRouteModulesFragment
