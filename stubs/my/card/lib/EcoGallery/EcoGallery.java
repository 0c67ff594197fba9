/*
 * Stand-in for "EcoGallery", a third-party copy of android.widget.Gallery (not shipped here): the
 * platform Gallery does the work, see EcoGalleryAdapterView.
 */
package my.card.lib.EcoGallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter>
{
	public EcoGallery(Context context, AttributeSet attrs)
	{ super(context, attrs); }

	public static class LayoutParams extends Gallery.LayoutParams
	{
		public LayoutParams(int w, int h)
		{ super(w, h); }
	}
}
