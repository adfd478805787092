package com.android.juuwei.service.vchetong.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.juuwei.service.vchetong.R;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.b.a.b.j;

import java.io.File;

/**
 * Builds display options and a single shared image loader.
 */
public abstract class ImageLoaderHelper {

	/**
	 * 默认显示选项，RGB_565 格式, 消耗小
	 * 
	 */
	public static d_2 defaultOptions() {
		// Same image for the empty and failed cases.
		return buildOptions(R.drawable.hyaline, R.drawable.cry, R.drawable.cry);
	}

	/**
	 * Placeholder while loading, image for an empty address, image on failure, then RGB_565 at
	 * quality 100 with a 2000 ms display effect.
	 */
	public static d_2 buildOptions(int defImgResId, int emptyImgResId, int whenFailImgResId) {
		return new f_2()
		.a(defImgResId)
		.c(emptyImgResId)
		.b(whenFailImgResId)
		.a()
		.b()
		.a(com.b.a.b.a.e.EXACTLY_STRETCHED)
		.a(Bitmap.Config.RGB_565)
		.d(100)
		.a(new com.b.a.b.c.b(2000)).c();
	}

	private static g_2 imageLoader;

	/**
	 * Must run before getImageLoader, which otherwise returns null.
	 */
	public static g_2 initImageLoader(Context context) {

		File cacheDir = com.b.a.c.h.b(context, "ImageLoader/Cache");

		com.b.a.b.h config = new j(context)

		.a(480, 800)
		.a(Thread.NORM_PRIORITY - 2)
		.b(3)

		.a(new com.b.a.a.b.a.c(2 * 1024 * 1024))
		.c(2 * 1024 * 1024)
		.d(20 * 1024 * 1024)

		.a(new com.b.a.a.a.b.b())
		.a(com.b.a.b.a.h.LIFO)

		.f(100)
		.a(new com.b.a.a.a.a.b(cacheDir))
		.a();
		imageLoader = g_2.a();
		imageLoader.a(config);

		return imageLoader;
	}
	public static g_2 getImageLoader(){
		return imageLoader;
	}
}
