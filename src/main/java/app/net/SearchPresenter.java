/*
 * Searches in memory. load fetches the friend and group lists, and every keystroke, icon tap or
 * arriving list reruns search. search filters those lists into the found lists and shows the
 * sections page. Two SearchPage fragments share one container: search shows the sections page and
 * hides the other, and showMore does the reverse with one section's found list. initContent and
 * initSearchBar must run before load's answers arrive or any text is typed, because search reads
 * both the input box and the sections page.
 */
package app.net;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model.ItemType;
import com.nortanex.httpclient.model.request.GroupListReq;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the user's friends (by remark or nick) and groups (by name) as the user types. The
 * sections page shows first; a section's "more" shows all of its matches on their own page.
 */
public class SearchPresenter extends BasePresenter<Void, SearchView> {
    /**
     * Everything loaded so far; the found lists below are cleared and refilled from these on every
     * search.
     */
    private final List<MailListResp.Friend> friends = new ArrayList<>();
    private final List<MailListResp.Group> groups = new ArrayList<>();
    /**
     * Kept after search so that showMore can show the same matches without filtering again.
     */
    private final List<MailListResp.Friend> foundFriends = new ArrayList<>();
    private final List<MailListResp.Group> foundGroups = new ArrayList<>();
    private SearchPage sectionsPage;
    private SearchPage morePage;
    private EditText input;

    public SearchPresenter(SearchView view) {
        super(null, view);
    }

    /** The title is the cancel button, which closes the screen. */
    public void initTitleBar(TextView titleView) {
        titleView.setText("取消");
        titleView.setOnClickListener(v -> getView().closePage());
    }

    public void initContent(int containerId) {
        sectionsPage = SearchPage.newInstance(this);
        morePage = SearchPage.newInstance(this);
        sectionsPage.setContainerId(containerId);
        morePage.setContainerId(containerId);
        getView().addPage(sectionsPage);
        // The more page is added and then hidden, so only the sections page shows at first, though
        // both sit in the same container.
        getView().hidePage(getView().addPage(morePage));
    }

    public void initSearchBar(EditText input, ImageView icon) {
        this.input = input;
        input.setHint("群组".equals(getView().getSearchType()) ? "搜索群聊" : "搜索好友/群聊");
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        icon.setOnClickListener(v -> search());
    }

    /** Loads the friends (unless only groups are searched) and the groups to search in. */
    public void load() {
        if (!"群组".equals(getView().getSearchType())) {
            new MailListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Friend>>() {
                @Override
                public void onSuccess(List<MailListResp.Friend> list) {
                    friends.addAll(list);
                    // Either list may arrive first, so each answer reruns search and the matches
                    // cover whatever has loaded by then.
                    search();
                }
            });
        }
        new GroupListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Group>>() {
            @Override
            public void onSuccess(List<MailListResp.Group> list) {
                groups.addAll(list);
                search();
            }
        });
    }

    public void search() {
        // Example: "  ab " trims to "ab", and a friend with a null remark and the nick "abc"
        // matches through the nick, since contains skips nulls. Matching is case-sensitive.
        String keyword = input.getText().toString().trim();
        foundFriends.clear();
        foundGroups.clear();
        // An empty keyword leaves both found lists empty, yet the sections page is still shown,
        // with nothing in it.
        if (!keyword.isEmpty()) {
            for (MailListResp.Friend friend : friends) {
                if (contains(friend.remarkname, keyword) || contains(friend.nick, keyword)) {
                    foundFriends.add(friend);
                }
            }
            for (MailListResp.Group group : groups) {
                if (contains(group.name, keyword)) {
                    foundGroups.add(group);
                }
            }
        }
        sectionsPage.showSections(foundFriends, foundGroups, keyword);
        getView().hidePage(morePage);
        getView().showPage(sectionsPage);
    }

    /** All the matches of one section (ItemType's value) on their own page. */
    public void showMore(int itemType) {
        String keyword = input.getText().toString().trim();
        // Any value other than the friend type's shows the groups.
        if (itemType == ItemType.FRIEND.value) {
            morePage.showFriends(foundFriends, keyword);
        } else {
            morePage.showGroups(foundGroups, keyword);
        }
        getView().hidePage(sectionsPage);
        getView().showPage(morePage);
    }

    private static boolean contains(String text, String keyword) {
        // A null field never matches.
        return text != null && text.contains(keyword);
    }
}
