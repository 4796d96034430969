/*
 * The activity the picker fragment casts its host to, for attaching the picker and for the confirm
 * text.
 */
package app.net;

import android.widget.TextView;

/**
 * The create-group screen: it hosts the friend picker and the title bar's confirm text.
 */
public interface CreateGroupView extends BaseView {
    void attachView(CreateGroupFragment pickView);

    TextView getRightTextView();
}
