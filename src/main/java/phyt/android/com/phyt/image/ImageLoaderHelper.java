package phyt.android.com.phyt.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.a.a.b.c;
import com.nostra13.universalimageloader.b.h;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.j;

import java.io.File;

import phyt.android.com.phyt.app.StoragePaths;

public class ImageLoaderHelper {

  /**
   * Shared by all helpers and set on first use by getImageLoader.
   */
  private static g imageLoader;

  /**
   * Holds only the options built most recently by buildOptions.
   */
  private d_2 options;

  private static ImageLoaderHelper instance;

  /**
   * 单例方法
   */
  public static ImageLoaderHelper getInstance() {
    if (instance == null) {
      instance = new ImageLoaderHelper();

    }
    return instance;
  }

  /**
   * 单例的ImageLoader
   */
  public static g getImageLoader() {
    // Cached on first call; later calls return the same reference.
    if (imageLoader == null) {
      imageLoader = g.a();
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
      com.nostra13.universalimageloader.core.d.a listener) {
    // 2130837741: 占位图资源
    getImageLoader().a("drawable://" + resId, img, buildOptions(2130837741),
        listener);
  }

  /**
   * 针对ImageLoader框架的初始化
   *
   * @param context
   */
  public void init(Context context) {

    // The disk cache directory comes from StoragePaths.imagePath and is passed into the
    // configuration below.
    File cacheDir = h.b(context, StoragePaths.imagePath);
    com.nostra13.universalimageloader.core.h mConfiguration =
        new j(context).a(480, 800)
            .a(3).b(3)
            .a()
            .a(
                new com.nostra13.universalimageloader.a.b.a.c(
                    2 * 1024 * 1024))
            .c(2 * 1024 * 1024).d(50 * 1024 * 1024)
            .a(new c())
            .a(
                QueueProcessingType.LIFO)
            .a(
                new com.nostra13.universalimageloader.a.a.a.b(
                    cacheDir))
            .a(d_2.t())
            // 连接超时5秒，读取超时30秒
            .a(
                new com.nostra13.universalimageloader.core.download.a(
                    context, 5 * 1000, 30 * 1000))
            .b()
            .c();
    // The configuration is applied to g.a(), which getImageLoader also caches and returns.
    g.a().a(mConfiguration);
  }

  /**
   * 加载图片
   *
   * @param img ImageView的实例
   * @param url 图片路径
   */
  public void displayImage(ImageView img, String url) {
    // Every display method builds fresh options with the same placeholder resource id.
    getImageLoader().a(url, img, this.buildOptions(2130837741));
  }

  /**
   * 加载图片
   *
   * @param img ImageView的实例
   * @param url 图片路径
   * @param listener 自定以的Listener,需要对图片返回内存中的Bitmap
   */
  public void displayImageWithListener(ImageView img, String url,
      com.nostra13.universalimageloader.core.d.a listener) {
    getImageLoader().a(url, img, this.buildOptions(2130837741),
        listener);
  }

  /**
   * 创建图片下载配置
   *
   * @param resId 占位图资源Id
   * @return DisplayImageOptions
   */
  public d_2 buildOptions(int resId) {
    // A new options object is built on every call, and the field is overwritten each time.
    options =
        new f()
            .a(resId)
            .b(resId).c(resId)
            .a(true)
            .b(true)
            .c(true)
            .a(Bitmap.Config.RGB_565).a();
    return options;
  }
}
