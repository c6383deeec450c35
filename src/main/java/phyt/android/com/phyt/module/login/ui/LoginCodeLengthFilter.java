package phyt.android.com.phyt.module.login.ui;

import rx.functions.Func1;

class LoginCodeLengthFilter implements Func1 {
  final LoginFragment fragment;

  LoginCodeLengthFilter(LoginFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * True only for 6: 6 passes, while 5 and 7 do not. A null input throws on unboxing.
   */
  public Boolean isSixDigits(Integer num){
    return num == 6;
  }

  @Override
  public Object call(Object o) {
    return isSixDigits((Integer)o);
  }
}
