/*
 * Runs one level of a word-swipe puzzle on a 9-by-8 grid of letter tiles. onCreate builds the tile
 * views and model cells. startLevel shows the heading and after 4 s calls setupLevel, which fills
 * board through CrosswordGenerator, draws it with showBoard and builds the target-word panel.
 * onTouchEvent turns a swipe into picks through findTileAt and selectTile, which grow
 * selectedTiles and currentWord in step. On lift, checkSelectedWord reveals a target word or
 * scores a dictionary word as an extra. onClick spends free counts or coins for shuffles and
 * hints, touchEnabled gates swiping, and hit testing reads tileRects.
 */
package com.fenvidor.attack.word.swipe;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import app.levels.ExtraWordsAdapter;
import com.fenvidor.attack.word.swipe.customViews.StrokeTextView;
import app.popup.CommonPopup;
import app.popup.EarnCoinsDialog;
import app.popup.ExitPopup;
import app.popup.RewardVideoPopup;
import app.popup.SettingsDialog;
import app.crossword.layout.CrosswordGenerator;
import app.audio.LevelUtils;
import com.fenvidor.attack.word.swipe.helpers.LayoutHelper;
import app.audio.SoundManager;
import app.ui.callbacks.AnimEndClearListener;
import app.ui.callbacks.CoinScaleListener;
import app.ui.callbacks.DictionaryLoadTask;
import app.ui.callbacks.DragTouchListener;
import app.ui.callbacks.HideLayoutClickListener;
import app.ui.callbacks.InterstitialLoadCallback;
import app.ui.callbacks.LayoutMarginListener;
import app.ui.callbacks.LetterRevealTask;
import app.ui.callbacks.LoopingAnimatorListener;
import app.ui.callbacks.MainAdLoadedRunner;
import app.ui.callbacks.MainAdWaitRunner;
import app.ui.callbacks.TileRevealAnimation;
import app.ui.callbacks.TileScaleListener;
import app.ui.callbacks.WordRemover;
import app.ads.InterstitialAdManager;
import app.ads.ProgressShowRunnable;
import app.data.model.TaggedValue;
import app.data.model.Session;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import d.e.b.c.a.w.f_2;
import d.e.b.c.f.a.qz;
import app.ui.ViewAnimations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in onCreate as the click listener of the controls and as the callback of the
 * reward-video and earn-coins popups. The static helpers setupLevel, checkSelectedWord and
 * isWithinTolerance take the activity as a parameter and work on its public fields, which
 * PointerCleanupTask and the callback classes also read and write directly.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, RewardVideoPopup.RewardVideoCallback, EarnCoinsDialog.EarnCoinsCallback {

    public static final int DEFAULT_FLAG = 0;

    public TextView headingText;
    public RelativeLayout letterBoxLayout;
    public TextView animatedHeadingText;
    public ImageView nextLevelButton;
    public TextView shuffleCountText;
    public RelativeLayout nextLevelLayout;
    public TextView hintCountText;
    public TextView nextLevelFinishText;
    public TextView coinsText;
    public ViewGroup mainLayout;
    public TextView levelInfoText;
    public int touchOffsetX;
    public int touchOffsetY;
    public TextView currentWordText;
    public CircularProgressBar giftsProgress;
    public FrameLayout shuffleFrame;
    public RelativeLayout moveLayout;
    public FrameLayout hintFrame;
    public ImageView closeImage;
    public FrameLayout extraWordsLayout;
    public RelativeLayout mainPopupLayout;
    public FrameLayout giftsLayout;
    public TextView winChapterText;
    public ImageView shuffleImage;
    public TextView winLevelText;
    public ImageView hintImage;
    public TextView winCountryText;
    public ImageView rewardVideoImage;
    public TextView winWordsHeaderText;
    public ImageView settingsImage;
    public TextView nextLevelText;
    public ImageView backImage;
    public TextView levelProgressText;
    public ImageView complementImage;
    public ImageView progressBgImage;
    public ImageView tonkAdImage;
    public ImageView progressFilledImage;
    public RelativeLayout extraWordsListLayout;
    public CrosswordGenerator gameEngine;
    public RecyclerView extraWordsRecycler;
    public TextView closeText;
    public ExtraWordsAdapter extraWordsAdapter;
    /**
     * Start point of the current swipe, set on ACTION_DOWN and ACTION_POINTER_DOWN. onTouchEvent
     * holds one coordinate fixed at this point while probing the other, so horizontal probes stay
     * on the start row and vertical probes on the start column.
     */
    public float touchStartX;
    public SettingsDialog settingsDialog;
    public float touchStartY;
    public ExitPopup exitPopup;
    public CommonPopup commonPopup;
    public RewardVideoPopup rewardVideoPopup;
    public float previousTouchX;
    public EarnCoinsDialog earnCoinsDialog;
    public float previousTouchY;
    /**
     * Created in onCreate on the main thread, so the runnables posted here (tile drop-ins, letter
     * reveals, word removal, the start of play) run on the UI thread.
     */
    public Handler handler;
    public LayoutHelper layoutHelper;
    /**
     * Tiles of the current swipe in pick order; entry i holds the letter at position i of
     * currentWord, and checkSelectedWord relies on that when it flies letter i from
     * selectedTiles.get(i) to the panel.
     */
    public ArrayList<FrameLayout> selectedTiles;
    /**
     * Filled by DictionaryLoadTask; checkSelectedWord looks words up here in lower case, so a
     * swipe counts as an extra only if this list holds its lowercase form.
     */
    public ArrayList<String> dictionaryWords;
    /**
     * Extra words found in this activity, stored in lower case and shown by extraWordsAdapter; its
     * size sets the gift progress as size % 25 * 4 percent.
     */
    public ArrayList<String> extraWords;
    /**
     * Letters of the swipe, appended by selectTile from board; emptied with setLength(0) when a
     * non-target word is judged.
     */
    public StringBuilder currentWord;
    /**
     * Level JSON objects of the chosen country; level n is at index n - 1, so currentLevel must
     * stay between 1 and size().
     */
    public List<JSONObject> levelsList;
    public SoundManager soundManager;
    public d.e.b.c.a.g0.b_2 rewardedAd;
    public InterstitialAdManager appManager;
    /**
     * Value of the level's "h" key, shown on the rope during the intro and then in headingText.
     */
    public String levelHeading;
    public LinearLayout gamePlayLayout;
    /**
     * Chapter bounds: read from the intent in onCreate, then overwritten by calculateChapter as
     * maxLevel = chapter * 10 and minLevel = maxLevel - 11.
     */
    public int minLevel;
    public LinearLayout congratulationsLayout;
    public int maxLevel;
    public LinearLayout headingRopeLayout;
    /**
     * 1-based level number; onCreate sets it to minLevel + listItemPosition and the next-level
     * controls add 1.
     */
    public int currentLevel;
    public LinearLayout wordsHintLayout;
    /**
     * Index into LevelUtils.levelGroups, and the key for the country name and the saved country
     * progress.
     */
    public int countryPosition;
    public RelativeLayout coinsLayout;
    public int listItemPosition;
    /**
     * 1-based chapter from calculateChapter, passed to buildGrid and sent to StoryBoardChapters
     * when a chapter ends.
     */
    public int chapterIndex;
    public f_2 nativeAd;
    public FrameLayout adPlaceholder;
    public final int[] praiseImages = {R.drawable.txt_amazing,
            R.drawable.txt_awesome, R.drawable.txt_brilliant,
            R.drawable.txt_epic, R.drawable.txt_excellent,
            R.drawable.txt_spectaculor, R.drawable.txt_fabulous,
            R.drawable.txt_great, R.drawable.txt_fantastic,
            R.drawable.txt_incredible, R.drawable.txt_lovely,
            R.drawable.txt_marvelous};
    /**
     * Tile frames indexed [row][column]: 9 rows of 8 columns. Each frame's tag is the string
     * "row-column" (for example "4-2"), which selectTile and checkSelectedWord parse back with
     * split("-").
     */
    public FrameLayout[][] tiles = new FrameLayout[9][8];
    /**
     * Letter view inside the tile at the same index; its text is cleared by clearBoard and set by
     * showBoard from the model.
     */
    public TextView[][] tileTexts = new TextView[9][8];
    public TextView[] letterTexts = new TextView[8];
    /**
     * Five coin views kept GONE in giftsLayout; when a gift fills, each is handed to
     * TileRevealAnimation 150 ms after the one before.
     */
    public ImageView[] coinImages = new ImageView[5];
    /**
     * Letter model for the grid, indexed like tiles. A cell's enabled flag marks a present tile:
     * showBoard draws the tile only when it is set, and clearBoard clears every flag before a
     * refill.
     */
    public Session[][] board = new Session[9][8];
    /**
     * Screen rectangles of every tile, refreshed in onWindowFocusChanged and after every layout
     * pass, and read by findTileAt for hit testing.
     */
    public Rect[][] tileRects = new Rect[9][8];
    /**
     * The three maps are keyed 0, 1, 2 and so on in insertion order by showBoard, so they act as
     * parallel lists of the present tiles; findTileAt walks visibleRows and visibleColumns by the
     * same key. visibleRects keeps each rect as it was when showBoard ran.
     */
    public HashMap<Integer, Rect> visibleRects = new HashMap<>();
    public HashMap<Integer, Integer> visibleRows = new HashMap<>();
    public HashMap<Integer, Integer> visibleColumns = new HashMap<>();
    /**
     * Pointer id that PointerCleanupTask compares against when a second finger lifts; starts at 0.
     */
    public int activePointerId = 0;
    /**
     * Direction of the swipe, decided when the second tile is picked. A diagonal second tile
     * leaves it unchanged and is then refused by the row or column test either way.
     */
    public boolean isHorizontal = false;
    /**
     * When false, onTouchEvent returns at once. Cleared by startLevel and when a target word is
     * matched; startLevel's delayed task sets it again once setupLevel returns.
     */
    public boolean touchEnabled = true;
    public boolean isFirstLoad = true;
    /**
     * A target match is revealed only while this is true; the reveal sets it false, and
     * checkSelectedWord does not set it back.
     */
    public boolean firstWordPending = true;
    /**
     * Count of ACTION_MOVE events since the last touch down; only logged.
     */
    public int moveCount = 0;
    /**
     * Historical points of the swipe, keyed by insertion index; cleared 200 ms after ACTION_UP.
     */
    public HashMap<Integer, Float[][]> touchHistory = new HashMap<>();
    /**
     * Tolerance in pixels for isWithinTolerance; both axis differences must be strictly below it.
     */
    public float scrollDeviation = 0.5F;

    /**
     * Fills board for the level, draws it and builds the target-word panel inside wordsHintLayout
     * as horizontal rows of word frames. Each frame holds the letters layout as child 0 and the
     * length badge as child 1. checkSelectedWord, updateHintBorders and the hint button read
     * frames by these child indexes and their tags, so the order of the addView calls below must
     * stay. startLevel calls it from a task posted on handler, after its 4 s intro.
     */
    public static void setupLevel(MainActivity activity, JSONObject levelData) throws JSONException {
        activity.gameEngine.buildGrid(activity.board, levelData, activity.chapterIndex, activity.currentLevel);
        int possibleWords = activity.gameEngine.countWordHits(activity.board);
        System.out.println(">>>> possible words in first attempt:::::" + possibleWords);
        // Refill until countWordHits reports a word, clearing the model between attempts so
        // letters from the failed fill don't stay marked present.
        while (possibleWords == 0) {
            System.out.println(">>>> possible words in other attempts:::::" + possibleWords);
            activity.clearBoard();
            activity.gameEngine.buildGrid(activity.board, levelData, activity.chapterIndex, activity.currentLevel);
            possibleWords = activity.gameEngine.countWordHits(activity.board);
        }
        // Drawn with animate=true, so each present tile is shown after 50 ms times its row index:
        // row 0 at once, row 8 after 400 ms.
        activity.showBoard(true);
        // Panel order follows WordSortComparator; the hint button walks frames in this order, so
        // it also decides which word gets hinted first.
        Collections.sort(activity.gameEngine.allWords, new WordSortComparator(activity));
        int size = activity.gameEngine.allWords.size();
        System.out.println(">>>> final words:::::" + activity.gameEngine.allWords);
        // The first row is added before the loop; later rows are created on overflow and get a
        // scaled top margin of 10.
        LinearLayout rowLayout = new LinearLayout(activity);
        rowLayout.setGravity(Gravity.CENTER);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setClipToPadding(false);
        rowLayout.setClipChildren(false);
        activity.wordsHintLayout.addView(rowLayout);
        activity.layoutHelper.setSize(rowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Letter slots that fit one panel row: if getScaledWidth(62) returns 60 on a
        // 1080-pixel-wide screen, 1080 / 60 = 18.
        int lettersLimit = PreferenceManager.screenWidth / PreferenceManager.getScaledWidth(62);
        System.out.println(">>> letters limit::::" + lettersLimit);
        Log.e("totalWords", "" + size);
        // Slots used in the current row: each letter adds one, and a word after the first in its
        // row adds two more.
        int lettersInRow = 0;
        for (int wordIndex = 0; wordIndex < size; wordIndex++) {
            // start a new row when the current one would overflow the screen width
            if (activity.gameEngine.allWords.get(wordIndex).length() + lettersInRow >= lettersLimit) {
                // The test is >=, so with a limit of 18 and 14 slots used, a 4-letter word (14 + 4
                // = 18) already opens a new row.
                rowLayout = new LinearLayout(activity);
                rowLayout.setGravity(Gravity.CENTER);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setClipToPadding(false);
                rowLayout.setClipChildren(false);
                activity.wordsHintLayout.addView(rowLayout);
                activity.layoutHelper.setSizeAndMargins(rowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, PreferenceManager.getScaledHeight(10), 0, 0);
                lettersInRow = 0;
            }
            FrameLayout wordFrame = new FrameLayout(activity);
            // Clipping is turned off on the frame, its row and its letters layout so the badge's
            // negative margins and the hint's 3x scale animation on letters can draw outside their
            // bounds.
            wordFrame.setClipToPadding(false);
            wordFrame.setClipChildren(false);
            rowLayout.addView(wordFrame);
            StrokeTextView countView = new StrokeTextView(activity);
            countView.setBackgroundResource(R.drawable.cards_count_bg);
            countView.setStrokeColor(activity.getResources().getColor(R.color.black_95));
            countView.setTextColor(activity.getResources().getColor(R.color.white));
            // Badge stays GONE unless the word is in gameEngine.placedWords.
            countView.setVisibility(View.GONE);
            countView.setGravity(Gravity.CENTER);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PreferenceManager.getScaledTextSize(10));
            LinearLayout lettersLayout = new LinearLayout(activity);
            lettersLayout.setOrientation(LinearLayout.HORIZONTAL);
            lettersLayout.setClipToPadding(false);
            lettersLayout.setClipChildren(false);
            lettersLayout.setPadding(PreferenceManager.getScaledWidth(4), PreferenceManager.getScaledWidth(4), PreferenceManager.getScaledWidth(4),
                    PreferenceManager.getScaledWidth(4));
            // Unscaled 10-pixel top margin for the letters inside the frame.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 0);
            // Letters layout first, badge second: the panel code elsewhere reads getChildAt(0) and
            // getChildAt(1) by these positions.
            wordFrame.addView(lettersLayout, params);
            wordFrame.addView(countView);
            // The badge is _12sdp square, with a top margin of _8sdp and a scaled -5 on the right
            // and bottom.
            int countSize = (int) activity.getResources().getDimension(R.dimen._12sdp);
            int countTopMargin = (int) activity.getResources().getDimension(R.dimen._8sdp);
            int rightMargin = PreferenceManager.getScaledHeight(-5);
            int bottomMargin = PreferenceManager.getScaledHeight(-5);
            // The gravity puts the badge at the right edge, centred vertically; the negative right
            // and bottom margins push it past the frame's edge.
            if (countView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) countView.getLayoutParams();
                layoutParams.width = countSize;
                layoutParams.height = countSize;
                layoutParams.setMargins(0, countTopMargin, rightMargin, bottomMargin);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                countView.setLayoutParams(layoutParams);
            } else if (countView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countView.getLayoutParams();
                layoutParams.width = countSize;
                layoutParams.height = countSize;
                layoutParams.setMargins(0, countTopMargin, rightMargin, bottomMargin);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                countView.setLayoutParams(layoutParams);
            } else if (countView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                // The badge was just added to a FrameLayout without params, so it holds
                // FrameLayout.LayoutParams and this is the branch taken here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) countView.getLayoutParams();
                layoutParams.width = countSize;
                layoutParams.height = countSize;
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                layoutParams.setMargins(0, countTopMargin, rightMargin, bottomMargin);
                countView.setLayoutParams(layoutParams);
            } else if (countView.getLayoutParams() instanceof TableRow.LayoutParams) {
                TableRow.LayoutParams layoutParams = (TableRow.LayoutParams) countView.getLayoutParams();
                layoutParams.width = countSize;
                layoutParams.height = countSize;
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                layoutParams.setMargins(0, countTopMargin, rightMargin, bottomMargin);
                countView.setLayoutParams(layoutParams);
            } else if (countView.getLayoutParams() instanceof TableLayout.LayoutParams) {
                TableLayout.LayoutParams layoutParams = (TableLayout.LayoutParams) countView.getLayoutParams();
                layoutParams.width = countSize;
                layoutParams.height = countSize;
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                layoutParams.setMargins(0, countTopMargin, rightMargin, bottomMargin);
                countView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = countView.getLayoutParams();
                layoutParams.width = countSize;
                layoutParams.height = countSize;
                countView.setLayoutParams(layoutParams);
            }
            System.out.println(">>>> final word tag set:::::" + activity.gameEngine.allWords.get(wordIndex));
            // The word itself is the frame's tag, matched later against found words and placedWords;
            // the extra flag marks a word fully revealed by hints.
            wordFrame.setTag(activity.gameEngine.allWords.get(wordIndex));
            wordFrame.setTag(R.string.isWordHintCompleted, Boolean.FALSE);
            if (rowLayout.getChildCount() > 1) {
                activity.layoutHelper.setSizeAndMargins(lettersLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, PreferenceManager.getScaledWidth(20), PreferenceManager.getScaledWidth(15), 0, 0);
                lettersInRow++;
            } else {
                activity.layoutHelper.setSizeAndMargins(lettersLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, PreferenceManager.getScaledWidth(20), PreferenceManager.getScaledWidth(15), 0, 0);
            }
            if (rowLayout.getChildCount() > 1) {
                activity.layoutHelper.setSizeAndMargins(lettersLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, PreferenceManager.getScaledWidth(20), 0, 0, 0);
                lettersInRow++;
            } else {
                activity.layoutHelper.setSize(lettersLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (activity.gameEngine.placedWords.contains(activity.gameEngine.allWords.get(wordIndex))) {
                lettersLayout.setBackgroundResource(R.drawable.words_hint_border);
                countView.setVisibility(View.VISIBLE);
            }
            // The badge shows the word's length, for example 4 for a 4-letter word.
            countView.setText("" + activity.gameEngine.allWords.get(wordIndex).length());
            for (int letterIndex = 0; letterIndex < activity.gameEngine.allWords.get(wordIndex).length(); letterIndex++) {
                TextView letterView = new TextView(activity);
                letterView.setTextColor(Color.WHITE);
                letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PreferenceManager.getScaledTextSize(12));
                letterView.setTypeface(PreferenceManager.typeface, Typeface.BOLD);
                letterView.setBackgroundResource(R.drawable.word_hint_bg);
                // Letter boxes start with no text; the tag keeps the letter, and
                // isLetterHintCompleted records whether the hint button has filled this box.
                letterView.setTag("" + activity.gameEngine.allWords.get(wordIndex).charAt(letterIndex));
                letterView.setTag(R.string.isLetterHintCompleted, Boolean.FALSE);
                letterView.setGravity(Gravity.CENTER);
                lettersLayout.addView(letterView);
                // The first box of a word has no left margin; later boxes get a scaled 8 between
                // them, and every box is 60 scaled units square.
                if (lettersLayout.getChildCount() == 1) {
                    activity.layoutHelper.setSizeAndMargins(letterView, PreferenceManager.getScaledWidth(60), PreferenceManager.getScaledWidth(60), 0, 0, 0, 0);
                } else {
                    activity.layoutHelper.setSizeAndMargins(letterView, PreferenceManager.getScaledWidth(60), PreferenceManager.getScaledWidth(60), PreferenceManager.getScaledWidth(8), 0, 0,
                            0);
                }
                lettersInRow++;
            }
        }
        // Attached after every row and frame exists, so its layout callback sees the finished
        // panel.
        activity.wordsHintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMarginListener(activity));
    }

    /**
     * Judges the swipe after the finger lifts. Every selected tile first gets its plain box back.
     * A word in gameEngine.allWords is revealed in its panel frame: letters fly from their tiles
     * for 700 ms, LetterRevealTask runs for each box, and WordRemover follows with the word's end
     * positions and a snapshot of board; the selection is not cleared on that path. Otherwise a
     * new dictionary word of three or more letters becomes an extra word, and the selection and
     * currentWord are cleared.
     */
    public static void checkSelectedWord(MainActivity activity) {
        for (int i = 0; i < activity.selectedTiles.size(); i++) {
            activity.selectedTiles.get(i).setBackgroundResource(R.drawable.blue_box);
            FrameLayout tile = activity.selectedTiles.get(i);
            // Clears any view Animation and sets scale back to 1, so a tile enlarged by selectTile
            // returns to its normal size.
            if (tile.getAnimation() != null) {
                tile.clearAnimation();
            }
            tile.setScaleX(1.0F);
            tile.setScaleY(1.0F);
        }
        // Compared case-sensitively against gameEngine.allWords, but case-insensitively against the
        // panel's word tags.
        String word = activity.currentWord.toString();
        System.out.println(">>> word::::" + word);
        if (activity.gameEngine.allWords.contains(word)) {
            System.out.println(">>> word remove::::");
            Log.e("Hint", "Yes");
            if (activity.firstWordPending) {
                activity.firstWordPending = false;
                // Sound pattern used throughout: one entry of soundIds plays when sound is on, a
                // still-null soundIds skips it, and an exception from the pool is only printed.
                SoundManager sounds = activity.soundManager;
                if (PreferenceManager.isSoundEnabled()) {
                    try {
                        int[] soundIds = sounds.soundIds;
                        if (soundIds != null) {
                            sounds.shortSoundPool.play(soundIds[17], 1.0F, 1.0F, 1, 0, 1.0F);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String foundWord = activity.currentWord.toString();
                int rowIndex = 0;
                // Rows are scanned in order, and frames within each row; the first frame whose tag
                // matches is revealed, and the break after the inner loop ends the scan, so a
                // second frame with the same word is left as it is.
                rows: while (rowIndex < activity.wordsHintLayout.getChildCount()) {
                    LinearLayout row = (LinearLayout) activity.wordsHintLayout.getChildAt(rowIndex);
                    System.out.println(">>> remove words 22 ::" + row.getChildCount());
                    int wordIndex = 0;
                    while (true) {
                        if (wordIndex >= row.getChildCount()) {
                            rowIndex++;
                            continue rows;
                        }
                        FrameLayout wordFrame = (FrameLayout) row.getChildAt(wordIndex);
                        LinearLayout lettersLayout = (LinearLayout) wordFrame.getChildAt(0);
                        TextView countView = (TextView) wordFrame.getChildAt(1);
                        System.out.println(">>> remove words 00::" + wordFrame.getTag().toString() + "::" + foundWord);
                        if (wordFrame.getTag().toString().equalsIgnoreCase(foundWord)) {
                            // letterIndex walks the frame's boxes, foundWord and selectedTiles
                            // together; the tag matched foundWord, so the three lengths agree.
                            for (int letterIndex = 0; letterIndex < lettersLayout.getChildCount(); letterIndex++) {
                                TextView letterView = (TextView) lettersLayout.getChildAt(letterIndex);
                                // The box gets its letter at once; LetterRevealTask later works
                                // with the same box, letter and badge.
                                letterView.setText("" + foundWord.charAt(letterIndex));
                                char letter = foundWord.charAt(letterIndex);
                                System.out.println(">>> remove words 111::::" + foundWord);
                                Log.e("animateTextToRemove", "animateTextToRemove");
                                Log.e("DoneWord", "Single");
                                // Gift, shuffle, hint and swiping are disabled from here; this
                                // method does not enable them again.
                                activity.giftsProgress.setEnabled(false);
                                activity.shuffleFrame.setEnabled(false);
                                activity.hintFrame.setEnabled(false);
                                activity.touchEnabled = false;
                                // The tile's "row-column" tag locates its letter view; the screen
                                // positions of both ends are taken before the tile is hidden
                                // below.
                                String[] position = activity.selectedTiles.get(letterIndex).getTag().toString().split("-");
                                int tileRow = Integer.parseInt(position[0]);
                                int tileColumn = Integer.parseInt(position[1]);
                                int[] destination = new int[2];
                                letterView.getLocationOnScreen(destination);
                                int[] source = new int[2];
                                activity.tileTexts[tileRow][tileColumn].getLocationOnScreen(source);
                                activity.tiles[tileRow][tileColumn].setBackgroundResource(0);
                                // A new TextView copies the tile's letter and is added to
                                // extraWordsLayout with setX/setY at the tile's screen
                                // coordinates; the real tile is then made INVISIBLE, so only the
                                // copy appears to move.
                                TextView flyingLetter = new TextView(activity);
                                flyingLetter.setText(activity.tileTexts[tileRow][tileColumn].getText().toString());
                                flyingLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, PreferenceManager.getScaledTextSize(20));
                                flyingLetter.setTypeface(PreferenceManager.typeface);
                                flyingLetter.setTextColor(activity.getResources()
                                        .getColor(R.color.white));
                                activity.extraWordsLayout.addView(flyingLetter);
                                flyingLetter.setX(source[0]);
                                flyingLetter.setY(source[1]);
                                System.out.println(">>>> destPOs::::" + letterView.getX() + ":::" + letterView.getY());
                                System.out.println(">>>> destPOs::::" + destination[0] + ":::" + destination[1]);
                                int destinationX = destination[0];
                                // Offsets toward the box plus a scaled nudge of 25 across and 5
                                // down: from a tile at x = 300 to a box at x = 120 with the nudge
                                // at 25, deltaX = 25 + 120 - 300 = -155.
                                int deltaX = PreferenceManager.getScaledWidth(25) + destinationX - source[0];
                                int destinationY = destination[1];
                                int deltaY = PreferenceManager.getScaledWidth(5) + destinationY - source[1];
                                TranslateAnimation animation = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                                animation.setDuration(700L);
                                flyingLetter.startAnimation(animation);
                                activity.tiles[tileRow][tileColumn].setVisibility(View.INVISIBLE);
                                // Posted after 700 ms, the length of the flight, so the reveal
                                // starts when the copy arrives.
                                activity.handler.postDelayed(new LetterRevealTask(activity, letterView, letter, countView), 700L);
                            }
                            break;
                        }
                        wordIndex++;
                    }
                    break;
                }
                // Grid positions of the first and last tiles of the word, for WordRemover.
                String[] firstPosition = activity.selectedTiles.get(0).getTag().toString().split("-");
                int firstRow = Integer.parseInt(firstPosition[0]);
                int firstColumn = Integer.parseInt(firstPosition[1]);
                ArrayList<FrameLayout> selected = activity.selectedTiles;
                String[] lastPosition = selected.get(selected.size() - 1).getTag().toString().split("-");
                int lastRow = Integer.parseInt(lastPosition[0]);
                int lastColumn = Integer.parseInt(lastPosition[1]);
                // Snapshot of the 72 cells as new Session objects with the current field values,
                // so WordRemover gets the board as it stood at the match even if board changes
                // during the 700 ms wait.
                Session[][] boardCopy = new Session[9][8];
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 8; j++) {
                        boardCopy[i][j] = new Session(activity.board[i][j].uuid, activity.board[i][j].position,
                                activity.board[i][j].letter, activity.board[i][j].enabled);
                    }
                }
                // Argument order is first column, last column, first row, last row, then the
                // snapshot.
                activity.handler.postDelayed(new WordRemover(activity, firstColumn, lastColumn, firstRow, lastRow, boardCopy), 700L);
                Log.e("FirstTime", "Yes");
            } else {
                Log.e("FirstTime", "Multip,e");
            }
        } else {
            // Non-target words need at least three letters; one or two letters only play the
            // invalid sound.
            if (activity.currentWord.length() > 2) {
                String lowerWord = activity.currentWord.toString().toLowerCase();
                Log.e("wordanima", lowerWord);
                // A new extra word must be absent from extraWords and present in dictionaryWords,
                // both compared in lower case; while the dictionary list is empty, no word passes.
                if (!activity.extraWords.contains(lowerWord) && activity.dictionaryWords.contains(activity.currentWord.toString().toLowerCase())) {
                    activity.extraWords.add(activity.currentWord.toString().toLowerCase());
                    // notifyDataSetChanged refreshes the extra-words grid after the add.
                    activity.extraWordsAdapter.notifyDataSetChanged();
                    System.out.println(">>> animate extra word:::::");
                    // Gift progress in percent: 7 extra words give 7 % 25 * 4 = 28, 24 give 96,
                    // and the 25th wraps to 0 as the gift below pays out.
                    int progress = activity.extraWords.size() % 25 * 4;
                    activity.giftsProgress.setProgress(progress);
                    Log.e("Calldic", "Count");
                    SoundManager sounds = activity.soundManager;
                    if (PreferenceManager.isSoundEnabled()) {
                        try {
                            int[] soundIds = sounds.soundIds;
                            if (soundIds != null) {
                                sounds.shortSoundPool.play(soundIds[19], 1.0F, 1.0F, 1, 0, 1.0F);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The gift progress position is read once and used for every letter.
                    int[] progressLocation = new int[2];
                    activity.giftsProgress.getLocationOnScreen(progressLocation);
                    // Each picked letter is copied and flown for 500 ms from its tile to the gift
                    // progress, and AnimEndClearListener is attached to every flight.
                    for (int i = 0; i < activity.selectedTiles.size(); i++) {
                        String[] position = activity.selectedTiles.get(i).getTag().toString().split("-");
                        int tileRow = Integer.parseInt(position[0]);
                        int tileColumn = Integer.parseInt(position[1]);
                        Log.e("RC", "row " + tileRow + "column " + tileColumn);
                        Log.e("wdtxt", activity.tileTexts[tileRow][tileColumn].getText().toString());
                        int[] source = new int[2];
                        activity.tileTexts[tileRow][tileColumn].getLocationOnScreen(source);
                        TextView flyingLetter = new TextView(activity);
                        flyingLetter.setText(activity.tileTexts[tileRow][tileColumn].getText().toString());
                        flyingLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, PreferenceManager.getScaledTextSize(20));
                        flyingLetter.setTypeface(PreferenceManager.typeface);
                        flyingLetter.setTextColor(activity.getResources().getColor(R.color.white));
                        activity.extraWordsLayout.addView(flyingLetter);
                        flyingLetter.setX(source[0]);
                        flyingLetter.setY(source[1]);
                        Log.e("srv", "O " + source[0] + " 01" + source[1]);
                        int deltaX = progressLocation[0] - source[0];
                        int deltaY = progressLocation[1] - source[1];
                        TranslateAnimation animation = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                        animation.setDuration(500L);
                        flyingLetter.startAnimation(animation);
                        animation.setAnimationListener(new AnimEndClearListener(activity));
                    }
                    // every 25 extra words the gift progress is full and coins fly to the counter
                    if (activity.extraWords.size() % 25 == 0) {
                        activity.soundManager.playBonus();
                        int[] giftLocation = new int[2];
                        int[] coinsLocation = new int[2];
                        activity.giftsProgress.getLocationOnScreen(giftLocation);
                        activity.coinsText.getLocationOnScreen(coinsLocation);
                        // Offset from the gift icon to the coin counter, the same for all five
                        // coins.
                        int deltaX = coinsLocation[0] - giftLocation[0];
                        int deltaY = coinsLocation[1] - giftLocation[1];
                        int coinIndex = 0;
                        while (true) {
                            ImageView[] coins = activity.coinImages;
                            if (coinIndex >= coins.length) {
                                break;
                            }
                            if (coins[coinIndex].getAnimation() != null) {
                                activity.coinImages[coinIndex].clearAnimation();
                            }
                            // Coins start 150 ms apart, at 0, 150, 300, 450 and 600 ms; a running
                            // animation on a coin is cleared first.
                            new Handler().postDelayed(new TileRevealAnimation(activity, coinIndex, deltaX, deltaY), coinIndex * 150);
                            coinIndex++;
                        }
                    }
                } else if (activity.extraWords.contains(lowerWord)) {
                    SoundManager sounds = activity.soundManager;
                    if (PreferenceManager.isSoundEnabled()) {
                        int[] soundIds = sounds.soundIds;
                        if (soundIds != null) {
                            sounds.shortSoundPool.play(soundIds[16], 1.0F, 1.0F, 1, 0, 1.0F);
                        }
                    }
                } else {
                    // Words that are neither new nor repeated extras play the invalid sound.
                    activity.soundManager.playInvalidWord();
                }
            } else {
                activity.soundManager.playInvalidWord();
            }
            // Only these non-target paths clear the selection here.
            activity.selectedTiles.clear();
            activity.currentWord.setLength(0);
        }
        // Runs on every path, after any clearing above.
        activity.currentWordText.setVisibility(View.GONE);
        activity.currentWordText.setText("");
    }

    /**
     * True when the points (x1, y1) and (x2, y2) differ by strictly less than scrollDeviation on
     * both axes; note the argument order x1, x2, y1, y2. With the default 0.5, differences of 0.2
     * and 0.5 give false, since 0.5 is not below 0.5.
     */
    public static boolean isWithinTolerance(MainActivity activity, float x1, float x2, float y1, float y2) {
        float deltaX = Math.abs(x1 - x2);
        float deltaY = Math.abs(y1 - y2);
        float tolerance = activity.scrollDeviation;
        return tolerance > deltaX && tolerance > deltaY;
    }

    /**
     * Opens a level in two phases. At once: touch is blocked, the start sound plays, levelHeading
     * is read from the "h" key, the info line is set and the heading swings on the rope. A missing
     * "h" throws JSONException before any task is posted. The second phase is the task posted on
     * handler for 4 s later.
     */
    public final void startLevel(JSONObject levelData) throws JSONException {
        touchEnabled = false;
        SoundManager sounds = this.soundManager;
        if (PreferenceManager.isSoundEnabled()) {
            try {
                int[] soundIds = sounds.soundIds;
                if (soundIds != null) {
                    sounds.shortSoundPool.play(soundIds[5], 1.0F, 1.0F, 1, 0, 1.0F);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        levelHeading = levelData.getString("h");
        // For level 12 this reads "<country name> : LEVEL 12", the name coming from
        // LevelUtils.countryName for countryPosition.
        String levelInfo = LevelUtils.countryName(countryPosition) + " : LEVEL " + currentLevel;
        levelInfoText.setText(levelInfo);
        animatedHeadingText.setText(levelHeading);
        headingRopeLayout.setVisibility(View.VISIBLE);
        // Swings between -5 and 5 degrees around the layout's top centre (pivot at 0.5 of width, 0
        // of height), back and forth for 1 s each way until cleared.
        RotateAnimation animation = new RotateAnimation(-5.0F, 5.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        headingRopeLayout.startAnimation(animation);
        // After 4 s the rope animation is cleared and hidden, the heading moves to headingText,
        // the hint, gift, shuffle and reward-video controls appear, and setupLevel builds the
        // level; touchEnabled returns to true only if setupLevel does not throw.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.this.headingRopeLayout.getAnimation() != null) {
                    MainActivity.this.headingRopeLayout.clearAnimation();
                }
                MainActivity.this.headingRopeLayout.setVisibility(View.GONE);
                MainActivity.this.headingText.setGravity(Gravity.CENTER);
                MainActivity.this.headingText.setVisibility(View.VISIBLE);
                MainActivity.this.headingText.setText(MainActivity.this.levelHeading);
                MainActivity.this.hintFrame.setVisibility(View.VISIBLE);
                MainActivity.this.giftsLayout.setVisibility(View.VISIBLE);
                MainActivity.this.giftsProgress.setVisibility(View.VISIBLE);
                MainActivity.this.shuffleFrame.setVisibility(View.VISIBLE);
                MainActivity.this.rewardVideoImage.setVisibility(View.VISIBLE);
                try {
                    MainActivity.setupLevel(MainActivity.this, levelData);
                    MainActivity.this.touchEnabled = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 4000L);
    }

    /**
     * Clears the model flag and the letter view of all 72 cells; tile visibility and the letters
     * stored in board are left as they are, so showBoard must follow before the grid is shown
     * again.
     */
    public final void clearBoard() {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 8; j++) {
                board[i][j].enabled = false;
                tileTexts[i][j].setText("");
            }
        }
    }

    /**
     * Returns the present tile whose stored rect holds the point, or null. Only tiles listed by
     * the last showBoard are tested. The rects come from tileRects, so nothing matches until a
     * layout pass or onWindowFocusChanged has filled them.
     */
    public final FrameLayout findTileAt(int x, int y) {
        // Keys 0 to size - 1 of visibleRows and visibleColumns give one tile per step; overlapping
        // rects resolve to the tile listed first.
        for (int i = 0; i < visibleRows.size(); i++) {
            int row = visibleRows.get(i).intValue();
            int column = visibleColumns.get(i).intValue();
            if (tileRects[row][column].contains(x, y)) {
                // An empty letter is only logged; the tile is still returned.
                if (TextUtils.isEmpty(tileTexts[row][column].getText().toString())) {
                    System.out.println(">>>> empty::::" + tileTexts[row][column].getText().toString());
                }
                System.out.println(">>>> text::::" + tileTexts[row][column].getText().toString());
                Log.e("Rect==>", "" + tileTexts[row][column].getText().toString());
                return tiles[row][column];
            }
        }
        return null;
    }

    /**
     * Closes the level-end popup: stops animations on the congratulations children, which are cast
     * to TextView, so that layout must hold only TextViews; then hides the popup, empties and
     * hides the ad placeholder if it exists, and hides the congratulations layout.
     */
    public final void hidePopup() {
        for (int i = 0; i < congratulationsLayout.getChildCount(); i++) {
            TextView child = (TextView) congratulationsLayout.getChildAt(i);
            if (child.getAnimation() != null) {
                child.clearAnimation();
            }
        }
        mainPopupLayout.setVisibility(View.GONE);
        FrameLayout placeholder = this.adPlaceholder;
        if (placeholder != null) {
            placeholder.removeAllViews();
            this.adPlaceholder.setVisibility(View.GONE);
            Log.e("Nativ Remove", "View Yes");
        }
        congratulationsLayout.setVisibility(View.GONE);
    }

    public final void hideSystemUi() {
        // Immersive: the status and navigation bars hide and content is laid out behind them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Adds a tile to the swipe if it continues a straight line without gaps. The first tile is
     * accepted as is; later tiles must share the first tile's row (horizontal) or column
     * (vertical) and be exactly one step from the last pick. Example with picks 4-2 and 4-3: 4-4
     * is accepted, 4-5 is refused as a gap from 4-3, and 5-3 is refused as off the row. An
     * accepted tile plays a sound, runs Tada, adds its model letter to currentWord and turns
     * orange.
     */
    public final void selectTile(FrameLayout tile) {
        // A tile already in the swipe is ignored, so dragging back over picked tiles changes
        // nothing.
        if (this.selectedTiles.contains(tile)) {
            Log.e("TouchContinus=>", "No");
            return;
        }
        Log.e("TouchContinus=>", "Yes");
        // Tags parse as row, then column: "4-2" is row 4, column 2.
        String[] position = tile.getTag().toString().split("-");
        int row = Integer.parseInt(position[0]);
        int column = Integer.parseInt(position[1]);
        System.out.println(">>>>>> data 00:::" + row + ":::" + column);
        int accepted;
        if (this.selectedTiles.size() >= 1) {
            String[] firstPosition = this.selectedTiles.get(0).getTag().toString().split("-");
            int firstRow = Integer.parseInt(firstPosition[0]);
            int firstColumn = Integer.parseInt(firstPosition[1]);
            String[] newPosition = tile.getTag().toString().split("-");
            int newRow = Integer.parseInt(newPosition[0]);
            int newColumn = Integer.parseInt(newPosition[1]);
            System.out.println(">>>>>> data 11:::" + firstRow + ":::" + firstColumn);
            System.out.println(">>>>>> data 22:::" + newRow + ":::" + newColumn);
            // the second tile decides the direction of the selection
            if (this.selectedTiles.size() <= 1) {
                if (firstRow == newRow) {
                    isHorizontal = true;
                } else if (firstColumn == newColumn) {
                    isHorizontal = false;
                }
            }
            if (isHorizontal ? row == firstRow : column == firstColumn) {
                ArrayList<FrameLayout> selected = this.selectedTiles;
                String[] lastPosition = selected.get(selected.size() - 1).getTag().toString().split("-");
                int lastRow = Integer.parseInt(lastPosition[0]);
                int lastColumn = Integer.parseInt(lastPosition[1]);
                System.out.println(">>>>>> data 33:::" + lastRow + ":::" + lastColumn);
                // One step from the last pick, in either direction along the line.
                if (isHorizontal ? Math.abs(lastColumn - column) == 1 : Math.abs(lastRow - row) == 1) {
                    accepted = 1;
                } else {
                    accepted = 0;
                }
            } else {
                accepted = 0;
            }
        } else {
            accepted = 1;
        }
        if (accepted != 0) {
            if (!this.selectedTiles.contains(tile)) {
                this.selectedTiles.add(tile);
                SoundManager sounds = this.soundManager;
                // The sound follows the tile's position in the swipe, held to the last entry of
                // letterSelectIds: with 8 ids, the 10th tile uses index 7.
                int soundIndex = this.selectedTiles.size() - 1;
                if (PreferenceManager.isSoundEnabled()) {
                    int[] letterSoundIds = sounds.letterSelectIds;
                    if (soundIndex >= letterSoundIds.length) {
                        soundIndex = letterSoundIds.length - 1;
                    } else if (soundIndex < 0) {
                        soundIndex = 0;
                    }
                    try {
                        sounds.shortSoundPool.play(letterSoundIds[soundIndex], 1.0F, 1.0F, 1, 0, 1.0F);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            tile.clearAnimation();
            // Tada plays for 400 ms after any earlier animation on the tile has been cleared.
            YoYo.with(Techniques.Tada).duration(400L).playOn(tile);
            // The letter comes from the model cell, not from the tile's text.
            currentWord.append(board[row][column].letter);
            currentWordText.setVisibility(View.VISIBLE);
            currentWordText.setText(currentWord.toString());
            tile.setBackgroundResource(R.drawable.selected_box_orange);
        }
    }

    /**
     * Places the letter box, then draws the grid from board. Each present tile gets its model
     * letter and blue box and is recorded in the visible maps; absent tiles become INVISIBLE with
     * a transparent background. With animate=true, present tiles are shown row by row through
     * posted tasks; with false, at once.
     */
    public final void showBoard(boolean animate) {
        // The _60sdp bottom margin is kept in every branch below.
        int bottomMargin = (int) getResources().getDimension(R.dimen._60sdp);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        letterBoxLayout.setLayoutParams(params);
        // The params set just above are read back and edited; each branch below calls
        // setLayoutParams again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) letterBoxLayout.getLayoutParams();
        ArrayList<TaggedValue> centerModels = new ArrayList<>();
        ArrayList<String> visibleLetters = new ArrayList<>();
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        // CENTER_IN_PARENT joins ALIGN_PARENT_BOTTOM; the branches that shift the box replace only
        // the margins, and both rules stay.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        letterBoxLayout.setLayoutParams(layoutParams);
        centerModels.clear();
        // Only row 0 decides the shift; entries 0 to 7 mirror board[0][0..7], so get(7) below is
        // in range.
        for (int i = 0; i < 8; i++) {
            boolean visible = board[0][i].enabled;
            String letter = String.valueOf(board[0][i].letter);
            centerModels.add(new TaggedValue(visible, letter));
            if (visible) {
                visibleLetters.add(letter);
            }
        }
        Log.e("centerModelssi", "" + centerModels.size());
        // shift the letter box depending on which columns of the bottom row are empty
        if (centerModels.size() > 0) {
            for (int i = 0; i < centerModels.size(); i++) {
                Log.e("bol", "" + centerModels.get(i).active);
                Log.e("tCenter ", "" + centerModels.get(i).label);
                Log.e("j", "" + i);
            }
            // Branches are tried from the right end first, so a row empty at both ends is handled
            // by a right-end case. Example: cells 6 and 7 empty with cells 5 and 0 present give a
            // left margin of _40sdp; cell 7 empty alone with cells 0 and 1 present gives _20sdp on
            // the left.
            if (!centerModels.get(7).active && !centerModels.get(6).active
                    && !centerModels.get(5).active) {
                if (!centerModels.get(0).active && !centerModels.get(1).active) {
                    Log.e("Center", "10 9 8 of 0 1");
                    layoutParams.setMargins(0, 0,
                            (int) getResources().getDimension(R.dimen._10sdp), bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                } else {
                    Log.e("Center", "10 9 8");
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen._40sdp),
                            0, 0, bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                }
            } else if (!centerModels.get(7).active && !centerModels.get(6).active) {
                if (!centerModels.get(0).active) {
                    Log.e("Center", "10 9 of 0");
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen._20sdp),
                            0, 0, bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                } else {
                    Log.e("Center", "10 9");
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen._40sdp),
                            0, 0, bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                }
            } else if (!centerModels.get(7).active) {
                if (!centerModels.get(0).active && !centerModels.get(1).active) {
                    Log.e("Center", "0 1 of 10");
                    layoutParams.setMargins(0, 0,
                            (int) getResources().getDimension(R.dimen._20sdp), bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                } else {
                    Log.e("Center", "10");
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen._20sdp),
                            0, 0, bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                }
            } else if (!centerModels.get(0).active && !centerModels.get(1).active
                    && !centerModels.get(2).active) {
                if (!centerModels.get(7).active && !centerModels.get(6).active) {
                    Log.e("Center", "0 1 2 OF 10 9");
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen._30sdp),
                            0, 0, bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                } else {
                    Log.e("Center", "0 1 2");
                    layoutParams.setMargins(0, 0,
                            (int) getResources().getDimension(R.dimen._20sdp), bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                }
            } else if (!centerModels.get(0).active && !centerModels.get(1).active) {
                if (!centerModels.get(7).active) {
                    Log.e("Center", "0 1 of 10");
                    layoutParams.setMargins(0, 0,
                            (int) getResources().getDimension(R.dimen._10sdp), bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                } else {
                    Log.e("Center", "0 1");
                    layoutParams.setMargins(0, 0, 0, bottomMargin);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    letterBoxLayout.setLayoutParams(layoutParams);
                }
            } else if (!centerModels.get(0).active) {
                if (!centerModels.get(7).active && !centerModels.get(6).active) {
                    Log.e("Center", "0 of 10 9");
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen._20sdp),
                            0, 0, bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                } else {
                    Log.e("Center", "0");
                    layoutParams.setMargins(0, 0,
                            (int) getResources().getDimension(R.dimen._10sdp), bottomMargin);
                    letterBoxLayout.setLayoutParams(layoutParams);
                }
            } else {
                layoutParams.setMargins(0, 0, 0, bottomMargin);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                letterBoxLayout.setLayoutParams(layoutParams);
                Log.e("Center", "All Done");
            }
        }
        for (int i = 0; i < visibleLetters.size(); i++) {
            Log.e("Jordan", visibleLetters.get(i));
        }
        // Cleared before refill, so the keys restart at 0 and match findTileAt's loop.
        visibleRects.clear();
        visibleRows.clear();
        visibleColumns.clear();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 8; j++) {
                Log.e("BoxLnth", "" + board[i].length);
                if (board[i][j].enabled) {
                    Log.e("Boxifv", "Is  Visible ");
                    // Letter text comes from the model; the tile's "row-column" tag was set once
                    // in onCreate.
                    tileTexts[i][j].setText("" + board[i][j].letter);
                    Log.e("Boxtgif", " Tag  " + i + "-" + j);
                    Log.e("Boxtext", " Text       " + board[i][j].letter);
                    tiles[i][j].setBackgroundResource(R.drawable.blue_box);
                    Rect rect = new Rect();
                    // The rect is taken as of this call; findTileAt hit-tests with tileRects
                    // instead.
                    tiles[i][j].getGlobalVisibleRect(rect);
                    // put(size(), ...) appends at the next key: the first present tile goes to key
                    // 0.
                    visibleRects.put(visibleRects.size(), rect);
                    visibleRows.put(visibleRows.size(), i);
                    visibleColumns.put(visibleColumns.size(), j);
                    // With animate, each tile is made visible by a task posted after row * 50 ms;
                    // row and column are copied into finals for that task.
                    if (animate) {
                        int row = i;
                        int column = j;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.tiles[row][column].setVisibility(View.VISIBLE);
                                d.d.a.a.a_2 builder = d.d.a.a.d_2.a(MainActivity.this.tiles[row][column]);
                                builder.a("translationY", PreferenceManager.getScaledHeight(-700), 0.0F);
                                d.d.a.a.d_2 animator = builder.a;
                                animator.c = new DecelerateInterpolator();
                                animator.b = 1000L;
                                animator.b();
                            }
                        }, i * 50);
                    } else {
                        Log.e("Boxani", "IsBooleanIs First VISIBLE");
                        tiles[i][j].setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e("Boxvg", "Is No Visible ");
                    tiles[i][j].setBackgroundColor(Color.TRANSPARENT);
                    tiles[i][j].setVisibility(View.INVISIBLE);
                }
                // Any animation left on a letter view is cleared, whether its tile is present or
                // not.
                if (tileTexts[i][j].getAnimation() != null) {
                    tileTexts[i][j].clearAnimation();
                }
            }
        }
    }

    /**
     * Sets chapterIndex, maxLevel and minLevel from currentLevel in 10-level chapters, loading the
     * level groups first if none are loaded. Example: level 23 falls in chapter 3 (levels 21 to
     * 30), so maxLevel = 30 and minLevel = 19. The chapter count is the group size divided by 10,
     * so a group of 45 levels has 4 chapters and levels 41 to 45 match none; the three fields then
     * keep their old values.
     */
    public final void calculateChapter() {
        if (LevelUtils.levelGroups.size() == 0) {
            try {
                LevelUtils.loadLevelGroups(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        int chapters = LevelUtils.levelGroups.get(countryPosition).size() / 10;
        int level = currentLevel;
        System.out.println(">>>>> userLevel::::" + level);
        int chapterStart = 1;
        for (int chapter = 1; chapter <= chapters; chapter++) {
            // Level 23 fails chapters 1 and 2 (1-10, 11-20) and matches chapter 3, where
            // chapterStart is 21.
            if (level >= chapterStart && level <= chapterStart + 9) {
                chapterIndex = chapter;
                // Chained assignment: maxLevel gets chapter * 10, then minLevel gets that value
                // minus 11.
                minLevel = (maxLevel = chapter * 10) - 10 - 1;
                break;
            }
            chapterStart += 10;
        }
    }

    /**
     * After a shuffle, redraws hint borders and badges from gameEngine.placedWords; frames whose
     * word is not in that list lose both.
     */
    public final void updateHintBorders() {
        for (int i = 0; i < wordsHintLayout.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) wordsHintLayout.getChildAt(i);
            if (row.getChildCount() > 0) {
                Log.e("NotSufl==>", "No");
                for (int j = 0; j < row.getChildCount(); j++) {
                    FrameLayout wordFrame = (FrameLayout) row.getChildAt(j);
                    LinearLayout lettersLayout = (LinearLayout) wordFrame.getChildAt(0);
                    TextView countView = (TextView) wordFrame.getChildAt(1);
                    if (gameEngine.placedWords.contains(wordFrame.getTag().toString())) {
                        lettersLayout.setBackgroundResource(R.drawable.words_hint_border);
                        countView.setVisibility(View.VISIBLE);
                    } else {
                        lettersLayout.setBackgroundResource(0);
                        countView.setVisibility(View.GONE);
                    }
                }
            } else {
                Log.e("NotSufl==>", "Yes");
            }
        }
    }

    /**
     * Clears LevelUtils.enabled now and posts MainAdLoadedRunner 1 s later on the main looper, so it
     * runs on the UI thread from any caller.
     */
    public final void scheduleAdCheck() {
        LevelUtils.enabled = false;
        new Handler(Looper.getMainLooper()).postDelayed(new MainAdLoadedRunner(this), 1000L);
    }

    /**
     * Back shows the exit popup, as the back image does, and super is not called, so the activity
     * is not closed here; the popup is skipped while its activity is finishing, and an error from
     * show() is printed.
     */
    @Override
    public void onBackPressed() {
        ExitPopup popup = exitPopup;
        try {
            if (!popup.activity.isFinishing()) {
                popup.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by comparing the clicked view with the stored controls; a view not listed does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        System.out.println(">>> onclick....");
        if (view == shuffleFrame) {
            // A shuffle needs a free shuffle or at least 2 coins; otherwise a toast is shown and
            // the coin store opens.
            if (PreferenceManager.getShuffleCounts() <= 0 && PreferenceManager.getCoins() < 2L) {
                Toast.makeText(this, "You don't have enough coins to claim Shuffle", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CoinsStore.class));
            } else {
                SoundManager sounds = this.soundManager;
                if (PreferenceManager.isSoundEnabled()) {
                    try {
                        int[] soundIds = sounds.soundIds;
                        if (soundIds != null) {
                            sounds.shortSoundPool.play(soundIds[14], 1.0F, 1.0F, 1, 0, 1.0F);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With words in the level, the model is refilled until countWordHits finds a word,
                // then the grid is redrawn without the drop-in and the hint borders follow the new
                // placedWords.
                if (gameEngine.allWords.size() != 0) {
                    int possibleWords = 0;
                    while (possibleWords == 0) {
                        System.out.println(">>>> possible words in other attempts 0000:::::" + possibleWords);
                        clearBoard();
                        gameEngine.fillGrid(board);
                        // The refill uses fillGrid(board), which takes no level data, unlike
                        // buildGrid in setupLevel.
                        possibleWords = gameEngine.countWordHits(board);
                    }
                    showBoard(false);
                    updateHintBorders();
                }
                // Free shuffles are spent first: with 1 left it drops to 0, the counter hides and
                // the icon shows the coin price. With none left, 2 coins are taken instead.
                // commit() writes the preference before returning.
                int shuffleCounts = PreferenceManager.getShuffleCounts();
                if (shuffleCounts > 0) {
                    shuffleCounts--;
                    PreferenceManager.editor.putInt("shuffleCounts", shuffleCounts).commit();
                    shuffleCountText.setText("" + shuffleCounts);
                    if (shuffleCounts == 0) {
                        shuffleCountText.setVisibility(View.GONE);
                        shuffleImage.setImageResource(R.drawable.icn_shuffle_coins);
                    }
                } else {
                    long coins = PreferenceManager.getCoins() - 2L;
                    PreferenceManager.editor.putLong("coins", coins).commit();
                    coinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
                }
            }
        } else if (view == hintFrame) {
            // A hint needs a free hint or at least 3 coins; with no free hint left it costs 3
            // coins.
            if (PreferenceManager.getHintCounts() > 0 || PreferenceManager.getCoins() >= 3L) {
                // Finds the first panel frame, in row then frame order, that is not fully hinted
                // and whose word is in placedWords, and fills its first box not yet hinted from
                // the matching placedWords entry. Filling the last box marks the frame complete.
                // Example: for CAT with C already hinted, the next hint fills A and the one after
                // fills T and completes the frame. The labelled break stops after one letter.
                int rowIndex = 0;
                int hintGiven;
                search: while (true) {
                    // All rows checked without a letter to give: hintGiven stays 0.
                    if (rowIndex >= this.wordsHintLayout.getChildCount()) {
                        hintGiven = 0;
                        break;
                    }
                    LinearLayout row = (LinearLayout) this.wordsHintLayout.getChildAt(rowIndex);
                    for (int wordIndex = 0; wordIndex < row.getChildCount(); wordIndex++) {
                        FrameLayout wordFrame = (FrameLayout) row.getChildAt(wordIndex);
                        LinearLayout lettersLayout = (LinearLayout) wordFrame.getChildAt(0);
                        if (!(Boolean) wordFrame.getTag(R.string.isWordHintCompleted)
                                && gameEngine.placedWords.contains(wordFrame.getTag().toString())) {
                            // indexOf finds the entry equal to the tag, so the letter comes from
                            // placedWords at the same position it has in the frame.
                            int hintIndex = gameEngine.placedWords.indexOf(wordFrame.getTag().toString());
                            for (int letterIndex = 0; letterIndex < lettersLayout.getChildCount(); letterIndex++) {
                                TextView letterView = (TextView) lettersLayout.getChildAt(letterIndex);
                                if (!(Boolean) letterView.getTag(R.string.isLetterHintCompleted)) {
                                    letterView.setText("" + gameEngine.placedWords.get(hintIndex).charAt(letterIndex));
                                    // Hinted letters show faded on a blue box and zoom in from 3x
                                    // over 400 ms.
                                    letterView.setAlpha(0.6F);
                                    letterView.setBackgroundResource(R.drawable.blue_box);
                                    Boolean completed = Boolean.TRUE;
                                    letterView.setTag(R.string.isLetterHintCompleted, completed);
                                    if (letterIndex == lettersLayout.getChildCount() - 1) {
                                        wordFrame.setTag(R.string.isWordHintCompleted, completed);
                                    }
                                    ScaleAnimation animation = new ScaleAnimation(3.0F, 1.0F, 3.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                                            Animation.RELATIVE_TO_SELF, 0.5F);
                                    animation.setDuration(400L);
                                    letterView.startAnimation(animation);
                                    hintGiven = 1;
                                    break search;
                                }
                            }
                        }
                    }
                    rowIndex++;
                }
                // Only a given hint is charged; when every placed word is fully hinted, a toast
                // says no letter remains and nothing is spent.
                if (hintGiven != 0) {
                    SoundManager sounds = this.soundManager;
                    if (PreferenceManager.isSoundEnabled()) {
                        try {
                            int[] soundIds = sounds.soundIds;
                            if (soundIds != null) {
                                sounds.shortSoundPool.play(soundIds[7], 1.0F, 1.0F, 1, 0, 1.0F);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int hintCounts = PreferenceManager.getHintCounts();
                    if (hintCounts > 0) {
                        hintCounts--;
                        PreferenceManager.editor.putInt("hintCounts", hintCounts).commit();
                        hintCountText.setText("" + hintCounts);
                        if (hintCounts == 0) {
                            hintCountText.setVisibility(View.GONE);
                            hintImage.setImageResource(R.drawable.icn_hint_coins);
                        }
                    } else {
                        long coins = PreferenceManager.getCoins() - 3L;
                        PreferenceManager.editor.putLong("coins", coins).commit();
                        coinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
                    }
                    return;
                }
                Toast.makeText(this, "No Letter remains to set HINT", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this, "You don't have enough coins to claim HINT", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, CoinsStore.class));
        } else if (view == nextLevelText) {
            Log.e("NextLeavel==>", "txtNextLevel");
            int level = currentLevel;
            int levelInChapter = level % 10;
            if (levelInChapter == 0) {
                levelInChapter = 10;
            }
            // The increment happens inside the test, so currentLevel is already raised on the
            // finish path too.
            if ((currentLevel = level + 1) <= levelsList.size()) {
                calculateChapter();
                System.out.println(">>> current level::::" + currentLevel + ":::"
                        + PreferenceManager.getCountryState(countryPosition) + ":::" + levelInChapter);
                if (currentLevel >= PreferenceManager.getCountryState(countryPosition) && levelInChapter == 10) {
                    Intent intent = new Intent(this, StoryBoardChapters.class);
                    // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing chapter
                    // screen are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // The chapter screen learns the chapter through message 1001 with arg1 =
                    // chapterIndex, recalculated above for the new level, and only if its static
                    // handler is set.
                    if (StoryBoardChapters.handler != null) {
                        Message message = new Message();
                        message.arg1 = chapterIndex;
                        message.what = 1001;
                        StoryBoardChapters.handler.sendMessage(message);
                    }
                    // finish() closes this activity after the chapter screen has been started.
                    finish();
                } else {
                    // Only this control starts MainAdWaitRunner; the arrow button below skips it.
                    new Thread(new MainAdWaitRunner(this)).start();
                    hidePopup();
                    try {
                        startLevel(levelsList.get(currentLevel - 1));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // No level left in the group, so the activity finishes.
                finish();
            }
        } else if (view == nextLevelButton) {
            Log.e("NextLeavel==>", "Yes");
            int level = currentLevel;
            int levelInChapter = level % 10;
            if (levelInChapter == 0) {
                levelInChapter = 10;
            }
            if ((currentLevel = level + 1) <= levelsList.size()) {
                calculateChapter();
                System.out.println(">>> current level::::" + currentLevel + ":::"
                        + PreferenceManager.getCountryState(countryPosition) + ":::" + levelInChapter);
                if (currentLevel >= PreferenceManager.getCountryState(countryPosition) && levelInChapter == 10) {
                    Intent intent = new Intent(this, StoryBoardChapters.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    if (StoryBoardChapters.handler != null) {
                        Message message = new Message();
                        message.arg1 = chapterIndex;
                        message.what = 1001;
                        StoryBoardChapters.handler.sendMessage(message);
                    }
                    finish();
                } else {
                    hidePopup();
                    try {
                        startLevel(levelsList.get(currentLevel - 1));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                finish();
            }
        } else if (view == giftsProgress) {
            this.soundManager.playClick();
            // Shows the extra-words list with a 400 ms zoom-in; the close text hides it again.
            extraWordsListLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).duration(400L).playOn(extraWordsListLayout);
        } else if (view == closeText) {
            this.soundManager.playClick();
            extraWordsListLayout.setVisibility(View.GONE);
        } else if (view == settingsImage) {
            this.soundManager.playClick();
            settingsDialog.show();
        } else if (view == backImage) {
            this.soundManager.playClick();
            ExitPopup popup = exitPopup;
            try {
                if (!popup.activity.isFinishing()) {
                    popup.dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == tonkAdImage) {
            // Stores the click time under "candyTime", then opens the store page of the package
            // named by tonk_ad_package through ACTION_VIEW.
            long currentTimeMillis = System.currentTimeMillis();
            PreferenceManager.editor.putLong("candyTime", currentTimeMillis).commit();
            String url = "https://play.google.com/store/apps/details?id="
                    + getResources().getString(R.string.tonk_ad_package);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else if (view == rewardVideoImage) {
            // Sets the popup's title and starts its rays animation before showing it, unless the
            // activity is finishing.
            RewardVideoPopup popup = this.rewardVideoPopup;
            String message = getString(R.string.watch_an_ad_video_to_get_coins_and_buy_more_hints);
            popup.title.setText(message);
            ViewAnimations.animate(popup.rays);
            try {
                if (!popup.activity.isFinishing()) {
                    popup.dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == coinsLayout) {
            // The coin counter opens the coin store directly.
            startActivity(new Intent(this, CoinsStore.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Screen size goes into PreferenceManager before any building; setupLevel later divides
        // PreferenceManager.screenWidth to size panel rows.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PreferenceManager.screenHeight = metrics.heightPixels;
        PreferenceManager.screenWidth = metrics.widthPixels;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // One LayoutHelper is shared through its static instance, created on first use.
        if (LayoutHelper.instance == null) {
            LayoutHelper.instance = new LayoutHelper();
        }
        this.layoutHelper = LayoutHelper.instance;
        selectedTiles = new ArrayList<>();
        currentWord = new StringBuilder();
        appManager = InterstitialAdManager.getInstance(this);
        gameEngine = new CrosswordGenerator();
        soundManager = SoundManager.getInstance(this);
        // new Handler() binds to this thread's looper, which is the main one in onCreate.
        handler = new Handler();
        extraWords = new ArrayList<>();
        settingsDialog = new SettingsDialog(this);
        exitPopup = new ExitPopup(this);
        commonPopup = new CommonPopup(this);
        (rewardVideoPopup = new RewardVideoPopup(this)).callback = this;
        (earnCoinsDialog = new EarnCoinsDialog(this)).callback = this;
        // runOnUiThread runs the task at once when called on the UI thread, as it is here.
        runOnUiThread(new ProgressShowRunnable(appManager, this));
        d.e.b.c.a.f_2.a_2 requestBuilder = new d.e.b.c.a.f_2.a_2();
        d.e.b.c.a.f_2 adRequest = new d.e.b.c.a.f_2(requestBuilder);
        d.e.b.c.a.g0.b_2.a(this, getResources().getString(R.string.reward_video_id), adRequest,
                new InterstitialLoadCallback(this));
        backImage = (ImageView) findViewById(R.id.imgBack);
        wordsHintLayout = (LinearLayout) findViewById(R.id.wordsHintLayout);
        this.gamePlayLayout = (LinearLayout) findViewById(R.id.gamePlayLayout);
        congratulationsLayout = (LinearLayout) findViewById(R.id.congratulationsLayout);
        shuffleFrame = (FrameLayout) findViewById(R.id.shuffleFrame);
        hintFrame = (FrameLayout) findViewById(R.id.hintFrame);
        extraWordsLayout = (FrameLayout) findViewById(R.id.extraWordsLayout);
        giftsLayout = (FrameLayout) findViewById(R.id.giftsLayout);
        coinsLayout = (RelativeLayout) findViewById(R.id.coinsLayout);
        headingRopeLayout = (LinearLayout) findViewById(R.id.headingRopeLayout);
        shuffleCountText = (TextView) findViewById(R.id.txtShuffleCounts);
        hintCountText = (TextView) findViewById(R.id.txtHintCounts);
        coinsText = (TextView) findViewById(R.id.txtUserCoins);
        currentWordText = (TextView) findViewById(R.id.txtCurrentWord);
        shuffleImage = (ImageView) findViewById(R.id.imgShuffle);
        hintImage = (ImageView) findViewById(R.id.imgHints);
        rewardVideoImage = (ImageView) findViewById(R.id.imgRewardVideo);
        settingsImage = (ImageView) findViewById(R.id.imgSettings);
        complementImage = (ImageView) findViewById(R.id.imgComplement);
        giftsProgress = (CircularProgressBar) findViewById(R.id.giftsProgress);
        headingText = (TextView) findViewById(R.id.txtHeading);
        animatedHeadingText = (TextView) findViewById(R.id.txtHeadingToAnimate);
        levelInfoText = (TextView) findViewById(R.id.txtLevelInfo);
        tonkAdImage = (ImageView) findViewById(R.id.imgtonkad);
        letterBoxLayout = (RelativeLayout) findViewById(R.id.rlLetterBox);
        nextLevelButton = (ImageView) findViewById(R.id.ivNextLevel);
        nextLevelLayout = (RelativeLayout) findViewById(R.id.rlNextLevel);
        nextLevelFinishText = (TextView) findViewById(R.id.tvNextLevelFinish);
        moveLayout = (RelativeLayout) findViewById(R.id.llMove);
        closeImage = (ImageView) findViewById(R.id.ivClose);
        mainLayout = (ViewGroup) findViewById(R.id.rlMain);
        // These controls stay hidden until startLevel's delayed task shows them with the level.
        headingText.setVisibility(View.GONE);
        hintFrame.setVisibility(View.GONE);
        giftsLayout.setVisibility(View.GONE);
        shuffleFrame.setVisibility(View.GONE);
        rewardVideoImage.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.shake);
        // The draggable layout appears only once appManager.getHoursSinceLastCandy() reaches 24.
        if (appManager.getHoursSinceLastCandy() < 24) {
            moveLayout.setVisibility(View.GONE);
        } else {
            moveLayout.startAnimation(animation);
        }
        ((AnimationDrawable) nextLevelButton.getBackground()).start();
        // Two 1 s animators, 1.0 to 1.2 and then back, start after 2 s; the update listeners apply
        // the values, and LoopingAnimatorListener receives the set's events.
        AnimatorSet set = new AnimatorSet();
        ValueAnimator scaleUp = ValueAnimator.ofFloat(1.0F, 1.2F);
        scaleUp.setDuration(1000L);
        scaleUp.addUpdateListener(new TileScaleListener(this));
        ValueAnimator scaleDown = ValueAnimator.ofFloat(1.2F, 1.0F);
        scaleDown.setDuration(1000L);
        scaleDown.addUpdateListener(new CoinScaleListener(this));
        set.play(scaleUp);
        set.play(scaleDown).after(scaleUp);
        set.setStartDelay(2000L);
        set.addListener(new LoopingAnimatorListener(this));
        set.start();
        moveLayout.setOnTouchListener(new DragTouchListener(this));
        closeImage.setOnClickListener(new HideLayoutClickListener(this));
        // Views with ids named txtLetter0 to txtLetter7, looked up by name at run time.
        for (int i = 0; i < letterTexts.length; i++) {
            int identifier = getResources().getIdentifier("txtLetter" + i, "id", getPackageName());
            letterTexts[i] = (TextView) findViewById(identifier);
        }
        // Five coin images of 80 scaled units, added to giftsLayout and kept GONE until a gift
        // pays out.
        int coinIndex = 0;
        while (true) {
            ImageView[] coins = coinImages;
            if (coinIndex >= coins.length) {
                break;
            }
            coins[coinIndex] = new ImageView(this);
            coinImages[coinIndex].setImageResource(R.drawable.icn_coins);
            coinImages[coinIndex].setVisibility(View.GONE);
            giftsLayout.addView(coinImages[coinIndex]);
            this.layoutHelper.setSize(coinImages[coinIndex], PreferenceManager.getScaledWidth(80), PreferenceManager.getScaledWidth(80));
            coinIndex++;
        }
        shuffleFrame.setOnClickListener(this);
        hintFrame.setOnClickListener(this);
        rewardVideoImage.setOnClickListener(this);
        giftsProgress.setOnClickListener(this);
        settingsImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        coinsLayout.setOnClickListener(this);
        tonkAdImage.setOnClickListener(this);
        nextLevelButton.setOnClickListener(this);
        // The coin total is formatted by LevelUtils.formatCount, as everywhere coins are shown.
        coinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
        int hintCounts = PreferenceManager.getHintCounts();
        int shuffleCounts = PreferenceManager.getShuffleCounts();
        hintCountText.setText("" + hintCounts);
        shuffleCountText.setText("" + shuffleCounts);
        // A zero count hides its counter and shows the coin-priced icon, matching what onClick
        // does when a count runs out.
        if (hintCounts == 0) {
            hintCountText.setVisibility(View.GONE);
            hintImage.setImageResource(R.drawable.icn_hint_coins);
        }
        if (shuffleCounts == 0) {
            shuffleCountText.setVisibility(View.GONE);
            shuffleImage.setImageResource(R.drawable.icn_shuffle_coins);
        }
        mainPopupLayout = (RelativeLayout) findViewById(R.id.mainPopupLayout);
        winChapterText = (TextView) findViewById(R.id.txtWinChapter);
        winLevelText = (TextView) findViewById(R.id.txtWinLevel);
        levelProgressText = (TextView) findViewById(R.id.txtLevelProgress);
        winCountryText = (TextView) findViewById(R.id.txtWinCountry);
        winWordsHeaderText = (TextView) findViewById(R.id.txtWinWordsHeader);
        nextLevelText = (TextView) findViewById(R.id.txtNextLevel);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        progressBgImage = (ImageView) findViewById(R.id.imgProgressBg);
        progressFilledImage = (ImageView) findViewById(R.id.imgProgressFilled);
        nextLevelText.setOnClickListener(this);
        this.layoutHelper.setSize(progressBgImage, PreferenceManager.getScaledWidth(450), PreferenceManager.getScaledHeight(20));
        extraWordsListLayout = (RelativeLayout) findViewById(R.id.extraWordsListLayout);
        extraWordsRecycler = (RecyclerView) findViewById(R.id.extraWordsRecycler);
        // Four rows laid out horizontally.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.HORIZONTAL, false);
        extraWordsRecycler.setLayoutManager(layoutManager);
        extraWordsAdapter = new ExtraWordsAdapter(this, extraWords);
        extraWordsRecycler.setAdapter(extraWordsAdapter);
        (closeText = (TextView) findViewById(R.id.txtClose)).setOnClickListener(this);
        this.layoutHelper.setSizeAndMargins(this.gamePlayLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        // The screen size class is only logged.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        Log.e("Device==>",
                screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL ? screenSize != Configuration.SCREENLAYOUT_SIZE_NORMAL
                        ? screenSize != Configuration.SCREENLAYOUT_SIZE_LARGE ? screenSize != Configuration.SCREENLAYOUT_SIZE_XLARGE
                        ? "undefined" : "xlarge" : "large" : "normal" : "small");
        // Ids run from 0 to 71 in build order: row 8 column 0 gets 0, row 0 column 7 gets 71.
        int tileId = 0;
        // build the 9x8 grid of letter tiles, bottom row first
        for (int row = 8; row >= 0; row--) {
            // One horizontal layout per grid row, with clipping off so scaled tiles can draw past
            // its bounds.
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLayout.setClipChildren(false);
            rowLayout.setClipToPadding(false);
            this.gamePlayLayout.addView(rowLayout);
            for (int column = 0; column < 8; column++) {
                // Model cells are created here, so board must be built before setupLevel,
                // clearBoard or showBoard touch it.
                board[row][column] = new Session();
                board[row][column].enabled = false;
                // Each Rect is created once here and reused; onWindowFocusChanged writes into it.
                tileRects[row][column] = new Rect();
                tiles[row][column] = new FrameLayout(this);
                tiles[row][column].setId(tileId);
                tiles[row][column].setBackgroundResource(R.drawable.blue_box);
                tiles[row][column].setTag(row + "-" + column);
                tiles[row][column].setClipChildren(false);
                tiles[row][column].setClipToPadding(false);
                // Tiles start INVISIBLE; showBoard shows the present ones.
                tiles[row][column].setVisibility(View.INVISIBLE);
                Log.e("Boxt", " Tag  " + row + "-" + column);
                tileTexts[row][column] = new TextView(this);
                tileTexts[row][column].setTextColor(Color.WHITE);
                tileTexts[row][column].setTextSize(TypedValue.COMPLEX_UNIT_PX, PreferenceManager.getScaledTextSize(25));
                tileTexts[row][column].setTypeface(PreferenceManager.typeface, Typeface.BOLD);
                // The letter is centred inside the tile frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                tileTexts[row][column].setLayoutParams(params);
                Log.e("hw", "" + getResources().getDimension(R.dimen.box_h_w_word));
                // Square tiles of 152 scaled units, applied after the tile is added to its row.
                LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(PreferenceManager.getScaledWidth(152),
                        PreferenceManager.getScaledWidth(152));
                tiles[row][column].addView(tileTexts[row][column]);
                rowLayout.addView(tiles[row][column]);
                tiles[row][column].setLayoutParams(tileParams);
                tileId++;
                System.out.println("====>>" + tileId);
            }
        }
        // The tile rects are taken again after every layout pass, as on a focus change, so a letter
        // box that showBoard moved is hit where it now stands.
        letterBoxLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> onWindowFocusChanged(hasWindowFocus()));
        // The intent must carry extras; getExtras() returns null otherwise and this line throws.
        listItemPosition = getIntent().getExtras().getInt("listItemPosition");
        countryPosition = getIntent().getExtras().getInt("countryPosition");
        minLevel = getIntent().getExtras().getInt("minLevel");
        maxLevel = getIntent().getExtras().getInt("maxLevel");
        // Example: minLevel 10 and listItemPosition 3 give level 13; calculateChapter then sets
        // chapter 2, with maxLevel 20 and minLevel 9.
        currentLevel = minLevel + listItemPosition;
        if (LevelUtils.levelGroups.size() == 0) {
            try {
                LevelUtils.loadLevelGroups(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // levelsList is the same list object as the group held in LevelUtils.
        levelsList = LevelUtils.levelGroups.get(countryPosition);
        calculateChapter();
        try {
            // The dictionary list is created empty before the load task starts.
            dictionaryWords = new ArrayList<>();
            new DictionaryLoadTask(this).execute();
            // levelsList.get(currentLevel - 1) needs currentLevel between 1 and levelsList.size().
            startLevel(levelsList.get(currentLevel - 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        System.gc();
        f_2 ad = this.nativeAd;
        if (ad != null) {
            qz adImpl = (qz) ad;
            try {
                adImpl.a.v();
            } catch (RemoteException e) {
                d.e.b.c.c.k.L2("", e);
            }
        }
        super.onDestroy();
    }

    /**
     * Turns the swipe into tile picks. Each probe holds one coordinate at the start point: when x
     * moves, findTileAt is asked at (x, touchStartY); when y moves, at (touchStartX, y). A visible
     * hit goes to selectTile, which keeps the line straight. Example: from (200, 500) to (260,
     * 510) the probes are (260, 500) and (200, 510). ACTION_UP judges the word 200 ms later,
     * ACTION_POINTER_UP hands off to PointerUpTask, and other actions such as ACTION_CANCEL only
     * reach super, so no word is judged for them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        int actionMasked = event.getActionMasked();
        int actionIndex = event.getActionIndex();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                // After 200 ms the word is judged on the UI thread if any tile is picked, and
                // touchHistory is reset.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (MainActivity.this.selectedTiles.size() > 0) {
                                    try {
                                        MainActivity.checkSelectedWord(MainActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // touchHistory is cleared even when nothing was picked.
                                MainActivity.this.touchHistory.clear();
                            }
                        });
                    }
                }, 200L);
                Log.e("Touch==>", "ACTION_UP");
                return super.onTouchEvent(event);
            }
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                Log.e("count==>", String.valueOf(++moveCount));
                int historySize = event.getHistorySize();
                int pointerCount = event.getPointerCount();
                System.out.printf("At historySize %d:", Integer.valueOf(historySize));
                System.out.printf("At pointerCount %d:", Integer.valueOf(pointerCount));
                // Historical samples of pointer 0 are probed first, in order, so tiles passed
                // between two move events are still tested.
                for (int i = 0; i < historySize; i++) {
                    float historicalX = event.getHistoricalX(0, i);
                    float historicalY = event.getHistoricalY(0, i);
                    if (!this.touchHistory.containsValue(new Float[][]{{historicalX, historicalY}})) {
                        HashMap<Integer, Float[][]> history = this.touchHistory;
                        history.put(history.size(), new Float[][]{{historicalX, historicalY}});
                        // Both the horizontal and the vertical probes run for one sample;
                        // selectTile refuses whichever hit leaves the line.
                        if (touchStartX < historicalX) {
                            Log.e("KNS==>", "LTR" + touchStartX);
                            FrameLayout tile = findTileAt((int) historicalX, (int) touchStartY);
                            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                                selectTile(tile);
                            }
                        }
                        if (touchStartX > historicalX) {
                            Log.e("KNS==>", "RTL" + touchStartX);
                            FrameLayout tile = findTileAt((int) historicalX, (int) touchStartY);
                            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                                selectTile(tile);
                            }
                        }
                        if (touchStartY < historicalY) {
                            Log.e("KNS==>", "UTD" + touchStartY);
                            FrameLayout tile = findTileAt((int) touchStartX, (int) historicalY);
                            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                                selectTile(tile);
                            }
                        }
                        if (touchStartY > historicalY) {
                            Log.e("KNS==>", "DTU" + touchStartY);
                            FrameLayout tile = findTileAt((int) touchStartX, (int) historicalY);
                            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                                selectTile(tile);
                            }
                        }
                    } else {
                        System.out.printf("pointer value %d:", Integer.valueOf(0));
                    }
                }
                System.out.printf("At time %d:", Long.valueOf(event.getEventTime()));
                // getX() and getY() read pointer index 0, the same pointer as the history above.
                float x = event.getX();
                float y = event.getY();
                if (touchStartX < x) {
                    Log.e("KNS==>", "LTR" + touchStartX);
                    FrameLayout tile = findTileAt((int) x, (int) touchStartY);
                    if (tile != null && tile.getVisibility() == View.VISIBLE) {
                        selectTile(tile);
                    }
                }
                if (touchStartX > x) {
                    Log.e("KNS==>", "RTL" + touchStartX);
                    FrameLayout tile = findTileAt((int) x, (int) touchStartY);
                    if (tile != null && tile.getVisibility() == View.VISIBLE) {
                        selectTile(tile);
                    }
                }
                if (touchStartY < y) {
                    Log.e("KNS==>", "UTD" + touchStartY);
                    FrameLayout tile = findTileAt((int) touchStartX, (int) y);
                    if (tile != null && tile.getVisibility() == View.VISIBLE) {
                        selectTile(tile);
                    }
                }
                if (touchStartY > y) {
                    Log.e("KNS==>", "DTU" + touchStartY);
                    FrameLayout tile = findTileAt((int) touchStartX, (int) y);
                    if (tile != null && tile.getVisibility() == View.VISIBLE) {
                        selectTile(tile);
                    }
                }
                return super.onTouchEvent(event);
            }
            // ACTION_POINTER_DOWN falls through to the touch-down handling below and
            // restarts the swipe from pointer 0's position.
            if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                    return super.onTouchEvent(event);
                }
                // On ACTION_POINTER_UP the lifted pointer's index is kept for PointerUpTask.
                new Handler().postDelayed(new PointerUpTask(this, event, actionIndex), 200L);
                Log.e("Touch==>", "ACTION_POINTER_UP");
                return super.onTouchEvent(event);
            }
        }
        // moveCount restarts at 0 for the new gesture.
        moveCount = 0;
        touchStartX = event.getX();
        touchStartY = event.getY();
        float x = event.getX();
        float y = event.getY();
        // x and y equal the start point here, so none of the four probes fires and the first tile
        // is picked on the first move.
        if (touchStartX < x) {
            Log.e("KNS==>", "LTR" + touchStartX);
            FrameLayout tile = findTileAt((int) x, (int) touchStartY);
            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                selectTile(tile);
            }
        }
        if (touchStartX > x) {
            Log.e("KNS==>", "RTL" + touchStartX);
            FrameLayout tile = findTileAt((int) x, (int) touchStartY);
            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                selectTile(tile);
            }
        }
        if (touchStartY < y) {
            Log.e("KNS==>", "UTD" + touchStartY);
            FrameLayout tile = findTileAt((int) touchStartX, (int) y);
            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                selectTile(tile);
            }
        }
        if (touchStartY > y) {
            Log.e("KNS==>", "DTU" + touchStartY);
            FrameLayout tile = findTileAt((int) touchStartX, (int) y);
            if (tile != null && tile.getVisibility() == View.VISIBLE) {
                selectTile(tile);
            }
        }
        Log.e("Touch==>", "ACTION_DOWN");
        return super.onTouchEvent(event);
    }

    /**
     * Called on focus changes and by onCreate's layout listener; writes into the 72 Rect objects
     * created in onCreate, for hidden tiles as well as present ones.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 8; j++) {
                tiles[i][j].getGlobalVisibleRect(tileRects[i][j]);
            }
        }
    }
}
