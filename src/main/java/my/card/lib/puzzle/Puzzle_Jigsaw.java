/*
 * Builds a drag-and-swap jigsaw inside a RelativeLayout by splitting one bitmap into Rows×Columns
 * cells shown in a DragGridView. aryPieceData maps each grid position to the source cell drawn
 * there, and the puzzle is solved when every position holds its own index. Callers run SetupPuzzle
 * and then StartPuzzle, which restores or shuffles the order and wires the swap listener. The next
 * window focus runs StartPuzzle2, which sizes the picture to the measured grid and attaches the
 * adapter. A delayed handler flashes misplaced cells when few remain, and SaveData/RestoreData
 * keep the order in SharedPreferences.
 */
package my.card.lib.puzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import my.card.lib.R;
import my.card.lib.common.MyTools;
import my.card.lib.ui.DragGridView;

public class Puzzle_Jigsaw extends RelativeLayout {

    private int Rows = 3, Columns = 3;        // 變成： 幾X幾的拼圖... 小拼圖的row, column
    /**
     * Computed from the 3×3 defaults only at construction; SetupPuzzle recomputes it, and getCount
     * and the order array's length both depend on it matching Rows×Columns.
     */
    private int TotalPieces = Rows * Columns;        // 總共的小拼圖數量
    /**
     * Source picture; StartPuzzle does nothing while it is null, and Dispose recycles it.
     */
    private Bitmap TargetBmp;
    public Bitmap BackgroundBitmap;        // 背景的圖，如果為null,則使用前景圖
    public Bitmap FinalBitmap;            // 背景圖 與 拼圖 組合成 最終的圖

    private Context mContext;

    private OnPuzzleListener onPuzzleListener;

    /**
     * One preference file for all instances; SaveKey separates puzzles within it, and an empty
     * SaveKey turns saving and restoring off.
     */
    final String PREF_JIGSAW_PUZZLE_SP = "JigsawPuzzlesSharedPreference";
    public String SaveKey = "key_for_SharedPreference";

    public int BackgroundResId;

    public BaseAdapter DataAdapter;
    DragGridView mDragGridView;

    // 在幾秒的時間裡最多剩幾塊產生提示
    int CloseToFinish_RemainPieces = 2;
    /**
     * Milliseconds without a move before the hint appears, e.g. with 9 pieces and 2 misplaced the
     * flash starts 5 s after the last swap.
     */
    int CloseToFinish_DetectTime = 5 * 1000;
    // 開啟或關閉提示
    public boolean isHintEnabled = true;
    /**
     * Read by getView; set by rSetHintDelay and cleared again by every ProcHint call.
     */
    boolean isShowHintNow = false;

    public boolean isTestMode = false;

    public boolean isAutoSize = false;
    public boolean isLandscape = false;
    /**
     * Target height/width ratio used when isAutoSize trims the grid area.
     */
    public float auto_wh_ratio = 1.4f;

    /**
     * Fraction of the width (landscape) or height (portrait) kept for the picture; the rest
     * becomes grid padding, so 1 means no shrink.
     */
    public float shrink_ratio = 1f;
    public float scale_ratio = 1f;           // 每張拼圖在GridView裡面的長與寬縮小用

    /**
     * Init is set by Init(), Start by StartPuzzle2 and Conutine, Pause by Pause, Finish when the
     * last swap solves the puzzle.
     */
    public PuzzleState mPuzzleState = PuzzleState.Null;

    public enum PuzzleState {
        Null,
        Init,
        Start,
        Pause,
        Finish
    }

    boolean isEnabled = false;

    /**
     * Index is the grid position, value the row-major source cell; with 3 columns, value 5 draws
     * cell x=2, y=1.
     */
    Integer[] aryPieceData;

    public Puzzle_Jigsaw(Context context) {
        super(context);
        this.mContext = context;
    }

    public Puzzle_Jigsaw(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public Puzzle_Jigsaw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

     /**
      * Only stores the values; nothing is built or drawn until StartPuzzle and the following focus
      * change.
      */
     public void SetupPuzzle(int rows, int columns, Bitmap pic) {
        this.Rows = rows;
        this.Columns = columns;
        this.TotalPieces = this.Rows * this.Columns;
        this.TargetBmp = pic;
    }

    public void StartPuzzle() {
        if (this.TargetBmp == null)
            return;

        Init();

        ProcEvent();
    }

    void Init() {
        // Runs first so a saved order can replace shuffling; the length check below drops it if
        // the grid size changed.
        RestoreData();          // 先試圖讀取資料

        MoveCardCount_Total = 0;
        DisposeFlag = false;

        // Lets dragged cells and hint borders draw outside the bounds of this layout and the grid.
        setClipChildren(false);
        setClipToPadding(false);

        if (mDragGridView != null) removeView(mDragGridView);      // the grid of a disposed puzzle
        mDragGridView = new DragGridView(mContext);
        mDragGridView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mDragGridView);

        mDragGridView.setClipToPadding(false);
        mDragGridView.setClipChildren(false);

        // 去除GridView的Tap時 黃色背景
        mDragGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mDragGridView.setNumColumns(Columns);
        mDragGridView.setVerticalSpacing(VerticalSpacing);
        mDragGridView.setHorizontalSpacing(HorizontalSpacing);
        // Each drag swaps two cells, matching the single swap done in onChange.
        mDragGridView.myDragType = DragGridView.DragType.TwoItemExchange;
        mDragGridView.DragItemAlpha = 1;

        // Identity order, so every cell starts in place.
        if (isTestMode) {        // 測試：沒做洗牌的
            aryPieceData = new Integer[TotalPieces];
            for (int i = 0; i < TotalPieces; i++)
                aryPieceData[i] = i;
        } else if (aryPieceData == null || aryPieceData.length != TotalPieces) {      // 沒有讀取到儲存的資料 ==null，就要產生要給GridView用的資料; an order of another size is dropped too
            GenPuzzleData();
        }

        mPuzzleState = PuzzleState.Init;
    }

    //　產生完全打亂順序的拼圖資料
    void GenPuzzleData() {
        // 每個方塊的編號：Key
        aryPieceData = MyTools.GetRandomArray(0, TotalPieces - 1, TotalPieces, null);

        int CountPieceData = 0;
        for (int i = 0; i < aryPieceData.length; i++) {
            // Counts positions holding their own index; if all do, the call repeats so the
            // starting order is not already solved.
            if (aryPieceData[i] == i)
                CountPieceData++;
        }

        // 如果都沒有打亂，就一直再打亂...
        if (CountPieceData == aryPieceData.length)
            GenPuzzleData();
    }

    /**
     * Set by Dispose so getView clears images instead of cropping recycled bitmaps; Init resets it
     * for a restart.
     */
    boolean DisposeFlag = false;

    /**
     * Cancels hint callbacks, flags disposal and refreshes the grid before recycling bitmaps. The
     * handler is nulled, so ProcHint returns at once for the rest of this instance's life.
     */
    public void Dispose() {
        if (hSetHintDelay != null) {
            hSetHintDelay.removeCallbacksAndMessages(null);
            hSetHintDelay = null;
        }

        DisposeFlag = true;

        if (mDragGridView != null) {
            ItemAdapter adapter = (ItemAdapter) mDragGridView.getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        // Cleared so StartPuzzle2 builds a new adapter whose cell size comes from the new
        // FinalBitmap.
        DataAdapter = null;     // its piece sizes belong to the disposed bitmap

        if (TargetBmp != null) {
            TargetBmp.recycle();
            TargetBmp = null;
        }

        if (BackgroundBitmap != null) {
            BackgroundBitmap.recycle();
            BackgroundBitmap = null;
        }

        if (FinalBitmap != null) {
            FinalBitmap.recycle();
            FinalBitmap = null;
        }

        if (mDragGridView != null)
            mDragGridView.Dispose();

        System.gc();
    }

    public void setOnPuzzleListener(OnPuzzleListener onPuzzleListener) {
        this.onPuzzleListener = onPuzzleListener;
    }

    public int MoveCardCount_Total = 0;

    /**
     * Each drag gives two grid positions; their entries are swapped, the move counted and
     * reported, then either completion or a hint check follows, and the grid redraws.
     */
    void ProcEvent() {
        mDragGridView.setOnChangeListener(new DragGridView.OnChanageListener() {

            @Override
            public void onChange(int from, int to) {
                if (isEnabled == false) return;

                // Out-of-range positions are only logged; no swap or move is counted.
                if (aryPieceData == null || from < 0 || to < 0 || to >= aryPieceData.length || from >= aryPieceData.length) {
                    Log.d("from:to", from + ",to=" + to);
                    return;
                }

                int pos_temp = aryPieceData[to];
                aryPieceData[to] = aryPieceData[from];
                aryPieceData[from] = pos_temp;

                MoveCardCount_Total++;

                if (onPuzzleListener != null)
                    onPuzzleListener.onMove(MoveCardCount_Total);

                // On completion drags are disabled, and the Finish state makes SaveData store an
                // empty order so the next start reshuffles.
                boolean isFinished = isFinish();
                if (isFinished) {
                    setEnabled(false);
                    mPuzzleState = PuzzleState.Finish;
                    if (onPuzzleListener != null)
                        onPuzzleListener.onSuccess();
                } else {
                    ProcHint();
                }

                ((ItemAdapter) mDragGridView.getAdapter()).notifyDataSetChanged();
            }
        });

    }

    Handler hSetHintDelay = new Handler();

    /**
     * Cancels any pending hint and hides the current one, then counts misplaced positions; e.g. 9
     * pieces with positions 3 and 4 swapped gives 2, which is ≤ 2, so the hint is posted.
     */
    void ProcHint() {

        if (isHintEnabled == false) return;
        if (this.hSetHintDelay == null || rSetHintDelay == null || aryPieceData == null) return;

        isShowHintNow = false;
        hSetHintDelay.removeCallbacks(rSetHintDelay);

        ArrayList<Integer> aryRemainPieces = new ArrayList<Integer>();

        for (int i = 0; i < aryPieceData.length; i++) {
            if (i != aryPieceData[i]) {
                aryRemainPieces.add(i);
            }
        }

        if (aryRemainPieces.size() <= CloseToFinish_RemainPieces)
            this.hSetHintDelay.postDelayed(rSetHintDelay, CloseToFinish_DetectTime);

    }

    /**
     * Turns the hint on and redraws, so getView adds a flashing border to each misplaced cell.
     */
    Runnable rSetHintDelay = new Runnable() {

        @Override
        public void run() {
            Log.d("rSetHintDelay", "run");
            isShowHintNow = true;
            if (mDragGridView != null && mDragGridView.getAdapter() != null) {
                ((ItemAdapter) mDragGridView.getAdapter()).notifyDataSetChanged();
            }
        }
    };

    // 檢查是否完成
    boolean isFinish() {
        // True only when each position holds its own index; stops at the first mismatch.
        boolean isDone = true;
        for (int i = 0; i < aryPieceData.length; i++) {
            if (i != aryPieceData[i]) {
                isDone = false;
                break;
            }
        }

        return isDone;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // StartPuzzle2 acts only in the Init state, so later focus gains leave a running
            // puzzle alone.
            StartPuzzle2();
        }
    }

     // 產生顯示GridView內部的資料
    void StartPuzzle2() {
        if (mPuzzleState == PuzzleState.Init) {

            try {

                // The grid's measured size is read here, so it must already be laid out; zero
                // sizes would throw and be caught below.
                int nw = mDragGridView.getWidth();
                int nh = mDragGridView.getHeight();
                Log.d("StartPuzzle2", nw + "x" + nh);

                float wh_ratio = (float) nh / (float) nw;

                Bitmap mBitmap = null;

                int full_width = 0;
                int full_height = 0;

                if (isAutoSize) {
                    // Example: a 1000×1600 grid (ratio 1.6 ≥ 1.4) becomes 1000×1400; a 1000×1200
                    // grid becomes round(1200/1.4)=857 wide.
                    if (wh_ratio >= auto_wh_ratio) {
                        nh = Math.round(auto_wh_ratio * nw);
                    } else {
                        nw = Math.round(nh / auto_wh_ratio);
                    }

                    if (isLandscape) {
                        // 旋轉後
                        int w_shrink = (int) (nw * (1 - shrink_ratio));
                        mDragGridView.setPadding(w_shrink / 2, 0, w_shrink / 2, 0);
                        int shrunk_width = nw - w_shrink;

                        mBitmap = MyTools.resizeBitmapFitXY(TargetBmp, nw, nh, scale_ratio, 1);
                        mBitmap = MyTools.shrinkBitmapByRatio(mBitmap, shrink_ratio, 1);

                        // Sizes are cut down to multiples of Columns and Rows so every cell has
                        // equal integer size, e.g. 1000 wide with 3 columns gives 999.
                        full_width = shrunk_width - (shrunk_width % Columns);
                        full_height = nh - (nh % Rows);
                    } else {
                        // 一般的直式
                        int h_shrink = (int) (nh * (1 - shrink_ratio));

                        int hs = h_shrink / 2;
                        mDragGridView.setPadding(0, hs, 0, hs);
                        int shrunk_height = nh - h_shrink;

                        mBitmap = MyTools.resizeBitmapFitXY(TargetBmp, nw, nh, scale_ratio, 1);
                        mBitmap = MyTools.shrinkBitmapByRatio(mBitmap, 1, shrink_ratio);

                        full_width = nw - (nw % Columns);
                        full_height = shrunk_height - (shrunk_height % Rows);
                    }
                } else {                //　單純填滿GridView大小用
                    // Without auto size the picture is scaled straight to the trimmed grid size.
                    full_width = nw - (nw % this.Columns);
                    full_height = nh - (nh % this.Rows);

                    mBitmap = MyTools.resizeBitmapFitXY(TargetBmp, full_width, full_height, this.scale_ratio, 1);
                }

                // The picture is overlaid on the background scaled to the trimmed size; the
                // intermediates are recycled once merged, and FinalBitmap is the only image cells
                // are cut from.
                if (BackgroundBitmap != null) {
                    Bitmap BackgroundBmp2 = Bitmap.createScaledBitmap(BackgroundBitmap, full_width, full_height, false);

                    FinalBitmap = MyTools.OverlayTwoBitmaps(BackgroundBmp2, mBitmap, 1f);
                    mBitmap.recycle();
                    BackgroundBmp2.recycle();
                } else
                    FinalBitmap = mBitmap;

                if (DataAdapter == null) {
                    DataAdapter = new ItemAdapter();
                }

                mDragGridView.setAdapter(DataAdapter);
                mPuzzleState = PuzzleState.Start;

                // Shrinks the grid to the auto-sized area; without auto size this is the measured
                // size.
                mDragGridView.setLayoutParams(new RelativeLayout.LayoutParams(nw, nh));

                isEnabled = true;

                if (onPuzzleListener != null) onPuzzleListener.onReady();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //　拼圖顯示資料的Adapter
    public class ItemAdapter extends BaseAdapter {

        /**
         * Cell size from FinalBitmap; Width / Columns is integer division, e.g. 999×1400 over 3×3
         * gives 333×466.
         */
        int width_pieces = 0;
        int height_pieces = 0;

        public ItemAdapter() {
            int Width = FinalBitmap.getWidth();
            int Height = FinalBitmap.getHeight();
            width_pieces = Math.round(Width / Columns);
            height_pieces = Math.round(Height / Rows);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Source cell in row-major order, turned into a pixel offset in FinalBitmap below.
            int cellX = aryPieceData[position] % Columns;
            int cellY = aryPieceData[position] / Columns;

            int xstart = cellX * width_pieces;
            int ystart = cellY * height_pieces;

            int item_height_pieces = height_pieces;
            int item_width_pieces = width_pieces;

            View view = convertView;

            // Inflated once per recycled view; the holder keeps the looked-up children for reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                view = View.inflate(mContext, R.layout.jigsaw_grid_item, null);
                view.setLayoutParams(new AbsListView.LayoutParams(item_width_pieces, item_height_pieces));

                viewHolder.rlGridItemRoot = (RelativeLayout) view.findViewById(R.id.rlGridItemRoot);
                viewHolder.ivItem = (ImageView) view.findViewById(R.id.ivGridItem);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.position = position;

            // After Dispose the image is cleared before any FinalBitmap access.
            if (DisposeFlag) {
                viewHolder.ivItem.setImageBitmap(null);
                viewHolder.rlGridItemRoot = null;

                return view;
            }

            if (FinalBitmap == null) return view;

            // A fresh crop is made on every getView call.
            Bitmap puzzleBitmap = Bitmap.createBitmap(FinalBitmap, xstart, ystart, item_width_pieces, item_height_pieces);

            // Clears the animation and background a recycled view may keep from an earlier hint.
            viewHolder.ivItem.clearAnimation();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.rlGridItemRoot.setBackground(null);
            } else {
                viewHolder.rlGridItemRoot.setBackgroundDrawable(null);
            }

            // Only misplaced positions flash, and only after the hint delay has fired.
            if (isShowHintNow) {
                if (aryPieceData[position] != position)
                    MyTools.addFlashBorderAnimation(mContext, viewHolder.rlGridItemRoot, 600);
            }

            // The rounded copy replaces the crop, so the crop is recycled.
            if (RoundCorner > 0) {
                // 如果圓角＞0
                viewHolder.ivItem.setImageBitmap(MyTools.RoundCornerImage(puzzleBitmap, RoundCorner));
                puzzleBitmap.recycle();
            } else {
                viewHolder.ivItem.setImageBitmap(puzzleBitmap);
            }

            // With no background bitmap, a resource is shown behind the cell image instead.
            if (BackgroundBitmap == null)
                viewHolder.ivItem.setBackgroundResource(BackgroundResId);

            return view;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return TotalPieces;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    public class ViewHolder {
        public int position;

        public ImageView ivItem;
        public RelativeLayout rlGridItemRoot;
    }

    /**
     * Corner radius passed to MyTools.RoundCornerImage; 0 or less keeps square cells.
     */
    public int RoundCorner = 25;

    /**
     * Spacings are applied in Init, so they must be set before StartPuzzle.
     */
    public int VerticalSpacing = 0;        // 直的間距
    public int HorizontalSpacing = 0;      // 横的間距

    /**
     * Stores the order as comma-joined numbers; test mode never saves, and a finished puzzle
     * stores an empty string, which RestoreData treats as nothing saved.
     */
    public void SaveData() {

        if (isTestMode) return;
        if (SaveKey.isEmpty()) return;
        
        String outText = MyTools.JoinString(aryPieceData, ",");
        if (this.mPuzzleState == PuzzleState.Finish) outText = "";

        SharedPreferences sp = mContext.getSharedPreferences(PREF_JIGSAW_PUZZLE_SP, Context.MODE_PRIVATE);
        sp.edit().putString(SaveKey, outText).commit();
    }

    /**
     * Splits the stored text back into the order; an empty or missing value leaves the current
     * array untouched.
     */
    public void RestoreData() {

        if (SaveKey.isEmpty()) return;

        SharedPreferences sp = mContext.getSharedPreferences(PREF_JIGSAW_PUZZLE_SP, Context.MODE_PRIVATE);
        String saveOrder = sp.getString(SaveKey, "");

        if (saveOrder.isEmpty()) return;

        aryPieceData = MyTools.ConvertStringArrayToIntegerArray(saveOrder.split("\\,"));
    }

    /**
     * Blocks drags until Conutine re-enables them.
     */
    public void Pause() {
        mPuzzleState = PuzzleState.Pause;
        this.setEnabled(false);
    }

    public void Conutine() {
        mPuzzleState = PuzzleState.Start;
        this.setEnabled(true);
    }

    /**
     * Dereferences mDragGridView, so it works only after Init has created the grid.
     */
    @Override
    public void setEnabled(boolean isEnable) {
        this.isEnabled = isEnable;
        mDragGridView.setEnabled(isEnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (hSetHintDelay != null) {
            hSetHintDelay.removeCallbacksAndMessages(null);
        }

         Log.d("onDetachedFromWindow", "onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow() {
        // Re-evaluates the hint on reattach, posting a new delay if few pieces remain misplaced.
        super.onAttachedToWindow();

        if (TargetBmp != null) {
            ProcHint();
        }

        Log.d("onAttachedToWindow", "onAttachedToWindow");
    }

    /**
     * onReady fires when StartPuzzle2 finishes, onMove after each counted swap with the running
     * total, and onSuccess once when the order is solved.
     */
    public interface OnPuzzleListener {
        void onSuccess();

        void onReady();

        void onMove(int moveCount_total);
    }
}
