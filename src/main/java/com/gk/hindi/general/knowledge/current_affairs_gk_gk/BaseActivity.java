/*
 * Gives screens one reusable, non-cancelable loading dialog and the signed-in user's id. Calls to
 * showProgressDialog and hideProgressDialog pair up around each load.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Shared by the screens that load from the database: a loading dialog and the signed-in user's id.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first show and reused after that, so repeated shows all use one dialog.
     */
    private ProgressDialog mProgressDialog;

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // The isShowing check makes a hide with no dialog shown, or a second hide, do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Requires a signed-in user, since the id is read straight from getCurrentUser.
     */
    public String getUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
