/*
 * Shows a bottom-sheet dialog where the user picks VIP decorations (chat bubble, avatar pendant,
 * nameplate or nickname color) and previews them live. Each show method sets the title and a tab
 * code, then fills a grid with an adapter. That adapter's selection listener writes the chosen
 * value into a field and updates the matching preview view. applyUserPrivilege loads the user's
 * current decorations and picks the visible panel from the tab code, so a show method should run
 * first. onConfirmClick posts the tab code and all stored selections as one VipDecorEvent, then
 * closes the dialog.
 */
package app.net;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorbeto.sweetdogim.feature.vip.main.adapter.BrandAdapter;
import com.dorbeto.sweetdogim.feature.vip.main.adapter.BubbleDialogAdapter;
import com.dorbeto.sweetdogim.feature.vip.main.adapter.ColorAdapter;
import com.dorbeto.sweetdogim.feature.vip.main.adapter.PendantDialogAdapter;
import com.nortanex.httpclient.model.response.FashionResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.util.List;

public class DecorSelectDialog extends BaseBindingDialog<DialogVipBinding> {

    /**
     * Tab code of the last shown list: "1" bubble, "2" pendant, "3" nameplate, "4" nickname color.
     * It is empty until a show method runs and is sent first in the confirm event.
     */
    public String selectedTab = "";
    /**
     * The bubble, pendant and color adapters are built once per dialog and reused on later calls,
     * while the brand adapter is rebuilt on every showBrandList.
     */
    public BubbleDialogAdapter bubbleAdapter;
    public PendantDialogAdapter pendantAdapter;
    public BrandAdapter brandAdapter;
    public ColorAdapter colorAdapter;
    /**
     * Current selections written by the adapter listeners; each stays null until the user picks an
     * item and is posted as is by onConfirmClick.
     */
    public String pendantUrl;
    public String nameColor;
    public String brandUrl;
    public String leftBubbleCode;
    public String rightBubbleCode;

    public DecorSelectDialog(@NonNull Context context) {
        super(context);
        new ObservableField<>("");
    }

    @Override
    public int getLayoutId() {
        return 2131558516;
    }

    @NonNull
    @Override
    public DialogParams.Builder dialogParams() {
        // Starts from the base settings, then pins the dialog to the bottom edge at full width;
        // back and outside taps both dismiss it.
        DialogParams.Builder builder = super.dialogParams();
        builder.setGravity(Gravity.BOTTOM);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setAnimationStyle(2131952538);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this dialog to the layout's binding variable so layout expressions can reach its
        // public fields and methods.
        mBinding.setDialog(this);
        bindCloseButton();
    }

    public void onConfirmClick(View view) {
        // Any selection never picked in this dialog goes out as null, and the tab code as "" if no
        // list was shown.
        BusHub.getDefault().post(new VipDecorEvent(selectedTab, pendantUrl, nameColor, brandUrl, leftBubbleCode, rightBubbleCode));
        dismiss();
    }

    public final void bindCloseButton() {
        // Closing this way posts no event, unlike onConfirmClick.
        mBinding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }

    public void showBrandList(List<FashionResp.Bean> data) {
        mBinding.titleText.setText("选择铭牌与颜色昵称");
        selectedTab = "3";
        //铭牌和颜色昵称的回调使用
        brandAdapter = new BrandAdapter(new BrandAdapter.BrandClickListener() {
            @Override
            public void onSelect(FashionResp.Bean item) {
                brandUrl = item.url;
                mBinding.nameplateView.loadUrl(brandUrl);
            }
        });
        // Spacing is added only when the list has none, so calling this again does not stack
        // decorations.
        if (mBinding.brandList.getItemDecorationCount() == 0) {
            mBinding.brandList.addItemDecoration(new GridSpaceItemDecoration(3, 9, false));
        }
        brandAdapter.setNewData(data);
        mBinding.brandList.setAdapter(brandAdapter);
    }

    public void showBubbleList(List<FashionResp.Bean> bean) {
        mBinding.titleText.setText("选择气泡");
        selectedTab = "1";
        //气泡的回调使用
        if (bubbleAdapter == null) {
            bubbleAdapter = new BubbleDialogAdapter(new BubbleDialogAdapter.BubbleClickListener() {
                @Override
                public void onSelect(FashionResp.Bean item) {
                    // Both bubble codes are kept for the event, but only the left one drives the
                    // preview.
                    leftBubbleCode = item.leftColorfulBubbleCode;
                    rightBubbleCode = item.rightColorfulBubbleCode;
                    mBinding.bubbleView.loadUrl(leftBubbleCode);
                }
            });
        }
        // decorList is shared by the bubble, pendant and color lists; whichever runs first adds
        // the spacing, and setAdapter then swaps only the content.
        if (mBinding.decorList.getItemDecorationCount() == 0) {
            mBinding.decorList.addItemDecoration(new GridSpaceItemDecoration(3, 9, false));
        }
        bubbleAdapter.setNewData(bean);
        mBinding.decorList.setAdapter(bubbleAdapter);
    }

    public void showColorList(List<FashionResp.Bean> data) {
        mBinding.titleText.setText("选择铭牌与颜色昵称");
        selectedTab = "4";
        if (colorAdapter == null) {
            //颜色昵称没有图片，使用点击事件获取到选择的颜色
            colorAdapter = new ColorAdapter(new ColorAdapter.ColorClickListener() {
                @Override
                public void onSelect(FashionResp.Bean item) {
                    nameColor = item.url;
                    // For colors, item.url holds a color string; Color.parseColor throws
                    // IllegalArgumentException if it cannot parse it.
                    mBinding.nicknameText.setTextColor(Color.parseColor(nameColor));
                }
            });
        }
        if (mBinding.decorList.getItemDecorationCount() == 0) {
            mBinding.decorList.addItemDecoration(new GridSpaceItemDecoration(3, 9, false));
        }
        colorAdapter.setNewData(data);
        mBinding.decorList.setAdapter(colorAdapter);
    }

    public void showPendantList(List<FashionResp.Bean> data) {
        mBinding.titleText.setText("选择头像挂件");
        selectedTab = "2";
        if (pendantAdapter == null) {
            pendantAdapter = new PendantDialogAdapter(new PendantDialogAdapter.PendantClickListener() {
                @Override
                public void onSelect(FashionResp.Bean item) {
                    pendantUrl = item.url;
                    mBinding.avatarView.setPendantUrl(pendantUrl);
                }
            });
        }
        if (mBinding.decorList.getItemDecorationCount() == 0) {
            mBinding.decorList.addItemDecoration(new GridSpaceItemDecoration(3, 9, false));
        }
        pendantAdapter.setNewData(data);
        mBinding.decorList.setAdapter(pendantAdapter);
    }

    /**
     * A preview is only replaced when its value is present (none without wxMemberPrivilege);
     * otherwise the earlier preview stays.
     */
    public void applyUserPrivilege(UserCurrResp respUser) {
        mBinding.avatarView.setHeadUrl(respUser.avatar);
        // Pendant and nameplate are skipped only when null, while bubble and nickname color are
        // also skipped when empty, via TextUtils.isEmpty.
        if (respUser.wxMemberPrivilege != null && respUser.wxMemberPrivilege.headPendant != null) {
            mBinding.avatarView.setPendantUrl(respUser.wxMemberPrivilege.headPendant);
        }
        if (respUser.wxMemberPrivilege != null && !TextUtils.isEmpty(respUser.wxMemberPrivilege.leftColorfulBubble)) {
            mBinding.bubbleView.loadUrl(respUser.wxMemberPrivilege.leftColorfulBubble);
        }
        if (respUser.wxMemberPrivilege != null && respUser.wxMemberPrivilege.nameplate != null) {
            mBinding.nameplateView.loadUrl(respUser.wxMemberPrivilege.nameplate);
        }
        if (respUser.wxMemberPrivilege != null && !TextUtils.isEmpty(respUser.wxMemberPrivilege.personalNickname)) {
            mBinding.nicknameText.setTextColor(Color.parseColor(respUser.wxMemberPrivilege.personalNickname));
        }
        // 当是选中铭牌或颜色昵称时
        if (selectedTab.equals("3") || selectedTab.equals("4")) {
            mBinding.brandList.setVisibility(View.VISIBLE);
            mBinding.brandPanel.setVisibility(View.VISIBLE);
            mBinding.decorPanel.setVisibility(View.GONE);
        } else {
            mBinding.brandList.setVisibility(View.GONE);
            mBinding.brandPanel.setVisibility(View.GONE);
            mBinding.decorPanel.setVisibility(View.VISIBLE);
        }
    }
}
