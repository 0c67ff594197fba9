/*
 * Reads card records from '|'-delimited string-array resources, picks fields from them according
 * to the language settings stored in TinyDB, and builds asset paths for card images and mp3 speech
 * files under the card set's CateID folder. Most getters take a data array and use the cached main
 * card array when passed null. Language choice flows from the stored first or second language
 * path, to that path's index in SpeechLangPaths, and then through SpeechLangPos to a field
 * position in the record. It also reads draw-view line styles, stores a visual-memory hint flag
 * and works out a finish count, all using the shared GlobalVariable.
 */
package my.card.lib.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

import my.card.lib.R;
import my.card.lib.common.DimensionConverter;
import my.card.lib.common.MyTools;
import my.card.lib.common.VM_Card2;

public class AppData{
    public GlobalVariable gv;
    public Context ctx;
    public boolean isFirstLangSelectable = true;
    /**
     * Cache for GetDataArray; stays null until the first call loads it.
     */
    String[] aryCardsData;
    /**
     * Folder name placed between "<CateID>/images/" and the card file name by the getCardBitmap
     * overloads that take no image path; it is public so callers can switch image sets.
     */
    public String CardImagePath = "cards_a";

    public AppData(Context ctx){
        this.ctx = ctx;
        // The application context must be a GlobalVariable, or this cast throws
        // ClassCastException.
        gv = (GlobalVariable)ctx.getApplicationContext();

    }

    public void RestoreData(){

    }

    public void SaveData(){

    }

    public boolean isTestMode(){
        // Only the exact, case-sensitive value "Y" turns test mode on.
        String test_mode = ctx.getString(R.string.test_mode);
        return test_mode.equals("Y");
    }



    public String[] GetDataArray(){
        // The array is loaded once, so a later change to gv.Cards_Data_Array_ResId is not picked
        // up.
        if(aryCardsData == null){
            aryCardsData  = ctx.getResources().getStringArray(gv.Cards_Data_Array_ResId);
        }

        return aryCardsData;
    }

    public String[] GetData2Array(String jpg_lang){
        // The resource name is built from CateID and jpg_lang; for example, "abc" and "en" give
        // "cards_data2_abc_en". It is looked up by name on every call and not cached.
        String strResName = "cards_data2_" + gv.CateID+"_"+jpg_lang;
        int resID = MyTools.getResourceIdByName(ctx, "array", strResName);
        return ctx.getResources().getStringArray(resID);
    }

    // 取得 數據陣列
    public String[] getCardDataArray(String[] data, int i){
        String[] aryCardsData;
        if(data == null){
            aryCardsData = GetDataArray();
        }else{
            aryCardsData = data;
        }

        // The '|' is escaped because split takes a regex; all fields of record i are returned.
        return aryCardsData[i].split("\\|");
    }


    // 取得 Card名稱 (依序號)
    public String getCardName(String[] aryData, int i, boolean isLowerCase){
        String strVal = "";

        if(aryData == null){
            aryData = GetDataArray();
        }

        // An index past the end yields "" instead of throwing.
        if(i < aryData.length){
            String[] ary = aryData[i].split("\\|");
            strVal = ary[0];

            if(isLowerCase){
                strVal = strVal.toLowerCase();
            }
        }

        return strVal;
    }



    // 取得 Card 功能代碼
    public String getCardFunCode(String[] aryData, int i){
        String strVal = "";

        if(aryData == null){
            aryData = GetDataArray();
        }


        if(i < aryData.length){
            String[] ary = aryData[i].split("\\|");
            // Field 1 holds the function code, so each record needs at least two fields.
            strVal = ary[1];
        }

        return strVal;
    }


    // 取得 拼圖內容 縮小的比率
    public float GetPuzzleScaleRatio(String[] aryDatas, String strKey, String jpg_lang){

        Hashtable<String, String> hashData = null;
        if(aryDatas == null){
            aryDatas = GetData2Array(jpg_lang);
        }

        // The table is rebuilt on every call, including when the caller passes its own array.
        hashData = MyTools.ConvertToHashTable(aryDatas);

        if(hashData.containsKey(strKey)){
            String[] ary = hashData.get(strKey).split("\\|");
            // Field 0 is the scale ratio; a missing key gives 1, which means no scaling.
            return MyTools.TryParseFloat(ary[0], 1F);
        }else{
            return 1F;
        }
    }

    // 取得 拼圖 縮小的比率
    public float GetPuzzleShrinkRatio(String[] aryDatas, String strKey, String jpg_lang){

        Hashtable<String, String> hashData = null;
        if(aryDatas == null){
            aryDatas = GetData2Array(jpg_lang);
        }

        hashData = MyTools.ConvertToHashTable(aryDatas);

        if(hashData.containsKey(strKey)){
            String[] ary = hashData.get(strKey).split("\\|");
            // Field 1 is the shrink ratio, with 1 as the default.
            return MyTools.TryParseFloat(ary[1], 1F);
        }else{
            return 1F;
        }
    }

    // 取得 組合拼圖的形式
    public int GetSupportPuzzleModes(String[] aryDatas, String strKey, String jpg_lang){
        Hashtable<String, String> hashData = null;
        if(aryDatas == null){
            aryDatas  = GetData2Array(jpg_lang);
        }

        hashData = MyTools.ConvertToHashTable(aryDatas);

        if(hashData.containsKey(strKey)){
            String[] ary = hashData.get(strKey).split("\\|");
            // Field 2 is the supported puzzle-mode value; 5 is used both when the key is missing
            // and as the parse fallback.
            return MyTools.TryParseInt(ary[2], 5);
        }else{
            return 5;
        }

    }





    //<editor-fold desc="前端圖卡 數據處理相關區塊">



    // 取得 Card 圖像文字 (與字卡內容同語言)
    public String getCardText1(String[] aryDatas, int i){
        String strVal = "";

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        // SpeechLangPos maps a language's position in SpeechLangPaths to a field position in the
        // record; for example, if the first language is at index 2 and SpeechLangPos[2] is 4,
        // aryTxt[4] is returned.
        int[] aryArrPos = ctx.getResources().getIntArray(R.array.SpeechLangPos);

        String strWords = aryDatas[i];
        String[] aryTxt = strWords.split("\\|");

        int intCardLang1Index = this.getCardText1LangIdx();
        // A negative index means the path is empty or not in SpeechLangPaths, so no text is
        // returned.
        if(intCardLang1Index<0){
            return "";
        }

        strVal = aryTxt[aryArrPos[intCardLang1Index]];
        return strVal;
    }

    // 取得 Card 圖像文字 (字卡對應的另一語文)
    public String getCardText2(String[] aryDatas, int i){
        String strVal = "";

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        // Uses the same mapping as getCardText1, but for the second language.
        int[] aryArrPos = ctx.getResources().getIntArray(R.array.SpeechLangPos);

        String strWords = aryDatas[i];
        String[] aryTxt = strWords.split("\\|");

        int intCardLang2Index = this.getCardText2LangIdx();
        if(intCardLang2Index<0){
            return "";
        }
        strVal = aryTxt[aryArrPos[intCardLang2Index]];
        return strVal;
    }

    public String getPureCardText2(String[] aryDatas, int i){
        String strVal = "";

        String strCardText2 =  getCardText2(aryDatas, i);
        // For tw and cn only the text before the first ';' is used; other languages return the
        // whole text, including any ';'.
        String[] aryPures = strCardText2.split("\\;");

        if (getSecLangPath().contains("tw")) {
            strVal = "";

            String[] aryStr = aryPures[0].split("\\ ");
            for(int ii=0; ii< aryStr.length; ii++){
                String strWord = aryStr[ii];
                //判斷是否為中文字
                if(strWord.length() != 1 && strWord.getBytes().length != strWord.length()){
                    strVal += strWord.substring(1);
                }else{
                    strVal += strWord;
                }

            }

        }else if (getSecLangPath().contains("cn")) {
            // For cn, all spaces are removed from the first segment.
            strVal = aryPures[0].replace(" ", "");
        }else{
            strVal = strCardText2;
        }

        return strVal;
    }

    // 取得字卡第二語言的語系
    public Locale getCardText2LangLocale(){

        // Substrings are checked in this order and the first match wins; any path with no match
        // falls back to English.
        String strPath = getSecLangPath();
        if (strPath.contains("tw")) {
            return Locale.TRADITIONAL_CHINESE;
        }else if (strPath.contains("cn")) {
            return Locale.SIMPLIFIED_CHINESE;
        }else if (strPath.contains("ja")) {
            return Locale.JAPANESE;
        }else if (strPath.contains("ko")) {
            return Locale.KOREAN;
        }else if (strPath.contains("es")) {
            return new Locale("es", "ES");
        }else if (strPath.contains("de")) {
            return Locale.GERMAN;
        }else{
            return Locale.ENGLISH;
        }
    }

    // 取得字卡第一語言的數據索引
    public int getCardText1LangIdx(){
        String strPath = this.getFirstLangPath();
        if(strPath == ""){
            return -1;
        }else{
            // The returned position also indexes SpeechLangPos and SpeechLangNames.
            return Arrays.asList(ctx.getResources().getStringArray(R.array.SpeechLangPaths)).indexOf(strPath);
        }
    }

    // 取得字卡第二語言的數據索引
    public int getCardText2LangIdx(){
        String strPath = this.getSecLangPath();
        if(strPath == ""){
            return -1;
        }else{
            return Arrays.asList(ctx.getResources().getStringArray(R.array.SpeechLangPaths)).indexOf(strPath);
        }
    }
    //</editor-fold>

    //<editor-fold desc="圖像圖檔相關區塊">
    public Bitmap getCardBitmap(String[] aryDatas, int i){
        Bitmap bitmap = null;
        try {
            String strCardName = getCardName(aryDatas, i, false);
            // Example: CateID "abc" and card name "Dog" give "abc/images/cards_a/Dog.png"; unlike
            // the speech paths, the name keeps its case.
            String strPath = gv.CateID + "/images/" + this.CardImagePath + "/" + strCardName + ".png";

            // Any exception while loading is swallowed and null is returned.
            bitmap = MyTools.getBitmapFromAsset(ctx, strPath);
        }catch(Exception ex){
        }

        return bitmap;
    }

    public Bitmap getCardBitmap(String strAppID, String strImagePath, String strCardName){
        //取得該項目的圖像圖檔
        Bitmap bitmap = null;
        try {
            // Uses the given app id and image folder instead of CateID and CardImagePath.
            String strPath = strAppID + "/images/" + strImagePath + "/" + strCardName + ".png";
            bitmap = MyTools.getBitmapFromAsset(ctx, strPath);
        }catch(Exception ex){
        }

        return bitmap;
    }

    public Bitmap getCardBitmap(String strCardName){
        //取得該項目的圖像圖檔
        Bitmap bitmap = null;
        try {
            String strPath = gv.CateID + "/images/" + this.CardImagePath + "/" + strCardName + ".png";

            bitmap = MyTools.getBitmapFromAsset(ctx, strPath);
        }catch(Exception ex){
        }

        return bitmap;
    }
    //</editor-fold>

    //<editor-fold desc="SharePrefrence相關區塊">

    // 取得 TTS點讀的語言設定(第一語言)
    public String getFirstLangPath(){
        String strPath = ctx.getResources().getString(R.string.CardSpeechLangPath_1);
        // A saved value wins; the CardSpeechLangPath_1 resource is the default when nothing is
        // saved.
        return gv.myDB.getString(Constants.PREF_KEY_CARD_FIRST_LANG_PATH, strPath);
    }

    // 取得 TTS點讀的語言設定(第二語言)
    public String getSecLangPath(){
        String strPath = ctx.getResources().getString(R.string.CardSpeechLangPath_2);
        return gv.myDB.getString(Constants.PREF_KEY_CARD_SEC_LANG_PATH, strPath);
    }

    // 設定 TTS點讀的語言設定(第一語言) byPath
    public void setFirstLangPath(String strPath){
        gv.myDB.putString(Constants.PREF_KEY_CARD_FIRST_LANG_PATH, strPath);
    }

    // 設定 TTS點讀的語言設定(第一語言) byIndex
    public void setFirstLangPath(int intIdx){

        String[] ary = ctx.getResources().getStringArray(R.array.SpeechLangPaths);

        // A negative or out-of-range index stores an empty path.
        if(ary ==null || intIdx<0 || intIdx >= ary.length){
            setFirstLangPath("");
        }else{
            setFirstLangPath(ary[intIdx]);
        }

    }

    // 設定 TTS點讀的語言設定(第二語言) byPath
    public void setSecLangPath(String strPath){
        gv.myDB.putString(Constants.PREF_KEY_CARD_SEC_LANG_PATH, strPath);
    }

    // 設定 TTS點讀的語言設定(第二語言) byIndex
    public void setSecLangPath(int intIdx){
        String[] ary = ctx.getResources().getStringArray(R.array.SpeechLangPaths);

        if(ary ==null || intIdx<0 || intIdx >= ary.length){
            setSecLangPath("");
        }else{
            setSecLangPath(ary[intIdx]);
        }
    }
    //</editor-fold>


    // 取得字卡語音檔案路徑
    public String getSpeechFilePath(String strAppID, String strSubDir, String strCardName){
        if(strAppID.isEmpty()){
            strAppID = gv.CateID;
        }

        String strFilePath = strAppID + "/" + strSubDir +  "/" + strCardName + ".mp3";
        // The whole path is lowercased, including the app id and subfolder; for example, "Abc",
        // "EN" and "Dog" give "abc/en/dog.mp3". An empty app id is replaced by CateID.
        return strFilePath.toLowerCase();
    }


    // 取得字卡第一語言的 語音檔案路徑
    public String getSpeech1FilePath(String[] aryDatas, int i){
        String strRet = "";

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        String strPath = getFirstLangPath();
        String strCardName = getCardName(aryDatas, i, true);

        strRet = gv.CateID + "/" + strPath +  "/" + strCardName + ".mp3";

        return strRet.toLowerCase();
    }

    // 取得字卡第一語言的 語音檔案路徑  (指定 LANG-PATH)
    public String getSpeech1FilePath(String[] aryDatas, int i, String strLangPath){

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        // An empty language path falls back to the stored first-language path.
        if(strLangPath.isEmpty()){
            return this.getSpeech1FilePath(aryDatas, i);
        }else{
            String strCardName = getCardName(aryDatas, i, true);
            return (gv.CateID + "/" + strLangPath +  "/" + strCardName + ".mp3").toLowerCase();
        }
    }


    // 取得字卡第二語言的 語音檔案路徑
    public String getSpeech2FilePath(String[] aryDatas, int i){
        String strRet = "";

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        String strPath = getSecLangPath();
        String strCardName = getCardName(aryDatas, i, true);
        strRet = gv.CateID + "/" + strPath + "/" + strCardName + ".mp3";

        return strRet.toLowerCase();
    }

    // 取得字卡第二語言的 語音檔案路徑 (指定 LANG-PATH)
    public String getSpeech2FilePath(String[] aryDatas, int i, String strLangPath){

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        if(strLangPath.isEmpty()){
            // An empty language path falls back to the stored second-language path.
            return this.getSpeech2FilePath(aryDatas, i);
        }else{
            String strCardName = getCardName(aryDatas, i, true);
            return (gv.CateID + "/" + strLangPath +  "/" + strCardName + ".mp3").toLowerCase();
        }
    }


    // 取得 語言選單語言路徑
    public String getSpeechLangPathByIdx(int idx){
        String[] ary = ctx.getResources().getStringArray(R.array.SpeechLangPaths);
        if(ary ==null || idx<0 || idx >= ary.length){
            return "";
        }else{
            return ary[idx];
        }
    }


    //取得目前卡片語言的語言名稱
    public String getCardSpeechLangName1(){
        String[] aryLangPaths = ctx.getResources().getStringArray(R.array.SpeechLangPaths);
        // SpeechLangNames is read by the same index as SpeechLangPaths, so the two arrays must
        // stay in step.
        String[] aryLangNames = ctx.getResources().getStringArray(R.array.SpeechLangNames);

        String strPath = this.getFirstLangPath();

        int index = Arrays.asList(aryLangPaths).indexOf(strPath);
        if (index == -1 ) {
            return "";
        }else{
            return aryLangNames[index];
        }
    }

    public String getCardSpeechLangName2(){
        String[] aryLangPaths = ctx.getResources().getStringArray(R.array.SpeechLangPaths);

        String strPath = this.getSecLangPath();
        if(strPath == ""){
            return "";
        }else{
            int index = Arrays.asList(aryLangPaths).indexOf(strPath);
            if (index == -1 ) {
                return "";
            }else{
                String[] aryLangNames = ctx.getResources().getStringArray(R.array.SpeechLangNames);
                return aryLangNames[index];
            }

        }
    }


    // 是否為付費版 (依套件名稱判斷)
    public boolean isProVersion(Context context){
        // Matches ".pro" anywhere in the lowercased package name, such as a package ending in
        // ".pro".
        return context.getPackageName().toLowerCase().contains(".pro");
    }

    // 取得拼圖完成的狀態
    public int getFinishCount(){
        // In visual-memory mode the count comes from vm_card; otherwise it is the sum of both
        // counters, for example 3 finished puzzles plus 2 speech taps gives 5.
        if(gv.vm_card!= null && gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory){
            return gv.vm_card.GetVMCardFinishCount();
        }else{
            return gv.PuzzleFinishCount + gv.ClickSpeechCount;
        }
    }

    // 取得字卡總數
    public int getTotalCardsCount(String[] aryDatas){
        int intCount = 0;

        if(aryDatas == null){
            aryDatas = GetDataArray();
        }

        intCount = aryDatas.length;
        return intCount;
    }


    // 點讀字卡 (只能朗讀第一語言)
    public void SpeechCardText1(int intIndex){
        // Passing null uses the main card array; only the first-language audio is played.
        String strFilePath = this.getSpeech1FilePath(null, intIndex);
        MyTools.play_asset(ctx, strFilePath);
    }

    // 取得 是否已顯示第一次進視覺記憶模式的提示
    public boolean hasShowFirstInVMHint(){
        // Kept in a SharedPreferences file named after CateID, separate from TinyDB; defaults to
        // false.
        return ctx.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE).getBoolean(Constants.PREF_HAS_SHOW_FIRSTIN_HINT, false);
    }

    // 設定 是否已顯示第一次進視覺記憶模式的提示
    public void setFirstInVMHint(boolean isFirstIn){
        // commit writes the value synchronously before returning.
        ctx.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE).
                edit().
                putBoolean(Constants.PREF_HAS_SHOW_FIRSTIN_HINT, isFirstIn).
                commit();
    }

    //<editor-fold desc="寫字功能 for DrawView">
    //取得 DrawView 得線段風格
    public GradientDrawable getDrawViewPaintLineDrawable(int idx, @ColorInt int color){
        String[] ary = gv.getApplicationContext().getResources().getStringArray(R.array.DrawLineStyle);
        // Each style entry is a comma-separated list of dimension strings, converted to pixels
        // with the screen's display metrics.
        String[] aryLine = ary[idx].split("\\,");
        float[] aryDots = new float[aryLine.length];

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.LINE);

        // Three or more fields give a dashed line from width, dash width and dash gap, and any
        // extra fields are ignored; fewer fields give a solid line using only the first. The width
        // is truncated to whole pixels.
        if(aryLine.length >= 3 ){
            aryDots[0] = DimensionConverter.stringToDimension(aryLine[0], ctx.getResources().getDisplayMetrics());
            aryDots[1] = DimensionConverter.stringToDimension(aryLine[1], ctx.getResources().getDisplayMetrics());
            aryDots[2] = DimensionConverter.stringToDimension(aryLine[2], ctx.getResources().getDisplayMetrics());
            drawable.setStroke((int)aryDots[0], color, aryDots[1], aryDots[2]);
        }else{
            aryDots[0] = DimensionConverter.stringToDimension(aryLine[0], ctx.getResources().getDisplayMetrics());
            drawable.setStroke((int)aryDots[0], color);
        }

        return drawable;
    }

    public String[] getDrawViewPaintLineArray(){
        return gv.getApplicationContext().getResources().getStringArray(R.array.DrawLineStyle);
    }

   public int getDrawViewPaintLineCount(){
       return getDrawViewPaintLineArray().length;
   }

    public String getDrawViewPaintLineStyle(int idx){
        // idx must be below getDrawViewPaintLineCount.
        return getDrawViewPaintLineArray()[idx];
    }

    //</editor-fold>
}
