/*
 * Tracks per-card progress flags (first speech, second speech, finished puzzle) in an in-memory
 * table keyed by card index and flag. It saves the table to the category's SharedPreferences as
 * one delimited string, and derives from it whether a card is finished and how its image is
 * tinted. SetCardKeyValue is the write path: it evaluates the finish rule before and after storing
 * a flag, so the finish listener fires only on the transition. Until RestoreData runs, reads see
 * only flags set in this session. The finish rule depends on the device language: ids starting
 * with "en" skip the second speech flag.
 */
package my.card.lib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Hashtable;

import my.card.lib.app.GlobalVariable;

public class VM_Card {
    public enum CardImageStates {
        Org,
        Black,
        GrayScale
    }

    public enum CardMode {
        Normal, VisualMemory
    }

    /**
     * Flag suffixes used in table keys. They are static and not final, so changing one affects
     * every instance, and previously saved entries stop matching.
     */
    public static String ClickSpeech1 = "0";
    public static String ClickSpeech2 = "1";
    public static String FinishPuzzle = "2";

    public static final String PREF_VM_CARDS_STATE = "VMCardsState";
    public static final String PREF_VM_CARDS_FINISH = "VMCardsFinish";
    public static final String PREF_FINISH_ALL_PUZZLES = "is_finish_all_puzzles";

    /**
     * Describes only the most recent SetCardKeyValue call: set when that call moved a card into
     * the finished state, reset to false and -1 otherwise.
     */
    public boolean FirstFinish = false;
    public int FirstFinish_CardIDX = -1;
    public boolean isSoundTurnedOff = false;
    public boolean isFinishAllPuzzles = false;
    /**
     * Indices below this base are shifted up by it before use. For example, with base 100, index 5
     * becomes 105 and index 150 stays 150; with the default 0 nothing shifts.
     */
    public int ExtraCardIndexBase = 0;
    /**
     * Appended to the state preference name, so instances with different SaveKeys keep separate
     * saved tables in the same preference file.
     */
    public String SaveKey = "";
    GlobalVariable gv;
    Context mContext;
    /**
     * Keys have the form "index_flag", for example "3_2" for the puzzle flag of card 3.
     */
    Hashtable<String, Boolean> hatCardState = new Hashtable<String, Boolean>();
    public CardMode card_mode = CardMode.Normal;

    private OnFinishListener onFinishListener;
    private OnAnimationListener onAnimationListener;

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        onAnimationListener = listener;
    }

    /**
     * Stored with a synchronous commit under a key without SaveKey, so this flag is shared by all
     * SaveKeys in the category file.
     */
    public void setFinishAllPuzzles(boolean isFinishAll) {
        isFinishAllPuzzles = isFinishAll;

        SharedPreferences pref = mContext.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE);
        pref.edit().putBoolean(PREF_FINISH_ALL_PUZZLES, isFinishAllPuzzles).commit();
    }

    /**
     * Count of finish_N raw sounds and vm_finish_N animations, so names run from finish_0 to
     * finish_3.
     */
    final int MaxFinishSounds = 4;
    final int MaxFinishAnims = 4;
    SoundPool soundPool;
    int[] SoundId_Finish;
    AudioManager mAudioManager;

    public VM_Card(Context context) {
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        SoundId_Finish = new int[MaxFinishSounds];

        this.mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // Requires the application object to be a GlobalVariable, otherwise the cast throws.
        gv = (GlobalVariable) mContext.getApplicationContext();

        int ResId;
        for (int i = 0; i < MaxFinishSounds; i++) {
            ResId = MyTools.getResourceIdByName(mContext, "raw", "finish_" + i);
            SoundId_Finish[i] = soundPool.load(mContext, ResId, 1);
        }
    }

    /**
     * Rewrites the whole table on every change as "key=1|key=0|", with a trailing pipe, in
     * Hashtable iteration order. For example, {"3_0": true} is saved as "3_0=1|".
     */
    public void SaveData() {
        String temp = "";
        for (String key : hatCardState.keySet()) {
            temp += key + "=" + (hatCardState.get(key) ? "1" : "0") + "|";
        }

        SharedPreferences pref = mContext.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE);
        pref.edit().putString(PREF_VM_CARDS_STATE + SaveKey, temp).commit();
    }

    /**
     * Merges saved entries into the current table rather than replacing it. split drops the empty
     * piece after the trailing pipe, and each remaining piece must have the key=value form that
     * SaveData writes.
     */
    public void RestoreData() {
        SharedPreferences pref = mContext.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE);
        String temp = pref.getString(PREF_VM_CARDS_STATE + SaveKey, "");
        if (temp.length() > 0) {
            String[] data = temp.split("\\|");
            for (int i = 0; i < data.length; i++) {
                String[] key_value = data[i].split("\\=");
                hatCardState.put(key_value[0], key_value[1].equals("1"));
            }
        }
        isFinishAllPuzzles = pref.getBoolean(PREF_FINISH_ALL_PUZZLES, false);
    }

    /**
     * Clears both the all-puzzles flag and the card table, then persists an empty state string.
     */
    public void ResetData() {
        setFinishAllPuzzles(false);
        hatCardState.clear();
        SaveData();
    }

    public boolean GetCardKeyValue(int idx, String key, boolean def) {
        if (idx < ExtraCardIndexBase) {
            idx += ExtraCardIndexBase;
        }
        String hashKey = idx + "_" + key;
        // A key that was never set yields def, so an unseen card reads as all flags false.
        return hatCardState.get(hashKey) != null ? hatCardState.get(hashKey) : def;
    }

    /**
     * Returns true only when this write makes the card finished. For example, in English with flag
     * 0 already set, setting flag 2 returns true; setting it again returns false. The listener
     * runs before FirstFinish is updated, so inside onFinish that field still holds the previous
     * call's result.
     */
    public boolean SetCardKeyValue(int idx, String key, boolean value) {
        if (idx < ExtraCardIndexBase) {
            idx += ExtraCardIndexBase;
        }
        boolean wasFinished = isFinishCheck(idx);

        String hashKey = idx + "_" + key;
        hatCardState.put(hashKey, value);
        SaveData();

        boolean isFinished = isFinishCheck(idx);
        if (wasFinished == false && isFinished) {
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
            FirstFinish_CardIDX = idx;
            FirstFinish = true;
        } else {
            FirstFinish_CardIDX = -1;
            FirstFinish = false;
        }

        return FirstFinish;
    }

    /**
     * sel -1 picks a random sound, 0 to 3 picks that sound, and any other value plays nothing.
     */
    public void PlayFinishSound(int sel) {
        if (isSoundTurnedOff) return;
        if (sel < -1 || sel >= MaxFinishSounds) return;

        // The current music stream volume level is passed as both channel volumes.
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int finish_idx = (sel == -1) ? MyTools.GetRandom(0, MaxFinishSounds - 1) : sel;
        soundPool.play(SoundId_Finish[finish_idx], volume, volume, 1, 0, 1.0f);
    }

    /**
     * Unlike the sound choice, any out-of-range anim_sel, including -1, picks a random animation
     * instead of skipping it.
     */
    public void PlayFinishEffect(View v, int anim_sel, int sound_sel) {
        PlayFinishSound(sound_sel);

        int anim_idx = (anim_sel < 0 || anim_sel >= MaxFinishAnims) ? MyTools.GetRandom(0, MaxFinishAnims - 1) : anim_sel;
        int ResID = MyTools.getResourceIdByName(mContext, "anim", "vm_finish_" + anim_idx);
        Animation animationFlicker = AnimationUtils.loadAnimation(mContext, ResID);
        // Relays only the start and end events to onAnimationListener; repeats are ignored.
        animationFlicker.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (onAnimationListener != null) {
                    onAnimationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onAnimationListener != null) {
                    onAnimationListener.onAnimationEnd();
                }
            }
        });
        // Fill-after keeps the view in the animation's final state once it ends.
        animationFlicker.setFillAfter(true);
        animationFlicker.setFillBefore(true);
        v.startAnimation(animationFlicker);
    }

    /**
     * A language id starting with "en" (case-insensitive) needs flags 0 and 2; any other language
     * needs all three. For example, with "en_US" and flags 0 and 2 set, the card is finished,
     * while with "fr" it is not until flag 1 is also set.
     */
    public boolean isFinishCheck(int idx) {
        if (idx < ExtraCardIndexBase) {
            idx += ExtraCardIndexBase;
        }

        String Lang = LangLib.GetLanguageId(mContext);

        boolean speech1Done = GetCardKeyValue(idx, ClickSpeech1, false);
        boolean speech2Done = GetCardKeyValue(idx, ClickSpeech2, false);
        boolean puzzleDone = GetCardKeyValue(idx, FinishPuzzle, false);

        if (Lang.toLowerCase().startsWith("en")) {
            if (speech1Done && puzzleDone) return true;
        } else {
            if (speech1Done && speech2Done && puzzleDone) return true;
        }

        return false;
    }

    /**
     * Org is returned exactly when isFinishCheck would be true. GrayScale means partial progress
     * (the puzzle alone, or the speeches alone), and Black means neither the puzzle nor the
     * required speeches are done.
     */
    public CardImageStates GetCardState(int idx) {
        if (idx < ExtraCardIndexBase) {
            idx += ExtraCardIndexBase;
        }
        String Lang = LangLib.GetLanguageId(mContext);
        CardImageStates res;

        boolean speech1Done = GetCardKeyValue(idx, ClickSpeech1, false);
        boolean speech2Done = GetCardKeyValue(idx, ClickSpeech2, false);
        boolean puzzleDone = GetCardKeyValue(idx, FinishPuzzle, false);

        if (Lang.toLowerCase().startsWith("en") && speech1Done) {
            if (puzzleDone)
                res = CardImageStates.Org;
            else
                res = CardImageStates.GrayScale;
        } else if (speech1Done && speech2Done) {
            if (puzzleDone)
                res = CardImageStates.Org;
            else
                res = CardImageStates.GrayScale;
        } else {
            if (puzzleDone)
                res = CardImageStates.GrayScale;
            else
                res = CardImageStates.Black;
        }

        return res;
    }

    /**
     * Applies the same three-way decision as GetCardState directly to the view through MyTools.
     */
    public void SetCardImage(ImageView v, int idx) {
        if (idx < ExtraCardIndexBase) {
            idx += ExtraCardIndexBase;
        }
        String Lang = LangLib.GetLanguageId(mContext);

        boolean speech1Done = GetCardKeyValue(idx, ClickSpeech1, false);
        boolean speech2Done = GetCardKeyValue(idx, ClickSpeech2, false);
        boolean puzzleDone = GetCardKeyValue(idx, FinishPuzzle, false);

        if (Lang.toLowerCase().startsWith("en") && speech1Done) {
            if (puzzleDone)
                MyTools.SetImageViewToOrg(v);
            else
                MyTools.SetImageViewToGrayscale(v);
        } else if (speech1Done && speech2Done) {
            if (puzzleDone)
                MyTools.SetImageViewToOrg(v);
            else
                MyTools.SetImageViewToGrayscale(v);
        } else {
            if (puzzleDone)
                MyTools.SetImageViewToGrayscale(v);
            else
                MyTools.SetImageViewToBlack(v);
        }
    }

    // Releases the finish sounds; the tracker plays none after this.
    public void destroy() {
        if (soundPool != null)
            soundPool.release();
    }

    /**
     * Called from SetCardKeyValue when a card first becomes finished.
     */
    public interface OnFinishListener {
        public void onFinish();
    }

    /**
     * Called when the finish animation started by PlayFinishEffect starts and ends.
     */
    public interface OnAnimationListener {
        public void onAnimationStart();

        public void onAnimationEnd();
    }
}
