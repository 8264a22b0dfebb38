/*
 * Shows the amount from the Amount extra. Each tap of the pay button writes a Withdraw under
 * withdraw/<uid>, built from the saved mobile number and name plus today's date, then shows a
 * confirming toast.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gk.hindi.general.knowledge.current_affairs_gk_gk.R;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk.Preferences;
import com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.Withdraw;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the cash that SuperActivity hands over as "Amount" and sends it as a payout request to
 * the saved mobile number.
 */
public class PayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // A missing extra gives 0, which is still shown and sent.
        final int amount = getIntent().getIntExtra("Amount", 0);
        TextView amountTxt = findViewById(R.id.amountTxt);
        amountTxt.setText("Total cash " + amount);

        findViewById(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Withdraw withdraw = new Withdraw(String.valueOf(amount), Preferences.get("mobileNum"),
                        Preferences.get("userName"), new SimpleDateFormat("dd-MMM-yyyy").format(new Date()));
                // setValue replaces whatever is at this user's node, so a second tap overwrites
                // the earlier request instead of adding one. The toast shows without waiting for
                // the write to finish.
                FirebaseDatabase.getInstance().getReference().child("withdraw").child(getUid()).setValue(withdraw);
                Toast.makeText(PayActivity.this, R.string.withdraw_sent, Toast.LENGTH_LONG).show();
            }
        });
    }
}
