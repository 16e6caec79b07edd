/*
 * Shows a goods list screen configured by an ExtraGoods parcel read from the intent's "wannooData"
 * extra. onCreate sets the layout first, then initView applies the optional title, and initData
 * sends one POST to the index-goods endpoint. That request always carries page 1, plus only those
 * filters the extra actually sets.
 */
package com.velnemex.index.mall;

import android.os.Bundle;
import android.text.TextUtils;

import com.velnemex.base.BaseActivity;
import com.velnemex.base.extra.ExtraGoods;
import com.velnemex.base.http.ToolsHttp;
import com.velnemex.base.http.ToolsHttpMap;
import com.velnemex.base.http.callback.HttpCallback;
import com.velnemex.index.R;
import com.velnemex.index.info.mall.InfoGoodsOut;
import com.velnemex.index.port.PortIndex;

/**
 * 按分类、关键字、活动等条件展示的商品列表
 */
public class MallGoodsActivity extends BaseActivity {

    /**
     * Caller-supplied title and filters. This is null when the intent has no "wannooData" extra;
     * then the default title stays and only the page is sent.
     */
    private ExtraGoods mExtra;
    /**
     * Page sent with the request; it starts at 1 and nothing in this class changes it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wannoo_activity_mall_goods);

        mExtra = getIntent().getParcelableExtra("wannooData");

        initView();

        initData();
    }

    private void initView() {
        if (mExtra != null) {
            String title = mExtra.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitleText(title);
            }
        }
    }


    private void initData() {
        ToolsHttpMap map = new ToolsHttpMap();
        map.put("page", page);
        // A zero number or an empty string counts as unset and is left out of the map. For
        // example, an extra with sort 0 and keyword "shoes" sends only page and keyword.
        if (mExtra != null) {
            int field = mExtra.getField();
            if (field != 0) {
                map.put("field", field);
            }
            int sort = mExtra.getSort();
            if (sort != 0) {
                map.put("sort", sort);
            }
            String keyword = mExtra.getKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            String activityId = mExtra.getActivityId();
            if (!TextUtils.isEmpty(activityId)) {
                map.put("activity_id", activityId);
            }
            String cate = mExtra.getCate();
            if (!TextUtils.isEmpty(cate)) {
                map.put("cate", cate);
            }
        }
        ToolsHttp.post(context, PortIndex.INDEX_RECOMMEND, map, new HttpCallback<InfoGoodsOut>() {
            @Override
            public void onSuccess(int code, String msg, InfoGoodsOut data) {
                // A null payload is treated as fatal for this screen: showDataErrorMustFinish is
                // called and the callback returns.
                if (data == null) {
                    showDataErrorMustFinish();
                    return;
                }
            }
        }, false);
    }

}
