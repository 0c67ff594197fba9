/*
 * Holds shared names for preference keys, plus an OK result value and an activity request code.
 */
package my.card.lib.app;

public class Constants {
    /**
     * These two are static but not final, so any code can reassign them.
     */
    public static int OK = 1;

    public static int CARD_ACTIVITY_REQUEST = 200;

    /**
     * Both language-path keys are read and written by AppData through gv.myDB.
     */
    public static final String PREF_KEY_CARD_SEC_LANG_PATH = "CardSecLangPath";
    public static final String PREF_KEY_CARD_FIRST_LANG_PATH = "CardFstLangPath";

    public static final String PREF_RATE_LATER_DATE = "RateLaterDate";
    public static final String PREF_PUZZLE_FINISH_COUNT = "PuzzleFinishCount";
    public static final String PREF_CLICK_SPEECH_COUNT = "ClickSpeechCount";
    public static final String PREF_PUZZLE_MODE = "PuzzleMode_v3";
    public static final String PREF_HAS_GOTO_RATE = "HasGotoRate";
    public static final String PREF_HAS_INTO_THE_CARD = "HasIntoTheCard";

    /**
     * Stored in the CateID-named SharedPreferences file, not in TinyDB.
     */
    public static final String PREF_HAS_SHOW_FIRSTIN_HINT = "HasShowFirstInHint";

    public static final String PREF_HIDE_MYAPPS = "IsHidMyApps";



    public static final String PREF_HAS_SHOW_AD_WARNING_DLG = "HasShowADWarningDialog";

    public static final String PREF_KEY_DRAWVIEW_PAINTCOLOR = "DrawView_PaintColor";
    public static final String PREF_KEY_DRAWVIEW_LINESTYLE = "DrawView_LineStyle";
}
