/*
 * Checks that MyGridView, which lays its cells out in rows of three, redraws from its adapter
 * after each data change. This includes items that change places and view types, and a list that
 * shrinks. The cell helper reads row pos / 3 and column pos % 3, so position 4 is row 1, column 1.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.card.lib.ui.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGridViewTest {

	// items starting with "b" are of a second view type
	static class Items extends BaseAdapter {
		/**
		 * A mutable list, so the test can edit it and then call notifyDataSetChanged.
		 */
		List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
		public int getCount() { return items.size(); }
		public Object getItem(int i) { return items.get(i); }
		public long getItemId(int i) { return i; }
		public int getViewTypeCount() { return 2; }
		/**
		 * Only b has type 1, so the reorder below moves type 1 into the first cell and type 0 into
		 * the second.
		 */
		public int getItemViewType(int i) { return items.get(i).startsWith("b") ? 1 : 0; }
		public View getView(int i, View v, ViewGroup parent) {
			TextView t = v != null ? (TextView) v : new TextView(parent.getContext());
			t.setText(items.get(i));
			return t;
		}
	}

	// the text shown at a position of the 3-column grid, "" for an empty cell
	static String cell(MyGridView g, int pos) {
		FrameLayout fl = (FrameLayout) g.llRows[pos / 3].getChildAt(pos % 3);
		return fl.getChildCount() == 0 ? "" : ((TextView) fl.getChildAt(0)).getText().toString();
	}

	@Test
	public void gridFollowsAdapterAndItsChanges() {
		MyGridView g = new MyGridView(RuntimeEnvironment.getApplication());
		Items a = new Items();
		g.setAdapter(new Items());
		g.setAdapter(a);
		// Setting a second adapter must not add to what the first one left: the grid still has a
		// single child.
		assertEquals(1, g.getChildCount());
		a.items.addAll(Arrays.asList("d", "e"));
		a.notifyDataSetChanged();
		assertEquals("e", cell(g, 4));
		a.items.add(0, a.items.remove(1));   // "b" first: the types change places
		a.notifyDataSetChanged();
		assertEquals("b", cell(g, 0));
		assertEquals("a", cell(g, 1));
		// Removes positions 2 to 4 and leaves b and a, so the third cell is empty and cell returns
		// "".
		a.items.subList(2, 5).clear();
		a.notifyDataSetChanged();
		assertEquals("", cell(g, 2));
	}
}
