/*
 * Robolectric tests for the scratch-card and cash-out screens. They use the base class's database
 * helpers `read`, `put`, `uid` and `idle`, together with `Preferences`. The tab screen seeds a
 * card record for the user. `SuperActivity` stores unlock dates, asks for a mobile number, lets a
 * card be scratched only once its date has passed, and adds up the cash. Withdraw passes the total
 * to `PayActivity`, which writes a payout record under `withdraw/<uid>`.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity.PayActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity.ScratchCardTabActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity.SuperActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment.MyCardsFragment;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment.RecentPostsFragment;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.Preferences;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScratchCardTest extends AppTestBase {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Expected dates are formatted the same way as the strings the screens store, so the tests can
     * compare them as plain text.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Database reads of a record come back as nested maps; this cast lets the tests read their
     * fields.
     */
    private static Map<?, ?> map(Object value) {
        return (Map<?, ?>) value;
    }

    /**
     * Returns the first fragment of the given type that the tab screen's fragment manager holds.
     * If there is none it throws an `AssertionError` naming the type, which fails the test.
     */
    private static <T extends Fragment> T page(ScratchCardTabActivity tabs, Class<T> type) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The first open must seed Card1, Card2, Card3 and Card7. Card1 is unlocked with a value from
     * 1 to 3, Card7 is locked, and Card2 gets a time no earlier than the moment the screen opened.
     */
    @Test
    public void tabScreenWritesTheStartingCardsOnceAndShowsTwoTabs() {
        long before = System.currentTimeMillis();
        ScratchCardTabActivity tabs = Robolectric.buildActivity(ScratchCardTabActivity.class).setup().get();
        idle();
        Map<?, ?> cards = map(read("cards/" + uid()));
        assertEquals("[Card1, Card2, Card3, Card7]", cards.keySet().toString());
        assertEquals("true", map(cards.get("Card1")).get("cardText"));
        int value = Integer.parseInt((String) map(cards.get("Card1")).get("cardValue"));
        assertTrue(value >= 1 && value <= 3);
        assertEquals("false", map(cards.get("Card7")).get("cardText"));
        assertTrue((Long) map(cards.get("Card2")).get("time") >= before);

        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("मेंरे पोस्ट", tabLayout.getTabAt(0).getText().toString());
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.container)).getAdapter().getCount());

        // Card2 is unlocked by hand and the screen is opened again; it must stay unlocked, which
        // shows the seeding is not repeated.
        put("cards/" + uid() + "/Card2/cardText", "true");
        Robolectric.buildActivity(ScratchCardTabActivity.class).setup();
        idle();
        assertEquals("true", read("cards/" + uid() + "/Card2/cardText"));
    }

    /**
     * Expects one row per seeded card. Row 1 is Card2, still locked with value 1, and row 0 is
     * Card1, unlocked.
     */
    @Test
    public void myCardsListsTheUsersCards() {
        ScratchCardTabActivity tabs = Robolectric.buildActivity(ScratchCardTabActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) page(tabs, MyCardsFragment.class).getView();
        assertEquals(4, list.getAdapter().getItemCount());
        View card2 = row(list, 1);
        assertEquals("Card2", text(card2, R.id.cardName));
        assertEquals("Locked", text(card2, R.id.cardText));
        assertEquals("1", text(card2, R.id.cardValue));
        assertEquals("Unlocked", text(row(list, 0), R.id.cardText));
    }

    @Test
    public void recentPostsListsOnlyTheLast100Posts() {
        // Writes 101 posts, p000 to p100. The keys are zero-padded so that their string order
        // matches their numeric order.
        Map<String, Object> posts = new HashMap<>();
        for (int i = 0; i <= 100; i++) {
            Map<String, Object> post = new HashMap<>();
            post.put("title", "post " + i);
            posts.put(String.format("p%03d", i), post);
        }
        put("posts", posts);
        ScratchCardTabActivity tabs = Robolectric.buildActivity(ScratchCardTabActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) page(tabs, RecentPostsFragment.class).getView();
        // Only 100 rows are expected, from post 1 to post 100, so p000, the lowest key, is
        // dropped.
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("post 1", text(row(list, 0), R.id.post_title));
        assertEquals("post 100", text(row(list, 99), R.id.post_title));
    }

    @Test
    public void firstOpenStoresUnlockDatesAndTakesOnlyA10DigitMobileNumber() {
        SuperActivity superActivity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        idle();
        long today = new Date().getTime();
        // The first open must store today as `day`, and today plus 1, 3 and 18 days as `day2`,
        // `day3` and `day4`.
        assertEquals(DATE.format(new Date(today)), Preferences.get("day"));
        assertEquals(DATE.format(new Date(today + DAY)), Preferences.get("day2"));
        assertEquals(DATE.format(new Date(today + 3 * DAY)), Preferences.get("day3"));
        assertEquals(DATE.format(new Date(today + 18 * DAY)), Preferences.get("day4"));

        Dialog mobile = ShadowDialog.getLatestDialog();
        EditText phone = mobile.findViewById(R.id.phoneNoEdt);
        // A five-digit number must bring up a warning dialog, write nothing, and leave the number
        // dialog open.
        phone.setText("98765");
        mobile.findViewById(R.id.saveBtn).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("कृपया सही मोबाइल नंबर प्रविष्ट करे ", text(warning.getWindow().getDecorView(), android.R.id.message));
        assertNull(read("withdraw/" + uid()));
        assertTrue(mobile.isShowing());

        // With ten digits, the screen writes a zero-amount payout record with the number and
        // today's date, saves the number in `Preferences`, and closes the dialog.
        phone.setText("9876543210");
        mobile.findViewById(R.id.saveBtn).performClick();
        idle();
        Map<?, ?> withdraw = map(read("withdraw/" + uid()));
        assertEquals("0", withdraw.get("amount"));
        assertEquals("9876543210", withdraw.get("mobileNo"));
        assertEquals(DATE.format(new Date()), withdraw.get("date"));
        assertEquals("9876543210", Preferences.get("mobileNum"));
        assertFalse(mobile.isShowing());
    }

    /**
     * Fills `Preferences` with a mobile number and the unlock dates: today for `day`, the given
     * times for `day2` and `day3`, and `day3`'s time again for `day4`. It then opens the screen
     * and lets the queued work run.
     */
    private static SuperActivity openSuperWithDates(long day2, long day3) {
        Preferences.init(RuntimeEnvironment.getApplication());
        Preferences.save("mobileNum", "9876543210");
        Preferences.save("day", DATE.format(new Date(System.currentTimeMillis())));
        Preferences.save("day2", DATE.format(new Date(day2)));
        Preferences.save("day3", DATE.format(new Date(day3)));
        Preferences.save("day4", DATE.format(new Date(day3)));
        SuperActivity superActivity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        idle();
        return superActivity;
    }

    /**
     * Imitates a finger scratching the card. It presses at (1, 1), then drags across the full
     * width along three rows at 20, 50 and 80 percent of the height, with every event using the
     * same timestamp. `idle` lets the resulting writes and callbacks finish before the test checks
     * anything.
     */
    private static void scratch(View card) {
        long time = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (float y : new float[]{0.2f, 0.5f, 0.8f}) {
            for (float x = 0; x <= 1; x += 0.1f) {
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE,
                        x * card.getWidth(), y * card.getHeight(), 0));
            }
        }
        idle();
    }

    @Test
    public void aCardBeforeItsDateStaysLockedAndAfterItPaysIntoTheTotal() {
        long now = System.currentTimeMillis();
        // Card 2 unlocks two days from now and card 3 unlocked two days ago. The card 2 label
        // shows its date, the card 3 label is hidden, and the total starts at 50.
        SuperActivity superActivity = openSuperWithDates(now + 2 * DAY, now - 2 * DAY);
        assertEquals("Available on \n" + DATE.format(new Date(now + 2 * DAY)), text(superActivity.getWindow().getDecorView(), R.id.unlock2));
        assertEquals(View.GONE, superActivity.findViewById(R.id.unlock3).getVisibility());
        assertEquals("Total cash 50", text(superActivity.getWindow().getDecorView(), R.id.totalTxt));

        // Scratching a card before its date must write nothing.
        scratch(superActivity.findViewById(R.id.scratchCard2));
        assertNull(read("cards/" + uid() + "/Card2"));
        // Scratching card 3 writes it as unlocked with a value from 5 to 10, hides the card, and
        // adds the value to the total.
        scratch(superActivity.findViewById(R.id.scratchCard3));
        Map<?, ?> card3 = map(read("cards/" + uid() + "/Card3"));
        assertEquals("true", card3.get("cardText"));
        int value = Integer.parseInt((String) card3.get("cardValue"));
        assertTrue(value >= 5 && value <= 10);
        assertFalse(superActivity.findViewById(R.id.scratchCard3).isShown());
        assertEquals("Earn Cash " + value, text(superActivity.getWindow().getDecorView(), R.id.textView3));
        assertEquals("Total cash " + (50 + value), text(superActivity.getWindow().getDecorView(), R.id.totalTxt));
        // Changing the stored card's time must leave the shown total as it was.
        put("cards/" + uid() + "/Card3/time", 1L);
        assertEquals("Total cash " + (50 + value), text(superActivity.getWindow().getDecorView(), R.id.totalTxt));

        // An unparseable unlock date must also keep card 2 locked without throwing.
        Preferences.save("day2", "not a date");
        scratch(superActivity.findViewById(R.id.scratchCard2));
        assertNull(read("cards/" + uid() + "/Card2"));
    }

    @Test
    public void termsOpenThePageAndWithdrawHandsTheTotalToPayActivity() {
        long now = System.currentTimeMillis();
        SuperActivity superActivity = openSuperWithDates(now + DAY, now + DAY);
        superActivity.findViewById(R.id.termsConditionTxt).performClick();
        Intent terms = shadowOf(superActivity).getNextStartedActivity();
        assertEquals("https://terms.example/gk", terms.getDataString());
        // Withdraw must start `PayActivity` with the current total of 50 as the `Amount` extra and
        // finish this screen.
        superActivity.findViewById(R.id.withdrawBtn).performClick();
        assertEquals(50, nextStarted(superActivity, PayActivity.class).getIntExtra("Amount", 0));
        assertTrue(superActivity.isFinishing());
    }

    @Test
    public void payActivityShowsTheAmountAndStoresThePayoutRequest() {
        Preferences.init(RuntimeEnvironment.getApplication());
        Preferences.save("mobileNum", "9876543210");
        // `PayActivity` takes the amount from the intent and the mobile number from `Preferences`,
        // both set up before it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("Amount", 65);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("Total cash 65", text(pay.getWindow().getDecorView(), R.id.amountTxt));
        pay.findViewById(R.id.payBtn).performClick();
        Map<?, ?> withdraw = map(read("withdraw/" + uid()));
        // The payout record stores the amount as the string "65", the saved number and today's
        // date.
        assertEquals("65", withdraw.get("amount"));
        assertEquals("9876543210", withdraw.get("mobileNo"));
        assertEquals(DATE.format(new Date()), withdraw.get("date"));
    }
}
