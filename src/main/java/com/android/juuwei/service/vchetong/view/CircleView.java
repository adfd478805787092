/*
 * Draws a bitmap from R.drawable.classification with a ring of fixed colour around its middle. The
 * ring's radius, stroke width and alpha are fields that onDraw applies to the paint each time it
 * draws. The view measures itself at twice the bitmap's size so the ring has room to grow.
 */
package com.android.juuwei.service.vchetong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.android.juuwei.service.vchetong.R;

public class CircleView extends View {
	float radius;
	/**
	 * 圆环宽
	 */
	float strokeWidth;
	/**
	 * 圆环透明度
	 */
	int alpha = 255;
	private Bitmap bitmap;
	private Paint paint = new Paint();

	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
		};

	};

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#4FAD93"));// 圆环颜色
		paint.setAntiAlias(true);// 设置画笔为抗锯齿
		paint.setDither(true); // 设置图像抖动处理
		paint.setStyle(Paint.Style.STROKE);// 绘制空心圆
		// strokeWidth is still 0 here because it is assigned below; onDraw sets the paint's width
		// again before each draw.
		paint.setStrokeWidth(strokeWidth);// 设置圆环宽度
		paint.setAlpha(alpha);// 设置透明度，最多255
		bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.classification);// 中间的图片
		radius = 60;
		strokeWidth = 0;
		alpha = 255;
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Offsetting by half the bitmap's size centres it inside the view, which onMeasure makes
		// twice the bitmap's width and height.
		canvas.drawBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				null);// 画中间的图片
		paint.setStrokeWidth(strokeWidth);// 更改圆环宽
		paint.setAlpha(alpha);// 更改圆环透明度
		// The ring is centred at (bitmap width, bitmap height), the middle of the view. For a
		// 60×60 bitmap the view is 120×120, the ring is centred at (60, 60), and its default
		// radius is 60.
		canvas.drawCircle(bitmap.getWidth(), bitmap.getHeight(), radius, paint);// 画圆环
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(bitmap.getWidth() * 2, bitmap.getHeight() * 2);// 宽的2倍即为圆环扩大后的宽，整个圆环最大直径
	};
}
