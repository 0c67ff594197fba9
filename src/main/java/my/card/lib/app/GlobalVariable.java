/*
 * Holds the app-wide state that other classes reach by casting the application context, as AppData
 * does. onCreate reads CateID from resources, creates TinyDB and AppData, and gets the sound,
 * config, log and promo manager singletons. It then registers a config listener before starting
 * the remote config load. When loading finishes and the logger has no phone GUID, the phone is
 * registered.
 */
package my.card.lib.app;

import android.app.Application;

import my.card.lib.R;
import my.card.lib.common.ConfigManager;
import my.card.lib.common.MyLogManager;
import my.card.lib.common.Promo_Manager;
import my.card.lib.common.SoundManager;
import my.card.lib.common.TinyDB;
import my.card.lib.common.VM_Card2;
import my.card.lib.myappbar.MyAppBar;

public class GlobalVariable extends Application {
    public  int AdditionCardsCount = 0; //視覺記憶新增的圖卡
    public boolean UpdateFlag = false; //視覺記憶是否已經更新
    public int DelayTime = 1000; //字卡模式切換需要的時間(要比畫面消失的時間長)
    public MyAppBar myAppBar = null;
    public VM_Card2 vm_card = null;
    public String CateID = "";  //卡片組的 AppID
    /**
     * This is 0 until set. AppData.GetDataArray caches its array on the first read, so this must
     * be set before that read.
     */
    public int Cards_Data_Array_ResId = 0; //卡片組的原始資料
    /**
     * Added to ClickSpeechCount by AppData.getFinishCount when not in visual-memory mode.
     */
    public int PuzzleFinishCount = 0;
    public int ClickSpeechCount = 0;
    public TinyDB myDB; // Cache顯示資訊的 SharePrefrence 工具

    public boolean PuzzleFinish = false;  // 拼圖是否結束
    public int PuzzleFinish_CardIDX = -1;  // 上次結束的拼圖是哪個Card
    public SoundManager mSoundManager;
    public MyLogManager mMyLogManager;
    public ConfigManager mConfigManager;
    public Promo_Manager objPromoMgr;
    public GlobalVariable.OnPuzzleFinishListener onPuzzleFinishListener;

    public AppData objAppData;  //存放此專案的資料

    @Override
    public void onCreate() {
        super.onCreate();

        //這裡要換成自己的cid
        CateID = this.getString(R.string.cid);
        // Created before AppData because AppData's language getters and setters go through myDB.
        myDB = new TinyDB(this);
        objAppData = new AppData(this);

        // 設定音效播放
        mSoundManager = SoundManager.getInstance(this);
        // 設定Config (遠端設定檔)
        mConfigManager = ConfigManager.getInstance(this);
        // 設定Logger (Log紀錄)
        mMyLogManager = MyLogManager.getInstance(this);

        // 設定 廣告與推廣
        objPromoMgr = Promo_Manager.getInstance(this);

        ConfigManager.OnCfg_ManagerListener listener = new ConfigManager.OnCfg_ManagerListener() {
            @Override
            public void onLoadCfgDataFinish() {
                String strGuid = mMyLogManager.GetPhoneGuid();

                // Registers only when no GUID is stored yet, so a phone that already has one is
                // not registered again.
                if(strGuid.isEmpty()) {
                    mMyLogManager.Log_RegPhone();
                }

            }
        };

        // The listener is set before loading starts, so the finish callback has a target.
        mConfigManager.setOnConfigManagerListener(listener);
        mConfigManager.LoadRemoteConfigData();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnPuzzleFinishListener(OnPuzzleFinishListener onPuzzleFinishListener) {
        this.onPuzzleFinishListener = onPuzzleFinishListener;
    }

    // 拼圖完成時的回呼
    public interface OnPuzzleFinishListener {
        void onFinish(int cardNo);
    }

}
