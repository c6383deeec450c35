/*
 * Rx Func1 predicate: call casts the untyped item to Integer and returns a boxed Boolean telling
 * whether it is the IME done action.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.inputmethod.EditorInfo;

import rx.functions.Func1;

class LoginImeDoneFilter implements Func1 {
  final LoginFragment fragment;

  LoginImeDoneFilter(LoginFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * True only for IME_ACTION_DONE (6): 6 passes, while 5 and 7 do not. A null input throws on unboxing.
   */
  public Boolean isDoneAction(Integer actionId){
    // Integer == int unboxes the left side, so this compares values, not references.
    return actionId == EditorInfo.IME_ACTION_DONE;
  }

  @Override
  public Object call(Object o) {
    return isDoneAction((Integer)o);
  }
}
