package app.ui.callbacks;

import android.os.Handler;
import android.view.View;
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
        if (this.activity.swipeHorizontal) {
            min = this.columnIndex;
            max = this.endIndex;
            if (min > max) {
                min = this.endIndex;
                max = this.columnIndex;
            }
            for (i = min; i <= max; i++) {
                if (this.rowIndex < 8 && this.activity.cellModels[this.rowIndex + 1][i].visible) {
                    hasChar = true;
                    break;
                }
            }
            System.out.println(">>>>> removeHorizontal::::" + min + ":::" + max + ":::" + this.rowIndex + ":::" + hasChar);
            for (i = min; i <= max; i++) {
                this.activity.cellModels[this.rowIndex][i].visible = false;
                this.activity.cellModels[this.rowIndex][i].letter = '\u0000';
                this.activity.cellModels[this.rowIndex][i].position = i | this.rowIndex;
                if (hasChar) {
                    row = this.rowIndex + 1;
                    while (row < 9) {
                        if (this.activity.cellModels[row][i].visible) {
                            LogUtil.printPair(">>>> shifting bottom position::::", row, "::", i, System.out);
                            System.out.println(LogUtil.newBuilder(">>>> shifting bottom ::::").append(this.activity.cellModels[row][i].letter).toString());
                            this.activity.cellModels[row - 1][i].letter = this.activity.cellModels[row][i].letter;
                            this.activity.cellModels[row - 1][i].word = this.activity.cellModels[row][i].word;
                            this.activity.cellModels[row - 1][i].position = (row - 1) | i;
                            this.activity.cellModels[row - 1][i].visible = true;
                            this.activity.cellModels[row][i].visible = false;
                        }
                        row++;
                    }
                }
            }
            for (i = min; i < 8; i++) {
                if (i <= 0 || !this.activity.cellModels[0][i - 1].visible || this.activity.cellModels[0][i].visible) {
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
                            if (this.activity.cellModels[row][k].visible) {
                                LogUtil.printPair(">>>> shifting left pos::::", row, "::", k, System.out);
                                System.out.println(LogUtil.newBuilder(">>>> shifting left::::").append(this.activity.cellModels[row][k].letter).toString());
                                this.activity.cellModels[row][i].letter = this.activity.cellModels[row][k].letter;
                                this.activity.cellModels[row][i].word = this.activity.cellModels[row][k].word;
                                this.activity.cellModels[row][i].position = i | row;
                                this.activity.cellModels[row][i].visible = true;
                                this.activity.cellModels[row][k].visible = false;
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
            if (max >= 8 || !this.activity.cellModels[max + 1][this.columnIndex].visible) {
                hasChar = false;
            } else {
                hasChar = true;
            }
            System.out.println(">>>>> removeVertical::::" + min + ":::" + max + ":::" + this.columnIndex + ":::" + hasChar);
            k = 1;
            i = min;
            while (i <= 9) {
                if (i <= max) {
                    this.activity.cellModels[i][this.columnIndex].visible = false;
                    this.activity.cellModels[i][this.columnIndex].letter = '\u0000';
                    this.activity.cellModels[i][this.columnIndex].position = i | this.columnIndex;
                    LogUtil.printPair(">>>>> hiding letters::::", i, ":::", this.columnIndex, System.out);
                }
                if (hasChar) {
                    n = k + max;
                    if (n >= 9) {
                        System.out.println(">>>>> breaking loop::::" + k);
                        hasChar = false;
                    } else {
                        if (k < 9 && this.activity.cellModels[n][this.columnIndex].visible) {
                            System.out.println(LogUtil.newBuilder(">>>>> shifting::::").append(this.activity.cellModels[n][this.columnIndex].letter).toString());
                            this.activity.cellModels[i][this.columnIndex].letter = this.activity.cellModels[n][this.columnIndex].letter;
                            this.activity.cellModels[i][this.columnIndex].word = this.activity.cellModels[n][this.columnIndex].word;
                            this.activity.cellModels[i][this.columnIndex].position = i | this.columnIndex;
                            this.activity.cellModels[i][this.columnIndex].visible = true;
                            this.activity.cellModels[n][this.columnIndex].visible = false;
                        }
                        k++;
                    }
                }
                i++;
            }
            if ((this.columnIndex <= 0 || this.activity.cellModels[0][this.columnIndex].visible) ? false : true) {
                for (i = 0; i < 9; i++) {
                    for (k = this.columnIndex + 1; k < 8; k++) {
                        if (this.activity.cellModels[i][k].visible) {
                            this.activity.cellModels[i][k - 1].letter = this.activity.cellModels[i][k].letter;
                            this.activity.cellModels[i][k - 1].word = this.activity.cellModels[i][k].word;
                            this.activity.cellModels[i][k - 1].position = (k - 1) | i;
                            this.activity.cellModels[i][k - 1].visible = true;
                            this.activity.cellModels[i][k].visible = false;
                        }
                    }
                }
            }
        }
        System.out.println(LogUtil.newBuilder(">>>> remove word::::").append(this.activity.currentWordBuilder.toString()).append("::::").append(this.activity.boardModel.allWords).toString());
        this.activity.boardModel.allWords.remove(this.activity.currentWordBuilder.toString());
        this.activity.boardModel.placedWords.clear();
        if (this.activity.boardModel.allWords.size() > 0) {
            int words = this.activity.boardModel.countWordHits(this.activity.cellModels);
            System.out.println(">>>>> words ::::" + words);
            if (words == 0) {
                hasChar = true;
                System.out.println(">>>> possible words in first attempt 0000:::::" + words);
                if (PreferenceManager.isSoundEnabled()) {
                    try {
                        int[] soundIds = this.activity.soundPlayer.soundIds;
                        if (soundIds != null) {
                            this.activity.soundPlayer.soundPool.play(soundIds[0], 1.0f, 1.0f, 1, 0, 1.0f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Refill the board until at least one word can be formed again.
                while (words == 0) {
                    System.out.println(">>>> possible words in other attempts 0000:::::" + words);
                    this.activity.clearBoardLetters();
                    Session[][] cells = this.activity.cellModels;
                    this.activity.boardModel.fillGrid(cells);
                    this.activity.cellModels = cells;
                    words = this.activity.boardModel.countWordHits(this.activity.cellModels);
                }
            } else {
                hasChar = false;
            }
        } else {
            if (PreferenceManager.isSoundEnabled()) {
                try {
                    int[] soundIds = this.activity.soundPlayer.soundIds;
                    if (soundIds != null) {
                        this.activity.soundPlayer.soundPool.play(soundIds[6], 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.activity.nextLevelLayout.setVisibility(View.GONE);
            this.activity.uiHandler.postDelayed(new ParticleBurst(this.activity), 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (WordRemover.this.activity.deviceHelper.getSdkVersion() >= 24) {
                        new Handler().postDelayed(new NativeAdLoadRunner(WordRemover.this.activity), 1000);
                    }
                    WordRemover.this.activity.headingText.setVisibility(View.GONE);
                    WordRemover.this.activity.winLevelText.setText(LogUtil.newBuilder("LEVEL ").append(WordRemover.this.activity.currentLevel).toString());
                    WordRemover.this.activity.winChapterText.setText(LogUtil.newBuilder("CHAPTER ").append(WordRemover.this.activity.chapterIndex).toString());
                    WordRemover.this.activity.winCountryText.setText(LevelUtils.countryName(WordRemover.this.activity.countryIndex));
                    WordRemover.this.activity.winWordsHeaderText.setText(WordRemover.this.activity.levelHint);
                    PreferenceManager.addCoins(1L);
                    WordRemover.this.activity.userCoinsText.setText(LogUtil.newBuilder("").append(LevelUtils.formatCount(PreferenceManager.getCoins())).toString());
                    int prevLevel = WordRemover.this.activity.currentLevel % 10;
                    if (prevLevel == 0) {
                        prevLevel = 10;
                    }
                    int finalWidth = ((prevLevel * 100) / 10) * 435 / 100;
                    WordRemover.this.activity.levelProgressText.setText(prevLevel + "/10");
                    WordRemover.this.activity.layoutHelper.setSize(WordRemover.this.activity.progressFilledIcon, PreferenceManager.scaleHeight(finalWidth), PreferenceManager.scaleWidth(11));
                    WordRemover.this.activity.popupLayout.setVisibility(View.VISIBLE);
                    WordRemover.this.activity.adPlaceholder.setVisibility(View.VISIBLE);
                    WordRemover.this.activity.congratulationsLayout.setVisibility(View.VISIBLE);
                    if (PreferenceManager.getCountryState(WordRemover.this.activity.countryIndex) <= WordRemover.this.activity.currentLevel && WordRemover.this.activity.currentLevel < LevelUtils.levelGroups.get(WordRemover.this.activity.countryIndex).size()) {
                        if (prevLevel == 10) {
                            WordRemover.this.activity.nextLevelFinishText.setText("FINISH");
                        }
                        PreferenceManager.editor.putInt("country_" + WordRemover.this.activity.countryIndex, WordRemover.this.activity.currentLevel + 1).commit();
                    }
                    WordRemover.this.activity.giftsProgress.setVisibility(View.GONE);
                    WordRemover.this.activity.hintFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.shuffleFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.rewardIcon.setVisibility(View.GONE);
                    WordRemover.this.activity.headingText.setVisibility(View.GONE);
                    WordRemover.this.activity.hintFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.giftsFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.shuffleFrame.setVisibility(View.GONE);
                    WordRemover.this.activity.rewardIcon.setVisibility(View.GONE);
                    ScaleAnimation zoomInAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, 1, 0.5f, 1, 0.5f);
                    zoomInAnimation.setDuration(1000);
                    WordRemover.this.activity.popupLayout.startAnimation(zoomInAnimation);
                    WordRemover.this.activity.uiHandler.postDelayed(new LevelCompleteRunnable(WordRemover.this.activity, prevLevel), 1000);
                    for (int idx = 1; idx <= WordRemover.this.activity.congratulationsLayout.getChildCount(); idx++) {
                        TextView wordText = (TextView) WordRemover.this.activity.congratulationsLayout.getChildAt(idx - 1);
                        WordRemover.this.activity.uiHandler.postDelayed(new BlinkAnimationRunner(WordRemover.this.activity, wordText), idx * 300);
                    }
                    LevelUtils.countryName(WordRemover.this.activity.countryIndex);
                    new Thread(new HintAdWaitRunner(WordRemover.this.activity)).start();
                }
            }, 3500);
            hasChar = false;
        }
        if (hasChar) {
            this.activity.layoutLetterBox(false);
        } else {
            ArrayList<Bounds> list = new ArrayList<>();
            int[] target = new int[2];
            for (int r = 0; r < 9; r++) {
                for (int col = 0; col < 8; col++) {
                    if (this.activity.cellModels[r][col].visible) {
                        LogUtil.printPair(">>>>> shiftedPositions 11::::::", r, ":::", col, System.out);
                        String word = this.activity.cellModels[r][col].word;
                        char letter = this.activity.cellModels[r][col].letter;
                        // Find where this letter of the same word was placed before the removal.
                        int[] source = null;
                        search:
                        for (int sr = 0; sr < 9; sr++) {
                            for (int sc = 0; sc < 8; sc++) {
                                if ((r == sr && col == sc) || !this.grid[sr][sc].visible || !this.grid[sr][sc].word.equalsIgnoreCase(word)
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
                            bounds.fromRow = source[0];
                            bounds.fromCol = source[1];
                            bounds.toRow = target[0];
                            bounds.toCol = target[1];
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
                    positionModelA[0] = this.activity.tileRects[list.get(i).fromRow][list.get(i).fromCol].left;
                    positionModelA[1] = this.activity.tileRects[list.get(i).fromRow][list.get(i).fromCol].top;
                    positionModelB[0] = this.activity.tileRects[list.get(i).toRow][list.get(i).toCol].left;
                    positionModelB[1] = this.activity.tileRects[list.get(i).toRow][list.get(i).toCol].top;
                    System.out.println(LogUtil.newBuilder(">>>> animating coord 000::::").append(positionModelA[0]).append(":::").append(positionModelA[1]).toString());
                    System.out.println(LogUtil.newBuilder(">>>> animating coord 111::::").append(positionModelB[0]).append(":::").append(positionModelB[1]).toString());
                    int moveX = positionModelB[0] - positionModelA[0];
                    int moveY = positionModelB[1] - positionModelA[1];
                    System.out.println(">>>> animating....." + moveX + "::::" + moveY);
                    TranslateAnimation swapAnimation = new TranslateAnimation(0.0f, (float) moveX, 0.0f, (float) moveY);
                    swapAnimation.setDuration(300);
                    this.activity.tileFrames[list.get(i).fromRow][list.get(i).fromCol].startAnimation(swapAnimation);
                    this.activity.uiHandler.postDelayed(new TileHideRunnable(this.activity, i, list, list.get(i)), 300);
                }
            } else {
                this.activity.layoutLetterBox(false);
            }
        }
        this.activity.refreshWordHints();
        int nextInt = new Random().nextInt(this.activity.feedbackImages.length);
        this.activity.feedbackImageView.setImageResource(this.activity.feedbackImages[nextInt]);
        this.activity.feedbackImageView.setVisibility(View.VISIBLE);
        ScaleAnimation popAnimation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f, 1, 0.5f, 1, 0.5f);
        popAnimation.setDuration(600);
        popAnimation.setInterpolator(new BounceInterpolator());
        popAnimation.setFillAfter(true);
        this.activity.feedbackImageView.startAnimation(popAnimation);
        popAnimation.setAnimationListener(new FeedbackImageAnimListener(this.activity));
        this.activity.selectedTiles.clear();
        this.activity.currentWordBuilder.setLength(0);
        this.activity.firstWordPending = true;
    }
}
