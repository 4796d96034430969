/*
 * Calls a presenter uses to report loading, failure and progress to its view.
 */
package app.net;

/**
 * View that can show loading, an error state and a progress value.
 */
public interface ProgressView extends BaseView {

  void showLoading();

  void hideLoading();

  void showError();

  void setProgress(int progress);
}
