package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.SecondaryQuestionActivity;

import org.json.JSONArray;

/**
 * Takes a category's question set, the JSON array text in the "data" extra, keeps it as the list
 * that the quiz screen reads and opens that screen. Data that is not a JSON array leaves no list.
 * MonthSecondActivity and PaperSecondActivity do the same through this code.
 */
public class SecondActivity extends AppCompatActivity {
    static JSONArray quesList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONArray list;
        try {
            list = new JSONArray(getIntent().getStringExtra("data"));
        } catch (Exception e) {
            list = null;
        }
        keepQuesList(list);
        startActivity(new Intent(this, questionActivity()));
        finish();
    }

    protected void keepQuesList(JSONArray list) {
        quesList = list;
    }

    protected Class<?> questionActivity() {
        return SecondaryQuestionActivity.class;
    }

    public static JSONArray getQuesList() {
        return quesList;
    }
}
