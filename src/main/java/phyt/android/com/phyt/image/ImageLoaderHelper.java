/*
 * Wraps the Universal Image Loader singleton: init builds and applies the global configuration
 * (cache locations and sizes, worker threads, download timeouts), and the display methods load a
 * drawable resource or a URL into an ImageView with options from buildOptions. init must run
 * before any display call, because the library will not load images with an unconfigured loader.
 * URLs pass through RetrofitClient.serverUrl first, so image hosts follow the same server switch
 * as the network services.
 */
package phyt.android.com.phyt.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.StoragePaths;
import phyt.android.com.phyt.net.RetrofitClient;

public class ImageLoaderHelper {

  /**
   * Filled on first use by getImageLoader; it is the same object that init configures.
   */
  private static ImageLoader imageLoader;

  /**
   * Holds the options last built by buildOptions; each build replaces it.
   */
  private DisplayImageOptions options;

  private static ImageLoaderHelper instance;

  /**
   * 单例方法
   */
  public static ImageLoaderHelper getInstance() {
    // Created on the first call; later calls return the same helper.
    if (instance == null) {
      instance = new ImageLoaderHelper();

    }
    return instance;
  }

  /**
   * 单例的ImageLoader
   */
  public static ImageLoader getImageLoader() {
    if (imageLoader == null) {
      imageLoader = ImageLoader.getInstance();
    }
    return imageLoader;
  }

  /**
   * 根据资源显示图片
   *
   * @param resId 资源Id
   * @param img ImageView
   * @param listener 自定以的Listener,需要对图片返回内存中的Bitmap
   */
  public void displayResource(int resId, ImageView img,
      com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
    getImageLoader().displayImage("drawable://" + resId, img, buildOptions(R.drawable.image_placeholder),
        listener);
  }

  /**
   * 针对ImageLoader框架的初始化
   *
   * @param context
   */
  public void init(Context context) {

    // The disk cache directory sits under the app's own cache area and is named by
    // StoragePaths.imagePath.
    File cacheDir = StorageUtils.getOwnCacheDirectory(context, StoragePaths.imagePath);
    // Decoded images are capped at 480x800 in memory, and only one size per image is kept. Both
    // memory limits are 2 MB (2 * 1024 * 1024 = 2097152 bytes) and the disk limit is 50 MB. Cache
    // files are named by the MD5 of the URI, and LIFO order serves the newest request first.
    ImageLoaderConfiguration mConfiguration =
        new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(480, 800)
            .threadPoolSize(3).threadPriority(3)
            .denyCacheImageMultipleSizesInMemory()
            .memoryCache(
                new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(
                    2 * 1024 * 1024))
            .memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
            .tasksProcessingOrder(
                QueueProcessingType.LIFO)
            .diskCache(
                new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(
                    cacheDir))
            .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
            // 连接超时5秒，读取超时30秒
            .imageDownloader(
                new com.nostra13.universalimageloader.core.download.BaseImageDownloader(
                    context, 5 * 1000, 30 * 1000))
            .writeDebugLogs()
            .build();
    // The configuration is applied to ImageLoader.getInstance(), which getImageLoader also caches and returns.
    ImageLoader.getInstance().init(mConfiguration);
  }

  /**
   * 加载图片
   *
   * @param img ImageView的实例
   * @param url 图片路径
   */
  public void displayImage(ImageView img, String url) {
    // Every display method builds fresh options with the same placeholder resource id. With
    // phyt.server set, *.example image URLs (banners, captchas) go to that server.
    getImageLoader().displayImage(RetrofitClient.serverUrl(url), img, this.buildOptions(R.drawable.image_placeholder));
  }

  /**
   * 加载图片
   *
   * @param img ImageView的实例
   * @param url 图片路径
   * @param listener 自定以的Listener,需要对图片返回内存中的Bitmap
   */
  public void displayImageWithListener(ImageView img, String url,
      com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
    // Same as displayImage, plus a listener that receives the loading events and the decoded
    // Bitmap.
    getImageLoader().displayImage(RetrofitClient.serverUrl(url), img, this.buildOptions(R.drawable.image_placeholder),
        listener);
  }

  /**
   * 创建图片下载配置
   *
   * @param resId 占位图资源Id
   * @return DisplayImageOptions
   */
  public DisplayImageOptions buildOptions(int resId) {
    // One resource id serves as the loading, empty-URI and failure image. Resetting the view
    // clears a recycled ImageView before its new image arrives. RGB_565 takes 2 bytes per pixel
    // instead of 4, e.g. a 480x800 image needs 768000 bytes rather than 1536000.
    options =
        new DisplayImageOptions.Builder()
            .showImageOnLoading(resId)
            .showImageForEmptyUri(resId).showImageOnFail(resId)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    return options;
  }
}
