/*
 * Shows each InfoSearch in a list row, with the name in text1 and the price in text2. A tap on a
 * row opens the item's URL with ACTION_VIEW. The row layout must hold both of those views.
 */
package com.velnemex.mall.adapter;

import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnemex.info.InfoSearch;

import java.util.List;

public class Buy9580SearchAdapter extends BaseQuickAdapter<InfoSearch, BaseViewHolder> {

    public Buy9580SearchAdapter(int layoutResId, List<InfoSearch> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoSearch item) {
        helper.setText(android.R.id.text1, item.getName());
        helper.setText(android.R.id.text2, item.getPrice());
    }

    public void setOnItemClickListener() {
        // Installs the tap handler. getItem(position) must give an item whose URL Uri.parse
        // accepts. Nothing opens until this overload is called.
        setOnItemClickListener((adapter, view, position) ->
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getItem(position).getUrl()))));
    }
}
