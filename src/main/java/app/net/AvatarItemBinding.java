/*
 * Data-binding holder for a row showing an avatar image, a user name, a time and a content text.
 * The constructor passes the binding component, root view and local field count to ViewDataBinding
 * and keeps the four child views in final non-null fields.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {

  // 头像
  @NonNull
  public final TioImageView avatarView;

  // 用户名
  @NonNull
  public final TextView nameView;

  // 时间
  @NonNull
  public final TextView timeView;

  // 内容
  @NonNull
  public final TextView contentView;

  public AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TioImageView avatarView,
          TextView nameView,
          TextView timeView,
          TextView contentView) {

    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.contentView = contentView;
  }
}
