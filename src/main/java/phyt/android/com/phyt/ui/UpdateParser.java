/*
 * Maps the raw version response to an UpdateBean with XStreamParser; a parse exception reaches
 * UpdateSubscriber.onError.
 */
package phyt.android.com.phyt.ui;

import phyt.android.com.phyt.entity.UpdateBean;
import phyt.android.com.phyt.net.converter.XStreamParser;

import rx.functions.Func1;

class UpdateParser implements Func1<String, UpdateBean> {
  final UpdateChecker checker;

  UpdateParser(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public UpdateBean call(String xml) {
    return XStreamParser.parse(xml, UpdateBean.class);
  }
}
