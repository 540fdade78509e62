/*
 * Lays out a list of words on a 9-row by 8-column grid of Session cells, where enabled marks a
 * filled cell and letter holds its character. buildGrid chooses how many words from the JSON array
 * to use by difficulty and sorts them. It puts one word into row 0 through placeFirstWord, then
 * hands each remaining word to placeWord, which tries a row placement and otherwise a column
 * placement; fillGrid repeats the placement on a shuffled order of the same words. Placement moves
 * letters upward into empty cells and pushes columns down to open a cell, and countWordHits reads
 * each row and column back as text to count which words appear. The counters and word lists are
 * instance fields shared by all these methods; buildGrid resets both, fillGrid only the counters.
 */
package app.crossword.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.model.Session;

public class CrosswordGenerator {

	/**
	 * Number of words put on the grid by any route; placeWordInRow reads 0 as "center the word",
	 * and placeWord and placeWordInColumns read 1 as "only the first word is down".
	 */
	public int wordsPlaced = 0;
	/**
	 * Counts only row placements: the first word and each success of tryPlaceInRow.
	 */
	public int wordsAdded = 0;
	/**
	 * Counts calls of placeWordInColumns that reach their end; the early return when lastColumn is
	 * 7 skips this count and wordsPlaced.
	 */
	public int columnPlacements = 0;
	/**
	 * Row and column visiting orders for the letter-scatter fallback in placeWordInColumns;
	 * buildGrid sets them to 0..8 and 0..7, and before that they hold zeros.
	 */
	public int[] rowOrder = new int[9];
	public int[] columnOrder = new int[8];
	/**
	 * Shared source of orientations, shifts and bounded random indices for every placement step.
	 */
	public Randomizer randomizer = new Randomizer();

	// Words found on the grid.
	public ArrayList<String> placedWords = new ArrayList<String>();
	// Words that still require a placement.
	public ArrayList<String> pendingWords = new ArrayList<String>();
	// All words that must be placed on a grid.
	public ArrayList<String> allWords = new ArrayList<String>();

	/**
	 * Place word horizontally
	 *
	 * @param completesession1 grid
	 * @param word word to place
	 * @param index row
	 * @param orientation orientation, the word is reversed for ORIENTATION_HORIZONTAL
	 */
	public final void placeWordInRow(Session[][] completesession1, String word, int index, int orientation) {
		try {
			// The reversed text is written left to right, so the word reads right to left on the
			// grid; collectContainedWords also checks reversed words, so either reading counts as
			// a hit.
			word = (orientation == randomizer.ORIENTATION_HORIZONTAL) ? reverse(word) : word;

			int startIndex = 0;
			if (wordsPlaced == 0) {
				// The first word is centered: length 4 gives (8 - 4) / 2 = 2, filling columns 2 to
				// 5; an odd gap leans left, so length 5 gives 1.
				startIndex = (8 - word.length()) / 2;
			} else {
				// Scans empty cells left to right and keeps as startIndex each one that still has
				// at least word.length() empty cells from it to column 7; the first empty cell
				// with too few leaves the block holding the last kept value. Example on an empty
				// row with a 3-letter word: columns 0 to 5 pass, column 6 has only 2, so
				// startIndex is 5. If no empty cell fails, the block falls through and resets
				// startIndex to 0.
				findStart: {
					for (int i = 0; i < 8; i++) {
						if (completesession1[index][i].enabled == false) {
							int temp = 0;
							for (int f = i; f < 8; f++) {
								if (completesession1[index][f].enabled == false) {
									temp++;
								}
							}

							// if continues space is less then word length
							if (temp < word.length()) {
								break findStart;
							}
							startIndex = i;
						}
					}
					startIndex = 0;
				}
			}

			int endIndex = startIndex + word.length();
			System.out.println(">>> hR data 00::::" + word + ":::" + startIndex+ "::" + endIndex + "::" + index);
			int startcolumn = startIndex;
			// i counts letters, r indexes the word and startcolumn is the grid cell, which runs
			// ahead of i when a filled cell is skipped.
			for (int i = startIndex, r = 0; i < endIndex; i++, startcolumn++, r++) {
				System.out.println(">>>> column index::::" + startcolumn);
				if (completesession1[index][startcolumn].enabled) {
					// A lowest filled row below 8 means the column has a free cell at its bottom,
					// so shiftColumnDown can push the cells from this row down by one and free the
					// current cell.
					if (lastFilledRow(completesession1, startcolumn) < 8) // needs shift
					{
						System.out.println(">>>> can shift to top::::" + startcolumn);
						shiftColumnDown(completesession1, index, startcolumn);
					} else {
						// move on to the next empty column of this row
						for (; startcolumn < 8; startcolumn++) {
							if (!completesession1[index][startcolumn].enabled) {
								break;
							}
						}
						// With no empty cell left in the row the column becomes -1, so the next
						// grid access throws the ArrayIndexOutOfBoundsException caught below.
						if (startcolumn == 8) {
							startcolumn = -1;
						}
					}
				}
				// A letter is written in place only in row 0 or under a filled cell; otherwise
				// placeLetterAbove moves it up to the highest empty cell of the column, so no gap
				// opens above it.
				if (index <= 0 || completesession1[index - 1][startcolumn].enabled) {
					completesession1[index][startcolumn].letter = word.charAt(r);
					// position is the bitwise OR of row and column, so it is not unique: row 2,
					// column 1 and row 3, column 0 both give 3.
					completesession1[index][startcolumn].position = index | startcolumn;
					completesession1[index][startcolumn].enabled = true;
				} else {
					System.out.println(">>>> shifting letter to bottom::::::" + startcolumn + ":::" + index);
					placeLetterAbove(completesession1, word.charAt(r), index, startcolumn);
				}

			}

		} catch (ArrayIndexOutOfBoundsException e) {
			// An index leaving the grid ends this placement, keeping the letters already written;
			// this method never changes wordsPlaced.
			e.printStackTrace();
		}
	}

	public final void placeLetterAbove(Session[][] session, char letter, int index, int startcolumn) {
		// Walks up from row index while cells are empty and writes into the topmost cell of that
		// empty run: rows 2 to 5 empty with row 1 filled and index 5 gives row 2. The starting
		// cell is checked first, so if it is filled the letter replaces it in place.
		int finalpos = index;
		while (index >= 0 && !session[index][startcolumn].enabled) {
			finalpos = index;
			index--;
		}

		session[finalpos][startcolumn].letter = letter;
		session[finalpos][startcolumn].position = finalpos | startcolumn;
		session[finalpos][startcolumn].enabled = true;

	}

	/**
	 * Place word vertically
	 *
	 * @param session grid
	 * @param word word to place
	 * @param row first row
	 * @param column column
	 * @param shift the word is reversed for SHIFT_LEFT
	 */
	public final void placeWordInColumn(Session[][] session, String word, int row, int column, int shift) {
		// SHIFT_LEFT makes the word read bottom to top.
		word = (shift == randomizer.SHIFT_LEFT) ? reverse(word) : word;

		// Letters go downward from row; both callers first check that row + word.length() is at
		// most 9, so the last letter lands at row 8 or above.
		int endIndex = row + word.length();
		int charindex = 0;
		for (int i = row; i < endIndex; i++, charindex++) {
			session[i][column].letter = word.charAt(charindex);
			session[i][column].position = i | column;
			session[i][column].enabled = true;
		}

		// If upper cell is empty that means we need to shift.
		if (row != 0 && !session[row - 1][column].enabled) {
			System.out.println(">>> shifting vertical word to bottom::::"+ row +":::"+column);
			int lastRow = lastFilledRow(session, column);
			if (row != 0 && !session[row - 1][column].enabled) // needs shift
			{
				// Moves each filled cell from row to lastRow up to the highest empty cell above it
				// and clears the old cell. Example: rows 0 and 1 filled and a 2-letter word
				// written at rows 3 and 4: row 3 moves to 2, then row 4 moves into the freed row
				// 3, and row 4 ends empty.
				for (int i = row; i <= lastRow; i++) {
					if (session[i][column].enabled) {
						int temp = i - 1;
						int ii = temp;
						while (ii >= 0 && !session[ii][column].enabled) {
							temp = ii;
							ii--;
						}
						System.out.println(">>> final row to set letter::::" + temp);
						session[temp][column].letter = session[i][column].letter;
						session[temp][column].position = temp | column;
						session[temp][column].enabled = true;
						session[i][column].enabled = false;
					}
				}
				// Clears the bottom cell the column's letters moved up from.
				session[lastRow][column].enabled = false;

			} else {
				System.out.println(">>>> unable to shift To BOTTOM");
			}
		}
	}


	/**
	 * if a word contain in existing list they move into placedwords and remove from a list.
	 *
	 * @param list words still to find
	 * @param word letters of a grid line
	 * @return number of words found
	 */
	public final int collectContainedWords(ArrayList<String> list, String word) {
		int found = 0;

		// Runs from the end so list.remove(j) does not shift entries still to be checked.
		for (int j = list.size() - 1; j >= 0; j--) {
			// A word counts if the line contains it in either reading direction; because it is
			// then removed, each list entry scores at most once per list.
			if (word.contains(list.get(j)) || word.contains(reverse(list.get(j)))) {
				found++;
				System.out.println(">>>> contains:>>>> " + list.get(j));
				placedWords.add(list.get(j));
				list.remove(j);
			}
		}
		return found;
	}

	/**
	 * Find how many empty spaces on given row
	 *
	 * @param completesession grid
	 * @param row row
	 * @return number of empty cells
	 */
	public final int countEmptyInRow(Session[][] completesession, int row) {
		// Only columns 0 to 7 are counted.
		int count = 0;
		for (int i = 0; i < 8; i++) {
			if (!completesession[row][i].enabled) {
				count++;
			}
		}
		return count;
	}

	public final int lastFilledRow(Session[][] session, int column) {
		// Scans up from row 8, so it returns the lowest filled row, which for letters stacked from
		// row 0 is the column's height minus one; an empty column gives -1.
		for (int row = 8; row >= 0; row--) {
			if (session[row][column].enabled) {
				return row;
			}
		}
		return -1;
	}

	/**
	 * Build crossword grid from the JSON word list.
	 */
	public Session[][] buildGrid(Session[][] session, JSONObject json, int difficulty, int seed) throws JSONException {
		// The loading check below keeps words of at most crosswordSize - 1 = 8 letters, the row
		// width.
		int crosswordSize = 9;

		try {

			// Identity orders for the scatter fallback in placeWordInColumns.
			for (int i = 0; i < rowOrder.length; i++) {
				rowOrder[i] = i;
			}
			for (int i = 0; i < columnOrder.length; i++) {
				columnOrder[i] = i;
			}
			JSONArray words = json.getJSONArray("e");
			// Picks the word-count band for difficulty 5 and above: a seed of 25 gives 3, so with
			// more than 8 words 6 or 7 of them are used.
			int count = seed % 11;
			int tempcount = words.length();

			// Choose how many words are used for the difficulty.
			if (tempcount > 6 && difficulty == 1) {
				// randomIndexExcluding(null, low, high) returns low to high - 1, so difficulty 1
				// with more than 6 words uses 4 or 5; with fewer words every word is kept.
				tempcount = randomizer.randomIndexExcluding(null, 4, 6);
			} else if (tempcount > 8 && difficulty == 2) {
				tempcount = randomizer.randomIndexExcluding(null, 4, 8);
			} else if (tempcount > 8 && difficulty == 3) {
				tempcount = randomizer.randomIndexExcluding(null, 4, 9);
			} else if (tempcount > crosswordSize && difficulty == 4) {
				tempcount = randomizer.randomIndexExcluding(null, 5, 10);
			} else if (difficulty >= 5) {
				if (tempcount > 8 && count <= 3) {
					tempcount = randomizer.randomIndexExcluding(null, 6, 8);
				} else if (tempcount > 9 && count >= 4 && count <= 7) {
					tempcount = randomizer.randomIndexExcluding(null, 7, 10);
				} else if (tempcount > 12 && count >= 4 && count <= 10) {
					// Counts 4 to 7 get here only with at most 9 words, which also fails this
					// test, so this band in effect covers counts 8 to 10 with more than 12 words.
					tempcount = randomizer.randomIndexExcluding(null, 9, 12);
				}
			}

			// Lists and counters restart so the same generator can build another grid; fillGrid
			// later relies on the allWords filled here.
			allWords.clear();
			pendingWords.clear();
			placedWords.clear();

			wordsPlaced = 0;
			wordsAdded = 0;
			columnPlacements = 0;
			// Load words from JSON and collect them into array.
			for (int i = 0; i < tempcount && i < words.length(); i++) {
				// Both tests reduce to a length of at most 8; a longer word is skipped and
				// tempcount grows by one so the next word takes its slot, e.g. tempcount 4 with a
				// 10-letter word at index 1 loads indices 0, 2, 3 and 4.
				if (words.getString(i).length() <= crosswordSize && words.getString(i).length() <= crosswordSize - 1) {
					pendingWords.add(words.getString(i));
				} else {
					tempcount++;
				}
			}
			// Sorts longest first; the sort is stable, so equal lengths keep JSON order. Since
			// placement takes words from the end, the shortest goes into row 0 and the rest follow
			// from shorter to longer.
			Collections.sort(pendingWords, new Comparator<String>() {
				@Override
				public int compare(String s, String s1) {
					return s1.length() - s.length();
				}
			});
			// allWords keeps the whole chosen set after pendingWords is consumed, for
			// countWordHits and fillGrid.
			allWords.addAll(pendingWords);

			// Needs at least one loaded word, since placeFirstWord reads the last entry of
			// pendingWords.
			placeFirstWord(session);

			// Place the remaining words.
			for (int i = pendingWords.size() - 1; i >= 0; i--) {
				// Removing index i after each placement empties pendingWords from the back.
				String word = pendingWords.get(i);
				placeWord(session, word);
				pendingWords.remove(i);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// An out-of-range index stops the build, and the grid is returned as far as it was
			// filled.
			e.printStackTrace();
		}
		return session;
	}

	/**
	 * Check how many words are met in current grid layout
	 *
	 * @param completesession1 grid
	 * @return number of words found
	 */
	public int countWordHits(Session[][] completesession1) {

		// Rebuilt on each call so placedWords lists only the words found in this layout.
		placedWords.clear();
		int hit = 0;

		// Separate copies for columns and rows, so a word can score once in each direction and the
		// total can reach twice allWords.size().
		ArrayList<String> list = new ArrayList<String>();
		list.addAll(allWords);

		StringBuilder builder = new StringBuilder();

		// check vertically
		for (int i = 0; i < 8; i++) {
			builder.setLength(0);
			// Empty cells are skipped, so letters on both sides of a gap join into one string; the
			// check runs after every row, on each growing prefix of the column.
			for (int j = 0; j < 9; j++) {
				if (completesession1[j][i].enabled) {
					char temp = completesession1[j][i].letter;
					builder.append(temp);
				}
				System.out.println(">>>>> words verticals ::" + builder.toString() + ":::" + allWords);
				hit += collectContainedWords(list, builder.toString());

			}
		}

		ArrayList<String> list2 = new ArrayList<String>();
		list2.addAll(allWords);

		// check horizontally
		for (int i = 0; i < 9; i++) {

			// Each row is checked once, after all 8 columns are read.
			builder.setLength(0);
			for (int j = 0; j < 8; j++) {
				if (completesession1[i][j].enabled) {
					char temp = completesession1[i][j].letter;
					builder.append(temp);
				}

			}
			System.out.println(">>>>> words horizontals ::" + builder.toString() + ":::" + allWords);

			hit += collectContainedWords(list2, builder.toString());
		}

		return hit;
	}

	public final String reverse(String value) {
		StringBuffer sb = new StringBuffer(value);
		sb.reverse();

		return sb.toString();
	}

	/**
	 * Place the last pending word in the top row.
	 *
	 * @param session grid
	 */
	public final void placeFirstWord(Session[][] session) {

		// The last entry: the shortest word after buildGrid's sort, or a random one after
		// fillGrid's shuffle.
		final int lastIndex = pendingWords.size() - 1;
		final String firstWord = pendingWords.get(lastIndex);

		int orientation = randomizer.randomOrientation();

		// With wordsPlaced at 0, placeWordInRow centers it in row 0, reversed when the orientation
		// is ORIENTATION_HORIZONTAL.
		placeWordInRow(session, firstWord, 0, orientation);

		// remove(Object) takes out the first equal entry; equal strings are interchangeable, so a
		// duplicate word still leaves one copy pending.
		pendingWords.remove(firstWord);

		// On a fresh start both counters reach 1 here, which the later placement steps read as
		// "only the first word is down".
		wordsPlaced++;
		wordsAdded++;

	}

	/**
	 * Place a single word onto the grid.
	 *
	 * @param completesession grid
	 * @param word word to place
	 */
	public final void placeWord(Session[][] completesession, String word) {
		try {
			// Uses 0 and 1 from nextInt(2), not the Randomizer constants.
			int orientation = randomizer.random.nextInt(2);

			if (wordsPlaced == 1) {
				// Sends the second word straight to a column placement.
				orientation = 1;
			}
			System.out.println(">>>> orientation::::" + orientation);

			System.out.println(">>>> word::::" + word);

			boolean placeInColumns = true;

			// Carries the word length into placeWordInColumns.
			int charPos = word.length();

			// 0 tries a row first
			if (orientation == 0) {
				placeInColumns = !tryPlaceInRow(completesession, word);
			}

			// if word is not placed in a row then try to place in columns
			if (placeInColumns)
				placeWordInColumns(completesession, word, charPos);
		} catch (ArrayIndexOutOfBoundsException e) {
			// Index errors from either route end this word's placement; the caller still removes
			// it from pendingWords.
			e.printStackTrace();
		}
		return;
	}

	public final void placeWordInColumns(Session[][] completesession1, String word, int charPos) {

		int firstColumn;
		int lastColumn;

		// first filled column of the top row
		firstColumn = -1;
		// firstColumn stays -1 when row 0 has no letters.
		for (int i = 0; i < 8; i++) {
			if (completesession1[0][i].enabled) {
				firstColumn = i;
				break;
			}
		}

		// last filled column of the top row
		lastColumn = 7;
		// Counts down past trailing empty cells, so lastColumn never exceeds 7 and reaches -1 for
		// an empty row.
		for (int i = lastColumn; i >= 0; i--) {
			if (!completesession1[0][i].enabled) {
				lastColumn--;
			} else {
				break;
			}
		}

		int targetRow = 0;
		// The second word starts at row 0 while row 0 has any empty cell; once row 0 is full it
		// starts at findEmptyRow's result.
		if (wordsPlaced == 1) {
			int count = countEmptyInRow(completesession1, 0);
			if (count < 1) {
				int vertical = findEmptyRow(completesession1, firstColumn, lastColumn);
				targetRow = vertical;
			}
		} else {
			targetRow = findEmptyRow(completesession1, firstColumn, lastColumn);
		}

		ArrayList<Integer> excludedColumns = null;
		// Columns already filled in the target row are excluded, so randomIndex is drawn among
		// that row's empty cells; the second word gets no exclusions.
		if (wordsPlaced != 1) {
			try {
				excludedColumns = new ArrayList<Integer>();
				for (int i = 0; i < 8; i++) {

					if (completesession1[targetRow][i].enabled) {
						excludedColumns.add(i);
					}

				}
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();

			}
		}
		System.out.println(">>>> numbers to exclude::::"+excludedColumns);
		// randomIndex lies in [firstColumn, lastColumn), so it never equals lastColumn.
		int randomIndex = randomizer.randomIndexExcluding(excludedColumns, firstColumn, lastColumn);
		System.out.println(">>>> vertical data are::::"+targetRow+"::::"+firstColumn+":::"+lastColumn+":::"+randomIndex);
		// Row 0's letters begin right of column 0, leaving room to shift cells left into column
		// firstColumn - 1. Example: row 0 holding columns 2 to 5 gives firstColumn 2, lastColumn 5
		// and randomIndex 2, 3 or 4.
		if (firstColumn > 0) {
			System.out.println(">>>> shift to left::::");
			if (!completesession1[targetRow][randomIndex].enabled) {
				// The word fits when its last letter lands at row 8 or above: targetRow 3 allows
				// up to 6 letters.
				if ((targetRow + word.length()) <= 9) {
					int shift = randomizer.randomShift();
					placeWordInColumn(completesession1, word, targetRow, randomIndex, shift);
				} else {

					// Otherwise letters are scattered into empty cells, visiting rows by rowOrder
					// and columns by columnOrder, left to right or right to left at random; s
					// stops at word.length() - 1, so the first word.length() - 1 letters are
					// written.
					Random rand = new Random();
					int value = rand.nextInt(2);
					if (value == 0) {
						int s = 0;
						for (int i = 0; i < 9; i++) {
							if (s == word.length() - 1) {
								break;
							}
							int top = rowOrder[i];

							for (int l = 0; l < 8 && s != word.length() - 1; l++) {
								int ck = columnOrder[l];
								if (!completesession1[top][ck].enabled) {
									completesession1[top][ck].letter = word.charAt(s);
									completesession1[top][ck].position = top | ck;
									completesession1[top][ck].enabled = true;
									s++;
								}

							}
						}
					} else {
						int s = 0;
						for (int i = 0; i < 9; i++) {
							if (s == word.length() - 1) {
								break;
							}
							int top = rowOrder[i];

							for (int l = 7; l >= 0 && s != word.length() - 1; l--) {
								int ck = columnOrder[l];
								if (!completesession1[top][ck].enabled) {
									completesession1[top][ck].letter = word.charAt(s);
									completesession1[top][ck].position = top | ck;
									completesession1[top][ck].enabled = true;
									s++;
								}

							}
						}
					}

					System.out.println(">>>> can't arrange word vertically 000....");
				}
			} else {

				// The target cell is taken, so each row of the word makes room by shifting instead
				// of stacking.
				int shift = randomizer.randomShift();
				word = (shift == randomizer.SHIFT_LEFT) ? reverse(word) : word;
				int l = 0;
				for (int i = targetRow; i < word.length() + targetRow; i++) {
					// Shifts row i's cells between firstColumn-1 and randomIndex one column left, so
					// randomIndex can take the next letter.
					for (int j = firstColumn - 1; j < randomIndex; j += 1) {
						if (completesession1[i][j + 1].enabled) {
							System.out.println(">>>>> randomIndex loop:::::" + i + ":: " + (j + 1) + "::::"
									+ completesession1[i][j + 1].letter);

							completesession1[i][j].letter = completesession1[i][j + 1].letter;
							completesession1[i][j].position = i | j;
							completesession1[i][j].enabled = true;
						}
					}
					// The letter goes into the cell vacated by the shift. Example: firstColumn 2
					// and randomIndex 4 copy columns 2, 3 and 4 into 1, 2 and 3, then write at 4.
					completesession1[i][randomIndex].letter = word.charAt(l);
					completesession1[i][randomIndex].position = i | randomIndex;
					completesession1[i][randomIndex].enabled = true;
					l++;
				}

			}
		} else if (lastColumn < 8 && randomIndex != lastColumn)
		{
			// Mirrors the left case, shifting cells right toward column lastColumn + 1.
			System.out.println(">>>> shift to right::::");
			// Reached when firstColumn is not above 0, so nothing can shift left.
			if (!completesession1[targetRow][randomIndex].enabled) {
				if ((targetRow + word.length()) <= 9) {
					int shift = randomizer.randomShift();
					placeWordInColumn(completesession1, word, targetRow, randomIndex, shift);
				} else {

					// Same scatter fallback as the left case.
					Random rand = new Random();
					int value = rand.nextInt(2);
					if (value == 0) {

						int s = 0;
						for (int i = 0; i < 9; i++) {
							if (s == word.length() - 1) {
								break;
							}
							int top = rowOrder[i];

							for (int l = 0; l < 8 && s != word.length() - 1; l++) {
								int ck = columnOrder[l];
								if (!completesession1[top][ck].enabled) {
									completesession1[top][ck].letter = word.charAt(s);
									completesession1[top][ck].position = top | ck;
									completesession1[top][ck].enabled = true;
									s++;
								}

							}
						}
					} else {

						int s = 0;
						for (int i = 0; i < 9; i++) {
							if (s == word.length() - 1) {
								break;
							}
							int top = rowOrder[i];

							for (int l = 7; l >= 0 && s != word.length() - 1; l--) {
								int ck = columnOrder[l];
								if (!completesession1[top][ck].enabled) {
									completesession1[top][ck].letter = word.charAt(s);
									completesession1[top][ck].position = top | ck;
									completesession1[top][ck].enabled = true;
									s++;
								}

							}
						}
					}

					System.out.println(">>>> can't arrange word vertically 111....");
				}
			} else if (lastColumn == 7) {
				// No free column right of the top row's letters to shift into: the word is not
				// placed.
				return;
			} else {
				try {
					int shift = randomizer.randomShift();
					word = (shift == randomizer.SHIFT_LEFT) ? reverse(word) : word;

					int l = 0;
					for (int i = targetRow; i < word.length() + targetRow; i++) {
						// Walks j from lastColumn + 1 down, so each cell is copied right before
						// its left neighbour overwrites it. Example: lastColumn 4 and randomIndex
						// 1 copy columns 4, 3, 2 and 1 into 5, 4, 3 and 2, then write at 1.
						for (int j = lastColumn + 1; j > randomIndex; j -= 1) {
							System.out.println(">>>>> randomIndex loop str:::::" + i + ":: " + j + "::::"
									+ completesession1[i][j].letter);

							if (completesession1[i][j - 1].enabled) {
								completesession1[i][j].letter = completesession1[i][j - 1].letter;
								completesession1[i][j].position = i | j;
								completesession1[i][j].enabled = true;
							}
						}

						completesession1[i][randomIndex].letter = word.charAt(l);
						completesession1[i][randomIndex].position = i | randomIndex;
						completesession1[i][randomIndex].enabled = true;
						l++;
					}

				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();

				}
			}
		}

		else {
			// Neither shift branch applies; only the letter and position of the target cell are
			// set, and enabled stays as it was.
			completesession1[targetRow][randomIndex].letter = word.charAt(0);
			completesession1[targetRow][randomIndex].position = targetRow | randomIndex;
		}
		// The lastColumn == 7 return above skips these counts, so such a word is not counted as
		// placed.
		wordsPlaced++;
		columnPlacements++;
		return;

	}


	public final boolean tryPlaceInRow(Session[][] completesession1, String word) {

		boolean isPlaced = false;

		int row = -1;
		// Looks for the first of rows 0 to 7 with at least as many empty cells as letters; those
		// cells need not be adjacent. With no such row nothing changes and false is returned.
		for (int i = 0; i < 8; i++) {
			int emptyCount = countEmptyInRow(completesession1, i);
			if (emptyCount >= word.length()) {
				row = i;
				break;
			}
		}

		if (row != -1) {

			int orientation = randomizer.randomOrientation();

			// randomOrientation is drawn twice: once to choose this right-to-left writer over
			// placeWordInRow, then again to decide whether to reverse the word.
			if (orientation == randomizer.ORIENTATION_HORIZONTAL) {
				int direction = randomizer.randomOrientation();
				word = (direction == randomizer.ORIENTATION_HORIZONTAL) ? reverse(word) : word;

				int lastcolumn = 7;
				int indexRed = lastcolumn;

				// Scans empty columns from 7 leftward, keeping each one with at least
				// word.length() empty cells in columns 0 to it; the first that fails ends the
				// scan. Example on an empty row with 3 letters: columns 7 down to 2 pass and
				// column 1 has only 2, so indexRed is 2.
				for (int i = lastcolumn; i >= 0; i--) {
					if (completesession1[row][i].enabled == false) {
						int t = 0;
						for (int j = 0; j <= i; j++) {
							if (completesession1[row][j].enabled == false) {
								t++;
							}
						}
						if (t < word.length()) {
							break;
						}
						indexRed = i;
					}
				}

				// Letters go from indexRed leftward, one per step, so word.charAt(0) lands at
				// indexRed; in the example startIndex is -1 and the loop writes columns 2, 1 and
				// 0.
				int startIndex = indexRed - word.length();

				System.out.println(">>> hR data 11::::" + word + ":::" + indexRed + "::" + startIndex + "::" + row);

				int d = indexRed;
				int index = 0;
				for (int g = indexRed; g > startIndex; g--) {
					if (completesession1[row][d].enabled) {
						// Same handling as placeWordInRow, but a full column sends d leftward to
						// the previous empty cell.
						if (lastFilledRow(completesession1, d) < 8) // needs shift
						{
							System.out.println(">>>> can shift to top::::" + d);
							shiftColumnDown(completesession1, row, d);
						} else {
							// move on to the previous empty column of this row
							for (; d >= 0; d--) {
								if (!completesession1[row][d].enabled) {
									break;
								}
							}
						}
					}
					System.out.println(">>>> hR data 11::::" + row + ":::" + d);
					// As in placeWordInRow, a letter with an empty cell above it is moved up by
					// placeLetterAbove.
					if (row <= 0 || completesession1[row - 1][d].enabled) {
						completesession1[row][d].letter = word.charAt(index);
						completesession1[row][d].position = row | d;
						completesession1[row][d].enabled = true;
					} else {
						System.out.println(">>>> shifting letter to bottom::::::" + d + ":::" + row);
						placeLetterAbove(completesession1, word.charAt(index), row, d);
					}

					index++;
					d--;
				}

			} else {

				// The other orientation reuses placeWordInRow, which picks its start from the
				// row's empty cells once wordsPlaced is above 0.
				placeWordInRow(completesession1, word, row, randomizer.randomOrientation());
			}
			// Success is reported once a row is found, whichever cells the letters finally went
			// into.
			isPlaced = true;

			wordsPlaced++;
			wordsAdded++;
		}

		return isPlaced;
	}

	public final void shiftColumnDown(Session[][] session, int index, int startcolumn) {

		// last filled row number
		int lastrow = lastFilledRow(session, startcolumn);
		// check if we can shift

		if (lastrow < 8) {
			// shift
			for (int i = lastrow + 1; i > index; i -= 1) {
				// Copies from the bottom up so each cell moves down before it is overwritten:
				// index 2 with lastrow 4 copies rows 4, 3 and 2 into 5, 4 and 3, then clears row
				// 2. lastrow below 8 guarantees row lastrow + 1 exists; an empty column with index
				// 0 moves nothing.
				session[i][startcolumn].letter = session[i - 1][startcolumn].letter;
				session[i][startcolumn].position = i | startcolumn;
				session[i][startcolumn].enabled = true;

			}
			// free place for new letter
			session[index][startcolumn].enabled = false;

		} else {
			System.out.println(">>>> unable to shift To TOP");
		}
	}


	/**
	 * Fill current grid.
	 */
	public Session[][] fillGrid(Session[][] completesession1) {

		// Counters restart so the first word is centered again and placeWord treats the next word
		// as the second; the grid cells themselves are not reset here.
		wordsPlaced = 0;
		wordsAdded = 0;
		columnPlacements = 0;

		// Put all words in a shuffled array.
		Collections.shuffle(allWords);
		// Relies on pendingWords being empty, as buildGrid's placement loop leaves it; placedWords
		// is left unchanged.
		pendingWords.addAll(allWords);

		placeFirstWord(completesession1);

		// Place the remaining words.
		for (int i = pendingWords.size() - 1; i >= 0; i--) {
			// Same back-to-front consumption as in buildGrid.
			String word = pendingWords.get(i);
			placeWord(completesession1, word);
			pendingWords.remove(i);
		}

		return completesession1;
	}


	// First row from 1 with more than one empty cell between the given columns, or -1.
	public final int findEmptyRow(Session[][] session, int first, int last) {

		int emptyRow = -1;
		// Row 8 is never tried, as the loop stops at 7.
		for (int i = 1; i < 8; i++) {

			System.out.println(">>> empty spaces 22:::" + first + ":::" + last);
			int extra = 0;
			// Both bounds are inclusive: first 2 and last 5 check four cells, and two empty cells
			// among them are enough.
			for (int vertical = first; vertical <= last; vertical++) {
				System.out.println(">>> empty spaces 00:::" + session[i][vertical].enabled);
				if (!session[i][vertical].enabled) {
					extra++;

				}
			}
			System.out.println(">>> empty spaces 11:::" + extra);
			if (extra > 1) {
				emptyRow = i;
				break;
			}
		}

		return emptyRow;
	}
}
