package app.net;

/**
 * The screen that searches the server for users or groups, as SearchUserPresenter sees it.
 */
public interface SearchUserView extends BaseView {
    boolean isGroupMode();

    void showPage(ListItem item);

    void hidePage(ListItem item);

    ListItem addPage(ListItem item);
}
