package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models;

/**
 * A user's scratch card: cardText is "true" once it is unlocked, cardValue the cash it holds.
 */
public class ScratchCard {
    public String cardText;
    public String time;
    public String cardValue;

    public ScratchCard() {
        // Needed by the database to read a ScratchCard back
    }

    public ScratchCard(String cardText, String time, String cardValue) {
        this.cardText = cardText;
        this.time = time;
        this.cardValue = cardValue;
    }

    public ScratchCard(String cardText, String cardValue) {
        this.cardText = cardText;
        this.cardValue = cardValue;
    }
}
