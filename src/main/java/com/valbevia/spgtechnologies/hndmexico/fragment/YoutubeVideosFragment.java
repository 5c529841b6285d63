/*
 * Shows video entries read from a local database as a two-column grid of collapsible sections,
 * each with a full-width header. onCreateView creates the shared SectionedRecyclerViewAdapter
 * first, then calls loadInfo, which adds eight sections. Each section comes from a getter that
 * queries YoutubeVideosRepo for one category number and maps each row into a Movie.
 * ExpandableMovieSection binds item views, loads preview images with Glide and opens a video's URL
 * on tap; tapping a header flips its expanded flag, which changes its item count, and then
 * refreshes the whole adapter. LoadVideosFragment fills the same adapter from an AsyncTask while a
 * progress dialog is showing, and onStart dismisses that dialog if it is still visible.
 */
package com.valbevia.spgtechnologies.hndmexico.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.YoutubeVideos;
import com.valbevia.spgtechnologies.hndmexico.database.repo.YoutubeVideosRepo;
import com.valbevia.spgtechnologies.library.SectionParameters;
import com.valbevia.spgtechnologies.library.SectionedRecyclerViewAdapter;
import com.valbevia.spgtechnologies.library.StatelessSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;

public class YoutubeVideosFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards only while this is non-null, and onDetach resets it to null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Shared by onCreateView, loadInfo, the span lookup, every header click handler and
     * LoadVideosFragment, so all of them add to or refresh the same section list.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Created in LoadVideosFragment.onPreExecute and dismissed in onPostExecute or onStart,
     * whichever runs first while it is showing.
     */
    ProgressDialog pDialog;
    RecyclerView recyclerView;

    public YoutubeVideosFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so that they survive fragment re-creation and
     * can be read back in onCreate.
     */
    public static YoutubeVideosFragment newInstance(String param1, String param2) {
        YoutubeVideosFragment fragment = new YoutubeVideosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor instead of
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ex6, container, false);
        // The adapter must exist before loadInfo adds sections to it and before the span lookup
        // below first queries it.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // Runs every category query on the calling thread, so all sections exist before the
        // adapter is attached to the RecyclerView.
        loadInfo();
        RecyclerView recycler = rootView.findViewById(R.id.recyclerview);
        // Two columns: item cells take one span each, so they pair up two per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Example: a header at adapter position 0 returns span 2 and takes a full row, and the
            // next two items return 1 each and share the following row; a collapsed section adds
            // only its full-width header.
            @Override
            public int getSpanSize(int position) {
                // view type 0 (section header) spans both columns
                return (sectionAdapter.getSectionItemViewType(position) == 0) ? 2 : 1;
            }
        });

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(sectionAdapter);

        return rootView;
    }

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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // This dismisses a progress dialog from LoadVideosFragment that is still showing when the
        // fragment starts again.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null activity fails the instanceof test, so the cast below runs only on a real
        // AppCompatActivity.
        if (((getActivity()) instanceof AppCompatActivity)) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // The title is set only when the activity has a support action bar.
            if (activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setTitle(R.string.nav_example6);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the first section from category 1, mapping each database row into a Movie whose image
     * is loaded from a remote URL.
     */
    private List<Movie> getTopRatedMoviesList() {
        List<String> top_rated_movies_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.top_rated_movies)));

        List<Movie> movie_list = new ArrayList<>();
        // The database manager is initialised before each repository query, so each getter can run
        // on its own.
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(1);

        // A null or empty query result leaves movie_list empty, so the section shows only its
        // header.
        if (list != null && list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                // Argument order: the channel fills Movie's category slot, and false marks
                // urlImage as a remote URL rather than a drawable name.
                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same mapping as getTopRatedMoviesList for category 2; the query result is expected to be
     * non-null here.
     */
    private List<Movie> getProductsMoviesList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(2);
        // An empty result returns an empty list, so the section has no items.
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same row-to-Movie mapping for category 3.
     */
    private List<Movie> getTestimonialsMoviesList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(3);
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same row-to-Movie mapping for category 4.
     */
    private List<Movie> getMultilevelMoviesList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(4);
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same row-to-Movie mapping for category 5.
     */
    private List<Movie> getBooksMoviesList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(5);
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same row-to-Movie mapping for category 6.
     */
    private List<Movie> getPersonalDevelopmentList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(6);
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same row-to-Movie mapping for category 7.
     */
    private List<Movie> getRulesForSuccessList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(7);
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Same row-to-Movie mapping for category 8, which fills the last section added by loadInfo.
     */
    private List<Movie> getMoreVideoList() {

        List<Movie> movie_list = new ArrayList<>();
        DatabaseManager.init(getActivity());
        List<YoutubeVideos> list = new YoutubeVideosRepo(getActivity()).findByCategory(8);
        if (list.size() > 0) {
            for (YoutubeVideos youtubeVideos : list
            ) {

                movie_list.add(new Movie(youtubeVideos.getName(), youtubeVideos.getChannel(), youtubeVideos.getUrlImage(), false, youtubeVideos.getUrl()));
                Log.e("ImageUrl", youtubeVideos.getUrlImage());

            }
        }
        return movie_list;
    }

    /**
     * Builds movies from a string-array resource instead of the database, with images taken from
     * local drawables.
     */
    private List<Movie> getMostPopularMoviesList() {
        List<String> most_popular_movies_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.most_popular_movies)));

        List<Movie> movie_list = new ArrayList<>();

        String video[];
        for (String line : most_popular_movies_list) {
            // The pipe is escaped because split takes a regex and a bare | would mean alternation;
            // for example "A|B|c" gives name A, category B and drawable name c, and a line with
            // fewer than three fields throws ArrayIndexOutOfBoundsException.
            video = line.split("\\|");
            // true makes the binder resolve video[2] as a drawable name, and the empty URL makes
            // openURL show the no-link toast on tap.
            Movie movie = new Movie(video[0], video[1], video[2], true, "");
            movie_list.add(movie);
        }


        return movie_list;
    }


    /**
     * Immutable row model shared by every section; its fields are set once in the constructor.
     */
    private class Movie {

        final String name;
        final String category;
        final String image;
        /**
         * Chooses the Glide source in onBindItemViewHolder: true means image is a drawable
         * resource name, false means it is a URL.
         */
        final boolean imageLocalStorage;
        final String url;

        Movie(String name, String category, String image, boolean imageLocalStorage, String url) {
            this.name = name;
            this.category = category;
            this.image = image;
            this.imageLocalStorage = imageLocalStorage;
            this.url = url;
        }

        String getImage() {
            return image;
        }

        String getName() {
            return name;
        }

        String getCategory() {
            return category;
        }

        public boolean isImageLocalStorage() {
            return imageLocalStorage;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One collapsible block in the adapter; the adapter's section library inflates
     * section_ex6_header and section_ex6_item and calls the overrides below.
     */
    private class ExpandableMovieSection extends StatelessSection {

        /**
         * Starts expanded, so every section shows its items on first display.
         */
        boolean expanded = true;
        final String title;
        final List<Movie> list;

        ExpandableMovieSection(String title, List<Movie> list) {
            super(SectionParameters.builder()
                    .itemResourceId(R.layout.section_ex6_item)
                    .headerResourceId(R.layout.section_ex6_header)
                    .build());

            this.title = title;
            this.list = list;
        }

        @Override
        public int getContentItemsTotal() {
            // A collapsed section reports zero items, so the adapter lays out only its header.
            return expanded ? list.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast matches getItemViewHolder, which builds every item holder as an
            // ItemViewHolder.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            String name = list.get(position).getName();
            String category = list.get(position).getCategory();
            String image = list.get(position).getImage();
            final String urlLink = list.get(position).getUrl();

            // For local images, getIdentifier looks the name up as a drawable in the package named
            // by provider_authority and returns 0 if it is missing; for remote images the string
            // is loaded as a URL, and DiskCacheStrategy.ALL caches both the original and the
            // resized data on disk.
            Glide.with(getContext())
                    .load(list.get(position).isImageLocalStorage() ? getResources()
                            .getIdentifier(image, "drawable",
                                    getString(R.string.provider_authority)) : image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemHolder.ivPreview);

            itemHolder.tvItem.setText(name);
            itemHolder.tvSubItem.setText(category);
            // A recycled view gets a new listener on each bind, so a tap always opens the URL of
            // the item currently bound to it.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openURL(urlLink);
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            headerHolder.tvTitle.setText(title);
            // The arrow points up while the section is expanded and down while it is collapsed.
            headerHolder.imgArrow.setImageResource(
                    expanded ? R.drawable.ic_keyboard_arrow_up_black_18dp : R.drawable.ic_keyboard_arrow_down_black_18dp);

            headerHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag changes getContentItemsTotal, and notifyDataSetChanged
                    // makes the adapter read the new count and rebind every row; the arrow is
                    // updated at once so it matches before the rebind.
                    expanded = !expanded;
                    headerHolder.imgArrow.setImageResource(
                            expanded ? R.drawable.ic_keyboard_arrow_up_black_18dp : R.drawable.ic_keyboard_arrow_down_black_18dp);
                    sectionAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Looks up the item views once per holder so that binding does not repeat findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;

        private final ImageView ivPreview;
        private final TextView tvItem;
        private final TextView tvSubItem;

        ItemViewHolder(View view) {
            super(view);

            rootView = view;

            ivPreview = view.findViewById(R.id.imgItem);
            tvItem = view.findViewById(R.id.tvItem);
            tvSubItem = view.findViewById(R.id.tvSubItem);
        }
    }

    /**
     * Holds the header's title, arrow and root view; onBindHeaderViewHolder puts its click
     * listener on the root view.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView tvTitle;
        private final ImageView imgArrow;

        HeaderViewHolder(View view) {
            super(view);

            rootView = view;
            tvTitle = view.findViewById(R.id.tvTitle);
            imgArrow = view.findViewById(R.id.imgArrow);
        }
    }

    /**
     * Opens a non-empty link with an ACTION_VIEW intent and shows a short toast for an empty one;
     * url must not be null because isEmpty is called on it.
     */
    public void openURL(String url) {
        if (!url.isEmpty()) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the eight sections in display order, since each addSection call appends after the
     * previous one; calling it again adds a duplicate set.
     */
    public void loadInfo() {
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.app_name), getTopRatedMoviesList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_products_HND), getProductsMoviesList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_testimonials), getTestimonialsMoviesList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_best_networking_videos), getMultilevelMoviesList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_books), getBooksMoviesList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_personal_development), getPersonalDevelopmentList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_rules_for_success), getRulesForSuccessList()));
        sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_other_more), getMoreVideoList()));
    }

    /**
     * Background loader that fills sectionAdapter with the same eight sections as loadInfo while a
     * spinner dialog is showing.
     */
    class LoadVideosFragment extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored in the fragment field so that onStart and onPostExecute can
            // reach it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getActivity().getResources().getString(R.string.tag_user_loading));
            pDialog.setIndeterminate(false);
            // Not cancelable, so a back press does not dismiss the spinner while the sections
            // load.
            pDialog.setCancelable(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog cancels this task, passing true so the running
                    // background thread is interrupted.
                    LoadVideosFragment.this.cancel(true);
                }
            });
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Same titles, getters and order as loadInfo.
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.app_name), getTopRatedMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_products_HND), getProductsMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_testimonials), getTestimonialsMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_best_networking_videos), getMultilevelMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_books), getBooksMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_personal_development), getPersonalDevelopmentList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_rules_for_success), getRulesForSuccessList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_other_more), getMoreVideoList()));
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.app_name), getTopRatedMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_products_HND), getProductsMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_testimonials), getTestimonialsMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_best_networking_videos), getMultilevelMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_books), getBooksMoviesList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_personal_development), getPersonalDevelopmentList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_rules_for_success), getRulesForSuccessList()));
                sectionAdapter.addSection(new ExpandableMovieSection(getString(R.string.tittle_other_more), getMoreVideoList()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Always returns null, so onPostExecute only dismisses the dialog and skips its log
            // line.
            return null;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // Closes the spinner that onPreExecute opened once the background work has finished.
            pDialog.dismiss();
            if (s != null) {
                Log.d("pdf_file", "Fine");
            }
        }
    }
}
