/*
 * Binds a system-message row holder by returning a SysMsgViewHolderBinder built from the finder,
 * holder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SysMsgAdapter$ViewHolderGeneral$$ViewBinder<T extends SysMsgAdapter$ViewHolderGeneral>
implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SysMsgViewHolderBinder<>(target, finder, source);
  }
}
