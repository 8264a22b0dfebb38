package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models.questionAnswer;

import java.util.List;

/**
 * A topic-practice question with its four answers, the index of the right one as text and its
 * explanation, and what the user did on its page.
 */
public class Question {
    private final String question;
    private final List<Answer> answers;
    private final String correctAnswer;
    private final String explanation;
    // The picked option, 0 to 3, or -1 while none is
    private int user_selected_answer = -1;
    private boolean correct;
    private int wrong;
    private int isVisited;

    public Question(String question, List<Answer> answers, String correctAnswer, String explanation) {
        this.question = question;
        this.answers = answers;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
    }

    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getUser_selected_answer() {
        return user_selected_answer;
    }

    public void setUser_selected_answer(int user_selected_answer) {
        this.user_selected_answer = user_selected_answer;
    }

    public boolean getCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(int isVisited) {
        this.isVisited = isVisited;
    }
}
