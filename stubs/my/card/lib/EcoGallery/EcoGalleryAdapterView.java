/*
 * Stand-in for the base class of "EcoGallery", a third-party copy of android.widget.Gallery that
 * the card library was built on (not shipped here). A thin layer over the platform Gallery: it keeps
 * the names the card screen uses and hands the Gallery's selection events to its own listener type.
 */
package my.card.lib.EcoGallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;

public abstract class EcoGalleryAdapterView<T extends Adapter> extends Gallery
{
	public interface OnItemSelectedListener
	{
		void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);
		void onNothingSelected(EcoGalleryAdapterView<?> parent);
	}

	public EcoGalleryAdapterView(Context context, AttributeSet attrs)
	{ super(context, attrs); }

	public void setOnItemSelectedListener(final OnItemSelectedListener listener)
	{
		super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{ listener.onItemSelected(EcoGalleryAdapterView.this, view, position, id); }

			public void onNothingSelected(AdapterView<?> parent)
			{ listener.onNothingSelected(EcoGalleryAdapterView.this); }
		});
	}
}
