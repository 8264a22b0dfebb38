package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.PaperQuestionActivity;

import org.json.JSONArray;

/**
 * Takes a paper's question set and opens the paper quiz, which reads it from here.
 */
public class PaperSecondActivity extends SecondActivity {
    static JSONArray paperQuesList = null;

    @Override
    protected void keepQuesList(JSONArray list) {
        paperQuesList = list;
    }

    @Override
    protected Class<?> questionActivity() {
        return PaperQuestionActivity.class;
    }

    public static JSONArray getQuesList() {
        return paperQuesList;
    }
}
