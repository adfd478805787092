/*
 * Sets up Universal Image Loader through initImageLoader and keeps the returned loader in a static
 * field for getImageLoader. It also builds display options with placeholder images, memory and
 * disk caching, stretched scaling, RGB_565 bitmaps and a fade-in. getImageLoader returns null
 * until initImageLoader has run.
 */
package com.android.juuwei.service.vchetong.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.juuwei.service.vchetong.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public abstract class ImageLoaderHelper {

	/**
	 * 默认显示选项，RGB_565 格式, 消耗小
	 * 
	 */
	public static DisplayImageOptions defaultOptions() {
		// Shows one drawable while loading and another for both an empty URI and a failed load.
		return buildOptions(R.drawable.hyaline, R.drawable.cry, R.drawable.cry);
	}

	public static DisplayImageOptions buildOptions(int defImgResId, int emptyImgResId, int whenFailImgResId) {
		// Waits 100 ms before each load, then fades the image in over 2000 ms.
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(defImgResId)
		.showImageForEmptyUri(emptyImgResId)
		.showImageOnFail(whenFailImgResId)
		.cacheInMemory()
		.cacheOnDisc()
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(2000)).build();
	}

	private static ImageLoader imageLoader;

	public static ImageLoader initImageLoader(Context context) {

		// The cache directory is resolved by StorageUtils under the name ImageLoader/Cache.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "ImageLoader/Cache");

		// The memory cache is limited to 2 MB (2 * 1024 * 1024 = 2097152 bytes), with images kept
		// in it capped at 480 by 800. Three threads run below normal priority, and the newest
		// queued request loads first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)

		.memoryCacheExtraOptions(480, 800)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.threadPoolSize(3)

		.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
		.memoryCacheSize(2 * 1024 * 1024)
		.discCacheSize(20 * 1024 * 1024)

		.discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
		.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)

		.discCacheFileCount(100)
		.discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
		.build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		return imageLoader;
	}
	public static ImageLoader getImageLoader(){
		return imageLoader;
	}
}
