package app.ui.callbacks;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.audio.LevelUtils;
import app.data.model.Bounds;
import app.data.model.Session;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.Random;

public class WordRemover implements Runnable {
    public final MainActivity activity;
    public final int columnIndex;
    public final int endIndex;
    public final int rowIndex;
    public final int startIndex;
    public final Session[][] grid;


    public WordRemover(MainActivity activity, int columnIndex, int endIndex, int rowIndex, int startIndex, Session[][] grid) {
        this.activity = activity;
        this.columnIndex = columnIndex;
        this.endIndex = endIndex;
        this.rowIndex = rowIndex;
        this.startIndex = startIndex;
        this.grid = grid;
    }

    @Override
    public void run() {
        int min;
        int max;
        int i;
        int k;
        int row;
        int n;
        boolean finished;
        boolean hasChar = false;
        if (this.activity.isHorizontal) {
            min = this.columnIndex;
            max = this.endIndex;
            if (min > max) {
                min = this.endIndex;
                max = this.columnIndex;
            }
            for (i = min; i <= max; i++) {
                if (this.rowIndex < 8 && this.activity.board[this.rowIndex + 1][i].enabled) {
                    hasChar = true;
                    break;
                }
            }
            System.out.println(">>>>> removeHorizontal::::" + min + ":::" + max + ":::" + this.rowIndex + ":::" + hasChar);
            for (i = min; i <= max; i++) {
                this.activity.board[this.rowIndex][i].enabled = false;
                this.activity.board[this.rowIndex][i].letter = '\u0000';
                this.activity.board[this.rowIndex][i].position = i | this.rowIndex;
                if (hasChar) {
                    row = this.rowIndex + 1;
                    while (row < 9) {
                        if (this.activity.board[row][i].enabled) {
                            LogUtil.printPair(">>>> shifting bottom position::::", row, "::", i, System.out);
                            System.out.println(LogUtil.newBuilder(">>>> shifting bottom ::::").append(this.activity.board[row][i].letter).toString());
                            this.activity.board[row - 1][i].letter = this.activity.board[row][i].letter;
                            this.activity.board[row - 1][i].uuid = this.activity.board[row][i].uuid;
                            this.activity.board[row - 1][i].position = (row - 1) | i;
                            this.activity.board[row - 1][i].enabled = true;
                            this.activity.board[row][i].enabled = false;
                        }
                        row++;
                    }
                }
            }
            for (i = min; i < 8; i++) {
                if (i <= 0 || !this.activity.board[0][i - 1].enabled || this.activity.board[0][i].enabled) {
                    hasChar = false;
                } else {
                    hasChar = true;
                }
                if (hasChar) {
                    System.out.println(">>>> shifting left pos 000::::" + i);
                    for (k = i + 1; k < 8; k++) {
                        System.out.println(">>>> shifting left pos 111::::" + k);
                        finished = false;
                        for (row = 0; row < 9; row++) {
                            if (this.activity.board[row][k].enabled) {
                                LogUtil.printPair(">>>> shifting left pos::::", row, "::", k, System.out);
                                System.out.println(LogUtil.newBuilder(">>>> shifting left::::").append(this.activity.board[row][k].letter).toString());
                                this.activity.board[row][i].letter = this.activity.board[row][k].letter;
                                this.activity.board[row][i].uuid = this.activity.board[row][k].uuid;
                                this.activity.board[row][i].position = i | row;
                                this.activity.board[row][i].enabled = true;
                                this.activity.board[row][k].enabled = false;
                                finished = true;
                            }
                        }
                        if (finished) {
                            break;
                        }
                    }
                }
            }
        } else {
            min = this.startIndex;
            max = this.rowIndex;
            if (max <= min) {
                min = this.rowIndex;
                max = this.startIndex;
            }
            if (max >= 8 || !this.activity.board[max + 1][this.columnIndex].enabled) {
                hasChar = false;
            } else {
                hasChar = true;
            }
            System.out.println(">>>>> removeVertical::::" + min + ":::" + max + ":::" + this.columnIndex + ":::" + hasChar);
            k = 1;
            i = min;
            while (i <= 9) {
                if (i <= max) {
                    this.activity.board[i][this.columnIndex].enabled = false;
                    this.activity.board[i][this.columnIndex].letter = '\u0000';
                    this.activity.board[i][this.columnIndex].position = i | this.columnIndex;
                    LogUtil.printPair(">>>>> hiding letters::::", i, ":::", this.columnIndex, System.out);
                }
                if (hasChar) {
                    n = k + max;
                    if (n >= 9) {
                        System.out.println(">>>>> breaking loop::::" + k);
                        hasChar = false;
                    } else {
                        if (k < 9 && this.activity.board[n][this.columnIndex].enabled) {
                            System.out.println(LogUtil.newBuilder(">>>>> shifting::::").append(this.activity.board[n][this.columnIndex].letter).toString());
                            this.activity.board[i][this.columnIndex].letter = this.activity.board[n][this.columnIndex].letter;
                            this.activity.board[i][this.columnIndex].uuid = this.activity.board[n][this.columnIndex].uuid;
                            this.activity.board[i][this.columnIndex].position = i | this.columnIndex;
                            this.activity.board[i][this.columnIndex].enabled = true;
                            this.activity.board[n][this.columnIndex].enabled = false;
                        }
                        k++;
                    }
                }
                i++;
            }
            if ((this.columnIndex <= 0 || this.activity.board[0][this.columnIndex].enabled) ? false : true) {
                for (i = 0; i < 9; i++) {
                    for (k = this.columnIndex + 1; k < 8; k++) {
                        if (this.activity.board[i][k].enabled) {
                            this.activity.board[i][k - 1].letter = this.activity.board[i][k].letter;
                            this.activity.board[i][k - 1].uuid = this.activity.board[i][k].uuid;
                            this.activity.board[i][k - 1].position = (k - 1) | i;
                            this.activity.board[i][k - 1].enabled = true;
                            this.activity.board[i][k].enabled = false;
                        }
                    }
                }
            }
        }
        System.out.println(LogUtil.newBuilder(">>>> remove word::::").append(this.activity.currentWord.toString()).append("::::").append(this.activity.gameEngine.allWords).toString());
        this.activity.gameEngine.allWords.remove(this.activity.currentWord.toString());
        this.activity.gameEngine.placedWords.clear();
        if (this.activity.gameEngine.allWords.size() > 0) {
            int words = this.activity.gameEngine.countWordHits(this.activity.board);
            System.out.println(">>>>> words ::::" + words);
            if (words == 0) {
                hasChar = true;
                System.out.println(">>>> possible words in first attempt 0000:::::" + words);
                if (PreferenceManager.isSoundEnabled()) {
                    try {
                        int[] soundIds = this.activity.soundManager.soundIds;
                        if (soundIds != null) {
                            this.activity.soundManager.shortSoundPool.play(soundIds[0], 1.0f, 1.0f, 1, 0, 1.0f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Refill the board until at least one word can be formed again.
                while (words == 0) {
                    System.out.println(">>>> possible words in other attempts 0000:::::" + words);
                    this.activity.clearBoard();
                    this.activity.gameEngine.fillGrid(this.activity.board);
                    words = this.activity.gameEngine.countWordHits(this.activity.board);
                }
            } else {
                hasChar = false;
            }
        } else {
            if (PreferenceManager.isSoundEnabled()) {
                try {
                    int[] soundIds = this.activity.soundManager.soundIds;
                    if (soundIds != null) {
                        this.activity.soundManager.shortSoundPool.play(soundIds[6], 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.activity.nextLevelLayout.setVisibility(View.GONE);
            this.activity.handler.postDelayed(new ParticleBurst(this.activity), 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (WordRemover.this.activity.appManager.getSdkVersion() >= Build.VERSION_CODES.N) {
                        new Handler().postDelayed(new NativeAdLoadRunner(WordRemover.this.activity), 1000);
                    }
                    WordRemover.this.activity.headingText.setVisibility(View.GONE);
                    WordRemover.this.activity.winLevelText.setText(LogUtil.newBuilder("LEVEL ").append(WordRemover.this.activity.currentLevel).toString());
                    WordRemover.this.activity.winChapterText.setText(LogUtil.newBuilder("CHAPTER ").append(WordRemover.this.activity.chapterIndex).toString());
                    WordRemover.this.activity.winCountryText.setText(LevelUtils.countryName(WordRemover.this.activity.countryPosition));
                    WordRemover.this.activity.winWordsHeaderText.setText(WordRemover.this.activity.levelHeading);
                    PreferenceManager.addCoins(1L);
                    WordRemover.this.activity.coinsText.setText(LogUtil.newBuilder("").append(LevelUtils.formatCount(PreferenceManager.getCoins())).toString());
                    int prevLevel = WordRemover.this.activity.currentLevel % 10;
                    if (prevLevel == 0) {
                        prevLevel = 10;
                    }
                    int finalWidth = ((prevLevel * 100) / 10) * 435 / 100;
                    WordRemover.this.activity.levelProgressText.setText(prevLevel + "/10");
                    WordRemover.this.activity.layoutHelper.setSize(WordRemover.this.activity.progressFilledImage, PreferenceManager.getScaledHeight(finalWidth), PreferenceManager.getScaledWidth(11));
                    WordRemover.this.activity.mainPopupLayout.setVisibility(View.VISIBLE);
                    WordRemover.this.activity.adPlaceholder.setVisibility(View.VISIBLE);
                    WordRemover.this.activity.congratulationsLayout.setVisibility(View.VISIBLE);
                    if (PreferenceManager.getCountryState(WordRemover.this.activity.countryPosition) <= WordRemover.this.activity.currentLevel && WordRemover.this.activity.currentLevel < LevelUtils.levelGroups.get(WordRemover.this.activity.countryPosition).size()) {
                        if (prevLevel == 10) {
                            WordRemover.this.activity.nextLevelFinishText.setText("FINISH");
                        }
                        PreferenceManager.editor.putInt("country_" + WordRemover.this.activity.countryPosition, WordRemover.this.activity.currentLevel + 1).commit();
                    }
                    WordRemover.this.activity.giftsProgress.setVisibility(View.GONE);
                    WordRemover.this.activity.hintFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.shuffleFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.rewardVideoImage.setVisibility(View.GONE);
                    WordRemover.this.activity.headingText.setVisibility(View.GONE);
                    WordRemover.this.activity.hintFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.giftsLayout.setVisibility(View.GONE);
                    WordRemover.this.activity.shuffleFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.rewardVideoImage.setVisibility(View.GONE);
                    ScaleAnimation zoomInAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    zoomInAnimation.setDuration(1000);
                    WordRemover.this.activity.mainPopupLayout.startAnimation(zoomInAnimation);
                    WordRemover.this.activity.handler.postDelayed(new LevelCompleteRunnable(WordRemover.this.activity, prevLevel), 1000);
                    for (int idx = 1; idx <= WordRemover.this.activity.congratulationsLayout.getChildCount(); idx++) {
                        TextView wordText = (TextView) WordRemover.this.activity.congratulationsLayout.getChildAt(idx - 1);
                        WordRemover.this.activity.handler.postDelayed(new BlinkAnimationRunner(WordRemover.this.activity, wordText), idx * 300);
                    }
                    new Thread(new HintAdWaitRunner(WordRemover.this.activity)).start();
                }
            }, 3500);
            hasChar = false;
        }
        if (hasChar) {
            this.activity.showBoard(false);
        } else {
            ArrayList<Bounds> list = new ArrayList<>();
            int[] target = new int[2];
            for (int r = 0; r < 9; r++) {
                for (int col = 0; col < 8; col++) {
                    if (this.activity.board[r][col].enabled) {
                        LogUtil.printPair(">>>>> shiftedPositions 11::::::", r, ":::", col, System.out);
                        String word = this.activity.board[r][col].uuid;
                        char letter = this.activity.board[r][col].letter;
                        // A tile that still stands where it stood before the removal did not move.
                        if (this.grid[r][col].enabled && this.grid[r][col].uuid.equalsIgnoreCase(word) && this.grid[r][col].letter == letter) {
                            continue;
                        }
                        // Find where this letter of the same word was placed before the removal.
                        int[] source = null;
                        search:
                        for (int sr = 0; sr < 9; sr++) {
                            for (int sc = 0; sc < 8; sc++) {
                                if (!this.grid[sr][sc].enabled || !this.grid[sr][sc].uuid.equalsIgnoreCase(word)
                                        || this.grid[sr][sc].letter != letter) {
                                    continue;
                                }
                                source = new int[2];
                                LogUtil.printPair(">>>>> shiftedPositions 00::::::", sr, ":::", sc, System.out);
                                source[0] = sr;
                                source[1] = sc;
                                break search;
                            }
                        }
                        if (source != null) {
                            target[0] = r;
                            target[1] = col;
                            Bounds bounds = new Bounds();
                            bounds.left = source[0];
                            bounds.top = source[1];
                            bounds.right = target[0];
                            bounds.bottom = target[1];
                            list.add(bounds);
                        }
                    }
                }
            }
            System.out.println(LogUtil.newBuilder(">>>> shifting positions count::::").append(list.size()).toString());
            if (list.size() > 0) {
                for (i = 0; i < list.size(); i++) {
                    int[] positionModelA = new int[2];
                    int[] positionModelB = new int[2];
                    positionModelA[0] = this.activity.tileRects[list.get(i).left][list.get(i).top].left;
                    positionModelA[1] = this.activity.tileRects[list.get(i).left][list.get(i).top].top;
                    positionModelB[0] = this.activity.tileRects[list.get(i).right][list.get(i).bottom].left;
                    positionModelB[1] = this.activity.tileRects[list.get(i).right][list.get(i).bottom].top;
                    System.out.println(LogUtil.newBuilder(">>>> animating coord 000::::").append(positionModelA[0]).append(":::").append(positionModelA[1]).toString());
                    System.out.println(LogUtil.newBuilder(">>>> animating coord 111::::").append(positionModelB[0]).append(":::").append(positionModelB[1]).toString());
                    int moveX = positionModelB[0] - positionModelA[0];
                    int moveY = positionModelB[1] - positionModelA[1];
                    System.out.println(">>>> animating....." + moveX + "::::" + moveY);
                    TranslateAnimation swapAnimation = new TranslateAnimation(0.0f, moveX, 0.0f, moveY);
                    swapAnimation.setDuration(300);
                    this.activity.tiles[list.get(i).left][list.get(i).top].startAnimation(swapAnimation);
                    this.activity.handler.postDelayed(new TileHideRunnable(this.activity, i, list, list.get(i)), 300);
                }
            } else {
                this.activity.showBoard(false);
            }
        }
        this.activity.updateHintBorders();
        int nextInt = new Random().nextInt(this.activity.praiseImages.length);
        this.activity.complementImage.setImageResource(this.activity.praiseImages[nextInt]);
        this.activity.complementImage.setVisibility(View.VISIBLE);
        ScaleAnimation popAnimation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        popAnimation.setDuration(600);
        popAnimation.setInterpolator(new BounceInterpolator());
        popAnimation.setFillAfter(true);
        this.activity.complementImage.startAnimation(popAnimation);
        popAnimation.setAnimationListener(new ViewHideAnimationListener(this.activity));
        this.activity.selectedTiles.clear();
        this.activity.currentWord.setLength(0);
        this.activity.firstWordPending = true;
    }
}
