/*
 * Gathers static helpers used across the card library: sound playback through MediaPlayer, dialogs
 * and toasts, resource and version lookup, number and string parsing, bitmap building, colour
 * filters and small view effects. The bitmap helpers return a result bitmap instead of drawing
 * onto the one passed in. The only shared state is one Random, used by both random helpers.
 */
package my.card.lib.common;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

/**
 * Static helpers shared by the card library.
 */
public class MyTools {
	static final Random random = new Random();
	/**
	 * ARGB black with alpha 0x66 (102 of 255, about 40%), drawn over the image or background while
	 * a finger is down.
	 */
	static final int PRESSED_SHADE = 0x66000000;	// darkening while a button is held

	//<editor-fold desc="音效">
	// 以指定的 MediaPlayer 播放 asset 檔
	public static void play_afd(MediaPlayer mp, AssetFileDescriptor afd) throws IOException {
		mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		// prepare runs synchronously, so start follows only once the data is ready; setDataSource
		// needs the player to be freshly created or reset.
		mp.prepare();
		mp.start();
	}

	// 播放 asset 路徑的音檔 (播完釋放)
	public static void play_asset(Context ctx, String assetPath) {
		MediaPlayer mp = new MediaPlayer();
		// The player releases itself when playback completes, so callers keep no reference.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		try {
			play_afd(mp, ctx.getAssets().openFd(assetPath));
		} catch (IOException e) {
			// When the asset can't be opened or prepared, the player is released here instead,
			// since completion will never come.
			mp.release();
		}
	}

	// 播放 raw 資源 (播完釋放)
	public static void play_resid(Context ctx, int resId) {
		// create returns an already prepared player, so start can follow at once without prepare.
		MediaPlayer mp = MediaPlayer.create(ctx, resId);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mp.start();
	}
	//</editor-fold>

	//<editor-fold desc="訊息">
	public static void ShowDialog1(Context ctx, String title, String msg) {
		new AlertDialog.Builder(ctx)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	public static void ShowToastMsg(Context ctx, int resId, int duration, int gravity, int xOffset, int yOffset) {
		Toast toast = Toast.makeText(ctx, resId, duration);
		toast.setGravity(gravity, xOffset, yOffset);
		toast.show();
	}
	//</editor-fold>

	//<editor-fold desc="資源與版本">
	public static int getResourceIdByName(Context ctx, String type, String name) {
		// getIdentifier returns 0 when no resource has that name and type.
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}

	public static String GetAppVerStr(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty name and 0 below are the fallbacks when the package can't be found.
			return "";
		}
	}

	public static int GetAppVerCode(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static int GetPixFromDipResource(Context ctx, int dimenResId) {
		return ctx.getResources().getDimensionPixelSize(dimenResId);
	}

	public static int getColorFromResId(Context ctx, int colorResId) {
		return ctx.getResources().getColor(colorResId, null);
	}
	//</editor-fold>

	//<editor-fold desc="數字與字串">
	// min..max (含)
	public static int GetRandom(int min, int max) {
		// Both ends are inclusive: GetRandom(1, 6) adds 1 to nextInt(6), which is 0..5, giving
		// 1..6. max must not be below min, or nextInt gets a bound below 1 and throws.
		return min + random.nextInt(max - min + 1);
	}

	// count distinct numbers of min..max (not in aryExclude), shuffled
	public static Integer[] GetRandomArray(int min, int max, int count, Integer[] aryExclude) {
		List<Integer> list = new ArrayList<Integer>();
		// A null exclude array means nothing is excluded; contains compares by value, so the boxed
		// ints match.
		List<Integer> exclude = aryExclude == null ? new ArrayList<Integer>() : Arrays.asList(aryExclude);
		for (int i = min; i <= max; i++)
			if (!exclude.contains(i)) list.add(i);
		Collections.shuffle(list, random);
		// count must not exceed the candidates left; e.g. 1..5 excluding {2} leaves {1,3,4,5},
		// shuffled, and count 3 takes the first three, while count 5 would throw from subList.
		return list.subList(0, count).toArray(new Integer[0]);
	}

	// "key|rest" -> key => rest
	public static Hashtable<String, String> ConvertToHashTable(String[] rows) {
		Hashtable<String, String> hash = new Hashtable<String, String>();
		for (String row : rows) {
			int idx = row.indexOf('|');
			// Each row must hold a '|'; the first one splits, so "a|b|c" maps "a" to "b|c", and a
			// repeated key keeps its last row.
			hash.put(row.substring(0, idx), row.substring(idx + 1));
		}
		return hash;
	}

	public static String JoinString(Integer[] ary, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ary.length; i++) {
			if (i > 0) sb.append(separator);
			// The separator goes only between items: {3,1,4} with "," gives "3,1,4", and an empty
			// array gives "".
			sb.append(ary[i]);
		}
		return sb.toString();
	}

	public static Integer[] ConvertStringArrayToIntegerArray(String[] ary) {
		Integer[] out = new Integer[ary.length];
		for (int i = 0; i < ary.length; i++)
			out[i] = Integer.parseInt(ary[i].trim());
		return out;
	}

	public static int TryParseInt(String s, int defValue) {
		try {
			// " 42 " gives 42, while "4x" or "" gives defValue.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}

	public static float TryParseFloat(String s, float defValue) {
		try {
			return Float.parseFloat(s.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}
	//</editor-fold>

	//<editor-fold desc="Bitmap">
	public static Bitmap getBitmapFromAsset(Context ctx, String path) {
		try {
			InputStream is = ctx.getAssets().open(path);
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			return bmp;
		} catch (IOException e) {
			// A missing asset gives null; decodeStream can also return null when the data isn't an
			// image.
			return null;
		}
	}

	public static Bitmap RotateBitmap(Bitmap source, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Filtering is on; at 90 degrees width and height swap, e.g. 100x60 becomes 60x100.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	// width x height, the picture stretched to ratio of it, centred (filter 1: smooth scaling)
	public static Bitmap resizeBitmapFitXY(Bitmap bmp, int width, int height, float ratio, int filter) {
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		float w = width * ratio, h = height * ratio;
		// The target box keeps the output's proportions, not the picture's: width 100, height 60,
		// ratio 0.8 give w 80, h 48 and the box (10,6)-(90,54), with the rest left transparent.
		RectF dst = new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
		new Canvas(out).drawBitmap(bmp, null, dst, new Paint(filter == 1 ? Paint.FILTER_BITMAP_FLAG : 0));
		return out;
	}

	// scales width by wRatio and height by hRatio
	public static Bitmap shrinkBitmapByRatio(Bitmap bmp, float wRatio, float hRatio) {
		// Each side is kept at least 1 pixel for createScaledBitmap; e.g. 200x100 with 0.5 and
		// 0.25 gives 100x25.
		int w = Math.max(1, Math.round(bmp.getWidth() * wRatio));
		int h = Math.max(1, Math.round(bmp.getHeight() * hRatio));
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	// top fitted (aspect kept) into ratio of bottom's size, centred on bottom; a new bitmap
	public static Bitmap OverlayTwoBitmaps(Bitmap bottom, Bitmap top, float ratio) {
		int bw = bottom.getWidth(), bh = bottom.getHeight();
		Bitmap out = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.drawBitmap(bottom, 0, 0, null);

		// The smaller of the two scales keeps top's aspect: bottom 200x100, top 50x50, ratio 0.8
		// give min(3.2, 1.6) = 1.6, an 80x80 box at (60,10)-(140,90).
		float scale = Math.min(bw * ratio / top.getWidth(), bh * ratio / top.getHeight());
		float w = top.getWidth() * scale, h = top.getHeight() * scale;
		RectF dst = new RectF((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
		canvas.drawBitmap(top, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}

	public static Bitmap RoundCornerImage(Bitmap bmp, int radius) {
		Bitmap out = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The rounded rectangle is drawn first as a mask; SRC_IN then keeps source pixels only
		// where the mask is opaque, so the corners come out transparent, and swapping the two
		// draws would lose the rounding.
		canvas.drawRoundRect(new RectF(0, 0, bmp.getWidth(), bmp.getHeight()), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bmp, 0, 0, paint);
		return out;
	}

	// black silhouette (alpha kept)
	public static Bitmap setBitmapToBlack(Bitmap bmp) {
		Bitmap out = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(blackMatrix()));
		new Canvas(out).drawBitmap(bmp, 0, 0, paint);
		return out;
	}
	//</editor-fold>

	//<editor-fold desc="ImageView 濾鏡">
	static ColorMatrix blackMatrix() {
		ColorMatrix cm = new ColorMatrix();
		// Scales red, green and blue to 0 and keeps alpha, so every visible pixel turns black in
		// its original shape.
		cm.setScale(0, 0, 0, 1);
		return cm;
	}

	public static void SetImageViewToGrayscale(ImageView iv) {
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 leaves only brightness, giving grayscale.
		cm.setSaturation(0);
		iv.setColorFilter(new ColorMatrixColorFilter(cm));
	}

	public static void SetImageViewToBlack(ImageView iv) {
		iv.setColorFilter(new ColorMatrixColorFilter(blackMatrix()));
	}

	public static void SetImageViewToOrg(ImageView iv) {
		// Clears whichever filter was set, grayscale or black alike.
		iv.clearColorFilter();
	}
	//</editor-fold>

	//<editor-fold desc="View 效果">
	// 按下變暗 (背景), 放開還原; the touch is not consumed, so clicks still fire
	public static void addClickEffectToView(View v) {
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						// mutate gives this view its own drawable state, so the shade does not
						// show on other views that share the same background drawable.
						v.getBackground().mutate().setColorFilter(PRESSED_SHADE, PorterDuff.Mode.SRC_ATOP);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						v.getBackground().clearColorFilter();
						break;
				}
				return false;
			}
		});
	}

	public static void addClickEffectToImageView(ImageView iv) {
		// Same press shading as addClickEffectToView, but tinting the image itself instead of the
		// background.
		iv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						((ImageView) v).setColorFilter(PRESSED_SHADE, PorterDuff.Mode.SRC_ATOP);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						((ImageView) v).clearColorFilter();
						break;
				}
				return false;
			}
		});
	}

	// 位移動畫, values are fractions of the view's own size
	public static void addMoveAnimation(View v, int duration, float fromX, float toX, float fromY, float toY) {
		// RELATIVE_TO_SELF makes 1.0 one full width or height, e.g. fromX 0 to toX 1 slides the
		// view right by its own width; fillAfter is not set, so the view returns to its place at
		// the end.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		anim.setDuration(duration);
		v.startAnimation(anim);
	}

	// 閃爍外框: a border background that fades in and out every duration ms, until the view's
	// background is replaced
	public static void addFlashBorderAnimation(Context ctx, final View v, int duration) {
		final GradientDrawable border = new GradientDrawable();
		border.setColor(Color.TRANSPARENT);
		// The stroke is 3 dp in pixels, e.g. 6 px at density 2.
		border.setStroke(Math.round(3 * ctx.getResources().getDisplayMetrics().density), Color.YELLOW);
		v.setBackground(border);

		// Alpha runs 255 to 0 and then back in reverse, so each fade takes duration ms and one
		// full blink takes twice that.
		final ValueAnimator anim = ValueAnimator.ofInt(255, 0);
		anim.setDuration(duration);
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setRepeatMode(ValueAnimator.REVERSE);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Checked on every frame: once any other background is set, the endless animator
				// cancels itself here, since nothing else stops it.
				if (v.getBackground() != border) {
					animation.cancel();
					return;
				}
				border.setAlpha((Integer) animation.getAnimatedValue());
			}
		});
		anim.start();
	}
	//</editor-fold>
}
