/*
 * Robolectric tests for the topic practice screen, which shows one question per `ViewPager` page
 * with four tappable option rows. The tests pass a category set with added explanations as the
 * `data` extra. They reach a page by moving the pager and looking up its fragment by the tag the
 * pager adapter gives it. They then check row backgrounds, whether rows can be clicked, the
 * explanation, and the activity's `mScore` and `modelList`.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity.TopicPracticeActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment.ThreeFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class TopicPracticeTest extends AppTestBase {
    /**
     * Option rows in order A to D, so an option index of 0 to 3 picks its row.
     */
    private static final int[] ROWS = {R.id.ll_option_a, R.id.ll_option_b, R.id.ll_option_c, R.id.ll_option_d};

    /**
     * Adds an `Explanation` of "Because <q>" to each question of the category set.
     */
    private static String practiceSet(int... correct) throws JSONException {
        JSONArray set = new JSONArray(categorySet(correct));
        for (int q = 0; q < set.length(); q++) {
            set.getJSONObject(q).put("Explanation", "Because " + q);
        }
        return set.toString();
    }

    private static ThreeFragment fragment(TopicPracticeActivity practice, int position) {
        ViewPager pager = practice.findViewById(R.id.viewPager);
        // Moving the pager and idling makes the pager create and attach that page's fragment. It
        // is then found under the tag a `FragmentPagerAdapter` gives it, "android:switcher:<pager
        // id>:<position>".
        pager.setCurrentItem(position);
        idle();
        return (ThreeFragment) practice.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static View page(TopicPracticeActivity practice, int position) {
        return fragment(practice, position).getView();
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen.
     */
    private static ActivityController<TopicPracticeActivity> start(int... correct) throws JSONException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPracticeActivity.class)
                .putExtra("data", practiceSet(correct));
        return Robolectric.buildActivity(TopicPracticeActivity.class, intent).setup();
    }

    /**
     * Reads a row's plain colour background; a row with no background, or a background that is not
     * a `ColorDrawable`, makes this throw.
     */
    private static int background(View page, int row) {
        return ((ColorDrawable) page.findViewById(row).getBackground()).getColor();
    }

    @Test
    public void pagesMarkRightAndWrongChoicesLockTheRowsAndCountTheScore() throws JSONException {
        // The correct indexes are 1, 2 and 2. Page 0 is answered right, page 1 wrong, and page 2
        // only revealed, so the score stays at 1.
        TopicPracticeActivity practice = start(1, 2, 2).get();
        int green = practice.getResources().getColor(R.color.lightGreen);
        int red = practice.getResources().getColor(R.color.colorCurrentAffairCard);

        View first = page(practice, 0);
        assertEquals("Question 0", text(first, R.id.question_txt));
        assertEquals("q0a3", text(first, R.id.option_d_txt));
        // A right pick turns that row green, locks every row and shows the explanation.
        first.findViewById(R.id.ll_option_b).performClick();
        assertEquals(green, background(first, R.id.ll_option_b));
        assertFalse(first.findViewById(R.id.ll_option_b).isClickable());
        assertFalse(first.findViewById(R.id.ll_option_a).isClickable());
        assertFalse(first.findViewById(R.id.ll_option_d).isClickable());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_explanation).getVisibility());
        assertEquals("Because 0", text(first, R.id.txt_explanation));
        assertEquals(1, practice.mScore);

        View second = page(practice, 1);
        // A wrong pick turns that row red, turns the correct row green and marks the question as
        // not correct.
        second.findViewById(R.id.ll_option_a).performClick();
        assertEquals(red, background(second, R.id.ll_option_a));
        assertEquals(green, background(second, R.id.ll_option_c));
        assertFalse(practice.modelList.get(1).getCorrect());
        assertEquals(1, practice.mScore);

        View third = page(practice, 2);
        // The less/more toggle shows a copy of the question text.
        third.findViewById(R.id.view_lessMore).performClick();
        assertEquals(View.VISIBLE, third.findViewById(R.id.passage_txt_duplicate).getVisibility());
        assertEquals("Question 2", text(third, R.id.passage_txt_duplicate));
        // Revealing the answer turns only the correct row green, locks all rows, and adds nothing
        // to the score.
        third.findViewById(R.id.rr_seeAns).performClick();
        assertEquals(green, background(third, R.id.ll_option_c));
        for (int row : ROWS) {
            assertFalse(third.findViewById(row).isClickable());
        }
        assertTrue(third.findViewById(R.id.ll_option_a).getBackground() == null);
        assertEquals(1, practice.mScore);

        // Coming back to an answered page must still show its rows locked.
        View secondAgain = page(practice, 1);
        for (int row : ROWS) {
            assertFalse(secondAgain.findViewById(row).isClickable());
        }
    }

    @Test
    public void aStoredChoiceIsRedrawnOnItsOwnRow() throws JSONException {
        TopicPracticeActivity practice = start(2).get();
        int red = practice.getResources().getColor(R.color.colorCurrentAffairCard);
        ThreeFragment first = fragment(practice, 0);
        // `callBack` redraws from the stored choice. Index 1 must turn row B red and index 3 row
        // D, both wrong picks since the correct index is 2.
        practice.modelList.get(0).setUser_selected_answer(1);
        first.callBack();
        assertEquals(red, background(first.getView(), R.id.ll_option_b));
        practice.modelList.get(0).setUser_selected_answer(3);
        first.callBack();
        assertEquals(red, background(first.getView(), R.id.ll_option_d));
    }

    @Test
    public void aRecreatedPageKeepsItsQuestion() throws JSONException {
        ActivityController<TopicPracticeActivity> controller = start(0, 1);
        page(controller.get(), 1);
        // After the activity is recreated, page 1 must still show its own question.
        controller.recreate();
        assertEquals("Question 1", text(page(controller.get(), 1), R.id.question_txt));
    }
}
