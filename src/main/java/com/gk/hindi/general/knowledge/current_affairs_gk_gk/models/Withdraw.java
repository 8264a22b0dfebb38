package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models;

/**
 * A payout request: the amount, the mobile number it goes to, the user's name and the date.
 */
public class Withdraw {
    public String amount;
    public String mobileNo;
    public String userName;
    public String date;

    public Withdraw() {
        // Needed by the database to read a Withdraw back
    }

    public Withdraw(String amount, String mobileNo, String userName, String date) {
        this.amount = amount;
        this.mobileNo = mobileNo;
        this.userName = userName;
        this.date = date;
    }
}
