/*
 * Runs a four-card scratch-to-win screen whose running cash total is rebuilt from the user's
 * cards/<uid> node in the Firebase Realtime Database. Scratching a card past the threshold writes
 * a random reward to that card's node. The value listener on the node then hides the card, shows
 * the amount and adjusts cashValue, so the total only changes after the database round trip. Cards
 * 2 to 4 are locked until dates computed on first launch and kept in Preferences. A phone-number
 * dialog on first use creates the withdraw record, the withdraw button hands the total to
 * PayActivity, and back navigation passes through an interstitial ad when one is loaded.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.ConnectionDetector;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.Preferences;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Withdraw;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.myinnos.androidscratchcard.ScratchCard;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class SuperActivity extends BaseActivity {

    /**
     * Placement id for the interstitial created in fbAdsLoad.
     */
    private static final String FB_AD = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    private TextView termsConditionTxt;
    private TextView totalTxt;
    private ScratchCard mScratchCard;
    private TextView textView;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView unlock2;
    private TextView unlock3;
    private TextView unlock4;
    private ScratchCard mScratchCard2;
    private ScratchCard mScratchCard3;
    private ScratchCard mScratchCard4;
    private InterstitialAd interstitialAd;
    AdView adView;
    Button withdrawBtn;
    private DatabaseReference mDatabase;
    /**
     * Reused for each scratch write; each scratch listener replaces it just before calling
     * setValue.
     */
    com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard scratchCardModel;
    /**
     * Starting total of 50 before any card has loaded; each card listener adds its value on top.
     */
    int cashValue=50;
    // What each of the four cards has added to cashValue, so a card that changes again is not
    // counted twice
    int[] cardCash = new int[4];
    /**
     * Kept so onDestroy can detach each listener from the path it was added to.
     */
    ValueEventListener card1Listener, card2Listener, card3Listener, card4Listener;
    ConnectionDetector cd;
    /**
     * Parses the unlock dates saved under day2 to day4. It must keep the same dd-MMM-yyyy pattern
     * used when they were saved, or parse throws ParseException.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_earn_money);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // The progress dialog is hidden only by the Card1 listener, on data or on cancel.
        showProgressDialog();

        // The phone-number dialog opens before the card listeners are attached, so it shows
        // cashValue at its starting value of 50.
        if (Preferences.get("mobileNum") == null ||Preferences.get("mobileNum").equals("")
                ) {
            mobileNoSave();
        }
        try {
            try {
                // versionCode is stored as text in versionApp, which forceUpdate later parses back
                // to an int for comparison.
                versionApp = String.valueOf(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after setContentView, because fbAdsLoad needs banner_container from that layout.
        fbAdsLoad();
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Omnes-Bold.ttf");
        mScratchCard = findViewById(R.id.scratchCard);
        mScratchCard2 = findViewById(R.id.scratchCard2);
        mScratchCard3 = findViewById(R.id.scratchCard3);
        mScratchCard4 = findViewById(R.id.scratchCard4);

        withdrawBtn = findViewById(R.id.withdrawBtn);
        textView = findViewById(R.id.textView);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        termsConditionTxt = findViewById(R.id.termsConditionTxt);
        unlock2 = findViewById(R.id.unlock2);
        unlock3 = findViewById(R.id.unlock3);
        unlock4 = findViewById(R.id.unlock4);
        totalTxt = findViewById(R.id.totalTxt);

        textView.setTypeface(type);
        textView2.setTypeface(type);
        textView3.setTypeface(type);
        textView4.setTypeface(type);
        unlock2.setTypeface(type);
        unlock3.setTypeface(type);
        unlock4.setTypeface(type);
        totalTxt.setTypeface(type);
        totalTxt.setText("Total cash " + cashValue);

        termsConditionTxt.setText(Html.fromHtml(getString(R.string.terms_and_condition)));


        withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent PayIntent = new Intent(SuperActivity.this, PayActivity.class);

                // Passes the in-memory total, which only includes cards whose listeners have
                // already fired, then closes this screen.
                PayIntent.putExtra("Amount",cashValue);
                startActivity(PayIntent);
                finish();
            }
        });

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // First launch: store the unlock dates of the time-locked cards
        if (Preferences.get("day") == null || Preferences.get("day").equals("")) {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            Preferences.save("day", df.format(date));

            cal.add(Calendar.DAY_OF_MONTH, 1);
            date = cal.getTime();
            Preferences.save("day2", df.format(date));


            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, 2);
            date = cal.getTime();
            Preferences.save("day3", df.format(date));
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, 15);
            date = cal.getTime();
            Preferences.save("day4", df.format(date));

        }
        // Opens the terms page in an external browser.
        termsConditionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/gk"));

                startActivity(browserIntent);
            }
        });


        // Fires once with the current value and again after every change, including the write made
        // when this card is scratched.
        card1Listener = mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card1").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                hideProgressDialog();
                // A card counts as revealed when cardText exists and is not "false". Only then is
                // cardValue read, and it must be present and numeric or Integer.valueOf throws.
                if (dataSnapshot.child("cardText").getValue() != null
                        && !dataSnapshot.child("cardText").getValue().toString().equals("false")) {
                        textView.setText("Earn Cash " + dataSnapshot.child("cardValue").getValue().toString());
                        mScratchCard.setVisibility(View.INVISIBLE);

                        // Subtracts what this card added before and adds the new value, so
                        // repeated callbacks do not stack. For example, 50 with a first value of
                        // 22 gives 50 - 0 + 22 = 72; if the same card later reads 25, the total
                        // becomes 72 - 22 + 25 = 75.
                        cashValue = cashValue - cardCash[0] + Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());
                        cardCash[0] = Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());
                        totalTxt.setText("Total cash " + cashValue);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                hideProgressDialog();
            }

        });



        card2Listener = mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card2").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    // The parsed date is midnight at the start of the saved day, so the lock label
                    // goes away from the first moment of that day. The check runs only when this
                    // listener fires, not on a timer.
                    Date unlockDate = sdf.parse(Preferences.get("day2"));
                    if (System.currentTimeMillis() > unlockDate.getTime()) {

                        unlock2.setVisibility(View.GONE);


                    } else {
                        unlock2.setText("Available on \n" + Preferences.get("day2"));

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // This compares the stored object itself with "false", so it matches only when
                // cardText is stored as a string.
                if (dataSnapshot.child("cardText").getValue() != null
                        && !dataSnapshot.child("cardText").getValue().equals("false")) {

                        mScratchCard2.setVisibility(View.INVISIBLE);

                        textView2.setText("Earn Cash " + dataSnapshot.child("cardValue").getValue().toString());
                        // Same replace-not-add bookkeeping as Card1, using slot 1 of cardCash.
                        cashValue = cashValue - cardCash[1] + Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());
                        cardCash[1] = Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());

                        totalTxt.setText("Total cash " + cashValue);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });



        card3Listener = mDatabase.child("cards").child(this.getUid()).child("Card3").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    Date unlockDate = sdf.parse(Preferences.get("day3"));
                    if (System.currentTimeMillis() > unlockDate.getTime()) {

                        unlock3.setVisibility(View.GONE);


                    } else {
                        unlock3.setText("Available on \n" + Preferences.get("day3"));

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if (dataSnapshot.child("cardText").getValue() != null
                        && !dataSnapshot.child("cardText").getValue().equals("false")) {

                        mScratchCard3.setVisibility(View.INVISIBLE);

                        textView3.setText("Earn Cash " + dataSnapshot.child("cardValue").getValue().toString());
                        cashValue = cashValue - cardCash[2] + Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());
                        cardCash[2] = Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());

                        totalTxt.setText("Total cash " + cashValue);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });
        // Card4 follows the same lock and reveal steps as Card2 and Card3, using day4 and slot 3.
        card4Listener = mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card4").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    Date unlockDate = sdf.parse(Preferences.get("day4"));
                    if (System.currentTimeMillis() > unlockDate.getTime()) {

                        unlock4.setVisibility(View.GONE);


                    } else {
                        unlock4.setText("Available on \n" + Preferences.get("day4"));

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dataSnapshot.child("cardText").getValue() != null
                        && !dataSnapshot.child("cardText").getValue().equals("false")) {

                        mScratchCard4.setVisibility(View.INVISIBLE);

                        textView4.setText("Earn Cash " + dataSnapshot.child("cardValue").getValue().toString());
                        cashValue = cashValue - cardCash[3] + Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());
                        cardCash[3] = Integer.valueOf(dataSnapshot.child("cardValue").getValue().toString());

                        totalTxt.setText("Total cash " + cashValue);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });

        mScratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.scratchcard));
        mScratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {
                // Card1 has no date lock. Once the value passed to onScratch exceeds 0.3, the
                // cover is removed and a reward of 20 to 25 is stored (nextInt(6) gives 0 to 5,
                // plus 20).
                if (v > 0.3) {
                    mScratchCard.setVisibility(View.GONE);



                    Random r = new Random();
                    int Low = 20;
                    int High = 26;
                    int Result = r.nextInt(High-Low) + Low;
                    scratchCardModel = new com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard("true", String.valueOf(Result));
                    // The write does not touch cashValue itself; card1Listener picks up the new
                    // node and updates the total.
                    mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card1").setValue(scratchCardModel);

                }
            }


        });

        mScratchCard2.setScratchDrawable(getResources().getDrawable(R.drawable.scratchcard));
        mScratchCard2.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {
                // A date that fails to parse leaves unlockDate null, which keeps the card from
                // being revealed.
                Date unlockDate =null;
                try {
                    unlockDate = sdf.parse(Preferences.get("day2"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Scratching before the day2 date does nothing: the cover stays and nothing is
                // written.
                if (v > 0.3 && unlockDate != null && System.currentTimeMillis() > unlockDate.getTime()) {

                    mScratchCard2.setVisibility(View.GONE);

                    Random r = new Random();
                    int Low = 10;
                    int High = 16;
                    // Reward of 10 to 15, because nextInt(6) returns 0 to 5 and 10 is added.
                    int Result = r.nextInt(High-Low) + Low;

                    scratchCardModel = new com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard("true", String.valueOf(Result));
                    mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card2").setValue(scratchCardModel);


                }

            }

        });

        mScratchCard3.setScratchDrawable(getResources().getDrawable(R.drawable.scratchcard));
        mScratchCard3.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {
                Date unlockDate =null;
                try {
                    unlockDate = sdf.parse(Preferences.get("day3"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (v > 0.3&& unlockDate != null && System.currentTimeMillis() > unlockDate.getTime()) {

                    mScratchCard3.setVisibility(View.GONE);



                    Random r = new Random();
                    int Low = 5;
                    int High = 11;
                    // Reward of 5 to 10, because nextInt(6) returns 0 to 5 and 5 is added.
                    int Result = r.nextInt(High-Low) + Low;

                    scratchCardModel = new com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard("true", String.valueOf(Result));
                    mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card3").setValue(scratchCardModel);

                }
            }

        });
 Locale locale = getResources().getConfiguration().locale;

        mScratchCard4.setScratchDrawable(getResources().getDrawable(R.drawable.scratchcard));
        mScratchCard4.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {

                Date unlockDate =null;
                try {
                    unlockDate = sdf.parse(Preferences.get("day4"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (v > 0.3 && unlockDate != null && System.currentTimeMillis() > unlockDate.getTime()) {

                    mScratchCard4.setVisibility(View.GONE);



                    Random r = new Random();
                    int Low = 10;
                    int High = 16;
                    // Reward of 10 to 15, the same range as Card2.
                    int Result = r.nextInt(High-Low) + Low;
                    scratchCardModel = new com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard("true", String.valueOf(Result));
                    mDatabase.child("cards").child(SuperActivity.this.getUid()).child("Card4").setValue(scratchCardModel);

                }
            }

        });
    }

    /**
     * Loads a full-screen interstitial for onBackPressed to use and adds a 50-dp banner to
     * banner_container. Both ad views are released in onDestroy.
     */
    private void fbAdsLoad() {

        interstitialAd = new InterstitialAd(this, FB_AD);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback: back was pressed to leave
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();
        // Instantiate an AdView object
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        //  linear layout to existing view
        LinearLayout adContainer = findViewById(R.id.banner_container);
        //  Add ad view to your view hierarchy
        adContainer.addView(adView);
        //  Request to load an ad into AdView by calling
        adView.loadAd();
    }



    /**
     * Shows a dialog that cannot be cancelled, asking for a phone number. A valid entry writes a
     * withdraw record dated today, clears the whole cards/<uid> node and saves mobileNum, so
     * onCreate skips this dialog from then on.
     */
    private void mobileNoSave() {

        final AlertDialog mobileNoDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mobilenodialog, null);
        final EditText  phoneNoEdt=dialogView.findViewById(R.id.phoneNoEdt);
        Button cancelBtn=dialogView.findViewById(R.id.cancelBtn);
        TextView superCashTxt=dialogView.findViewById(R.id.superCashTxt);
        final Button saveBtn=dialogView.findViewById(R.id.saveBtn);
        superCashTxt.setText("Total Super Cash "+cashValue);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked: any 10 characters pass, and anything else shows a
                // Hindi error alert while the number dialog stays open.
                if (phoneNoEdt.getText().length()!=10){
                    new AlertDialog.Builder(SuperActivity.this)
                            .setTitle("मोबाइल नंबर")
                            .setMessage("कृपया सही मोबाइल नंबर प्रविष्ट करे ")

                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                else {


                    Date date = new Date();
                    DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");

                    // The first field is always "0"; the user name is read from Preferences under
                    // userName.
                    Withdraw withdraw=new Withdraw("0",phoneNoEdt.getText().toString(),
                            Preferences.get("userName"),df.format(date));

                    // Removing cards/<uid> makes the card listeners fire with no cardText, so the
                    // cards already shown and cashValue stay as they are.
                    mDatabase.child("cards").child(SuperActivity.this.getUid()).removeValue();
                    mDatabase.child("withdraw").child(SuperActivity.this.getUid()).setValue(withdraw);
                    mobileNoDialog.dismiss();
                    Preferences.save("mobileNum",phoneNoEdt.getText().toString());
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Cancel leaves through onBackPressed, which may show the interstitial first; the
               // dialog is dismissed afterwards.
               onBackPressed();
                mobileNoDialog.dismiss();
            }
        });
        mobileNoDialog.setView(dialogView);
        mobileNoDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow follows the same ad-then-finish path as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed from references rebuilt on the same cards/<uid>/CardN paths they
        // were added to, so getUid must still return the signed-in user at this point.
        mDatabase.keepSynced(false);
        DatabaseReference cards = mDatabase.child("cards").child(getUid());
        cards.child("Card1").removeEventListener(card1Listener);
        cards.child("Card2").removeEventListener(card2Listener);
        cards.child("Card3").removeEventListener(card3Listener);
        cards.child("Card4").removeEventListener(card4Listener);
        // Releases both ad views created in fbAdsLoad.
        interstitialAd.destroy();
        adView.destroy();
    }

    /**
     * Builds an update prompt that cannot be cancelled and names newVersion. Its button opens the
     * app's store listing by package name. Showing is posted to the UI thread, and any exception
     * from show is printed rather than thrown.
     */
    public void showForceUpdateDialog() {
        final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Update Available");
        alertDialogBuilder.setMessage("A new version of " + getString(R.string.app_name) + " is available. Please update to version " + newVersion + " now.");
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });


        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    alertDialogBuilder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void forceUpdate() {

        // Reads hindigk/version with a lasting listener, so a later change in the database can
        // prompt again while the screen is open. Both values are parsed as ints and a missing or
        // non-numeric value throws. For example, "12" against versionApp "10" shows the prompt,
        // while equal values do not.
        mDatabase.child("hindigk").child("version").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                newVersion = dataSnapshot.getValue().toString();
                mDatabase.keepSynced(false);
                if (Integer.parseInt(newVersion) > Integer.parseInt(versionApp)) {
                    showForceUpdateDialog();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    private void loadAds() {
    }
    @Override
    public void onBackPressed() {

        // If the interstitial is ready, it is shown and the screen finishes when the ad is
        // dismissed; otherwise the screen finishes at once. An ad that failed to load never
        // becomes ready, so back then finishes directly.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // Show the ad
        } else {
            finish();
        }



    }

    /**
     * Uses the current FirebaseAuth user's id and requires a signed-in user, since getCurrentUser
     * returns null otherwise.
     */
    @Override
    public String getUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
