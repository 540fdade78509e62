package app.crossword.layout;

import java.util.ArrayList;
import java.util.Random;

public class Randomizer {

    public static final int ORIENTATION_HORIZONTAL = 2;
    public static final int ORIENTATION_VERTICAL = 3;
    public static final int SHIFT_LEFT = 4;
    public static final int SHIFT_RIGHT = 5;

    public Random random = new Random();



    /**
     * Generator random orientation. Allowed values: ORIENTATION_HORIZONTAL or
     * ORIENTATION_VERTICAL
     *
     * @return int
     */
    public int randomOrientation() {
        return random.nextInt(2) == 0 ? ORIENTATION_VERTICAL : ORIENTATION_HORIZONTAL;
    }



    // Random value from low (inclusive) to high (exclusive) that is not in the exclusion list.
    public int randomIndexExcluding(ArrayList<Integer> exclusionList, int low, int high) {
        // high must exceed low or nextInt throws; (4, 6) gives 4 or 5.
        int generatedRandom = random.nextInt(high - low) + low;
        if (exclusionList != null && exclusionList.contains(generatedRandom)) {
            // Retries by recursion until an unlisted value comes up, so the range needs at least
            // one value outside the list.
            return randomIndexExcluding(exclusionList, low, high);
        }
        return generatedRandom;
    }

    /**
     * Generator random Shift. Allowed values: SHIFT_RIGHT or SHIFT_LEFT
     *
     * @return int
     */
    public int randomShift() {
        return random.nextInt(2) == 0 ? SHIFT_LEFT : SHIFT_RIGHT;
    }
}
