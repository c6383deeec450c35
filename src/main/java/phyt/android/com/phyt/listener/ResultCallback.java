package phyt.android.com.phyt.listener;

import phyt.android.com.phyt.entity.BaseEntity;

/**
 * On failure the callback receives only a message string, never a partial T.
 */
public interface ResultCallback<T extends BaseEntity> {
  /**
   * 请求成功回调
   *
   * @param resp 内容
   */
  void onSuccess(T resp);

  /**
   * 请求失败或异常时返回
   *
   * @param message 失败信息
   */
  void onError(String message);
}
