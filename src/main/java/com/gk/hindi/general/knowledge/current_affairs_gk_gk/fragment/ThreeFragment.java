/*
 * Shows one four-option practice question from the host activity's shared question list, chosen by
 * pos, and writes the user's pick back into that list. Views are bound and listeners wired in
 * onResume, but only while the page is visible; setUserVisibleHint reruns onResume when a resumed
 * page becomes visible. An unanswered question, with stored answer -1, gets four click handlers
 * that save the chosen index, lock the rows, colour the right and wrong rows, and update the score
 * and visit flags through markCalculate. An answered question only has its rows locked, and
 * callBack repaints its stored choice through the drawOption methods. The see-answer bar reveals
 * the correct row and explanation without recording an answer.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity.TopicPracticeActivity;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.questionAnswer.Question;

import java.util.ArrayList;

/**
 * The host must be TopicPracticeActivity. Nearly every method casts getContext() or getActivity()
 * to it and reads or writes its modelList, so any other host throws ClassCastException.
 */
public class ThreeFragment extends Fragment {

    /**
     * Bundle keys that the constructors and newInstance write and that onCreate reads back.
     */
    private static final String ARG_CAT_ID = "cat_id";
    private static final String ARG_SUBCAT_ID = "subcat_id";
    private static final String ARG_POS = "pos";
    private String cat_id;
    private String subcat_id;
    View rootview;
    TextView passage_txt_duplicate;
    private TextView option_a_txt, option_b_txt, option_c_txt, option_d_txt,
            question_txt;
    TextView txt_Aq, txt_Bq, txt_Cq, txt_Dq, text_seeAns, txt_explanation;
    LinearLayout ll_option_a, ll_option_b, ll_option_c, ll_option_d,
            ll_direction, ll_explanation;

    RelativeLayout rr_seeAns, rr_share;

    boolean mUserVisibleHint = true;
    TextView view_lessMore;

    public ThreeFragment() {
        // Required empty public constructor
    }

    /**
     * When the framework recreates a fragment it calls the no-argument constructor, so pos also
     * goes into the arguments bundle, which onCreate reads back.
     */
    @SuppressLint("ValidFragment")
    public ThreeFragment(ArrayList<Question> practiceList, int pos) {
        this.practiceList = practiceList;
        this.pos = pos;
        Bundle args = new Bundle();
        args.putInt(ARG_POS, pos);
        setArguments(args);
    }


    /**
     * Stores only the category ids, so onCreate's getInt(ARG_POS) finds no key and pos becomes 0,
     * the first question.
     */
    public static ThreeFragment newInstance(String cat_id, String subcat_id) {
        ThreeFragment fragment = new ThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CAT_ID, cat_id);
        args.putString(ARG_SUBCAT_ID, subcat_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no arguments, so onCreate skips its block and pos keeps its initial 0.
     */
    public static ThreeFragment newInstance() {

        return new ThreeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks from the host.
        setHasOptionsMenu(true);
        // Arguments exist only when newInstance(String, String) or the list-and-pos constructor
        // set them. Absent keys yield null ids and a pos of 0.
        if (getArguments() != null) {
            cat_id = getArguments().getString(ARG_CAT_ID);
            subcat_id = getArguments().getString(ARG_SUBCAT_ID);
            pos = getArguments().getInt(ARG_POS);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_three, container, false);
        return rootview;

    }

    /**
     * A paged fragment can be resumed while off screen, and onResume then skips binding because
     * the hint is false. This reruns onResume once the page is both visible and resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    /**
     * Looks up every view from rootview and applies the bold font to the question and the medium
     * font to the four options. Requires onCreateView to have run and the fragment to be attached,
     * since getActivity() supplies the assets.
     */
    private void findviews() {
        view_lessMore = rootview.findViewById(R.id.view_lessMore);
        question_txt = rootview.findViewById(R.id.question_txt);
        option_a_txt = rootview.findViewById(R.id.option_a_txt);
        option_b_txt = rootview.findViewById(R.id.option_b_txt);
        option_c_txt = rootview.findViewById(R.id.option_c_txt);
        option_d_txt = rootview.findViewById(R.id.option_d_txt);
        text_seeAns = rootview.findViewById(R.id.text_seeAns);
        txt_explanation = rootview.findViewById(R.id.txt_explanation);
        txt_Aq = rootview.findViewById(R.id.txt_Aq);
        txt_Bq = rootview.findViewById(R.id.txt_Bq);
        txt_Cq = rootview.findViewById(R.id.txt_Cq);
        txt_Dq = rootview.findViewById(R.id.txt_Dq);
        passage_txt_duplicate = rootview.findViewById(R.id.passage_txt_duplicate);
        rr_share = rootview.findViewById(R.id.rr_share);
        rr_seeAns = rootview.findViewById(R.id.rr_seeAns);
        ll_direction = rootview.findViewById(R.id.ll_direction);
        ll_option_a = rootview.findViewById(R.id.ll_option_a);
        ll_option_b = rootview.findViewById(R.id.ll_option_b);
        ll_option_c = rootview.findViewById(R.id.ll_option_c);
        ll_option_d = rootview.findViewById(R.id.ll_option_d);
        ll_explanation = rootview.findViewById(R.id.ll_explanation);
        // Both fonts are loaded from assets on each call, and onResume calls this every time the
        // page is shown.
        Typeface typefacebold = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Omnes-Bold.ttf");
        Typeface typefacenormal = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Omnes-Medium.ttf");

        question_txt.setTypeface(typefacebold);
        option_a_txt.setTypeface(typefacenormal);
        option_b_txt.setTypeface(typefacenormal);
        option_c_txt.setTypeface(typefacenormal);
        option_d_txt.setTypeface(typefacenormal);


    }

    /**
     * Index of the correct option for the current question, 0 to 3, parsed in questionData.
     * checkAns, bottomclick and every click or draw path compare against it.
     */
    int mAnswer;
    /**
     * userSelectedOption holds the index of the last painted or picked row. wrong is a scratch
     * flag: markCalculate sets it to 1, writes it to the model, then resets it to 0.
     */
    int userSelectedOption = 0, wrong = 0;

    /**
     * Points at the activity's modelList once questionData runs. The see-answer and view-more
     * listeners read the question text and explanation from it at click time.
     */
    ArrayList<Question> practiceList;
    /**
     * Index of this page's question in modelList. It is set by the list constructor, or restored
     * from arguments in onCreate, and defaults to 0 when no pos was stored.
     */
    int pos = 0;

    /**
     * Fills the question, the four option texts and the explanation for index pos from the
     * activity's modelList, and sets mAnswer. Each question must hold at least four answers, or
     * get(3) throws IndexOutOfBoundsException.
     */
    public void questionData(final int pos) {
        practiceList = ((TopicPracticeActivity) getContext()).modelList;

        //----------QUESTION-------------
        question_txt.setText(practiceList.get(pos).getQuestion());

        //-------OPTIONS-------
        option_a_txt.setText(practiceList.get(pos).getAnswers().get(0).getAnswer());
        option_b_txt.setText(practiceList.get(pos).getAnswers().get(1).getAnswer());
        option_c_txt.setText(practiceList.get(pos).getAnswers().get(2).getAnswer());
        option_d_txt.setText(practiceList.get(pos).getAnswers().get(3).getAnswer());

        // getCorrectAnswer must be a decimal integer string, or parseInt throws
        // NumberFormatException. For example, "2" sets mAnswer to 2, which makes the third row,
        // option C, the correct one.
        mAnswer = Integer.parseInt(practiceList.get(pos).getCorrectAnswer());
        txt_explanation.setText(practiceList.get(pos).getExplanation());

        // Toggles a full copy of the question text in passage_txt_duplicate. txtClick lives in the
        // listener, so each questionData call installs a fresh listener whose first click expands.
        view_lessMore.setOnClickListener(new View.OnClickListener() {
            boolean txtClick = true;

            @Override
            public void onClick(View view) {
                if (txtClick) {
                    passage_txt_duplicate.setText(practiceList.get(pos).getQuestion());
                    passage_txt_duplicate.setVisibility(View.VISIBLE);
                    view_lessMore.setText("...view less instruction");
                    txtClick = false;
                } else {
                    passage_txt_duplicate.setVisibility(View.GONE);
                    view_lessMore.setText("...view full instruction");
                    txtClick = true;
                }
            }
        });
    }

    /**
     * Each row handler stores its index (0 to 3) on the model, locks all four rows, shows
     * the explanation and disables the see-answer bar. On a wrong pick, checkAns also highlights
     * the correct row.
     */
    public void optionClick(final int pos) {
        // The pos parameter shadows the field. The handlers record into modelList at the passed
        // index, while markCalculate reads the field pos; onResume passes the field, so both refer
        // to the same question.
        ll_option_a.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View arg0) {
                // User selected an option
                userSelectedOption = 0;
                ((TopicPracticeActivity) getContext()).modelList.get(pos).setUser_selected_answer(userSelectedOption);
                // Lock the options, the picked one too
                ll_option_a.setClickable(false);
                ll_option_b.setClickable(false);
                ll_option_c.setClickable(false);
                ll_option_d.setClickable(false);
                ll_explanation.setVisibility(View.VISIBLE);
                text_seeAns.setTextColor(getResources().getColor(R.color.divider));
                rr_seeAns.setClickable(false);

                // Check if user answer is correct answer
                if (mAnswer == userSelectedOption) {
                    // Correct
                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(true);
                    ll_option_a.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Aq.setBackgroundResource(R.drawable.correctans_circle);

                } else {
                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(false);
                    ll_option_a.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
                    // On a wrong pick two rows end up coloured: this row in the wrong style, and
                    // the mAnswer row in green via checkAns. For example, picking A with mAnswer 2
                    // paints A wrong and C green.
                    txt_Aq.setBackgroundResource(R.drawable.answer_wrongcircle);
                    // Incorrect
                    checkAns();

                }

                // Runs for both outcomes after the model is updated, so the score or wrong flag
                // and the visited flag reflect this pick.
                markCalculate();
            }

        });


        ll_option_b.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View arg0) {

                // Same sequence as option A, with index 1. The four handlers differ only in their
                // index and in which row and circle they paint.
                userSelectedOption = 1;
                ((TopicPracticeActivity) getContext()).modelList.get(pos).setUser_selected_answer(userSelectedOption);

                // User selected an option
                ll_option_a.setClickable(false);
                ll_option_b.setClickable(false);
                ll_option_c.setClickable(false);
                ll_option_d.setClickable(false);
                ll_explanation.setVisibility(View.VISIBLE);
                text_seeAns.setTextColor(getResources().getColor(R.color.divider));
                rr_seeAns.setClickable(false);

                // Check if user answer is correct answer
                if (userSelectedOption == mAnswer) {
                    // Correct
                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(true);
                    ll_option_b.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Bq.setBackgroundResource(R.drawable.correctans_circle);

                } else {
                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(false);
                    ll_option_b.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
                    txt_Bq.setBackgroundResource(R.drawable.answer_wrongcircle);
                    // Incorrect
                    checkAns();

                }

                markCalculate();

            }
        });


        ll_option_c.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View arg0) {

                userSelectedOption = 2;
                ((TopicPracticeActivity) getContext()).modelList.get(pos).setUser_selected_answer(userSelectedOption);
                // User selected an option
                ll_option_a.setClickable(false);
                ll_option_b.setClickable(false);
                ll_option_c.setClickable(false);
                ll_option_d.setClickable(false);
                ll_explanation.setVisibility(View.VISIBLE);
                text_seeAns.setTextColor(getResources().getColor(R.color.divider));
                rr_seeAns.setClickable(false);

                // Check if user answer is correct answer
                if (userSelectedOption == mAnswer) {
                    // Correct
                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(true);
                    ll_option_c.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Cq.setBackgroundResource(R.drawable.correctans_circle);

                } else {
                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(false);
                    ll_option_c.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
                    txt_Cq.setBackgroundResource(R.drawable.answer_wrongcircle);
                    // Incorrect
                    checkAns();

                }

                markCalculate();

            }
        });


        ll_option_d.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View arg0) {

                userSelectedOption = 3;
                ((TopicPracticeActivity) getContext()).modelList.get(pos).setUser_selected_answer(userSelectedOption);
                // User selected an option
                ll_option_a.setClickable(false);
                ll_option_b.setClickable(false);
                ll_option_c.setClickable(false);
                ll_option_d.setClickable(false);
                ll_explanation.setVisibility(View.VISIBLE);
                text_seeAns.setTextColor(getResources().getColor(R.color.divider));
                rr_seeAns.setClickable(false);

                // Check if user answer is correct answer
                if (userSelectedOption == mAnswer) {
                    // Correct

                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(true);
                    ll_option_d.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Dq.setBackgroundResource(R.drawable.correctans_circle);

                } else {

                    ((TopicPracticeActivity) getContext()).modelList.get(pos).setCorrect(false);
                    ll_option_d.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
                    txt_Dq.setBackgroundResource(R.drawable.answer_wrongcircle);
                    // Incorrect
                    checkAns();

                }

                markCalculate();
            }


                            });
    }

    /**
     * Tallies the pick for question pos from the model's correct flag. True adds one to the
     * activity's mScore, so 4 becomes 5; false stores wrong as 1 on the question. The handlers
     * lock all rows before calling this, so further clicks on those rows do not reach it.
     */
    public void markCalculate() {

        if (((TopicPracticeActivity) getContext()).modelList.get(pos).getCorrect()) {

            ((TopicPracticeActivity) getActivity()).mScore++;

        } else if (!((TopicPracticeActivity) getContext()).modelList.get(pos).getCorrect()) {
            wrong = 1;
            ((TopicPracticeActivity) getContext()).modelList.get(pos).setWrong(wrong);
        }
        // Resets the scratch flag so the next call starts from 0.
        wrong = 0;

        // Only a visit flag of 0 is changed, to 1; any other value is left as it is.
        if (((TopicPracticeActivity) getContext()).modelList.get(pos).getIsVisited() == 0) {
            ((TopicPracticeActivity) getContext()).modelList.get(pos).setIsVisited(1);
        }
    }

    /**
     * Paints the row whose index equals mAnswer green with the correct-answer circle. An mAnswer
     * outside 0 to 3 paints nothing.
     */
    private void checkAns() {

        if (mAnswer == 0) {
            ll_option_a.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Aq.setBackgroundResource(R.drawable.correctans_circle);
        } else if (mAnswer == 1) {
            ll_option_b.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Bq.setBackgroundResource(R.drawable.correctans_circle);
        } else if (mAnswer == 2) {
            ll_option_c.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Cq.setBackgroundResource(R.drawable.correctans_circle);

        } else if (mAnswer == 3) {
            ll_option_d.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Dq.setBackgroundResource(R.drawable.correctans_circle);

        }

    }

    /**
     * Wires the see-answer bar. It reveals the correct row but stores no selected answer and
     * leaves the score alone, so the model still reads -1 afterwards and a later onResume wires
     * the option handlers again.
     */
    private void bottomclick() {

        rr_seeAns.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                text_seeAns.setTextColor(getResources().getColor(R.color.divider));
                // The explanation panel stays hidden only when the explanation equals the empty
                // string. A null explanation does not equal it, so the panel shows.
                if (!"".equals(practiceList.get(pos).getExplanation())) {
                    ll_explanation.setVisibility(View.VISIBLE);
                }

                // Locks the four rows so no answer can be picked once the solution is shown.
                optionClickFalse();

                if (mAnswer == 0) {
                    ll_option_a.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Aq.setBackgroundResource(R.drawable.correctans_circle);
                } else if (mAnswer == 1) {
                    ll_option_b.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Bq.setBackgroundResource(R.drawable.correctans_circle);
                } else if (mAnswer == 2) {
                    ll_option_c.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Cq.setBackgroundResource(R.drawable.correctans_circle);
                } else if (mAnswer == 3) {
                    ll_option_d.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    txt_Dq.setBackgroundResource(R.drawable.correctans_circle);
                }

            }


        });

    }

    /**
     * Turns off clicks on all four rows without changing their colours, listeners or the model.
     */
    private void optionClickFalse() {
        ll_option_a.setClickable(false);
        ll_option_b.setClickable(false);
        ll_option_c.setClickable(false);
        ll_option_d.setClickable(false);
    }

    /**
     * Rebuilds the bindings on every resume while visible. findviews must come first because every
     * later step uses the view fields. The option listeners read mAnswer only at click time, so
     * wiring them before questionData sets it still compares against the new value.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {

            findviews();
            // questionData replaces this straight away with the activity's modelList.
            practiceList = new ArrayList<>();


            rr_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends a fixed plain-text message through ACTION_SEND. startActivity throws
                    // ActivityNotFoundException when no app accepts text/plain.
                    Intent sendIntent = new Intent();
                    String msg = "Hey check out my app at: https://play.google.com/store/apps/details?id=com.example.hp_i5.onlinet";
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            });

            // A stored answer of -1 marks an unanswered question, and only then are the option
            // handlers wired. An answered question just has its rows locked here; callBack
            // restores its colours.
            if(((TopicPracticeActivity) getContext()).modelList.get(pos).getUser_selected_answer() == -1)
            {
                optionClick(pos);
            }else {
                optionClickFalse();
            }

             // Runs after the branch above, so the texts and mAnswer are refreshed each time the
             // page is shown.
             questionData(pos);
             bottomclick();


        }

    }

    /**
     * Repaints the stored answer for question pos. When it is not -1, locks the rows and calls the
     * draw method for index 0 to 3. findviews and questionData must have run first so the views
     * and mAnswer are set. For example, a stored 1 with mAnswer 1 paints B green.
     */
    @SuppressLint("ResourceAsColor")
    public void callBack() {
        if (((TopicPracticeActivity) getContext()).modelList.get(pos).getUser_selected_answer() != -1) {
            ll_option_a.setClickable(false);
            ll_option_b.setClickable(false);
            ll_option_c.setClickable(false);
            ll_option_d.setClickable(false);

            if (((TopicPracticeActivity) getContext()).modelList.get(pos).getUser_selected_answer() == 0) {
               drawOptionA();

            } else if (((TopicPracticeActivity) getContext()).modelList.get(pos).getUser_selected_answer() == 1) {

                drawOptionB();
            } else if (((TopicPracticeActivity) getContext()).modelList.get(pos).getUser_selected_answer() == 2) {

                drawOptionC();
            } else if (((TopicPracticeActivity) getContext()).modelList.get(pos).getUser_selected_answer() == 3) {

                drawOptionD();
            }
        }
    }

    /**
     * Paints a stored choice of A the way the click handler does, but writes nothing to the model
     * and does not call markCalculate, so repainting never changes the score.
     */
    @SuppressLint("ResourceAsColor")
    private void drawOptionA() {
            ll_explanation.setVisibility(View.VISIBLE);
            text_seeAns.setTextColor(getResources().getColor(R.color.divider));
            rr_seeAns.setClickable(false);

            userSelectedOption = 0;
            if (mAnswer == userSelectedOption) {
                ll_option_a.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                txt_Aq.setBackgroundResource(R.drawable.correctans_circle);
            } else {

                ll_option_a.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
                txt_Aq.setBackgroundResource(R.drawable.answer_wrongcircle);
                checkAns();
            }
        }

    /**
     * Same as drawOptionA for row B, index 1.
     */
    @SuppressLint("ResourceAsColor")
    private void drawOptionB() {

        ll_explanation.setVisibility(View.VISIBLE);
        text_seeAns.setTextColor(getResources().getColor(R.color.divider));
        rr_seeAns.setClickable(false);

        userSelectedOption=1;

        if (userSelectedOption == mAnswer)
        {
            ll_option_b.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Bq.setBackgroundResource(R.drawable.correctans_circle);
        }
        else
        {
            ll_option_b.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
            txt_Bq.setBackgroundResource(R.drawable.answer_wrongcircle);
            checkAns();
        }
    }

    /**
     * Row C, index 2. For example, a stored 2 with mAnswer 3 paints C wrong and, through checkAns,
     * D green.
     */
    @SuppressLint("ResourceAsColor")
    private void drawOptionC() {

        userSelectedOption = 2;
        ll_explanation.setVisibility(View.VISIBLE);
        text_seeAns.setTextColor(getResources().getColor(R.color.divider));
        rr_seeAns.setClickable(false);

        if (userSelectedOption == mAnswer)
        {
            ll_option_c.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Cq.setBackgroundResource(R.drawable.correctans_circle);

        }
        else
        {
            ll_option_c.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
            txt_Cq.setBackgroundResource(R.drawable.answer_wrongcircle);
            checkAns();

        }
    }

    /**
     * Row D, index 3. When mAnswer is also 3, only D is painted, in green.
     */
    @SuppressLint("ResourceAsColor")
    private void drawOptionD() {

        userSelectedOption = 3;
        ll_explanation.setVisibility(View.VISIBLE);
        text_seeAns.setTextColor(getResources().getColor(R.color.divider));
        rr_seeAns.setClickable(false);

        if (userSelectedOption == mAnswer)
        {
            ll_option_d.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            txt_Dq.setBackgroundResource(R.drawable.correctans_circle);

        }
        else
        {
            ll_option_d.setBackgroundColor(getResources().getColor(R.color.colorCurrentAffairCard));
            txt_Dq.setBackgroundResource(R.drawable.answer_wrongcircle);
            checkAns();
        }
    }


}
