/*
 * Robolectric tests that run the quiz screens from start to finish. Each test builds a question
 * set as JSON and passes it to a second screen. That screen must finish itself and start a quiz
 * activity, which the test then builds from the same intent. The tests tick radio buttons and
 * press Prev, Next and finish, then check the title counter, the result dialog, the review
 * colours, the menu actions and the favourites list. The helpers keep no state of their own;
 * `categorySet`, `text` and `nextStarted` are inherited from `AppTestBase`.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.FavoriteActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.PaperQuestionActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.SecondaryQuestionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuizTest extends AppTestBase {
    /**
     * In review mode a correct option's text is expected in this colour, and a wrong pick in
     * `Color.RED`.
     */
    private static final int GREEN = Color.parseColor("#14A301");

    /**
     * Builds a paper-format set with one question per argument, where each argument is that
     * question's correct option index (0 to 3). For example, `paperSet(0, 3)` makes question 1
     * with `Answer` "(D)", `CorrectAnswer` "3" and options q1a0 to q1a3. An index above 3 or below
     * 0 makes `charAt` throw.
     */
    private static String paperSet(int... correct) throws JSONException {
        JSONArray set = new JSONArray();
        for (int q = 0; q < correct.length; q++) {
            JSONObject question = new JSONObject().put("Question", "Question " + q)
                    .put("Answer", "(" + "ABCD".charAt(correct[q]) + ")").put("CorrectAnswer", String.valueOf(correct[q]));
            // Every question gets exactly four options, named `Option_1` to `Option_4`.
            for (int a = 0; a < 4; a++) {
                question.put("Option_" + (a + 1), "q" + q + "a" + a);
            }
            set.put(question);
        }
        return set.toString();
    }

    /** Opens the set through its second screen, as the home screen does, and starts the quiz it opens. */
    private static <T extends Activity> T open(Class<? extends SecondActivity> second, String data, Class<T> quiz) {
        // The set travels as the `data` extra, the key both second screens read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), second).putExtra("data", data);
        Activity secondActivity = Robolectric.buildActivity(second, intent).setup().get();
        // The second screen only hands the set on, so it must already be finishing once setup
        // returns.
        assertTrue(secondActivity.isFinishing());
        // Building the quiz from the intent the second screen started gives it exactly the extras
        // the app passes along.
        return Robolectric.buildActivity(quiz, nextStarted(secondActivity, quiz)).setup().get();
    }

    /**
     * The option is ticked before the button is pressed, because Next, Prev and finish store
     * whatever is ticked at that moment.
     */
    private static void choose(Activity quiz, int option, int button) {
        ((RadioButton) quiz.findViewById(option)).setChecked(true);
        quiz.findViewById(button).performClick();
    }

    private static int color(Activity quiz, int option) {
        return ((RadioButton) quiz.findViewById(option)).getCurrentTextColor();
    }

    private static boolean checked(Activity quiz, int option) {
        return ((RadioButton) quiz.findViewById(option)).isChecked();
    }

    /**
     * Uses correct indexes 1, 2 and 3. The answers given are a1 (right), a0 (wrong) and a3
     * (right), so 2 of 3 are correct.
     */
    @Test
    public void categoryQuizIsAnsweredScoredAndReviewed() throws JSONException {
        SecondaryQuestionActivity quiz = open(SecondActivity.class, categorySet(1, 2, 3), SecondaryQuestionActivity.class);
        assertEquals("GK    1/3", quiz.getTitle().toString());
        assertEquals("Question 0", text(quiz.getWindow().getDecorView(), R.id.question));
        choose(quiz, R.id.a1, R.id.Next);
        choose(quiz, R.id.a0, R.id.Next);
        assertEquals("GK    3/3", quiz.getTitle().toString());
        assertEquals("उत्तर देखें", text(quiz.getWindow().getDecorView(), R.id.andshowtxt));
        quiz.findViewById(R.id.andshowtxt).performClick();
        // Pressing the reveal button swaps its label for the correct option of question 2, q2a3.
        assertEquals("उत्तर: q2a3", text(quiz.getWindow().getDecorView(), R.id.andshowtxt));
        // Pressing Prev also stores the current pick: question 1 still shows a0, and going forward
        // again shows a3 kept on question 2.
        choose(quiz, R.id.a3, R.id.Prev);
        assertTrue(checked(quiz, R.id.a0));
        quiz.findViewById(R.id.Next).performClick();
        assertTrue(checked(quiz, R.id.a3));

        quiz.findViewById(R.id.finish).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        ArcProgress arc = result.findViewById(R.id.arcProgress);
        assertEquals("2/3", arc.getBottomText());
        // Two out of three is 66.67 percent; the arc is expected to show 66, so the percentage is
        // rounded down.
        assertEquals(66, arc.getProgress());
        // Quit is expected to open the app's store page; the same dialog's review button is
        // pressed afterwards.
        result.findViewById(R.id.quit).performClick();
        assertEquals("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk",
                shadowOf(quiz).getNextStartedActivity().getDataString());

        result.findViewById(R.id.review).performClick();
        assertEquals("Question 0", text(quiz.getWindow().getDecorView(), R.id.question));
        // In review, question 0's chosen a1 is green. On question 1 the wrong pick a0 is red and
        // the correct a2 is green.
        assertEquals(GREEN, color(quiz, R.id.a1));
        quiz.findViewById(R.id.Next).performClick();
        assertEquals(Color.RED, color(quiz, R.id.a0));
        assertEquals(GREEN, color(quiz, R.id.a2));
    }

    /**
     * The month screen must lead to the same quiz class; `categorySet(0, 0)` gives two questions.
     */
    @Test
    public void monthSetOpensTheSameQuiz() throws JSONException {
        SecondaryQuestionActivity quiz = open(MonthSecondActivity.class, categorySet(0, 0), SecondaryQuestionActivity.class);
        assertEquals("GK    1/2", quiz.getTitle().toString());
        assertEquals("q0a2", ((RadioButton) quiz.findViewById(R.id.a2)).getText().toString());
    }

    /**
     * The correct indexes are 0, 3 and 1. The answers given are a0, a3 and a2, so the score is
     * 2/3. The last pick is made with finish, which also records it.
     */
    @Test
    public void paperQuizIsAnsweredScoredAndReviewed() throws JSONException {
        PaperQuestionActivity quiz = open(PaperSecondActivity.class, paperSet(0, 3, 1), PaperQuestionActivity.class);
        assertEquals("GK    1/3", quiz.getTitle().toString());
        assertEquals("q0a3", ((RadioButton) quiz.findViewById(R.id.a3)).getText().toString());
        choose(quiz, R.id.a0, R.id.Next);
        choose(quiz, R.id.a3, R.id.Next);
        choose(quiz, R.id.a2, R.id.finish);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("2/3", text(result.getWindow().getDecorView(), R.id.score));
        // The paper result shows its score as text and hides the arc.
        assertEquals(View.GONE, result.findViewById(R.id.arcProgress).getVisibility());
        result.findViewById(R.id.review).performClick();
        assertEquals(GREEN, color(quiz, R.id.a0));
        quiz.findViewById(R.id.Next).performClick();
        quiz.findViewById(R.id.Next).performClick();
        assertEquals(Color.RED, color(quiz, R.id.a2));
        assertEquals(GREEN, color(quiz, R.id.a1));
    }

    /**
     * A valid set is opened first, so the null list proves that non-array data clears it rather
     * than leaving the earlier set behind.
     */
    @Test
    public void dataThatIsNotAJsonArrayLeavesNoSetAndNothingToMoveThroughOrScore() throws JSONException {
        open(SecondActivity.class, categorySet(0), SecondaryQuestionActivity.class);
        Activity quiz = open(SecondActivity.class, "{\"Question\": \"Question 0\"}", SecondaryQuestionActivity.class);
        assertNull(SecondActivity.getQuesList());
        assertEquals("Go back & Try again questions not fetch", ShadowToast.getTextOfLatestToast());
        Activity paper = open(PaperSecondActivity.class, "not a set", PaperQuestionActivity.class);
        // On quizzes with no set, Next, Prev and finish must not throw and must open no result
        // dialog.
        for (Activity empty : new Activity[]{quiz, paper}) {
            choose(empty, R.id.a0, R.id.Next);
            empty.findViewById(R.id.Prev).performClick();
            empty.findViewById(R.id.finish).performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Favourites are saved from one category quiz and one paper quiz. Each entry shows the
     * question and its correct option text: q0a2 for correct index 2, then q0a1 for the paper's
     * index 1, in the order they were saved.
     */
    @Test
    public void menuSharesRatesAndSavesFavouritesOfBothQuizzes() throws JSONException {
        SecondaryQuestionActivity quiz = open(SecondActivity.class, categorySet(2, 0), SecondaryQuestionActivity.class);
        shadowOf(quiz).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must start with the question followed by its options, labelled (A) to
        // (D).
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Question 0\n(A)q0a0\n(B)q0a1\n(C)q0a2\n(D)q0a3"));
        shadowOf(quiz).clickMenuItem(R.id.menu_ratenow);
        assertEquals(Intent.ACTION_VIEW, shadowOf(quiz).getNextStartedActivity().getAction());
        shadowOf(quiz).clickMenuItem(R.id.menu_favorite);
        PaperQuestionActivity paper = open(PaperSecondActivity.class, paperSet(1, 0), PaperQuestionActivity.class);
        shadowOf(paper).clickMenuItem(R.id.menu_favorite);

        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // The favourites list is expected to be the first child of the content view.
        ListView list = (ListView) ((ViewGroup) favourites.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Question 0", text(first, android.R.id.text1));
        assertEquals("q0a2", text(first, android.R.id.text2));
        assertEquals("q0a1", text(list.getAdapter().getView(1, null, list), android.R.id.text2));
    }
}
