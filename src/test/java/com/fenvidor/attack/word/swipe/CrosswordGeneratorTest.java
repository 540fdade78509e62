/*
 * Checks CrosswordGenerator on a fresh grid of 9 rows by 8 columns of Session cells, where row 0
 * is the bottom row. put writes a letter and enables its cell, and row reads one row back as text
 * with '.' for disabled cells, so each expectation is a picture of one row. The tests set
 * pendingWords, allWords, placedWords, wordsPlaced and randomizer directly. Random choices are
 * either allowed both outcomes, pinned with a fixed Randomizer or repeated 20 times.
 */
package com.fenvidor.attack.word.swipe;

import app.crossword.layout.CrosswordGenerator;
import app.crossword.layout.Randomizer;
import app.data.model.Session;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CrosswordGeneratorTest {

    private static Session[][] grid() {
        // Every cell gets its own Session, so no two grid positions share state.
        Session[][] grid = new Session[9][8];
        for (Session[] row : grid) {
            for (int j = 0; j < 8; j++) {
                row[j] = new Session();
            }
        }
        return grid;
    }

    private static void put(Session[][] grid, int row, int column, char letter) {
        // Enabling the cell is what makes row() and the generator see the letter.
        grid[row][column].letter = letter;
        grid[row][column].enabled = true;
    }

    private static String row(Session[][] grid, int row) {
        StringBuilder text = new StringBuilder();
        for (Session cell : grid[row]) {
            // A disabled cell prints as '.' whatever letter it holds.
            text.append(cell.enabled ? cell.letter : '.');
        }
        return text.toString();
    }

    @Test
    public void theFirstWordIsCentredOnTheBottomRow() {
        CrosswordGenerator generator = new CrosswordGenerator();
        Session[][] grid = grid();
        generator.pendingWords.add("DOG");
        generator.placeFirstWord(grid);
        String bottom = row(grid, 0);
        // Three letters in eight columns leave five free, two before the word and three after. The
        // letters may run either way, so both spellings pass.
        assertTrue(bottom, bottom.equals("..DOG...") || bottom.equals("..GOD..."));
        assertEquals("........", row(grid, 1));
        // Placing the first word takes it out of pendingWords.
        assertTrue(generator.pendingWords.isEmpty());
    }

    private static void fillColumn(Session[][] grid, int column, char letter) {
        for (int row = 0; row < 9; row++) {
            put(grid, row, column, letter);
        }
    }

    @Test
    public void aRowWordSkipsFullColumnsAndKeepsTheirLetters() {
        CrosswordGenerator generator = new CrosswordGenerator();
        Session[][] grid = grid();
        // Columns 2 and 4 are full from the bottom row to the top.
        fillColumn(grid, 2, 'F');
        fillColumn(grid, 4, 'G');
        generator.placeWordInRow(grid, "ABC", 0, Randomizer.ORIENTATION_VERTICAL);
        // The full columns keep F and G, and A, B and C go to the free cells 3, 5 and 6 of the
        // bottom row.
        assertEquals("..FAGBC.", row(grid, 0));
        // The top row holds only the full columns' letters, so the row word changed nothing above
        // row 0.
        assertEquals("..F.G...", row(grid, 8));
    }

    @Test
    public void aColumnWordWithNoRoomToShiftIntoIsNotCountedAsPlaced() {
        CrosswordGenerator generator = new CrosswordGenerator();
        // The randomizer ignores its exclusions and always answers 1, so every run makes the same
        // choice.
        generator.randomizer = new Randomizer() {
            @Override
            public int randomIndexExcluding(ArrayList<Integer> exclusionList, int low, int high) {
                return 1;
            }
        };
        Session[][] grid = grid();
        // Every bottom cell except column 3 is filled, A to H with D left out.
        for (int column = 0; column < 8; column++) {
            if (column != 3) {
                put(grid, 0, column, (char) ('A' + column));
            }
        }
        // Starting from 1 lets the check below see whether the count moved.
        generator.wordsPlaced = 1;
        generator.placeWordInColumns(grid, "XY", 2);
        assertEquals("ABC.EFGH", row(grid, 0));
        assertEquals("........", row(grid, 1));
        // The grid is unchanged and the count stays 1, so a word that could not be placed is not
        // counted.
        assertEquals(1, generator.wordsPlaced);
    }

    @Test
    public void wordHitsAreFoundInRowsAndColumnsBothWays() {
        CrosswordGenerator generator = new CrosswordGenerator();
        // FISH is in the word list but is never laid on the grid.
        generator.allWords.addAll(Arrays.asList("CAT", "DOG", "EMU", "FISH"));
        Session[][] grid = grid();
        // Row 4 reads TAC from left to right, so CAT is found right to left.
        put(grid, 4, 0, 'T');
        put(grid, 4, 1, 'A');
        put(grid, 4, 2, 'C');
        // Column 5 holds G, O, D from the bottom up, so DOG is found reading top down.
        put(grid, 0, 5, 'G');
        put(grid, 1, 5, 'O');
        put(grid, 2, 5, 'D');
        // Column 7 holds E, M, U from the bottom up, so EMU is found reading upward.
        put(grid, 0, 7, 'E');
        put(grid, 1, 7, 'M');
        put(grid, 2, 7, 'U');
        // Three of the four words are on the grid, so the count is 3.
        assertEquals(3, generator.countWordHits(grid));
        assertTrue(generator.placedWords.containsAll(Arrays.asList("CAT", "DOG", "EMU")));
        assertTrue(!generator.placedWords.contains("FISH"));
    }

    @Test
    public void fillGridLaysTheRemainingWordsAgain() {
        // One generator serves every attempt, so each fillGrid call has to start again from
        // allWords rather than from whatever the previous run left behind.
        CrosswordGenerator generator = new CrosswordGenerator();
        generator.allWords.addAll(Arrays.asList("CAT", "DOG", "FISH"));
        boolean formable = false;
        // fillGrid is random, so it runs 20 times on fresh grids.
        for (int attempt = 0; attempt < 20; attempt++) {
            Session[][] grid = grid();
            generator.fillGrid(grid);
            assertTrue(generator.pendingWords.isEmpty());
            // Counts the letters in the bottom row by removing the '.' cells.
            assertTrue(row(grid, 0).replace(".", "").length() >= 3);
            for (Session[] row : grid) {
                for (Session cell : row) {
                    // Any enabled cell must hold a letter found somewhere in CAT, DOG or FISH,
                    // checked against their joined letters.
                    assertTrue(!cell.enabled || "CATDOGFISH".indexOf(cell.letter) >= 0);
                }
            }
            // |= keeps formable true once any single run forms a word.
            formable |= generator.countWordHits(grid) > 0;
        }
        assertTrue(formable);
    }
}
