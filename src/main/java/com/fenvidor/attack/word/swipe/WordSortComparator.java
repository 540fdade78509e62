/*
 * Sorts words by length and then by String.compareTo. That comparison works on UTF-16 code units,
 * so case matters: "Zoo" comes before "ant" because they have the same length.
 */
package com.fenvidor.attack.word.swipe;

import java.util.Comparator;

/**
 * Orders the level's words for the word panel: shorter words first, words of one length
 * alphabetically.
 */
public class WordSortComparator implements Comparator<String> {

    public final MainActivity activity;

    public WordSortComparator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String first, String second) {
        if (first.length() != second.length()) {
            // Lengths are never negative, so the subtraction cannot overflow. "CAT" against "FISH"
            // gives 3 - 4 = -1, so CAT comes first.
            return first.length() - second.length();
        }
        // Equal words return 0, so duplicates stay next to each other.
        return first.compareTo(second);
    }
}
