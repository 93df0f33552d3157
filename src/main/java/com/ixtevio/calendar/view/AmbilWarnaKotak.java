package com.ixtevio.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 取色框：横向饱和度（白到当前色相），纵向明度（上亮下暗）。
 */
public class AmbilWarnaKotak extends View {
	private final Paint paint = new Paint();
	private final float[] hsv = { 0f, 1f, 1f };

	public AmbilWarnaKotak(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AmbilWarnaKotak(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getMeasuredWidth(), h = getMeasuredHeight();
		Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
		paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0, 0, w, h, paint);
	}

	public void setHue(float hue) {
		hsv[0] = hue;
		invalidate();
	}
}
