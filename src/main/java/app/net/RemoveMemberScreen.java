/*
 * The two setup steps RemoveMemberLifecycle.init calls, search box first.
 */
package app.net;

/**
 * The remove-members screen as its lifecycle presenter sets it up: search box, then list.
 */
public interface RemoveMemberScreen extends BaseView {
    void initSearchBox();

    void initView();
}
