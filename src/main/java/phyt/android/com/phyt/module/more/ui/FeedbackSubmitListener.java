/*
 * Turns each event of a Void Rx stream into a call to the fragment's submitFeedback, with call
 * delegating to onSubmit.
 */
package phyt.android.com.phyt.module.more.ui;

class FeedbackSubmitListener implements rx.functions.Action1<Void> {
  private final FeedbackFragment fragment;

  FeedbackSubmitListener(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  public void onSubmit(Void v) {
    fragment.submitFeedback();
  }

  @Override public void call(Void v) {
    onSubmit(v);
  }
}
