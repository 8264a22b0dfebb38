package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

/**
 * A month's question set has the category format, so it goes the same way into the same quiz.
 */
public class MonthSecondActivity extends SecondActivity {
}
