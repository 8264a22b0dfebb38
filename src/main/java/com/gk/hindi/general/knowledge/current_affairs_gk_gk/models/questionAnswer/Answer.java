/*
 * Holds one answer option's text, set once and read through getAnswer.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.questionAnswer;

public class Answer {
    private final String answer;

    public Answer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
