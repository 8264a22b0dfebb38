package com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity;

import android.os.Bundle;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.Preferences;

/**
 * The scratch-card, payout and practice screens' base: the app's version and the newest one known,
 * and Preferences ready before their onCreate reads it.
 */
public class BaseActivity extends com.gk.hindi.general.knowledge.current_affairs_gk_gk.BaseActivity {
    protected String versionApp;
    protected String newVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preferences.init(this);
    }
}
