package app.net;

/**
 * The group picker screen: it hosts the list and takes back the chosen group.
 */
public interface GroupCardView extends BaseView {
    void attachView(GroupSearchFragment searchView);

    /** The user tapped a group. */
    void pickGroup(String groupId);
}
