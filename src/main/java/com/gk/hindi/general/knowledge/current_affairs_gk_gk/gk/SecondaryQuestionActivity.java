/*
 * Runs a four-option quiz over the JSON question list held by SecondActivity, showing one question
 * at a time with Prev/Next navigation and a scored result dialog. Two arrays sized to that list,
 * selected and correctAns, start at -1. setAnswer copies the checked radio button into selected at
 * quesIndex before every move and before scoring, while showQuestion fills correctAns lazily from
 * each question's CorrectAnswer field. After Finish, the review flag makes showQuestion colour a
 * wrong choice red and the correct option green. A banner and an interstitial ad load in onCreate,
 * and the interstitial is shown on back navigation; menu items share the current question, save it
 * as a favorite, or open the store page.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.DBhelper.GkFunctionFlow;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.SecondActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.crash.FirebaseCrash;

import java.util.Arrays;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondaryQuestionActivity extends AppCompatActivity {
    EditText question = null;
    RadioButton answer1 = null;
    RadioButton answer2 = null;
    RadioButton answer3 = null;
    RadioButton answer4 = null;
    RadioGroup answers = null;
    Button finish = null;
    int selectedAnswer = -1;
    /**
     * Index of the displayed question; the Prev and Next listeners clamp it to 0..length-1.
     */
    int quesIndex = 0;
    int numEvents = 0;
    /**
     * Option chosen for each question (0-3), or -1 if none was ever recorded; indexes match the
     * question list.
     */
    int[] selected = null;
    /**
     * Correct option for each question, parsed from JSON the first time the question is shown; -1
     * means never shown, and Finish skips such entries.
     */
    int[] correctAns = null;
    /**
     * Set only by the result dialog's review button; showQuestion colours answers only while it is
     * true.
     */
    boolean review = false;
    Button next = null;
    Button prev;
    /**
     * Text of the correct option for the last question shown or revealed; the favorite menu item
     * stores it next to the question text.
     */
    String correctAnswerDb = "";
    AdView adView;

    private static final String TAG = "QuestionActivity";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private static final int WAIT_TIME = 20 * 1000;
    private InterstitialAd interstitial;
    private Timer waitTimer;
    private boolean interstitialCanceled;
    /**
     * Question text as last displayed, read by the share menu item.
     */
    String qus_val;
    TextView andshowtxt;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Prepare an interstitial ad, but don't display it yet
        interstitialCanceled = false;
        // The interstitial is requested here so it has time to load before onBackPressed shows it.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);

        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The banner becomes visible only on a successful load; a failed load leaves its
        // visibility as it was.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorcode){


            }

        });




        // If any view lookup or the question list fails, the error is reported and a toast is
        // shown; selected and correctAns then stay null, which Finish and both navigation
        // listeners check before using them.
        try {

            andshowtxt=findViewById(R.id.andshowtxt);
            question = findViewById(R.id.question);
            answer1 = findViewById(R.id.a0);
            answer2 = findViewById(R.id.a1);
            answer3 = findViewById(R.id.a2);
            answer4 = findViewById(R.id.a3);
            answers = findViewById(R.id.answers);
            finish = findViewById(R.id.finish);
            prev = findViewById(R.id.Prev);
            prev.setOnClickListener(prevListener);
            next = findViewById(R.id.Next);
            next.setOnClickListener(nextListener);

            Typeface myTypeface1 = Typeface.createFromAsset(getAssets(), "fonts/Omnes-Bold.ttf");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Omnes-Medium.ttf");

            question.setTypeface(myTypeface1);
            answer1.setTypeface(myTypeface);
            answer2.setTypeface(myTypeface);
            answer3.setTypeface(myTypeface);
            answer4.setTypeface(myTypeface);
            finish.setTypeface(myTypeface1);
            prev.setTypeface(myTypeface1);
            next.setTypeface(myTypeface1);

            // Both arrays must exist before showQuestion(0), which indexes them; their length
            // fixes how many questions can be scored.
            selected = new int[SecondActivity.getQuesList().length()];
            Arrays.fill(selected, -1);
            correctAns = new int[SecondActivity.getQuesList().length()];
            Arrays.fill(correctAns, -1);
            showQuestion(0, review);
        } catch (Exception e) {

            FirebaseCrash.logcat(Log.ERROR, TAG, "NPE caught");
            FirebaseCrash.report(e);

            Toast.makeText(this,"Go back & Try again questions not fetch",Toast.LENGTH_LONG).show();
        }

        finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                andshowtxt.setText("उत्तर देखें");

                // An empty question list, or none at all, means there is nothing to score, so no
                // result dialog is shown.
                if (correctAns == null || correctAns.length == 0) {
                } else {
                    // Recording first makes the choice on the current screen count even if the
                    // user never moved away from it.
                    setAnswer();
                    // A question that was never shown keeps correctAns -1 and scores nothing, and
                    // an unanswered one keeps selected -1, which does not match a parsed 0-3. For
                    // example, with 10 questions of which 7 were visited and 5 matched, score is
                    // 5.
                    int i = 0, score = 0;
                    for (i = 0; i < correctAns.length; i++) {
                        if (correctAns[i] == -1)// not a question
                        {

                        } else if (correctAns[i] == selected[i]) {

                            score++;
                        }
                    }

                    final Dialog dialog = new Dialog(SecondaryQuestionActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.result);
                    ArcProgress arcProgress = dialog.findViewById(R.id.arcProgress);
                    // The percentage uses integer division over the whole list, not over the
                    // visited questions: 5 of 10 gives 50, and 2 of 3 gives 66. The empty-list
                    // guard above keeps the divisor non-zero.
                    int prog = (score * 100) / SecondActivity.getQuesList().length();
                    arcProgress.setProgress(prog);
                    arcProgress.setBottomText(score + "/" + SecondActivity.getQuesList().length());
                    arcProgress.setBottomTextSize(40);

                    Button reviewButton = dialog.findViewById(R.id.review);
                    // switch to review mode from the first question and close the dialog
                    reviewButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            review = true;
                            // quesIndex must also be reset, because showQuestion reads it for the
                            // title and the Prev/Next enabling rather than its qIndex argument.
                            quesIndex = 0;
                            showQuestion(0, review);
                            dialog.dismiss();

                        }
                    });

                    Button quitapp = dialog.findViewById(R.id.quit);
                    // open the app's store page
                    quitapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk"));
                            startActivity(intent);
                        }
                    });

                    dialog.show();
                }
            }
        });

        // The label starts as the reveal prompt; tapping it shows the correct answer for the
        // current question.
        andshowtxt.setText("उत्तर देखें");
        andshowtxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showAns(quesIndex, review);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        // Inflate menu from XML resource
        menuInflater.inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Re-reads CorrectAnswer for qIndex, stores it in correctAns, and takes the answer text from
     * the matching radio button. It therefore depends on the buttons currently showing that
     * question's options, as showQuestion leaves them. A value outside 0-3 leaves correctAnswerDb
     * as it was, and a parse or JSON failure is only logged.
     */
    private void showAns(int qIndex, boolean review) {

        try {

            JSONObject jobj = SecondActivity.getQuesList().getJSONObject(qIndex);
            String quesValue = jobj.getString("Question");

            String correctAnsStr = jobj.getString("CorrectAnswer");
            correctAns[qIndex] = Integer.parseInt(correctAnsStr);


            if (Integer.parseInt(correctAnsStr) == 0) {
                correctAnswerDb = answer1.getText().toString();
            }
            if (Integer.parseInt(correctAnsStr) == 1) {
                correctAnswerDb = answer2.getText().toString();
            }
            if (Integer.parseInt(correctAnsStr) == 2) {
                correctAnswerDb = answer3.getText().toString();
            }
            if (Integer.parseInt(correctAnsStr) == 3) {
                correctAnswerDb = answer4.getText().toString();
            }
            andshowtxt.setText("उत्तर: " + correctAnswerDb);

        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.menu_share:

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the question, the four options labelled A-D, and a fixed
                // footer line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, (qus_val + "\n" +
                        "(A)" + answer1.getText().toString()
                        + "\n" + "(B)" + answer2.getText().toString() + "\n" +
                        "(C)" + answer3.getText().toString() + "\n" +
                        "(D)" + answer4.getText().toString()) + "\n \n Sent via: https://quizapp.example/share");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Give the answer of this question");
                startActivity(Intent.createChooser(shareIntent, "Share..."));

                break;

            case R.id.menu_favorite:
                Toast.makeText(this, "Add as favorite.", Toast.LENGTH_LONG).show();
                // Saves the question field's text together with correctAnswerDb, which
                // showQuestion set for the displayed question.
                GkFunctionFlow gkFunctionFlow=new GkFunctionFlow(this);
                gkFunctionFlow.addDetail(question.getText().toString(),correctAnswerDb);
                break;

            case R.id.menu_ratenow:
                Toast.makeText(this, "Please Rate us for support.", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk"));
                startActivity(intent);


                break;

            // Any other item, including the action bar's up arrow enabled in onCreate, goes back
            // and then defers to the superclass result.
            default:
                onBackPressed();return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }


    private View.OnClickListener nextListener = new View.OnClickListener() {
        public void onClick(View arg0) {
            // With no question list loaded there is nowhere to move
            if (correctAns == null) {
                return;
            }
            // The choice is recorded against the question being left, so it must run before
            // quesIndex changes.
            setAnswer();
            quesIndex++;
            // Past the end the index is pinned to the last question; with 10 questions, 10 becomes
            // 9 and question 9 is shown again.
            if (quesIndex >= SecondActivity.getQuesList().length()) {
                quesIndex = SecondActivity.getQuesList().length() - 1;
            }
            // Resets the label so a revealed answer from the previous question does not stay on
            // screen.
            andshowtxt.setText("उत्तर देखें");
            showQuestion(quesIndex, review);
        }
    };


    private void showQuestion(int qIndex, boolean review) {
        try {
            JSONObject jobj = SecondActivity.getQuesList().getJSONObject(qIndex);
            String quesValue = jobj.getString("Question");
            // The correct answer is parsed only on the first visit, and later visits reuse the
            // stored value.
            if (correctAns[qIndex] == -1) {
                String correctAnsStr = jobj.getString("CorrectAnswer");
                correctAns[qIndex] = Integer.parseInt(correctAnsStr);
            }
            question.setText(quesValue.toCharArray(), 0, quesValue.length());
            qus_val = question.getText().toString();
            // Clearing the group and resetting every colour to black keeps a check mark or review
            // colouring from another question from carrying over.
            answers.check(-1);
            answer1.setTextColor(Color.BLACK);
            answer2.setTextColor(Color.BLACK);
            answer3.setTextColor(Color.BLACK);

            answer4.setTextColor(Color.BLACK);

            // Each question needs an Answers array with at least four objects that have an Answer
            // key; otherwise an exception here leaves the view partly updated and is only logged.
            JSONArray ansJson = jobj.getJSONArray("Answers");
            String answer = ansJson.getJSONObject(0).getString("Answer");
            answer1.setText(answer.toCharArray(), 0, answer.length());
            answer = ansJson.getJSONObject(1).getString("Answer");
            answer2.setText(answer.toCharArray(), 0, answer.length());
            answer = ansJson.getJSONObject(2).getString("Answer");
            answer3.setText(answer.toCharArray(), 0, answer.length());
            answer = ansJson.getJSONObject(3).getString("Answer");
            answer4.setText(answer.toCharArray(), 0, answer.length());

            // restore the previously chosen answer
            Log.d("", "" + selected[qIndex]);
            // Restores the recorded choice; -1 leaves the group unchecked.
            if (selected[qIndex] == 0) {
                answers.check(R.id.a0);
            }
            if (selected[qIndex] == 1) {
                answers.check(R.id.a1);
            }
            if (selected[qIndex] == 2) {
                answers.check(R.id.a2);
            }
            if (selected[qIndex] == 3) {
                answers.check(R.id.a3);
            }


            // Keeps correctAnswerDb in step with the displayed question for the favorite menu
            // item.
            if (correctAns[qIndex] == 0) {
                correctAnswerDb = answer1.getText().toString();
            }
            if (correctAns[qIndex] == 1) {
                correctAnswerDb = answer2.getText().toString();
            }
            if (correctAns[qIndex] == 2) {
                correctAnswerDb = answer3.getText().toString();
            }
            if (correctAns[qIndex] == 3) {
                correctAnswerDb = answer4.getText().toString();
            }


            setScoreTitle();

            // With a single question both checks below hold, so Next and Prev both end up
            // disabled.
            if (quesIndex == SecondActivity.getQuesList().length() - 1) {
                next.setEnabled(false);
            }


            if (quesIndex == 0) {
                prev.setEnabled(false);
            }
            if (quesIndex > 0) {
                prev.setEnabled(true);
            }
            if (quesIndex < SecondActivity.getQuesList().length() - 1) {
                next.setEnabled(true);
            }

            // Red is applied first and green second, so when the choice is correct the red block
            // is skipped and the correct option always ends green.
            if (review) {

                Log.d("review", "" + selected[qIndex] + correctAns[qIndex]);
                // highlight user selected wrong answer in "red"
                if (selected[qIndex] != correctAns[qIndex]) {
                    if (selected[qIndex] == 0) {
                        answer1.setTextColor(Color.RED);
                    }
                    if (selected[qIndex] == 1) {
                        answer2.setTextColor(Color.RED);
                    }
                    if (selected[qIndex] == 2) {
                        answer3.setTextColor(Color.RED);
                    }
                    if (selected[qIndex] == 3) {
                        answer4.setTextColor(Color.RED);
                    }
                }

                // highlight the correct ans in green

                if (correctAns[qIndex] == 0) {
                    answer1.setTextColor(Color.parseColor("#14A301"));
                }
                if (correctAns[qIndex] == 1) {
                    answer2.setTextColor(Color.parseColor("#14A301"));

                }
                if (correctAns[qIndex] == 2) {
                    answer3.setTextColor(Color.parseColor("#14A301"));
                }
                if (correctAns[qIndex] == 3) {
                    answer4.setTextColor(Color.parseColor("#14A301"));
                }
            }
        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }

    }

    /**
     * Copies whichever radio button is checked into selected at quesIndex. If none is checked, the
     * earlier entry stays, so a choice once recorded cannot be cleared this way.
     */
    private void setAnswer() {
        if (answer1.isChecked()) {
            selected[quesIndex] = 0;
        }
        if (answer2.isChecked()) {
            selected[quesIndex] = 1;
        }
        if (answer3.isChecked()) {
            selected[quesIndex] = 2;
        }
        if (answer4.isChecked()) {
            selected[quesIndex] = 3;
        }
        Log.d("", Arrays.toString(selected));
        Log.d("", Arrays.toString(correctAns));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown after the back navigation has been handled by the superclass.
        interstitial.show();
    }

    private void setScoreTitle() {
        // The title shows a 1-based position: index 2 of a 10-question list gives 3/10.
        setTitle("GK    " + (quesIndex + 1) + "/" + SecondActivity.getQuesList().length());
    }


    private View.OnClickListener prevListener = new View.OnClickListener() {
        public void onClick(View arg0) {
            // With no question list loaded there is nowhere to move
            if (correctAns == null) {
                return;
            }
            // As in the Next listener, the current choice is recorded before the index moves.
            setAnswer();
            quesIndex--;
            // Before the first question the index is pinned to 0, and question 0 is shown again.
            if (quesIndex < 0) {
                quesIndex = 0;
            }
            andshowtxt.setText("उत्तर देखें");
            showQuestion(quesIndex, review);
        }
    };
}
