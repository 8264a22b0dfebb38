/*
 * Home screen that lists three Firebase Realtime Database nodes under "hindigk" (monthcategory,
 * Categories, PaperCat) in three horizontal RecyclerViews, each fed by a FirebaseRecyclerAdapter.
 * Tapping an item reads that child once, shows the interstitial ad if one has finished loading,
 * and opens a detail activity with the item's data string in the "data" extra. onResume rebuilds
 * the interstitial and requests the three native ads, and each native ad's visibility then follows
 * a string flag under "hindigk/adsVisibility". The interstitial field, the shared value field and
 * the static positions field are written from these callbacks. Pressing back shows a rate-us
 * dialog until a preference flag is cleared, and onDestroy releases the three adapters' database
 * listeners.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.ConnectionDetector;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.FavoriteActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.GkTrickActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Categories;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Post;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.viewholder.CategoriesViewHolder;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.viewholder.PostViewHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.robohorse.gpversionchecker.GPVersionChecker;

import org.json.JSONArray;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    static JSONArray quesList = null;

    /**
     * Overwritten with the adapter position each time a month post is bound, so it holds the last
     * bound position, not the tapped one.
     */
    public static int positions = 4;
    public static int positionlist = 4;
    private FirebaseRecyclerAdapter<Post, PostViewHolder> mAdapter;
    private FirebaseRecyclerAdapter<Categories, CategoriesViewHolder> mCategoryAdapter;
    private FirebaseRecyclerAdapter<Categories, CategoriesViewHolder> mPaperAdapter;
    private DatabaseReference mDatabase;
    ProgressDialog dialog1;
    private ArrayAdapter<String> listAdapter;
    private RecyclerView horizontal_recycler_view;
    private RecyclerView paper_recycler_view;
    Button btnGkTrick;
    /**
     * Data string of the most recently tapped item, written by whichever of the three click
     * handlers ran last and passed on as the "data" extra.
     */
    String value;
    /**
     * Replaced with a new instance on every onResume by interstitialAdLoad; click handlers show it
     * only when isLoaded() reports a finished load.
     */
    private InterstitialAd interstitial;
    private RecyclerView mRecycler;
    SharedPreferences settings = null;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Ad unit used only for the interstitial; the three native ad views take their unit from the
     * layout.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    // banner ad
    NativeExpressAdView adView, adViewContant, adViewContantBottom;
    /**
     * Parent node holding the hometop, homemedium and homebottom visibility flags read in
     * onResume.
     */
    DatabaseReference adsPostReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        cd = new ConnectionDetector(getApplicationContext());

        adView = findViewById(R.id.adView);
        adViewContant = findViewById(R.id.adViewContant);
        adViewContantBottom = findViewById(R.id.adViewContantBottom);
        adsPostReference = FirebaseDatabase.getInstance().getReference().child("hindigk").child("adsVisibility");


        horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
        paper_recycler_view = findViewById(R.id.paper_recycler_view);

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager paperHorizontalLayoutManager
                = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);


        horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
        // Turning off nested scrolling keeps these horizontal lists from taking part in nested
        // scrolling with a scrolling parent.
        horizontal_recycler_view.setNestedScrollingEnabled(false);

        paper_recycler_view.setLayoutManager(paperHorizontalLayoutManager);
        paper_recycler_view.setNestedScrollingEnabled(false);

        // Any exception from the version checker is swallowed so a failed check cannot stop the
        // rest of onCreate.
        try {
            new GPVersionChecker.Builder(this).create();
        } catch (Exception c) {
        }
        // Stays up until one of the three adapters binds its first row and calls
        // hideProgressDialog; if none of the three nodes has children, nothing here hides it.
        showProgressDialog();
        btnGkTrick = findViewById(R.id.btnGkTrick);
        btnGkTrick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GkTrickActivity.class);
                startActivity(intent);
            }
        });
        isInternetPresent = cd.isConnectingToInternet();

        if (getIntent().getExtras() != null) {
            // Logs every extra the launching intent carries; Bundle.getString yields null for
            // extras that are not strings.
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }
        settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (settings.getBoolean("my_first_time", true)) {

        }

        // Root reference from which getQuery, getCategoryQuery and getPaperQuery build the three
        // node references.
        mDatabase = FirebaseDatabase.getInstance().getReference();


        mRecycler = findViewById(R.id.messages_list);

        mRecycler.setNestedScrollingEnabled(false);
        // Create a horizontal LinearLayoutManager
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // Show the newest items first
        mManager.setReverseLayout(true);
        // Without an orderBy call Firebase delivers children in key order, so with reverse layout
        // the child with the greatest key is drawn first, at the start edge.
        mManager.setStackFromEnd(true);

        mRecycler.setLayoutManager(mManager);
        Query postsQuery = getQuery(mDatabase);
        Query categoryQuery = getCategoryQuery(mDatabase);
        Query paperQuery = getPaperQuery(mDatabase);

        // Binds each child of hindigk/monthcategory as a Post into item_post_horizontal.
        mAdapter = new FirebaseRecyclerAdapter<Post, PostViewHolder>(Post.class, R.layout.item_post_horizontal,
                PostViewHolder.class, postsQuery) {

            @Override
            protected void populateViewHolder(PostViewHolder viewHolder, Post model, int position) {

                // getRef gives the database reference of the child at this adapter position; its
                // key identifies the post when tapped.
                final DatabaseReference postRef = getRef(position);
                positions = position;
                // Set click listener for the whole post view
                final String postKey = postRef.getKey();

                hideProgressDialog();
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tap reads the post again from the server path by key and forwards
                        // the data field of that fresh snapshot, not of the bound model.
                        DatabaseReference mPostReference = FirebaseDatabase.getInstance().getReference().child("hindigk").child("monthcategory").child(postKey);
                        ValueEventListener postListener = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Post post = dataSnapshot.getValue(Post.class);

                                // If the child was removed, getValue returns null and post.data
                                // throws; the catch logs and reports the exception and no screen
                                // opens.
                                try {
                                    value = post.data;
                                    // The ad is shown before startActivity, so the detail screen
                                    // is launched whether or not an ad was ready.
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }

                                    Intent secondIntent = new Intent(MainActivity.this, MonthSecondActivity.class);
                                    secondIntent.putExtra("data", value);
                                    startActivity(secondIntent);

                                } catch (Exception e) {

                                    e.printStackTrace();
                                    FirebaseCrash.logcat(Log.ERROR, TAG, "NPE caught");
                                    FirebaseCrash.report(e);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // Getting Post failed, log a message
                                Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
                            }
                        };
                        mPostReference.addListenerForSingleValueEvent(postListener);
                    }
                });

                if (model.stars.containsKey(getUid())) {

                }
                viewHolder.bindToPost(model);
            }

        };


        mRecycler.setAdapter(mAdapter);
        mRecycler.invalidate();


        // Same pattern as the month list, for hindigk/Categories, opening SecondActivity.
        mCategoryAdapter = new FirebaseRecyclerAdapter<Categories, CategoriesViewHolder>(Categories.class, R.layout.horizontal_item_view,
                CategoriesViewHolder.class, categoryQuery) {

            @Override
            protected void populateViewHolder(final CategoriesViewHolder viewHolder, final Categories model, final int position) {
                // A single read of the bound child is made only so a failed read can show the
                // toast; a successful read does nothing.
                final DatabaseReference postRef = getRef(position);

                // Warn the user if this item's data can't be read
                postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {

                        Toast.makeText(MainActivity.this, "try again some data not load.", Toast.LENGTH_LONG).show();
                    }
                });

                final String postKey = postRef.getKey();
                hideProgressDialog();
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // keepSynced(true) keeps a local copy of this child updated even when no
                        // listener is attached.
                        DatabaseReference categoryReference = FirebaseDatabase.getInstance().getReference().child("hindigk").child("Categories").child(postKey);
                        categoryReference.keepSynced(true);
                        ValueEventListener postListener = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                // Unlike the month list, the snapshot is ignored and model.data
                                // from the bound row is sent, so the read only delays the launch
                                // until the node answers.
                                try {
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }
                                    value = model.data;
                                    Intent secondIntent = new Intent(MainActivity.this, SecondActivity.class);
                                    secondIntent.putExtra("data", value);
                                    startActivity(secondIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.logcat(Log.ERROR, TAG, "NPE caught");
                                    FirebaseCrash.report(e);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // Getting Post failed, log a message
                                Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
                            }
                        };
                        categoryReference.addListenerForSingleValueEvent(postListener);

                    }
                });

                viewHolder.bindToCategory(model);
            }

        };

        // Asks every attached month-post view to rebind from the adapter's current items.
        mAdapter.notifyDataSetChanged();

        horizontal_recycler_view.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();
        horizontal_recycler_view.invalidate();


        // Same pattern again for hindigk/PaperCat, opening PaperSecondActivity.
        mPaperAdapter = new FirebaseRecyclerAdapter<Categories, CategoriesViewHolder>(Categories.class, R.layout.horizontal_item_view,
                CategoriesViewHolder.class, paperQuery) {

            @Override
            protected void populateViewHolder(final CategoriesViewHolder viewHolder, final Categories model, final int position) {
                final DatabaseReference postRef = getRef(position);

                // Set click listener for the whole post view
                final String postKey = postRef.getKey();
                hideProgressDialog();
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DatabaseReference paperReference = FirebaseDatabase.getInstance().getReference().child("hindigk").child("PaperCat").child(postKey);
                        paperReference.keepSynced(true);
                        ValueEventListener postListener = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                try {

                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }

                                    value = model.data;
                                    Intent paperSecondIntent = new Intent(MainActivity.this, PaperSecondActivity.class);
                                    paperSecondIntent.putExtra("data", value);
                                    startActivity(paperSecondIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.logcat(Log.ERROR, TAG, "NPE caught");
                                    FirebaseCrash.report(e);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // Getting Post failed, log a message
                                Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
                            }
                        };
                        paperReference.addListenerForSingleValueEvent(postListener);

                    }
                });

                viewHolder.bindToCategory(model);
            }

        };

        paper_recycler_view.setAdapter(mPaperAdapter);
        mPaperAdapter.notifyDataSetChanged();
        paper_recycler_view.invalidate();

        // floating action button

        FloatingActionButton fab = findViewById(R.id.fab);
        // Opens FavoriteActivity; the list of favourites lives there, not in this activity.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent favoriteIntent = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(favoriteIntent);

            }
        });

    }

    /**
     * Runs on every return to this screen, so a new interstitial and three new native ad requests
     * are made each time, including after coming back from a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Load interstitial ad
        interstitialAdLoad();

        // admob AdRequest
        adView.loadAd(new AdRequest.Builder().build());
        adViewContant.loadAd(new AdRequest.Builder().build());
        adViewContantBottom.loadAd(new AdRequest.Builder().build());

        // The visibility flag is read only after the ad has loaded, and addValueEventListener
        // keeps listening, so changing the flag in the database shows or hides the view while the
        // screen is open.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DatabaseReference topFlag = adsPostReference.child("hometop");
                topFlag.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Only the string "true" makes the view visible; any other value,
                        // including a stored boolean true, hides it.
                        if ((snapshot.getValue().equals("true"))) {
                            adView.setVisibility(View.VISIBLE);
                        } else {
                            adView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        });

        // Middle ad, driven by the homemedium flag in the same way.
        adViewContant.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DatabaseReference mediumFlag = adsPostReference.child("homemedium");
                mediumFlag.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if ((snapshot.getValue().equals("true"))) {
                            adViewContant.setVisibility(View.VISIBLE);
                        } else {
                            adViewContant.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        });

        // Bottom ad, driven by the homebottom flag in the same way.
        adViewContantBottom.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DatabaseReference bottomFlag = adsPostReference.child("homebottom");
                bottomFlag.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if ((snapshot.getValue().equals("true"))) {
                            adViewContantBottom.setVisibility(View.VISIBLE);
                        } else {
                            adViewContantBottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        });
    }

    /**
     * Builds a fresh interstitial for this activity, sets its unit and starts an asynchronous
     * load; until that load finishes, isLoaded() is false and taps go straight to the detail
     * screen.
     */
    private void interstitialAdLoad() {
        isInternetPresent = cd.isConnectingToInternet();
        // Repeats the extras logging done in onCreate, so extras are logged again on every resume.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }
        // A new object replaces the previous interstitial, so an ad loaded earlier but never shown
        // is dropped.
        interstitial = new InterstitialAd(MainActivity.this);

        // set ad unit id
        interstitial.setAdUnitId(AD_UNIT_ID);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // no ad to show
            }

            @Override
            public void onAdClosed() {
                // the screen opened with the ad stays on top of this one
            }
        });

        // load ad
        AdRequest req = new AdRequest.Builder().build();
        interstitial.loadAd(req);

    }

    /**
     * Toggles the signed-in user's star on a post inside a transaction. For example, with
     * starCount 5 and no entry for the user, the result is 6 with the user's uid mapped to true; a
     * second run brings it back to 5 and removes the entry.
     */
    private void onStarClicked(DatabaseReference postRef) {
        postRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Post p = mutableData.getValue(Post.class);
                // doTransaction may first run with no local copy of the post; returning success
                // unchanged lets Firebase compare with the server and call it again with the
                // stored post if they differ.
                if (p == null) {
                    return Transaction.success(mutableData);
                }

                if (p.stars.containsKey(getUid())) {
                    // Unstar the post and remove self from stars
                    p.starCount = p.starCount - 1;
                    p.stars.remove(getUid());
                } else {
                    // Star the post and add self to stars
                    p.starCount = p.starCount + 1;
                    p.stars.put(getUid(), true);
                }

                // Set value and report transaction success
                mutableData.setValue(p);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b,
                                   DataSnapshot dataSnapshot) {
                // Transaction completed
                if (databaseError != null) {
                    System.out.println("Data could not be saved. " + databaseError.getMessage());
                } else {
                    System.out.println("Data saved successfully.");
                }
            }
        });

    }

    /**
     * cleanup removes the listeners each adapter attached to its query; the null checks cover an
     * onCreate that ended before an adapter was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.cleanup();
        }
        if (mCategoryAdapter != null) {
            mCategoryAdapter.cleanup();
        }
        if (mPaperAdapter != null) {
            mPaperAdapter.cleanup();
        }
    }

    /**
     * Requires a signed-in user; with none, getCurrentUser returns null and this call throws.
     */
    @Override
    public String getUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * Plain child references with no ordering or limit, so each adapter receives every child of
     * its node in key order.
     */
    public Query getQuery(DatabaseReference databaseReference) {
        return databaseReference.child("hindigk").child("monthcategory");
    }

    public Query getCategoryQuery(DatabaseReference databaseReference) {
        return databaseReference.child("hindigk").child("Categories");
    }

    public Query getPaperQuery(DatabaseReference databaseReference) {
        return databaseReference.child("hindigk").child("PaperCat");
    }

    public static JSONArray getQuesList() {
        return quesList;
    }

    /**
     * Uses the "PREFERENCE" file, separate from the "MyPrefsFile" read in onCreate. While
     * isFirstRun is true, its default, back opens the rate-us dialog instead of leaving; once it
     * is false, back finishes the activity.
     */
    @Override
    public void onBackPressed() {

        SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        Boolean isFirstRun = settings.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_rate_us_dialog);
            // The dialog was just created, so this check always passes and the dialog is shown.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            Button ratebad = dialog.findViewById(R.id.ratebad);
            ratebad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag first means later back presses leave the screen directly.
                    SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                    // commit() writes synchronously, so the flag is stored before the mail app is
                    // started.
                    settings.edit().putBoolean("isFirstRun", false).commit();
                    dialog.dismiss();
                    String to ="support@mail.example";
                    // Starts the mail app's launch intent with the support address, a subject and
                    // a body filled in for a feedback message.
                    Intent sendIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                    sendIntent.setType("plain/text");
                    sendIntent.setData(Uri.parse(to));
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "GK app");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "I have Problem");
                    startActivity(sendIntent);

                }
            });

            Button rategood = dialog.findViewById(R.id.rategood);
            rategood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second dialog is opened before this one is dismissed, so there is no gap
                    // in which neither dialog is shown.
                    ratingdialog();
                    dialog.dismiss();

                }
            });

        } else {

            finish();
        }


    }

    /**
     * Second-stage dialog after a positive answer. Its first button closes the activity without
     * clearing isFirstRun, so the rate-us dialog appears again on a later back press. Its second
     * button clears the flag and opens the app's store listing through a market URI.
     */
    void ratingdialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_rate_us_good_dialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Button ratebad = dialog.findViewById(R.id.ratebad);
        ratebad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is not dismissed before finish(); it goes away when the activity
                // ends.
                finish();

            }
        });

        Button rategood = dialog.findViewById(R.id.rategood);
        rategood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                // From here on, back presses finish the activity without asking again.
                settings.edit().putBoolean("isFirstRun", false).commit();
                dialog.dismiss();
                String url = "market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
    }

}
