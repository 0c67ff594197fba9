/*
 * Tracks per-card progress flags like VM_Card, but keys cards by name and decides the finish rule
 * by whether gv.objAppData has a second-language path, not by device language. The table is saved
 * under one fixed preference key, so all instances using the same category file read and write one
 * shared state. The sound pool comes from gv.mSoundManager. GetVMCardFinishCount walks the card
 * data array and counts cards whose state is Org, which is the same as finished.
 */
package my.card.lib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Hashtable;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

public class VM_Card2 {
    public enum CardImageStates {
        Org,
        Black,
        GrayScale
    }

    public enum CardMode {
        Normal, VisualMemory
    }

    public static String ClickSpeech1 = "0";
    public static String ClickSpeech2 = "1";
    public static String FinishPuzzle = "2";

    public static final String PREF_VM_CARDS_STATE = "VMCardsState";
    public static final String PREF_VM_CARDS_FINISH = "VMCardsFinish";
    public static final String PREF_FINISH_ALL_PUZZLES = "is_finish_all_puzzles";

    public boolean FirstFinish = false;
    /**
     * Name of the card the latest SetCardKeyValue call finished, or empty when that call finished
     * none.
     */
    public String Latest_FirstFinish_CardName = "";
    public boolean isSoundTurnedOff = false;
    public boolean isFinishAllPuzzles = false;
    public int ExtraCardIndexBase = 0;
    GlobalVariable gv;
    Context mContext;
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

    public void setFinishAllPuzzles(boolean isFinishAll) {
        isFinishAllPuzzles = isFinishAll;

        SharedPreferences pref = mContext.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE);
        pref.edit().putBoolean(PREF_FINISH_ALL_PUZZLES, isFinishAllPuzzles).commit();
    }

    final int MaxFinishSounds = 4;
    final int MaxFinishAnims = 4;
    SoundPool soundPool;
    int[] SoundId_Finish;

    public VM_Card2(Context context) {

        SoundId_Finish = new int[MaxFinishSounds];

        this.mContext = context;
        gv = (GlobalVariable) mContext.getApplicationContext();

        // The pool is created by the app's sound manager with 4 as its argument, and the four
        // finish sounds are loaded into it below.
        soundPool = gv.mSoundManager.CreateSoundPool(4);

        int ResId;
        for (int i = 0; i < MaxFinishSounds; i++) {
            ResId = MyTools.getResourceIdByName(mContext, "raw", "finish_" + i);
            SoundId_Finish[i] = soundPool.load(mContext, ResId, 1);
        }
    }

    /**
     * Same "key=1|" format as VM_Card, but always under PREF_VM_CARDS_STATE with no per-instance
     * suffix.
     */
    public void SaveData() {
        String temp = "";
        for (String key : hatCardState.keySet()) {
            temp += key + "=" + (hatCardState.get(key) ? "1" : "0") + "|";
        }

        SharedPreferences pref = mContext.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE);
        pref.edit().putString(PREF_VM_CARDS_STATE, temp).commit();
    }

    /**
     * Merges saved entries into the table. A card name containing '|' or '=' would split wrongly
     * when read back.
     */
    public void RestoreData() {
        SharedPreferences pref = mContext.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE);
        String temp = pref.getString(PREF_VM_CARDS_STATE, "");
        if (temp.length() > 0) {
            String[] data = temp.split("\\|");
            for (int i = 0; i < data.length; i++) {
                String[] key_value = data[i].split("\\=");
                hatCardState.put(key_value[0], key_value[1].equals("1"));
            }
        }
        isFinishAllPuzzles = pref.getBoolean(PREF_FINISH_ALL_PUZZLES, false);
    }

    public void ResetData() {
        setFinishAllPuzzles(false);

        hatCardState.clear();
        SaveData();
    }

    /**
     * The key joins card name and flag, for example "Apple_2" for Apple's puzzle flag; an unset
     * key yields def.
     */
    public boolean GetCardKeyValue(String CardName, String key, boolean def) {
        String hashKey = CardName + "_" + key;
        return hatCardState.get(hashKey) != null ? hatCardState.get(hashKey) : def;
    }

    /**
     * Returns true only on the write that moves this card from unfinished to finished, and records
     * its name in Latest_FirstFinish_CardName.
     */
    public boolean SetCardKeyValue(String CardName, String key, boolean value) {
        boolean wasFinished = isFinishCheck(CardName);

        String hashKey = CardName + "_" + key;
        hatCardState.put(hashKey, value);
        SaveData();

        boolean isFinished = isFinishCheck(CardName);
        if (wasFinished == false && isFinished) {
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
            Latest_FirstFinish_CardName = CardName;
            FirstFinish = true;
        } else {
            Latest_FirstFinish_CardName = "";
            FirstFinish = false;
        }

        return FirstFinish;
    }

    /**
     * Plays at fixed full volume on both channels; sel -1 is random, 0 to 3 is fixed, anything
     * else is silent.
     */
    public void PlayFinishSound(int sel) {
        if (isSoundTurnedOff) return;
        if (sel < -1 || sel >= MaxFinishSounds) return;

        int finish_idx = (sel == -1) ? MyTools.GetRandom(0, MaxFinishSounds - 1) : sel;
        soundPool.play(SoundId_Finish[finish_idx], 1f, 1f, 1, 0, 1.0f);
    }

    /**
     * An out-of-range anim_sel picks a random animation, while an out-of-range sound_sel other
     * than -1 plays no sound.
     */
    public void PlayFinishEffect(View v, int anim_sel, int sound_sel) {
        PlayFinishSound(sound_sel);

        int anim_idx = (anim_sel < 0 || anim_sel >= MaxFinishAnims) ? MyTools.GetRandom(0, MaxFinishAnims - 1) : anim_sel;
        int ResID = MyTools.getResourceIdByName(mContext, "anim", "vm_finish_" + anim_idx);
        Animation animationFlicker = AnimationUtils.loadAnimation(mContext, ResID);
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
        animationFlicker.setFillAfter(true);
        animationFlicker.setFillBefore(true);
        v.startAnimation(animationFlicker);
    }

    /**
     * With an empty second-language path, speech 1 plus the puzzle finish a card; otherwise speech
     * 2 is also required.
     */
    public boolean isFinishCheck(String CardName) {
        boolean speech1Done = GetCardKeyValue(CardName, ClickSpeech1, false);
        boolean speech2Done = GetCardKeyValue(CardName, ClickSpeech2, false);
        boolean puzzleDone = GetCardKeyValue(CardName, FinishPuzzle, false);

        if (gv.objAppData.getSecLangPath().equals("")) {
            if (speech1Done && puzzleDone) return true;
        } else {
            if (speech1Done && speech2Done && puzzleDone) return true;
        }

        return false;
    }

    /**
     * Resolves the index to a card name through gv.objAppData, then applies the name-based rule.
     */
    public CardImageStates GetCardState(int idx) {
        return GetCardState(gv.objAppData.getCardName(null, idx, true));
    }

    /**
     * Org exactly when isFinishCheck is true, GrayScale for partial progress, and Black when
     * neither the puzzle nor the required speeches are done.
     */
    public CardImageStates GetCardState(String CardName) {
        CardImageStates res;

        boolean speech1Done = GetCardKeyValue(CardName, ClickSpeech1, false);
        boolean speech2Done = GetCardKeyValue(CardName, ClickSpeech2, false);
        boolean puzzleDone = GetCardKeyValue(CardName, FinishPuzzle, false);

        if (gv.objAppData.getSecLangPath().equals("") && speech1Done) {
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
     * Tints the view with the same decision GetCardState makes.
     */
    public void SetCardImage(ImageView v, String CardName) {
        boolean speech1Done = GetCardKeyValue(CardName, ClickSpeech1, false);
        boolean speech2Done = GetCardKeyValue(CardName, ClickSpeech2, false);
        boolean puzzleDone = GetCardKeyValue(CardName, FinishPuzzle, false);

        if (gv.objAppData.getSecLangPath().equals("") && speech1Done) {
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

    /**
     * A resource id of 0 means no override, so the library's cards_data array is used. For
     * example, a 10-entry array with 3 finished cards returns 3.
     */
    public int GetVMCardFinishCount() {
        int Count = 0;
        String[] cards;
        if (gv.Cards_Data_Array_ResId == 0) {
            cards = mContext.getResources().getStringArray(R.array.cards_data);
        } else {
            cards = mContext.getResources().getStringArray(gv.Cards_Data_Array_ResId);
        }
        for (int i = 0; i < cards.length; i++) {
            if (GetCardState(gv.objAppData.getCardName(cards, i, true)) == CardImageStates.Org) {
                Count++;
            }
        }
        return Count;
    }

    public boolean isDirty() { // true once any card state has been recorded
        return (hatCardState.size() > 0);
    }

    /**
     * After release the pool must not be used to play finish sounds.
     */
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
