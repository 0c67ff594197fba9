/*
 * Puzzle screen started by Card_B. It uses a 300 delay for Time_DelayClose and plays only the
 * second sound, taken from the count speech folder. It builds the flip puzzle from card data
 * entries 1 through 20.
 */
package number.kids.edu.pro;

import android.os.Bundle;

import java.util.Arrays;

import my.card.lib.activity.Puzzle;

public class Puzzle_C extends Puzzle {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void Init() {

        super.Init();

        Time_DelayClose = 300;

        // 抓 - 第一語音的「路徑字串」
        FirstSpeechFilePath = gv.objAppData.getFirstLangPath();

        // 抓 - 第二語音的「路徑字串」
        SecSpeechFilePath = getString(R.string.SpeechCountFilePath);

        isPlaySound2Only = true;
        isPlaySound2 = true;

    }


    @Override
    public void StartFlipPuzzle() {

        // The copyOfRange end index is exclusive, so this takes entries 1 to 20, twenty in all.
        // TargetNo - 1 indexes this slice, so TargetNo 1 maps to data[0], which is
        // aryCardsData[1].
        String[] data = Arrays.copyOfRange(aryCardsData, 1, 21);

        objPuzzleFlip.Start2(data, TargetNo - 1, CardType, TargetNo);
    }


}
