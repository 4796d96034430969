/*
 * Searches purchasable numbers by text and by size category, and shows the results in a grid.
 * onCreate wires the search box and buttons, builds a fixed list of five size categories (0, 3, 4,
 * 5, 6), sets up the result grid, then creates VipNumPresenter and runs a first search. The
 * presenter reports results through onNumberListLoaded, which replaces both the backing list and
 * the adapter data. Tapping a size, or the title bar's right text, searches again with the current
 * text and the selected size. Tapping a result opens VipNumDetailsActivity for that number.
 */
package com.dorbeto.sweetdogim.feature.vip.number;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.number.adapter.VipNumListAdapter;
import com.dorbeto.sweetdogim.feature.vip.number.adapter.VipNumSizeAdapter;
import com.nortanex.httpclient.model.response.VipNumResp;
import com.nortanex.httpclient.model.response.VipNumSizeResp;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseBindingActivity;
import app.net.DebouncedClickListener;
import app.net.GridSpaceItemDecoration;
import app.net.ActivityVipNumMainBinding;
import app.net.VipNumPresenter;
import app.net.VipNumView;

public class VipNumMainActivity extends BaseBindingActivity<ActivityVipNumMainBinding> implements VipNumView {
    public static void start(Context context) {
        Intent intent = new Intent(context, VipNumMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_num_main;
    }

    /**
     * True while the search box holds any text; afterTextChanged updates it on every edit.
     */
    public ObservableField<Boolean> hasInput = new ObservableField<>(false);

    // 靓号列表尺寸列表相关 -------------------------------------------------------------------------
    public VipNumSizeAdapter sizeAdapter;
    /**
     * Order is fixed by initSizeList. Index 0 holds size 0 and index 4 holds size 6, and
     * selectedSizeIndex indexes into this list.
     */
    public List<VipNumSizeResp.Bean> sizeItems = new ArrayList<>();

    // 靓号列表相关 ---------------------------------------------------------------------------------
    public VipNumListAdapter listAdapter;
    /**
     * Item clicks index into this list by position, so it must be the same list the adapter shows;
     * onNumberListLoaded swaps both together.
     */
    public List<VipNumResp.Bean> numberItems = new ArrayList<>();
    /**
     * Used only for the first search in onCreate. Later searches read the size from sizeItems at
     * selectedSizeIndex.
     */
    public String sizeFilter = "0"; // 按照尺寸规则筛选(0:精品号码， 3：3位靓号， 4：4位靓号， 5：5位靓号， 6：6位靓号)

    public VipNumPresenter presenter;
    /**
     * Starts at 0 to match the first size entry, which is created already checked.
     */
    public int selectedSizeIndex = 0;

    /**
     * init view
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        initView();

        initSizeList();
        initNumberList();

        // 请求靓号列表
        presenter = new VipNumPresenter(this);
        presenter.search(binding.searchInput.getText().toString(), sizeFilter);
    }

    @Override
    public Integer getStatusBarColor() {
        // "#00000000" is fully transparent ARGB, so the layout's statusBar view shows through.
        return Color.parseColor("#00000000");
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    public final void initSizeList() {
        sizeAdapter = new VipNumSizeAdapter();
        sizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old flag is cleared before the new one is set, so tapping the
                // already-selected entry leaves it checked. For example, with index 0 selected,
                // tapping position 2 unchecks entry 0, checks entry 2, sets the index to 2 and
                // searches with "4".
                sizeItems.get(selectedSizeIndex).isCheck = false;
                sizeItems.get(position).isCheck = true;
                selectedSizeIndex = position;
                // Two rows change state, so the whole list is redrawn.
                sizeAdapter.notifyDataSetChanged();

                // 请求靓号列表
                presenter.search(binding.searchInput.getText().toString(), sizeItems.get(position).size + "");
            }
        });
        binding.sizeList.setAdapter(sizeAdapter);

        // init data
        VipNumSizeResp.Bean bean1 = new VipNumSizeResp.Bean("精品\n叠号", true, 0);
        sizeItems.add(bean1);

        VipNumSizeResp.Bean bean2 = new VipNumSizeResp.Bean("3位数\n靓号", false, 3);
        sizeItems.add(bean2);

        VipNumSizeResp.Bean bean3 = new VipNumSizeResp.Bean("4位数\n靓号", false, 4);
        sizeItems.add(bean3);

        VipNumSizeResp.Bean bean4 = new VipNumSizeResp.Bean("5位数\n靓号", false, 5);
        sizeItems.add(bean4);

        VipNumSizeResp.Bean bean5 = new VipNumSizeResp.Bean("6位数\n靓号", false, 6);
        sizeItems.add(bean5);

        // The adapter gets the list only after all five entries are added; it was attached earlier
        // while still empty.
        sizeAdapter.setNewData(sizeItems);
    }

    public final void initNumberList() {
        listAdapter = new VipNumListAdapter();
        binding.numberList.addItemDecoration(new GridSpaceItemDecoration(2, 20, false));
        binding.numberList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's luckynumber becomes the "no" extra of the detail screen.
                VipNumDetailsActivity.start(VipNumMainActivity.this, numberItems.get(position).luckynumber);
            }
        });
    }

    public final void initView() {
        binding.titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right text acts as the search button.
                onSearch();
            }
        });
        binding.moveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                VipNumMoveActivity.start(VipNumMainActivity.this);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    hasInput.set(true);
                } else {
                    hasInput.set(false);
                }
            }
        });
    }

    @Override
    public void onNumberListLoaded(VipNumResp vipNumResp) {
        // When data is null the previous results stay on screen unchanged.
        if (vipNumResp.getData() != null) {
            // The page field replaces numberItems, so later clicks index the new results.
            numberItems = vipNumResp.getData().page;
            listAdapter.setNewData(numberItems);
        }
    }

    public void onSearch() {
        // The size int becomes a string by concatenation; size 5 is sent as "5".
        presenter.search(binding.searchInput.getText().toString(), sizeItems.get(selectedSizeIndex).size + "");
    }
}
