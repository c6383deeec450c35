package phyt.android.com.phyt.app;

/**
 * Where files are kept.
 */
public class StoragePaths {
  /** Image cache folder, relative to the external storage (UIL's StorageUtils resolves it). */
  public static String imagePath = "phyt/images";
  /** Downloaded apks; set by DownloadService.onCreate to the app's (external) files folder. */
  public static String downloadPath;
}
