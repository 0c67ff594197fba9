/*
 * Shows the app's card data as a grid of numbered thumbnails and sends a tap one of two ways. Init
 * reads the card array once from gv.objAppData, and CardAdapter serves it to the GridView, asking
 * objAppData for each bitmap by position. When the intent's FROM extra is "CARD_MENU", the tapped
 * position goes back to the caller as the CardNo result; otherwise it goes as PageNo to
 * StartActivity_Card, which is empty here.
 */
package my.card.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import my.card.lib.R;
import my.card.lib.common.MyActivity;
import my.card.lib.common.MyTools;
import my.card.lib.common.SoundManager;

/**
 * Collection screen: every card in a grid; a tap opens that card (or hands it back to the card
 * screen when opened from its card menu).
 */
public class Coll extends MyActivity {
	public GridView gvCards = null;
	public ImageButton ibtnClose = null;
	/**
	 * Set in Init before the adapter is attached; the adapter's count, items and bitmaps all index
	 * into it, so the grid has one cell per entry.
	 */
	public String[] aryCardsData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MyActivity's onCreate has already called finish in this case; returning here keeps Init
		// from touching a layout and data that were never set up.
		if (isFroceFinishCardActivty)
			return;
		setContentView(R.layout.act_coll2);
		Init();
	}

	public void Init() {
		aryCardsData = gv.objAppData.GetDataArray();

		gvCards = (GridView) findViewById(R.id.gvCards);
		ibtnClose = (ImageButton) findViewById(R.id.ibCollClose);
		MyTools.addClickEffectToImageView(ibtnClose);

		gvCards.setAdapter(new CardAdapter());
		gvCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
				Intent intent = new Intent();
				// 從卡片選單進來：把選到的卡片傳回去
				if ("CARD_MENU".equals(getIntent().getStringExtra("FROM"))) {
					// The grid position is the card index, so the first cell returns CardNo 0.
					intent.putExtra("CardNo", position);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					intent.putExtra("PageNo", position);
					StartActivity_Card(intent);
				}
			}
		});

		ibtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
				finish();
			}
		});
	}

	// 開啟: 卡片 (由子類別指定 Activity)
	public void StartActivity_Card(Intent intent) {
	}

	public class CardAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return aryCardsData.length;
		}

		@Override
		public Object getItem(int position) {
			return aryCardsData[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused and only a new one is inflated; both child views are
			// rebound on every call so a reused cell never shows the previous card.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.coll_item, parent, false);
			((ImageView) convertView.findViewById(R.id.ivCard)).setImageBitmap(gv.objAppData.getCardBitmap(aryCardsData, position));
			((TextView) convertView.findViewById(R.id.tvNo)).setText(String.valueOf(position + 1));
			return convertView;
		}
	}
}
