package my.card.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import my.card.lib.R;

public class MyGridView extends LinearLayout {
	private Context mContext;
	public ScrollView sv;
	public LinearLayout[] llRows;

	public AdapterView.OnItemClickListener onItemClickListener = null;
	private Adapter adapter;
	
	private SparseArray<List<View>> typedViewsCache = new SparseArray<List<View>>();

	int TotalItems = 0;
	
	int NumColumns = 3; 
	int NumRows = 1;
	int Spacing = 5;

	private final DataSetObserver observer = new DataSetObserver() {

		@Override
		public void onChanged() {
			refreshViewsFromAdapter();
		}

		@Override
		public void onInvalidated() {
		}
	};

	public MyGridView(Context context) {
		super(context);
		mContext = context;
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGridView);
		
		NumColumns = typedArray.getInteger(R.styleable.MyGridView_numColumns, NumColumns);
		
		Spacing = (int) typedArray.getDimension(R.styleable.MyGridView_verticalSpacing, Spacing);
		typedArray.recycle();
	}

	// Set onItemClickListener 
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
	    // A null listener is ignored, so this method cannot clear one.
	    if(onItemClickListener != null){
	        this.onItemClickListener = onItemClickListener;
	    }
	}

	/**
	 * Needs a non-null adapter and NumColumns above zero; it appends a new ScrollView each time it
	 * runs.
	 */
	private void instantiate() {
		this.setClipChildren(false);
		sv = new ScrollView(mContext);
		sv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(sv);

		LinearLayout llMain = new LinearLayout(mContext);
		llMain.setOrientation(LinearLayout.VERTICAL);
		llMain.setClipChildren(false);
		llMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		sv.addView(llMain);

		TotalItems =  adapter.getCount();
		// Rounds up, so 7 items in 3 columns give 3 rows; an empty adapter gives (-1)/3 = 0 in
		// Java, plus 1, so one empty row.
		NumRows = (TotalItems -1)/NumColumns+1; 
		
		llRows = new LinearLayout[NumRows]; 

		for(int i=0; i<NumRows; i++){
			llRows[i] = new LinearLayout(mContext);
			llMain.addView(llRows[i]);
			llRows[i].setOrientation(LinearLayout.HORIZONTAL);
			llRows[i].setClipChildren(false);
			LayoutParams llParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			llParam.weight = 1f;
			llRows[i].setLayoutParams(llParam);


			for(int j=0;j<NumColumns; j++){

				FrameLayout flItem = new FrameLayout(mContext);
				LayoutParams flItemParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				flItemParam.weight = 1f; 
				// Margins on all four sides make the gap between neighbouring cells twice Spacing.
				flItemParam.setMargins(Spacing, Spacing, Spacing, Spacing);
				flItem.setLayoutParams(flItemParam);
				flItem.setClipChildren(false);
				llRows[i].addView(flItem);
			}
		}
	}

	void AddItemView(int pos, View item){
		// FrameLayout contains an item view, add item view 
		// A recycled view may still sit in another cell, so it leaves that cell first.
		if (item.getParent() != null) ((ViewGroup) item.getParent()).removeView(item);
		int col = pos % NumColumns;
		int row = pos / NumColumns; 
		final int fpos = pos; 

		// With 3 columns, position 4 lands in row 1, column 1.
		FrameLayout flItem = (FrameLayout)llRows[row].getChildAt(col);

		flItem.removeAllViews();
		
		item.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.MATCH_PARENT));

		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemClickListener != null){
					// There is no AdapterView here, so listeners get a null parent and an id of 0.
					onItemClickListener.onItemClick(null, v, fpos, 0);
				}
			}
		});

		flItem.addView(item);
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void setAdapter(Adapter adapter) {
		// Unregisters first so changes in the old adapter no longer rebuild this grid.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;

		if (this.adapter != null) {
			this.adapter.registerDataSetObserver(observer);
		}

		if (adapter != null) {
			initViewsFromAdapter();
		}
	}

	protected void initViewsFromAdapter() {
		// create ScrollView, Linearlayout, FrameLayout structure, in place of any earlier one
		ClearAllViews();

		typedViewsCache.clear();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View v = adapter.getView(i, null, this);
				addToTypesMap(adapter.getItemViewType(i), v, typedViewsCache);

				AddItemView(i, v);
			}
		}
	}


	protected void refreshViewsFromAdapter() {
		// get all viewType and corresponding views 
		SparseArray<List<View>> oldViews = typedViewsCache;
		// clear the map so anything added to the map from here on is in use
		typedViewsCache = new SparseArray<List<View>>();

		// The grid is built again when the item count changes, so every position has its slot and
		// no cell keeps a removed item.
		if (adapter.getCount() != TotalItems) ClearAllViews();
		for(int i=0; i< adapter.getCount(); i++){
			// get the type of view needed 
			int viewType = adapter.getItemViewType(i); 
			// get a previously displayed view which is now no longer needed or null 
			View recycledView = shiftCachedViewOfType(viewType, oldViews);

			View v = adapter.getView(i, recycledView, this);
			addToTypesMap(viewType, v, typedViewsCache);
			
			AddItemView(i, v);
		}

	}
	
	
	/**
	 * Adds a <code>View</code> to the <code>Map</code> by <code>viewType</code>.
	 * 
	 * @param viewType
	 *            the AdapterView's view type value returned from
	 *            {@link Adapter#getItemViewType(int)}
	 * @param view
	 *            the View to add
	 */
	private static void addToTypesMap(int viewType, View view, SparseArray<List<View>> typesMap) {
		List<View> list = typesMap.get(viewType);
		if (list == null) {
			list = new ArrayList<View>();
			typesMap.put(viewType, list);
		}

		list.add(view);
	}

	/**
	 * Returns a cached View of the provided viewType, or null if a suitable
	 * View is not found.
	 */
	private static View shiftCachedViewOfType(int viewType, SparseArray<List<View>> typesMap) {
		List<View> list = typesMap.get(viewType);

		if (list != null && list.size() > 0) {
			// Takes the oldest entry, so the nth item of a type gets the view last used by the nth
			// item of that type.
			return list.remove(0);
		}

		return null;
	}
	

	public void ClearAllViews(){
		// Clears first because instantiate appends a fresh ScrollView; an adapter must already be
		// set.
		this.removeAllViews();
		instantiate();
	}
	
}
