/*
 * Pairs a GroupFixedMsgModel with a FixedMsgView, both passed in, for timed message presenters to
 * extend.
 */
package app.net;

/**
 * The timed messages' presenters: a model that calls the server and a screen to show it.
 */
public class BaseGroupFixedMsgPresenter extends BasePresenter<GroupFixedMsgModel, FixedMsgView> {
    public BaseGroupFixedMsgPresenter(GroupFixedMsgModel model, FixedMsgView view) {
        super(model, view);
    }
}
