/*
 * Shows a PDF from the app's assets in a PDFView and offers an options menu that opens information
 * dialogs or hands a route choice to an OnViewDetail callback. On first view creation the asset is
 * copied into the cache directory, and the viewer loads that copy only when it can be read. Each
 * dialog method builds a NiftyDialogBuilder, stores it and the source, last-update and more-info
 * views in shared fields, wires click listeners and then shows it. Those listeners read the shared
 * fields when clicked, not when created, so they act on whatever the most recent dialog method
 * stored. Route menu items send no data themselves; they pass a type code and a route number to
 * the callback held by rtpFragment.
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

public class RTPFragment extends UniversalFragment {

    private static final String TAG_HOME = "home";
    /**
     * Static and public, so every instance and any other class reads and writes the same tag
     * value; it starts as "home".
     */
    public static String CURRENT_TAG = TAG_HOME;
    /**
     * Argument keys that onCreate reads; no code in this class writes them into a Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Receiver for route selections; the menu handler reads it through rtpFragment rather than
     * directly, and a null value makes route items do nothing.
     */
    OnViewDetail onViewDetail;
    public interface OnViewDetail {
        void setViewDetail(int type, int opt);
    }

    public OnViewDetail getOnViewDetail() {
        return onViewDetail;
    }
    public void setOnViewDetail(OnViewDetail onViewDetail) {
        this.onViewDetail = onViewDetail;
    }

    /**
     * Holds the builder of the most recent dialog; every show method overwrites it before wiring
     * listeners, and the button listeners dismiss and query whatever builder is stored here at
     * click time.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Shared across all four dialogs: each show method reassigns the source and last-update views,
     * and the button handlers fill mTitle and mMessage just before building text.
     */
    TextView tvUrlSource, tvLastUpdate, mTitle, mMessage;
    ImageButton ibMoreInfo;

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Starts as this instance, so the menu handler reads this fragment's own callback until
     * create() replaces the reference.
     */
    RTPFragment rtpFragment = this;

    /**
     * Used both as the asset name and as the file name in the cache directory, so the cached copy
     * mirrors the asset one to one.
     */
    private static final String FILENAME = "rtp_cdmx.pdf";
    /**
     * Builds a new fragment carrying the callback and keeps it in rtpFragment on the instance this
     * is called on; the returned fragment's own rtpFragment is itself.
     */
    public RTPFragment create(OnViewDetail onViewDetail) {
        rtpFragment = new RTPFragment();
        rtpFragment.setOnViewDetail(onViewDetail);
        return rtpFragment;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay; the callback is set afterwards, not passed in.
     */
    public RTPFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameters stay null; with them, a missing key also yields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Required so the framework calls onCreateOptionsMenu and routes item clicks to
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_rtp, menu);

        // The super call comes after inflating, so the menu items are already added to the menu it
        // receives.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id selects either a dialog to show or a route number from 1 to 7 to pass to the
        // callback.
        int id = item.getItemId();
        OnViewDetail detail;

        // Route items open the detail view for RTP (51) with the route number
        switch (id){
            // Hours, price, what-is-it and user-support items each open a dialog and never touch
            // the callback.
            case R.id.action_hours_of_service :
                showHourServiceDialog();
                return false;
            // Falls out of the switch to the final return, which also yields false.
            case R.id.action_price:
                showRtpPriceDialog();
                break;
            case R.id.action_route_1_green:
                // The callback is read through rtpFragment, which is this instance unless create()
                // was called on it; when the callback is null, the route item does nothing.
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    // The first argument is the same fixed code for all seven routes; only the
                    // second argument changes, matching the colour item chosen, here 1.
                    detail.setViewDetail(51, 1);
                }
                break;
            // Same pattern as route 1; only the route number passed differs, here 2.
            case R.id.action_route_2_orange:
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    detail.setViewDetail(51, 2);
                }
                return false;
            case R.id.action_route_3_pink:
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    detail.setViewDetail(51, 3);
                }
                return false;
            case R.id.action_route_4_skyblue:
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    detail.setViewDetail(51, 4);
                }
                return false;
            case R.id.action_route_5_yellow:
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    detail.setViewDetail(51, 5);
                }
                return false;
            case R.id.action_route_6_blue:
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    detail.setViewDetail(51, 6);
                }
                return false;
            case R.id.action_route_7_red:
                detail = rtpFragment.onViewDetail;
                if (detail != null) {
                    detail.setViewDetail(51, 7);
                }
                return false;
            case R.id.action_what_is_it:
                //Que es un Metrobus
                showRtpInfoDialog();
                return false;
            case R.id.action_user_support:
                //Muestrame los datos de usuario
                showUserSupportDialog();
                return false;
            // Ids not handled here, including the menu's own ids if any are unlisted, fall through
            // and return false.
            default:
                break;
        }

        // Every path returns false, so no item is reported as consumed and other handlers still
        // get the click.
        return false;
    }

    /**
     * The inflated layout must contain a view with id pdfView, because onViewCreated casts it to
     * PDFView without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }

    /**
     * Forwards the uri only while a listener is set; onDetach resets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only delegates; mListener is not assigned here.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener after detach makes later onButtonPressed calls do nothing.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity() is dereferenced directly, so this must run while the fragment is attached,
        // as onViewCreated is.
        File file = new File(getActivity().getCacheDir(), FILENAME);
        // The copy runs only when no cached file exists; a copy that fails is removed, so the next
        // view copies again.
        if (!file.exists()) {
            // Try-with-resources closes both streams before the catch block runs, so the partial
            // file is already closed when it is deleted.
            try (InputStream inputStream = getActivity().getAssets().open(FILENAME);
                 FileOutputStream output = new FileOutputStream(file)) {
                // Bytes move in 1024-byte chunks; a 2500-byte asset is written as 1024, 1024 and
                // 452 bytes.
                final byte[] buffer = new byte[1024];
                int size;
                while ((size = inputStream.read(buffer)) != -1) {
                    // Only size bytes are written, so the last, shorter read does not append stale
                    // buffer contents.
                    output.write(buffer, 0, size);
                }
            } catch (IOException e) {
                // The error is only logged; the fragment still continues to the viewer setup
                // below.
                e.printStackTrace();
                file.delete();
            }
        }

        // The cast fails at runtime if the layout's pdfView id refers to another view type.
        PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);

        //Proveedor de pdf
        if (file.canRead()) {
            // When the copy failed and the file was deleted, canRead is false and the viewer is
            // left without a document rather than throwing.
            pdfView.fromFile(file)
                    .defaultPage(1)
                    .onLoad(new OnLoadCompleteListener() {
                        // The load callback receives the page count but ignores it.
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    })
                    .load();
        }
    }

    /**
     * Builds the hours dialog: copy and share buttons on top of the info_source custom view, whose
     * source link and last-update text toggle behind the more-info button.
     */
    public void showHourServiceDialog(){
        // A new builder reference is stored before any listener is wired, because the listeners
        // below reach it only through this field.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());

        // setCustomView must run before the findViewById calls after this chain, since
        // tv_url_source, tv_last_update and ib_more_info come from that layout.
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_metrobus_hours_service))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source,getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The title and message views are read from the same stored builder after
                        // dismissing, and their text then forms the copied string.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                        // Copied text has the form "<title> <metrobus label>: " followed by a
                        // newline and the message.
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                        // A plain-text send intent carries a subject of title, label and
                        // share-subject, and a body of title, label, message and an app credit.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metrobus) + " " + getActivity().
                                        getString(R.string.lbl_share_subject));
                        // msg_shared_by is used as a format string with the app name as its
                        // argument, so it needs a matching placeholder.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() +
                                " " + getActivity().getResources().getString(R.string.lbl_metrobus)
                                + ": \n" +  mMessage.getText().toString() + " \n\n" +
                                String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                        // The chooser lets the user pick the target app each time instead of a
                        // saved default.
                        Intent shareIntent = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK,
                        // which is why the flag is set just above.
                        getActivity().getApplicationContext().startActivity(shareIntent);
                    }
                });

        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        // The displayed text doubles as the link target, since the click handler below parses it
        // as a Uri.
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));

        // Unlike the other dialogs, this one sets no text on the last-update view, so it shows
        // whatever the layout holds.
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);

        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Visibility of both views follows the source view: if it is visible, both become GONE;
        // otherwise both become VISIBLE.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever string the view shows becomes the Uri; an ACTION_VIEW intent then opens
                // it with a matching app.
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent i = new Intent(Intent.ACTION_VIEW, webpage);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });

        // Shown only after every listener is attached, so no click can reach an unwired view.
        mDesignAnimatedDialog.show();

    }

    /**
     * Same structure as the hours dialog, but with the RTP title, message, icon and label, and a
     * set last-update text.
     */
    public void showRtpInfoDialog(){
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
                .setCustomView(R.layout.view_info_source,getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Dismisses first, then reads title and message from the stored builder to
                        // build the copied text.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                        // Copied text is "<title> <rtp label>: " followed by a newline and the
                        // message.
                        setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_rtp) + ": \n" + mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                        // Share text follows the hours dialog's layout, with the RTP label in
                        // place of the metrobus one.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_rtp) + " " + getActivity().
                                        getString(R.string.lbl_share_subject));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() +
                                " " + getActivity().getResources().getString(R.string.lbl_rtp)
                                + ": \n" +  mMessage.getText().toString() + " \n\n" +
                                String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                        Intent shareIntent = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Launched through the application context, so the NEW_TASK flag set on
                        // the line above is needed.
                        getActivity().getApplicationContext().startActivity(shareIntent);
                    }
                });

        // Overwrites the shared field, so earlier dialogs' listeners reading tvUrlSource now see
        // this dialog's view.
        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_rtp));

        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_rtp));

        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // The same toggle as the other dialogs: the source view's visibility decides both views'
        // next state.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text set above is the link target; changing the string resource changes
                // where this opens.
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent i = new Intent(Intent.ACTION_VIEW, webpage);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });

        mDesignAnimatedDialog.show();

    }

    /**
     * Price dialog: sets no button texts and no button click handlers, only the info_source view
     * with its toggle and link.
     */
    public void showRtpPriceDialog(){
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());

        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.lbl_metrobus_price))
                .withIcon(R.drawable.ic_metrobus)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source,getActivity());

        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_metrobus_price_source));

        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        // The last-update text comes from a different string resource than the other RTP dialogs
        // use.
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_suburbano));

        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Same visibility toggle; both views always move together based on the source view.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });

        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url_metrobus_price_source text is both shown and opened.
                Uri webpage = Uri.parse(tvUrlSource.getText().toString());
                Intent i = new Intent(Intent.ACTION_VIEW, webpage);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });

        // Shown after all views are wired, as in the other dialog methods.
        mDesignAnimatedDialog.show();

    }

    /**
     * Has an empty body; calling it has no effect.
     */
    public void dropFragment(){}

    /**
     * Support dialog on the info_user_support layout: address, phone, email and hours, with tap to
     * dial or email, long-press to copy, and copy or share of all fields.
     */
    public void showUserSupportDialog(){

        // Resolved once and declared final so the delayed runnable in the copy handler can use it.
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
                .setCustomView(R.layout.info_user_support,getActivity());

        // These locals are captured by the anonymous listeners below, so they must stay unassigned
        // after this point for the code to compile.
        TextView tvTittleName = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_adress);
        TextView tvName = mDesignAnimatedDialog.findViewById(R.id.tv_adress);

        TextView tvTittlePhone = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_phone);
        TextView tvPhone = mDesignAnimatedDialog.findViewById(R.id.tv_phone);
        TextView tvPhone2 = mDesignAnimatedDialog.findViewById(R.id.tv_phone2);
        TextView tvPhone3 = mDesignAnimatedDialog.findViewById(R.id.tv_phone3);

        TextView tvTittleEmail = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_email);
        TextView tvEmail = mDesignAnimatedDialog.findViewById(R.id.tv_email);

        TextView tvTittleHour = mDesignAnimatedDialog.findViewById(R.id.tv_tittle_hour);
        TextView tvHour = mDesignAnimatedDialog.findViewById(R.id.tv_hour);

        tvName.setText(getResources().getString(R.string.lbl_rtp_address));
        tvPhone.setText(getResources().getString(R.string.lbl_rtp_phone));
        // Only the first phone view is filled; the other two are hidden, though the copy handler's
        // runnable still recolours them.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);
        tvEmail.setText(getResources().getString(R.string.lbl_rtp_email));
        // The hours view is filled from a resource whose name starts with url, but it is shown as
        // plain text.
        tvHour.setText(getResources().getString(R.string.url_rtp_support_hour));

        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        // As in the other dialogs, the source view is also stored in the shared field that the
        // toggle and link listeners read.
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));

        tvUrlSource.setText(getResources().getString(R.string.url_rtp_support_source));

        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_rtp));

        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlSource.getVisibility() == View.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                }else {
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
                Intent i = new Intent(Intent.ACTION_VIEW, webpage);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });

        tvPhone.setClickable(true);
        // LinkMovementMethod lets link spans in the text react to touches in addition to the click
        // listener set below.
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in from the view's text,
                // prefixed with "tel:", and does not place the call itself.
                Intent mIntent = new Intent(Intent.ACTION_DIAL);
                mIntent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });

        // Returning true consumes the long press, so the normal click, and thus the dialer, is not
        // triggered as well.
        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvPhone.getText().toString());
                // transitionColor is passed the view and two colour resources to mark that the
                // text was copied.
                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks the chooser for apps that handle that email MIME
                // type.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL,  new String[] {tvEmail.getText().toString()});
                email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                email.putExtra(Intent.EXTRA_TEXT, "\n\n" + String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                // When no app can handle the chooser, the exception is caught and ignored, so the
                // tap simply does nothing.
                try {
                    startActivity(Intent.createChooser(email, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboard(getActivity(), tvEmail.getText().toString());
                // Same copy-and-highlight behaviour as the phone long press, applied to the email
                // text.
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });

        // Handlers are set after the custom view and its TextViews are looked up, because the
        // listeners use those captured views.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                // Each title is followed directly by its value, and each pair except the last ends
                // with a blank line, e.g. address title + address, then "\n\n", then phone title +
                // phone.
                StringBuffer sb = new StringBuffer();
                sb.append(tvTittleName.getText().toString());
                sb.append(tvName.getText().toString() + "\n\n");
                sb.append(tvTittlePhone.getText().toString());
                sb.append(tvPhone.getText().toString() + "\n\n");
                sb.append(tvTittleEmail.getText().toString());
                sb.append(tvEmail.getText().toString() + "\n\n");
                sb.append(tvTittleHour.getText().toString());
                sb.append(tvHour.getText().toString());



                // The copied text starts with the dialog title and the metro label, then a newline
                // and the assembled fields.
                setClipboard(getActivity(), mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + ": \n" + sb.toString());

                try {
                    // The runnable runs 500 ms later on the current thread's looper and resets the
                    // address, phone and email views to black; the hour title and hour views are
                    // not reset.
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

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });

        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                // Builds the same field text as the copy handler, but the hours value also ends
                // with a blank line.
                StringBuffer sb = new StringBuffer();
                sb.append(tvTittleName.getText().toString());
                sb.append(tvName.getText().toString() + "\n\n");
                sb.append(tvTittlePhone.getText().toString());
                sb.append(tvPhone.getText().toString() + "\n\n");
                sb.append(tvTittleEmail.getText().toString());
                sb.append(tvEmail.getText().toString() + "\n\n");
                sb.append(tvTittleHour.getText().toString());

                sb.append(tvHour.getText().toString() + "\n\n");


                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        mTitle.getText().toString() + " " + getActivity().getResources().getString(R.string.lbl_metro) + " " + getActivity().
                                getString(R.string.lbl_share_subject));
                // Share body is title, metro label, a colon and newline, the fields, then " \n"
                // and the app credit.
                sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() +
                        " " + getActivity().getResources().getString(R.string.lbl_metro)
                        + ": \n" +  sb.toString() + " \n" +
                        String.format(getActivity().getResources().getString(R.string.msg_shared_by), getActivity().getResources().getString(R.string.app_name)));
                Intent shareIntent = Intent.createChooser(sendIntent, getActivity().getString(R.string.lbl_share));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser is started from the application context, so the NEW_TASK flag on the
                // line above is needed.
                getActivity().getApplicationContext().startActivity(shareIntent);



            }
        });


        // Shown only after both button handlers and all view listeners are set.
        mDesignAnimatedDialog.show();

    }

}
