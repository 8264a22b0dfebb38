/*
 * Runs a paged multiple-choice quiz over the question list held statically by PaperSecondActivity,
 * showing one question at a time with four radio options. Two per-question arrays, one for the
 * user's choices and one for the correct indices, are kept in step with quesIndex: setAnswer
 * records the current pick before each move, and showQuestion redraws the options and restores any
 * earlier pick. Finishing scores the two arrays and opens a result dialog. From that dialog,
 * review mode replays the questions with right and wrong options coloured. Banner and interstitial
 * ads are loaded on creation, and the interstitial is shown on back navigation if it has loaded.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.DBhelper.GkFunctionFlow;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.PaperSecondActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.crash.FirebaseCrash;

import java.util.Arrays;

import org.json.JSONObject;

public class PaperQuestionActivity extends AppCompatActivity {

	private static final String TAG = "QuestionActivity";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	AdView adView;
	ConnectionDetector cd;
	EditText question = null;
	RadioButton answer1 = null;
	RadioButton answer2 = null;
	RadioButton answer3 = null;
	RadioButton answer4 = null;
	RadioGroup answers = null;
	Button finish = null;
	/**
	 * Position of the question on screen; showQuestion reads it for the title and button states,
	 * so callers set it before calling.
	 */
	int selectedAnswer = -1;
	int quesIndex = 0;
	int numEvents = 0;
	/**
	 * Option index (0 to 3) the user chose for each question, or -1 if none was recorded.
	 */
	int []selected = null;
	/**
	 * Correct option index per question, filled lazily by showQuestion or showAns; -1 entries are
	 * skipped when scoring.
	 */
	int []correctAns=null;
	// Text of the correct answer, shown to the user and saved to favorites
	String correctAnswerDb="";
	/**
	 * Once true, every later showQuestion call colours the options; only the result dialog's
	 * review button sets it.
	 */
	boolean review=false;
	Button next = null;
	/**
	 * Plain text of the current question, kept for the share menu item.
	 */
	String qus_val;

	/**
	 * Tapping this view reveals the current answer; navigation and finishing reset it to its
	 * prompt text.
	 */
	TextView andshowtxt;
	Button prev=null;
	Boolean isInternetPresent=false;
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID);



		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int i) {
			}
		});
		AdRequest adInterstitial = new AdRequest.Builder().build();
		interstitial.loadAd(adInterstitial);

		cd= new ConnectionDetector(getApplicationContext());

		// Evaluated once here; the result is stored but not consulted again in this class.
		isInternetPresent = cd.isConnectingToInternet();
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorcode) {
			}
		});

		try {
			andshowtxt = findViewById(R.id.andshowtxt);
			question = findViewById(R.id.question);
			answer1 = findViewById(R.id.a0);
			answer2 = findViewById(R.id.a1);
			answer3 = findViewById(R.id.a2);
			answer4 = findViewById(R.id.a3);
			answers = findViewById(R.id.answers);
			finish = findViewById(R.id.finish);
			prev = findViewById(R.id.Prev);
			prev.setOnClickListener(this.prevListener);
			next = findViewById(R.id.Next);
			next.setOnClickListener(this.nextListener);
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
			// -1 marks "nothing selected" and "correct answer not yet known"
			selected = new int[PaperSecondActivity.getQuesList().length()];
			// Both arrays must match the question count, because every index passed to
			// showQuestion and setAnswer addresses them directly.
			Arrays.fill(selected,-1);
			correctAns = new int[PaperSecondActivity.getQuesList().length()];
			Arrays.fill(correctAns,-1);
			showQuestion(0,this.review);
		}
		catch(Exception e)
		{
			FirebaseCrash.logcat(Log.ERROR, TAG, "NPE caught");
			FirebaseCrash.report(e);
			Toast.makeText(this, "Go back & Try again questions not fetch", Toast.LENGTH_LONG).show();
		}

		finish.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {

				andshowtxt.setText("उत्तर देखें");
				// Stores the choice on the current question first, since otherwise it is only
				// saved on navigation. A question counts only if its correct index is known and
				// equals the choice. For example, correctAns {1,-1,3} and selected {1,0,2} score
				// 1, shown as "1/3".
				if (correctAns != null && correctAns.length != 0) {
					setAnswer();
					// calculate scores
					int result = 0;
					for (int i = 0; i < correctAns.length; i++) {
						if (correctAns[i] != -1) {
							if (correctAns[i] == selected[i])
								result++;
						}
					}
					final Dialog dlg = new Dialog(PaperQuestionActivity.this);
					dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dlg.setContentView(R.layout.result);
					dlg.findViewById(R.id.arcProgress).setVisibility(View.GONE);
					((TextView) dlg.findViewById(R.id.score)).setText(result + "/" + PaperSecondActivity.getQuesList().length());
					Button reviewButton = dlg.findViewById(R.id.review);
					reviewButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Restarts from the first question with colouring on; the stored
							// choices are kept, so the coloured options reflect the finished
							// attempt.
							review=true;
							quesIndex = 0;
							showQuestion(0,review);
							dlg.dismiss();
						}
					});
					Button quit = dlg.findViewById(R.id.quit);
					quit.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent =new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk"));
							startActivity(intent);


						}
					});
					dlg.show();
				}
			}


		});

		//show answer
		andshowtxt.setText("उत्तर देखें");
		andshowtxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the live quesIndex, so it reveals whichever question is on screen when
				// tapped.
				showAns(quesIndex, review);
			}
		});

	}



	//show Ans
	private void showAns(int qIndex, boolean review) {
		try {
			JSONObject aQues = PaperSecondActivity.getQuesList().getJSONObject(qIndex);
			// Result is discarded; the call only makes a missing "Question" key throw before
			// anything is changed.
			aQues.getString("Question");
			String ansString = aQues.getString("CorrectAnswer");
			correctAns[qIndex] = Integer.parseInt(ansString);
			int correctAnsInt = Integer.parseInt(ansString);
			// A value outside 0 to 3 leaves correctAnswerDb holding the previous question's
			// answer.
			if (correctAnsInt == 0) {
				correctAnswerDb = answer1.getText().toString();
			}
			if(correctAnsInt == 1) {
				correctAnswerDb=answer2.getText().toString();
			}
			if(correctAnsInt == 2) {
				correctAnswerDb=answer3.getText().toString();
			}
			if(correctAnsInt == 3) {
				correctAnswerDb=answer4.getText().toString();
			}
			andshowtxt.setText("उत्तर: "+correctAnswerDb);

		}
		catch(Exception e)
		{
				Log.e(getClass().toString(), e.getMessage(), e.getCause());
		}


	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);

		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.menu_share:
				Intent myIntent = new Intent(Intent.ACTION_SEND);
				myIntent.setType("text/plain");
				myIntent.putExtra(Intent.EXTRA_TEXT, qus_val + "\n(A)" + answer1.getText().toString() +
						"\n(B)" + answer2.getText().toString() + "\n(C)" + answer3.getText().toString() +
						"\n(D)" + answer4.getText().toString() + "\n https://share.example/question");
				myIntent.putExtra(Intent.EXTRA_SUBJECT, "Give the answer of this question");
				startActivity(Intent.createChooser(myIntent, "Share..."));
				break;
			case R.id.menu_ratenow:
				Toast.makeText(this, "Please Rate us for support.", Toast.LENGTH_LONG).show();
				Intent intent =new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk"));
				startActivity(intent);
				break;
			// Saves the question text with correctAnswerDb, which holds the answer of the last
			// question shown or revealed.
			case R.id.menu_favorite:
				Toast.makeText(this, "Add as favorite.", Toast.LENGTH_LONG).show();
				GkFunctionFlow db=new GkFunctionFlow(PaperQuestionActivity.this);
				db.addDetail(question.getText().toString(),correctAnswerDb);
				break;

			default:
				// Unhandled items, including the home-up arrow, leave the screen and also trigger
				// the interstitial in onBackPressed.
				onBackPressed();
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	private OnClickListener nextListener = new OnClickListener() {
		public void onClick(View view) {
			// With no question list loaded there is nowhere to move
			if (correctAns == null) {
				return;
			}
			setAnswer();
			// Clamped to the last index, so a tap there re-saves and redraws the same question
			// instead of running past the array ends.
			quesIndex++;
			if (quesIndex >= PaperSecondActivity.getQuesList().length()) {
				quesIndex = (PaperSecondActivity.getQuesList().length() - 1);
			}

			andshowtxt.setText("उत्तर देखें");

			showQuestion(quesIndex,review);
		}
	};

	private OnClickListener prevListener = new OnClickListener() {
		public void onClick(View view) {
			// With no question list loaded there is nowhere to move
			if (correctAns == null) {
				return;
			}
			setAnswer();
			quesIndex--;
			// Same clamping at the first question.
			if (quesIndex < 0) {
				quesIndex = 0;
			}
			andshowtxt.setText("उत्तर देखें");

			showQuestion(quesIndex,review);
		}
	};

	/**
	 * The "Answer" letter is decoded only while the stored index is still -1, so a value set
	 * earlier by showAns is never replaced. The match ignores case, so "(b)" gives 1; an
	 * unrecognised letter leaves -1, and the question then counts for no score. Any JSON or index
	 * error is logged and leaves the screen partly updated.
	 */
	private void showQuestion(int qIndex,boolean reviewQues) {
		try {
			JSONObject aQues = PaperSecondActivity.getQuesList().getJSONObject(qIndex);
			String aQue=aQues.getString("Question");
			// Get Correct Answer.
			if(correctAns[qIndex] == -1) {
				String answerLetter=aQues.getString("Answer");
				if (answerLetter.equalsIgnoreCase("(A)")) {
					correctAns[qIndex] = 0;
				}
				if (answerLetter.equalsIgnoreCase("(B)")) {
					correctAns[qIndex] = 1;
				}
				if (answerLetter.equalsIgnoreCase("(C)")) {
					correctAns[qIndex] = 2;
				}
				if (answerLetter.equalsIgnoreCase("(D)")) {
					correctAns[qIndex] = 3;
				}
			}
			// Runs of carriage returns and newlines are collapsed to single newlines before the
			// text is parsed as HTML.
			question.setText(Html.fromHtml(aQue.replaceAll("[\r\n]+", "\n")));
			qus_val=question.getText().toString();
			// Clears the group before any stored choice is restored, so an unanswered question
			// never shows the previous question's pick.
			answers.check(-1);
			// Colours from an earlier review draw are reset before the new question is shown.
			answer1.setTextColor(Color.BLACK);
			answer2.setTextColor(Color.BLACK);
			answer3.setTextColor(Color.BLACK);
			answer4.setTextColor(Color.BLACK);
			answer1.setText(Html.fromHtml(aQues.getString("Option_1").replaceAll("[\r\n]+", "\n")));
			answer2.setText(Html.fromHtml(aQues.getString("Option_2").replaceAll("[\r\n]+", "\n")));
			answer3.setText(Html.fromHtml(aQues.getString("Option_3").replaceAll("[\r\n]+", "\n")));
			answer4.setText(Html.fromHtml(aQues.getString("Option_4").replaceAll("[\r\n]+", "\n")));
			// Runs after the option texts are set, so correctAnswerDb takes this question's
			// wording and not the previous one's.
			if (correctAns[qIndex] == 0) {
				correctAnswerDb = answer1.getText().toString();
			}

			if(correctAns[qIndex] == 1) {
				correctAnswerDb = answer2.getText().toString();
			}
			if(correctAns[qIndex] == 2) {
				correctAnswerDb = answer3.getText().toString();
			}
			if(correctAns[qIndex] == 3) {
				correctAnswerDb = answer4.getText().toString();
			}
			Log.d("", "" + selected[qIndex]);
			if (selected[qIndex] == 0) {
				answers.check(R.id.a0);
			}
			if(selected[qIndex] == 1) {
				answers.check(R.id.a1);
			}
			if(selected[qIndex] == 2) {
				answers.check(R.id.a2);
			}
			if(selected[qIndex] == 3) {
				answers.check(R.id.a3);
			}

			setScoreTitle();
			// The four checks run in order. With a single question, index 0 is both first and
			// last, so both buttons stay disabled.
			if (quesIndex == PaperSecondActivity.getQuesList().length() - 1) {
				next.setEnabled(false);
			}
			if (quesIndex == 0) {
				prev.setEnabled(false);
			}
			if (quesIndex > 0) {
				prev.setEnabled(true);
			}
			if (quesIndex < PaperSecondActivity.getQuesList().length() - 1) {
				next.setEnabled(true);
			}

			if(reviewQues) {
					Log.d("review",""+selected[qIndex]+correctAns[qIndex]);
					// A wrong choice is drawn red and the correct option green. An unanswered
					// question (-1) gets no red, only the green correct option. A right choice is
					// only drawn green.
					if(selected[qIndex] != correctAns[qIndex]) {
						if (selected[qIndex] == 0)
							answer1.setTextColor(Color.RED);
						if (selected[qIndex] == 1)
							answer2.setTextColor(Color.RED);
						if (selected[qIndex] == 2)
							answer3.setTextColor(Color.RED);
						if (selected[qIndex] == 3)
							answer4.setTextColor(Color.RED);
					}
					if (correctAns[qIndex] == 0)
						answer1.setTextColor(Color.parseColor("#14A301"));
					if (correctAns[qIndex] == 1)
						answer2.setTextColor(Color.parseColor("#14A301"));
					if (correctAns[qIndex] == 2)
						answer3.setTextColor(Color.parseColor("#14A301"));
					if (correctAns[qIndex] == 3)
						answer4.setTextColor(Color.parseColor("#14A301"));
			}

		}
		catch(Exception e)
		{
			Log.e(getClass().toString(), e.getMessage(), e.getCause());

		}
	}

	/**
	 * If no option is checked the stored value is left as it was, so moving away from an answered
	 * question without a new pick keeps the old answer. Only one option can be checked within the
	 * group, so at most one branch writes.
	 */
	private void setAnswer() {
		if (answer1.isChecked()) {
			selected[quesIndex]=0;
		}
		if(answer2.isChecked()) {
			selected[quesIndex] = 1;
		}
		if(answer3.isChecked()) {
			selected[quesIndex] = 2;
		}
		if(answer4.isChecked()) {
			selected[quesIndex] = 3;
		}
		Log.d("",Arrays.toString(selected));
		Log.d("",Arrays.toString(correctAns));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the ad is shown as the activity is being left. An
		// interstitial that has not finished loading is skipped.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}


	}

    private void setScoreTitle() {
        // Displays a 1-based position; for example index 4 of 20 questions shows "GK    5/20".
        setTitle("GK    " + (quesIndex+1) + "/" + PaperSecondActivity.getQuesList().length());
    }

	@Override
	public void onPause() {

		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
