/*
 * Parses the JSON question set into Question objects, each holding its Answer options. A ViewPager
 * then makes one ThreeFragment per question, and all pages share the same modelList.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.fragment.ThreeFragment;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.questionAnswer.Answer;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.questionAnswer.Question;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Topic practice: the set in the "data" extra, one ThreeFragment page a question. mScore counts
 * the right answers that the pages report.
 */
public class TopicPracticeActivity extends BaseActivity {
    public ArrayList<Question> modelList = new ArrayList<>();
    public int mScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_practice);
        try {
            // Each item needs a Question, Answers (each with an Answer field) and a CorrectAnswer.
            // Explanation is optional, and optString turns a missing one into an empty string.
            JSONArray set = new JSONArray(getIntent().getStringExtra("data"));
            for (int i = 0; i < set.length(); i++) {
                JSONObject item = set.getJSONObject(i);
                JSONArray answersJson = item.getJSONArray("Answers");
                ArrayList<Answer> answers = new ArrayList<>();
                for (int j = 0; j < answersJson.length(); j++) {
                    answers.add(new Answer(answersJson.getJSONObject(j).getString("Answer")));
                }
                modelList.add(new Question(item.getString("Question"), answers,
                        item.getString("CorrectAnswer"), item.optString("Explanation")));
            }
        } catch (Exception e) {
            // A parse error stops the loop where it failed, so questions read before it stay in
            // modelList and still get pages. A missing or malformed extra leaves the pager empty.
            Toast.makeText(this, "Go back & Try again questions not fetch", Toast.LENGTH_LONG).show();
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets the whole list plus its own index. Choices recorded on a Question
                // are therefore visible to the activity through modelList.
                return new ThreeFragment(modelList, position);
            }

            @Override
            public int getCount() {
                return modelList.size();
            }
        });
    }
}
