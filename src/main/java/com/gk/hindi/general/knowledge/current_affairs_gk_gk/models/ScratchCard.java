package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models;

/**
 * A user's scratch card: cardText is "true" once it is unlocked, cardValue the cash it holds, time
 * when it was written (ServerValue.TIMESTAMP going in, the server's time in milliseconds coming back).
 */
public class ScratchCard {
    public String cardText;
    public Object time;
    public String cardValue;

    public ScratchCard() {
        // Needed by the database to read a ScratchCard back
    }

    public ScratchCard(String cardText, Object time, String cardValue) {
        this.cardText = cardText;
        this.time = time;
        this.cardValue = cardValue;
    }

    public ScratchCard(String cardText, String cardValue) {
        this.cardText = cardText;
        this.cardValue = cardValue;
    }
}
