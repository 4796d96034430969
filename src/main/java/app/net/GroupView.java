/*
 * Gives GroupPresenter the activity it uses to open a group's chat on tap.
 */
package app.net;

/**
 * The list of the user's groups.
 */
public interface GroupView extends BaseView {
    BaseActivity3 getBaseActivity();
}
