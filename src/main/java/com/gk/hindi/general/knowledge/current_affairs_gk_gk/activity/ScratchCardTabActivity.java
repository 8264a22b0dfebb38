/*
 * Shows two tabbed post lists in a pager and, on the way in, seeds the signed-in user's
 * scratch-card records in the Firebase Realtime Database when none exist yet. onCreate starts a
 * one-time read of cards/<uid> and writes the starting cards only if that node is empty. The pager
 * and tab strip are built straight away, without waiting for that read. The random value for the
 * first card is drawn before the read so the callback can capture it as a final local.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment.MyCardsFragment;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment.RecentPostsFragment;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.ConnectionDetector;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.ScratchCard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.Random;

public class ScratchCardTabActivity extends BaseActivity {
    private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    private DatabaseReference mDatabase;
    private static final String TAG = "HomeFragment";
    private ViewPager mViewPager;
    private FragmentPagerAdapter mPagerAdapter;
    private InterstitialAd interstitial;
    AdView adView;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDatabase = FirebaseDatabase.getInstance().getReference();

        Random r = new Random();
        int Low = 1;
        int High = 4;
        // r.nextInt(High-Low) returns 0 to 2, so adding Low gives 1, 2 or 3; High itself is never
        // drawn.
        final int Result = r.nextInt(High-Low) + Low;

        // Only a user with no cards yet gets the starting ones; later visits keep what is stored.
        mDatabase.child("cards").child(getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    return;
                }
                // Card1 is stored unlocked ("true") with the random value; ServerValue.TIMESTAMP
                // is replaced by the server's write time, so the stored time does not depend on
                // the device clock.
                ScratchCard scratchCardUnlock=new ScratchCard
                        ("true", ServerValue.TIMESTAMP,String.valueOf(Result));
                mDatabase.child("cards").child(getUid()).child("Card1").setValue(scratchCardUnlock);

                // Card2 and Card3 start locked ("false") with the value "1".
                scratchCardUnlock = new ScratchCard
                        ("false", ServerValue.TIMESTAMP, "1");
                mDatabase.child("cards").child(getUid()).child("Card2").setValue(scratchCardUnlock);

                scratchCardUnlock = new ScratchCard
                        ("false", ServerValue.TIMESTAMP, "1");
                mDatabase.child("cards").child(getUid()).child("Card3").setValue(scratchCardUnlock);

                // Card7 receives the same locked object that was written to Card3. The success
                // callback is empty and no failure listener is attached to any of these writes.
                mDatabase.child("cards").child(getUid()).child("Card7").setValue(scratchCardUnlock)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {


                            }
                        });
            }

            // A cancelled read, such as one refused by database rules, writes nothing.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // The adapter holds one fixed fragment per tab. getItem, getCount and getPageTitle index
        // two parallel arrays, so a tab added to one array needs a matching entry in the other.
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            private final Fragment[] mFragments = new Fragment[]{
                    new MyCardsFragment(),
                    new RecentPostsFragment(),
            };
            private final String[] mFragmentNames = new String[]{
                    "मेंरे पोस्ट",
                    "सभी पोस्ट",
            };

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentNames[position];
            }
        };
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager takes the tab labels from getPageTitle and keeps tab taps and page
        // swipes in step.
        tabLayout.setupWithViewPager(mViewPager);



        cd=new ConnectionDetector(this);
        interstitialAdLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the shared database connection each time the screen comes back to the
        // foreground.
        FirebaseDatabase.getInstance().goOnline();
    }

    private void interstitialAdLoad() {
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // The toolbar up arrow is routed through onBackPressed, so it behaves exactly as the
            // back key does on this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
    }

}
