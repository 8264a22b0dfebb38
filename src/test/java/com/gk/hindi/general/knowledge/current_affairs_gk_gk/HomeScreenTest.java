/*
 * Drives MainActivity through Robolectric with data written into the database. Each test starts
 * the screen through startHome. The tests check that the month, category and paper lists fill from
 * their hindigk nodes and that each row opens its own intermediate screen with its data. They also
 * check that the banners follow their adsVisibility flags, that the buttons open tricks and
 * favourites, and how the back button's rating dialogs use the isFirstRun flag.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.FavoriteActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.GkTrickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;
import java.util.Map;

public class HomeScreenTest extends AppTestBase {

    /**
     * Builds a database child with one display field (title or topic) and its data text, which is
     * enough for the list rows under test.
     */
    private static Map<String, Object> item(String field, String value, String data) {
        Map<String, Object> item = new HashMap<>();
        item.put(field, value);
        item.put("data", data);
        return item;
    }

    /**
     * Writes the banner flags before the screen starts, so its first reads already see them.
     * Object parameters let a test store a value that is not a string.
     */
    private static MainActivity startHome(Object top, Object medium, Object bottom) {
        put("hindigk/adsVisibility/hometop", top);
        put("hindigk/adsVisibility/homemedium", medium);
        put("hindigk/adsVisibility/homebottom", bottom);
        // setup runs the create, start and resume steps. Running the looper afterwards lets the
        // first database callbacks reach the screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    private static MainActivity startHome() {
        return startHome("true", "true", "true");
    }

    @Test
    public void showsTheThreeListsAndClosesTheProgressDialogOnceARowBinds() {
        MainActivity home = startHome();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The data is written after the screen starts, which checks that the lists update live
        // rather than reading only once.
        put("hindigk/monthcategory/m1", item("title", "जून", "[]"));
        put("hindigk/monthcategory/m2", item("title", "अगस्त", "[]"));
        Map<String, Object> category = item("topic", "इतिहास", "[]");
        category.put("month", "जनवरी");
        category.put("quesno", "10 प्रश्न");
        put("hindigk/Categories/c1", category);
        put("hindigk/Categories/c2", item("topic", "भूगोल", "[]"));
        put("hindigk/PaperCat/p1", item("topic", "SSC पेपर", "[]"));

        RecyclerView months = home.findViewById(R.id.messages_list);
        assertEquals(2, months.getAdapter().getItemCount());
        // Position 1 is अगस्त because children come in key order, m1 then m2.
        assertEquals("अगस्त", text(months.findViewHolderForAdapterPosition(1).itemView, R.id.post_title));
        // A month row has bound by now, and that binding is what should have closed the loading
        // dialog.
        assertFalse(progress.isShowing());
        RecyclerView categories = home.findViewById(R.id.horizontal_recycler_view);
        View first = row(categories, 0);
        assertEquals("इतिहास", text(first, R.id.topic));
        assertEquals("जनवरी", text(first, R.id.month));
        assertEquals("10 प्रश्न", text(first, R.id.quesno));
        View second = row(categories, 1);
        // A category with only a topic keeps the topic visible but hides the month and
        // question-count views instead of showing them empty.
        assertEquals(View.VISIBLE, second.findViewById(R.id.topic).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.month).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.quesno).getVisibility());
        RecyclerView papers = home.findViewById(R.id.paper_recycler_view);
        assertEquals("SSC पेपर", text(row(papers, 0), R.id.topic));
    }

    @Test
    public void eachRowOpensItsQuizWithItsDataOnce() {
        put("hindigk/monthcategory/m1", item("title", "जून", "month set"));
        put("hindigk/Categories/c1", item("topic", "इतिहास", "category set"));
        put("hindigk/PaperCat/p1", item("topic", "SSC पेपर", "paper set"));
        MainActivity home = startHome();

        row((RecyclerView) home.findViewById(R.id.messages_list), 0).performClick();
        idle();
        // Clicking a month row must start MonthSecondActivity with that row's data text,
        // unchanged, as the data extra.
        assertEquals("month set", nextStarted(home, MonthSecondActivity.class).getStringExtra("data"));
        row((RecyclerView) home.findViewById(R.id.horizontal_recycler_view), 0).performClick();
        idle();
        assertEquals("category set", nextStarted(home, SecondActivity.class).getStringExtra("data"));
        row((RecyclerView) home.findViewById(R.id.paper_recycler_view), 0).performClick();
        idle();
        assertEquals("paper set", nextStarted(home, PaperSecondActivity.class).getStringExtra("data"));

        // Changing each clicked item's data afterwards must start nothing. A click opens its quiz
        // once and leaves no listener that reopens it on every change.
        put("hindigk/monthcategory/m1/data", "new month set");
        put("hindigk/Categories/c1/data", "new category set");
        put("hindigk/PaperCat/p1/data", "new paper set");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void onlyTheStringTrueShowsABanner() {
        // The bottom flag is the boolean true, not the string, and its banner must still be
        // hidden. The medium flag "false" hides its banner too.
        MainActivity home = startHome("true", "false", true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.adViewContant).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.adViewContantBottom).getVisibility());

        // A later flag change updates the banner live, and any string other than true hides it.
        put("hindigk/adsVisibility/hometop", "no");
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void gkTrickButtonOpensTheTricks() {
        put("hindigk/GkTrick/t1", item("topic", "पड़ोसी देश", "[]"));
        put("hindigk/GkTrick/t2", item("topic", "इंद्रधनुष के रंग", "[]"));
        MainActivity home = startHome();
        home.findViewById(R.id.btnGkTrick).performClick();
        Intent open = nextStarted(home, GkTrickActivity.class);

        GkTrickActivity tricks = Robolectric.buildActivity(GkTrickActivity.class, open).setup().get();
        idle();
        RecyclerView list = tricks.findViewById(R.id.messages_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second child by key, t2.
        assertEquals("इंद्रधनुष के रंग", text(row(list, 1), R.id.topic));
    }

    @Test
    public void floatingButtonOpensFavourites() {
        MainActivity home = startHome();
        home.findViewById(R.id.fab).performClick();
        nextStarted(home, FavoriteActivity.class);
    }

    /**
     * Reads the flag that MainActivity keeps in the PREFERENCE file. A missing value counts as a
     * first run, so the default here is true.
     */
    private static boolean isFirstRun(MainActivity home) {
        return home.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
    }

    @Test
    public void backOnFirstRunSendsFeedbackByMail() {
        MainActivity home = startHome();
        // Registers a mail app's launcher activity in the package manager, so the feedback intent
        // has a component to target.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ConversationListActivityGmail");
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        packages.addActivityIfNotPresent(gmail);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(gmail, launcher);

        home.onBackPressed();
        // The first back press opens a rating dialog. Picking the bad rating clears the first-run
        // flag and sends feedback text to that mail app, leaving the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.ratebad).performClick();
        assertFalse(isFirstRun(home));
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(gmail, mail.getComponent());
        assertEquals("I have Problem", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(home.isFinishing());
    }

    @Test
    public void backOnFirstRunThenGoodRatingOpensTheStore() {
        MainActivity home = startHome();
        home.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        // A good rating replaces the first dialog with a second one. That dialog's good button
        // clears the flag and opens the app's store page.
        first.findViewById(R.id.rategood).performClick();
        assertFalse(first.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rategood).performClick();
        assertFalse(isFirstRun(home));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk", store.getDataString());
    }

    @Test
    public void secondRatingDialogCanCloseTheScreenKeepingTheFlag() {
        MainActivity home = startHome();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rategood).performClick();
        // Declining in the second dialog finishes the screen without clearing the flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.ratebad).performClick();
        assertTrue(home.isFinishing());
        assertTrue(isFirstRun(home));
    }

    @Test
    public void backAfterRatingClosesTheScreen() {
        MainActivity home = startHome();
        home.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Dialog progress = ShadowDialog.getLatestDialog();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The latest dialog is still the loading one, so no rating dialog was shown before the
        // screen finished.
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }
}
