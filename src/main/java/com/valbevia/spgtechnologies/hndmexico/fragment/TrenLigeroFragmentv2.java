/*
 * Shows a light-rail map PDF and a set of information dialogs opened from the options menu. When
 * the view is created, the PDF asset is copied into the activity's cache directory if no copy
 * exists there, and the viewer loads that cached file only when it can be read. Four menu items
 * route to four show methods, and each one builds a NiftyDialogBuilder dialog from string
 * resources, wires its buttons and a source-link panel, and then shows it. The dialog builder and
 * the source-panel views live in shared fields that every show method reassigns, and the listeners
 * read those fields when clicked, so they act on the dialog built most recently. Copy and share
 * actions build their text from the dialog's views and labels, then pass it to setClipboard or to
 * a chooser wrapping an ACTION_SEND intent.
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
 * Fragment that shows the light rail (Tren Ligero) map as a PDF.
 * Use the {@link TrenLigeroFragmentv2#newInstance} factory method to
 * create an instance of this fragment.
 */

public class TrenLigeroFragmentv2 extends UniversalFragment {
    /**
     * Holds the builder for the dialog shown last. All four show methods reassign it, and the
     * button listeners dismiss the dialog and look up its views through this field rather than
     * through a local copy.
     */
    NiftyDialogBuilder mDesignAnimatedDialog;
    /**
     * Set only inside the copy and share click handlers, just before their text is read, so they
     * carry no state that matters between clicks.
     */
    TextView mTitle;
    TextView mMessage;

    /**
     * These are views of the current dialog's custom layout and are reassigned by every show
     * method. The more-info toggle and the link listener read these fields when clicked, not the
     * values captured when the dialog was built.
     */
    TextView tvUrlSource;
    TextView tvLastUpdate;
    ImageButton ibMoreInfo;

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * One name serves both the bundled asset and its copy in the cache directory, so the existence
     * check in onViewCreated finds a copy made by an earlier run.
     */
    private static final String FILENAME = "tren_ligero_cdmx.pdf";

    /**
     * Copied from the arguments in onCreate. They stay null when the fragment was built without
     * arguments, because then the copy block is skipped.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Used only by onButtonPressed. onDetach sets it back to null, so the null check there also
     * covers a detached fragment.
     */
    private OnFragmentInteractionListener mListener;

    public TrenLigeroFragmentv2() {
        // Required empty public constructor
    }
    /**
     * Runs before the view exists. It restores the two arguments and registers for the options
     * menu so that onCreateOptionsMenu and onOptionsItemSelected get called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this flag the fragment's menu entries are not added, and none of the four
        // dialogs can be reached.
        setHasOptionsMenu(true);
    }


    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TrenLigeroFragmentv2.
     */
    public static TrenLigeroFragmentv2 newInstance(String param1, String param2) {
        // Parameters go into the arguments Bundle rather than into fields, because the framework
        // keeps arguments when it recreates the fragment through the empty constructor. onCreate
        // then reads them back under the same keys.
        TrenLigeroFragmentv2 fragment = new TrenLigeroFragmentv2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the entries from menu_metro_tren to the host's menu. Their ids are the ones
        // onOptionsItemSelected switches on.
        inflater.inflate(R.menu.menu_metro_tren, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every path ends by returning false, including unknown ids, so the host keeps its normal
        // menu handling. The two cases that use break fall through to the same final return.
        switch (item.getItemId()) {
            case R.id.action_user_support:
                showUserSupportDialog();
                break;

            case R.id.action_hours_of_service:
                showHourServiceDialog();
                break;
            case R.id.action_what_is_it:
                showTrenLigeroInfoDialog();
                return false;
            case R.id.action_price:
                showTrenLigeroPriceDialog();
                return false;
        }
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment manager adds the view itself.
        // onViewCreated then looks up pdfView in this layout.
        return inflater.inflate(R.layout.fragment_metro, container, false);
    }

    /**
     * Forwards the uri only while a listener is held. When mListener is null the call does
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
        // Drops the listener reference as the fragment leaves its activity, so onButtonPressed
        // becomes a no-op until a new one is set.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds the path inside the activity's cache directory. The existence check below reuses
        // a copy left by an earlier run, so the asset is copied only when no file is there.
        File file = new File(getActivity().getCacheDir(), FILENAME);

        // Copy the PDF from the assets to the cache once so it can be opened as a file
        if (!file.exists()){
            // Try-with-resources closes the asset stream and the output stream on both success and
            // IOException, before the catch block deletes the file.
            try (InputStream asset = getActivity().getAssets().open(FILENAME);
                 FileOutputStream output = new FileOutputStream(file)) {

                // Chunked copy: for a 2500-byte asset, read returns 1024, 1024 and 452, then -1.
                // Because write uses bytesRead as its length, the last chunk writes 452 bytes
                // rather than the whole buffer.
                byte[] buffer = new byte[1024];
                int bytesRead = 0;

                while ((bytesRead = asset.read(buffer)) != -1){
                    output.write(buffer, 0, bytesRead);
                }
            }catch(IOException e){
                // The failure is only logged. Execution still reaches the viewer setup, where the
                // canRead check skips loading if the file was deleted.
                e.printStackTrace();
                // a partly written copy is removed, so the next view copies again
                file.delete();
            }
        }




        // The view is looked up in the fragment's own view. A null result throws on the next line.
        PDFView pdfView = (PDFView)view.findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);

        // Loads only a readable file. After a failed and deleted copy this is false, and the
        // viewer is left empty rather than given a missing file.
        if (file.canRead()){
            // Builder chain on the library's viewer. fromFile points it at the cached copy, and
            // load starts rendering with the page and listener settings given before it.
            pdfView.fromFile(file)
                    .defaultPage(1)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int totalPages) {
                        }
                    })
                    .load();
        }
    }
    /**
     * Callback contract through which onButtonPressed hands a uri to whoever is stored in
     * mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the service-hours dialog with copy and share buttons plus the source panel from
     * view_info_source, then shows it. The views of the custom layout are looked up after
     * setCustomView, which they need in order to exist.
     */
    public void showHourServiceDialog(){
        // The builder comes from the library's getInstance for the current activity and is stored
        // in the shared field, which the click listeners below read later.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_hours_service))
                .withMessage(getResources().getString(R.string.detail_hours_service))
                .withIcon(R.drawable.ic_tren_ligero)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source,getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed first. Its title and message views are still
                        // looked up through the same builder afterwards and their text is read.
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        // Copied text is "<title> <lbl_tren_ligero>: \n<message>". For example,
                        // title "A", label "B" and message "C" give "A B: \nC".
                        setClipboard(getActivity(),
                                mTitle.getText().toString() + " " +
                                        getActivity().getResources().getString(R.string.lbl_tren_ligero)+": \n" +
                                        mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        // Plain-text share. The subject is the title, the light-rail label and
                        // lbl_share_subject, joined by single spaces.
                        Intent i_compartir = new Intent(Intent.ACTION_SEND);
                        i_compartir.setType("text/plain");
                        i_compartir.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_tren_ligero) + " " +
                                        getActivity().getString(R.string.lbl_share_subject));
                        // The body is the same text as the copy action, followed by " \n\n" and
                        // msg_shared_by, with String.format filling in app_name.
                        i_compartir.putExtra(android.content.Intent.EXTRA_TEXT,
                                mTitle.getText().toString() + " " +
                                        getActivity().getResources().getString(R.string.lbl_tren_ligero)+": \n" +
                                        mMessage.getText().toString() +
                                        " \n\n" +String.format
                                        (getActivity().getResources().getString(R.string.msg_shared_by),
                                                getActivity().getResources().getString(R.string.app_name)));
                        // The chooser wraps the send intent so the user picks the target app. It
                        // is started from the application context with the flag set on the next
                        // line.
                        Intent intent = Intent.createChooser(i_compartir, getActivity().getString(R.string.lbl_share));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //Esto es necesario para lanzar a otra actividad con un ApplicationContext
                        getActivity().getApplicationContext().startActivity(intent);
                    }
                });

        // The source link reads url_source_tren_ligero in pink_color. Clicking it parses the shown
        // text as a uri, so the string resource must hold a valid address.
        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));
        // This dialog sets no text on tvLastUpdate, so it shows whatever the layout gives it. Only
        // the toggle below changes its visibility.
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        // Only tvUrlSource's visibility decides the branch, and both views receive the same value.
        // If the two start in different states, they match after one tap. From VISIBLE, both
        // become GONE; from any other state, both become VISIBLE.
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibleUrl = tvUrlSource.getVisibility();
                if (visibleUrl == TextView.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The uri is read from the view when clicked, not from the resource when the
                // dialog was built, so it follows any later text change on that field.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(tvUrlSource.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        // Called last, after every view and listener is wired, so the dialog appears fully set up.
        mDesignAnimatedDialog.show();

    }


    /**
     * This is the same layout and wiring as the service-hours dialog, with a different title and
     * message.
     */
    public void showTrenLigeroInfoDialog(){
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.lbl_tittle_tren_ligero))
                .withMessage(getResources().getString(R.string.lbl_info_tren_ligero))
                .withIcon(R.drawable.ic_tren_ligero)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.view_info_source,getActivity())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        setClipboard(getActivity(),
                                mTitle.getText().toString() + " " +
                                        getActivity().getResources().getString(R.string.lbl_tren_ligero)+": \n" +
                                        mMessage.getText().toString());
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDesignAnimatedDialog.dismiss();
                        mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                        mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                        Intent i_compartir = new Intent(Intent.ACTION_SEND);
                        i_compartir.setType("text/plain");
                        i_compartir.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                mTitle.getText().toString() + " " +
                                        getActivity().getResources().getString(R.string.lbl_tren_ligero) + " " +
                                        getActivity().getString(R.string.lbl_share_subject));
                        i_compartir.putExtra(android.content.Intent.EXTRA_TEXT,
                                mTitle.getText().toString() + " " +
                                        getActivity().getResources().getString(R.string.lbl_tren_ligero)+": \n" +
                                        mMessage.getText().toString() +
                                        " \n\n" +String.format
                                        (getActivity().getResources().getString(R.string.msg_shared_by),
                                                getActivity().getResources().getString(R.string.app_name)));
                        Intent intent = Intent.createChooser(i_compartir, getActivity().getString(R.string.lbl_share));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //Esto es necesario para lanzar a otra actividad con un ApplicationContext
                        getActivity().getApplicationContext().startActivity(intent);
                    }
                });

        // Same source string as the service-hours dialog. Here too tvLastUpdate gets no text.
        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_source_tren_ligero));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibleUrl = tvUrlSource.getVisibility();
                if (visibleUrl == TextView.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(tvUrlSource.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mDesignAnimatedDialog.show();

    }

    /**
     * Price dialog: title, message and source panel, with no button texts or button listeners set,
     * so it offers neither copy nor share.
     */
    public void showTrenLigeroPriceDialog(){
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.action_price))
                .withMessage(getResources().getString(R.string.detail_tren_ligero_hours_service))
                .withIcon(R.drawable.ic_tren_ligero)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .setCustomView(R.layout.view_info_source,getActivity());

        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        // Unlike the two dialogs above, this one uses url_tren_ligero_source for the link and
        // fills tvLastUpdate from lbl_last_update_tren_ligero.
        tvUrlSource.setText(getResources().getString(R.string.url_tren_ligero_source));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_tren_ligero));

        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibleUrl = tvUrlSource.getVisibility();
                if (visibleUrl == TextView.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(tvUrlSource.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mDesignAnimatedDialog.show();

    }

    /**
     * Support-contact dialog built on info_user_support. It fills address, phone, email and hours,
     * and hides the second and third phone rows. Taps dial, compose a mail or open the source
     * link, long presses copy a single value, and the two buttons copy or share all the details.
     */
    public void showUserSupportDialog(){
        // Resolved once and captured by the delayed reset in the copy button. Eight of the text
        // views are set to this color there.
        final int finalColor = getActivity().getResources().getColor(R.color.black_color);
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(getActivity());
        mDesignAnimatedDialog
                .withTitle(getResources().getString(R.string.tittle_user_support))
                .withIcon(R.drawable.ic_tren_ligero)
                .withDuration(700)
                .withEffect(getEffectstype(true))
                .withDialogColor("#004B9A")
                .withButton1Text(getActivity().getString(R.string.lbl_copy))
                .withButton2Text(getActivity().getResources().getString(R.string.lbl_share))
                .setCustomView(R.layout.info_user_support,getActivity());

        // Local final views, captured by the anonymous listeners below. Unlike the shared fields,
        // each listener keeps the views of this dialog instance.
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

        tvName.setText(getResources().getString(R.string.lbl_tren_ligero_address));
        tvPhone.setText(getResources().getString(R.string.lbl_tren_ligero_phone));
        // The extra phone rows are hidden, yet they still get click and long-press listeners
        // below. Those listeners can only fire if the rows are made visible.
        tvPhone2.setVisibility(View.GONE);
        tvPhone3.setVisibility(View.GONE);
        tvEmail.setText(getResources().getString(R.string.lbl_tren_ligero_email));
        tvHour.setText(getResources().getString(R.string.url_tren_ligero_support_hour));

        tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
        tvUrlSource.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink_color));
        tvUrlSource.setText(getResources().getString(R.string.url_tren_ligero_support_source));
        tvLastUpdate = mDesignAnimatedDialog.findViewById(R.id.tv_last_update);
        tvLastUpdate.setText(getResources().getString(R.string.lbl_last_update_tren_ligero));

        ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
        ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibleUrl = tvUrlSource.getVisibility();
                if (visibleUrl == TextView.VISIBLE){
                    tvUrlSource.setVisibility(View.GONE);
                    tvLastUpdate.setVisibility(View.GONE);
                } else {
                    tvUrlSource.setVisibility(View.VISIBLE);
                    tvLastUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
        tvUrlSource.setClickable(true);
        tvUrlSource.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(tvUrlSource.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        // A tap opens the dialer through ACTION_DIAL with a "tel:" uri built from the shown text.
        // For example, the text "5551234" becomes "tel:5551234". ACTION_DIAL only fills the number
        // in and does not place the call.
        tvPhone.setClickable(true);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +tvPhone.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press copies just the number and runs transitionColor on the view between
                // blue_color and white_color.
                setClipboard(getActivity(), tvPhone.getText().toString());
                transitionColor(tvPhone, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                // Returning true consumes the long press, so lifting the finger does not also run the
                // click listener.
                return true;
            }
        });
        tvPhone2.setClickable(true);
        tvPhone2.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +tvPhone2.getText().toString()));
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
        tvPhone3.setClickable(true);
        tvPhone3.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +tvPhone3.getText().toString()));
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
        // A tap builds a message/rfc822 send intent addressed to the shown email. The subject is
        // tittle_user_support and the body is two newlines followed by the shared-by line.
        tvEmail.setClickable(true);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String recipient = tvEmail.getText().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.tittle_user_support));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" +String.format
                        (getActivity().getResources().getString(R.string.msg_shared_by),
                                getActivity().getResources().getString(R.string.app_name)));
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_send_mail)));
                } catch (ActivityNotFoundException ex) {
                    // No mail client available; nothing to do
                }
            }
        });
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setClipboard(getActivity(),   tvEmail.getText().toString());
                transitionColor(tvEmail, getActivity().getResources().getColor(R.color.blue_color), getActivity().getResources().getColor(R.color.white_color));
                return true;
            }
        });
        // The copy button is wired after the views are filled, because it reads their current text
        // when it builds the copied details.
        mDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                // Each title and value are joined with no separator, so any space comes from the
                // title strings themselves. Sections are split by "\n\n" and the hours section
                // comes last, with no trailing newline.
                String sCopy =
                        "" + tvTittleName.getText().toString() +
                                tvName.getText().toString() + "\n\n" +
                                "" + tvTittlePhone.getText().toString() +
                                tvPhone.getText().toString() + "\n\n" +
                                "" + tvTittleEmail.getText().toString() +
                                tvEmail.getText().toString() + "\n\n" +
                                "" + tvTittleHour.getText().toString() +
                                tvHour.getText().toString();


                // The copy is labelled with lbl_tren_ligero, as in the other dialogs.
                setClipboard(getActivity(),
                        mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_tren_ligero) + ": \n" +
                                sCopy);
                // Runs 500 ms after the copy, on a Handler bound to the current (UI) thread's
                // looper. The catch only logs failures from scheduling the reset.
                try {
                    // Reset the text colors shortly after copying
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // The reset covers eight views. tvTittleHour and tvHour are not
                            // included.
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
        });
        // The share button sends the same details as copy, minus the hours section. sShared ends
        // with "\n\n", and " \n" plus the shared-by line follow it.
        mDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesignAnimatedDialog.dismiss();
                mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                String sShared =
                        "" + tvTittleName.getText().toString() +
                                tvName.getText().toString() + "\n\n" +
                                "" + tvTittlePhone.getText().toString() +
                                tvPhone.getText().toString() + "\n\n" +
                                "" + tvTittleEmail.getText().toString() +
                                tvEmail.getText().toString() + "\n\n";
                Intent i_compartir = new Intent(Intent.ACTION_SEND);
                i_compartir.setType("text/plain");
                i_compartir.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_tren_ligero) + " " +
                                getActivity().getString(R.string.lbl_share_subject));
                // The format is "<title> <lbl_tren_ligero>: \n<details> \n<shared-by line>". The same
                // one-argument rule for msg_shared_by applies.
                i_compartir.putExtra(android.content.Intent.EXTRA_TEXT,
                        mTitle.getText().toString() + " " +
                                getActivity().getResources().getString(R.string.lbl_tren_ligero) +": \n" +
                                sShared+
                                " \n" +String.format
                                (getActivity().getResources().getString(R.string.msg_shared_by),
                                        getActivity().getResources().getString(R.string.app_name)));
                Intent intent = Intent.createChooser(i_compartir, getActivity().getString(R.string.lbl_share));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //Esto es necesario para lanzar a otra actividad con un ApplicationContext
                getActivity().getApplicationContext().startActivity(intent);
            }
        });
        // Shown only after both buttons are wired, so the first tap already has a handler.
        mDesignAnimatedDialog.show();

    }

}
