/*
 * Searches goods by field, sort direction and keyword. Two tab rows choose field and sort, and a
 * text box plus button supply the keyword. Every change reposts a page-1 query that also carries
 * cate and activity_id from the intent. The page-1 response replaces the list adapter. Scrolling
 * to the end then calls initLoadMore, which asks for the next page and appends it. Both request
 * paths read the same field, sort, keyword and page fields.
 */
package com.velnemex.mall.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnemex.base.BaseActivity;
import com.velnemex.base.http.ToolsHttp;
import com.velnemex.base.http.ToolsHttpMap;
import com.velnemex.base.http.callback.HttpCallback;
import com.velnemex.base.tools.umeng.ToolsUmeng;
import com.velnemex.info.InfoSearch;
import com.velnemex.info.InfoSearchOut;
import com.velnemex.mall.R;
import com.velnemex.mall.adapter.Buy9580SearchAdapter;

import java.util.ArrayList;

public class Buy9580SearchActivity extends BaseActivity {

    private EditText buy9580KeyWord;
    private RecyclerView buy9580SearchArray;

    private int type = 1;
    /**
     * Last page requested. initData resets it to 1 and initLoadMore increments it before sending,
     * so it always names the page being awaited.
     */
    private int page = 1;
    /**
     * One-based field code equal to the tab position plus one. The default 1 matches the first
     * tab.
     */
    private int field = 1;
    /**
     * 1 means descending and 2 ascending, matching the order in which the sort tabs are added.
     */
    private int sort = 1;
    /**
     * Overwritten from intent extras on every initData call, together with cate.
     */
    private String activity_id = "";
    /**
     * Changes only when the search button is pressed; it is sent even when empty.
     */
    private String keyword = "";
    private String cate = "";
    /**
     * Rebuilt on every page-1 response, and initLoadMore appends to whichever instance is current.
     * Load-more is wired only inside initSearchAdapter, so it cannot fire before the first
     * response.
     */
    private Buy9580SearchAdapter buy9580SearchAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        ToolsUmeng.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToolsUmeng.onPause(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.buy9580_activity_search);


        // initView must run first: it finds the RecyclerView that the first response attaches an
        // adapter to, and it adds the tabs before their listeners.
        initView();

        initData();
    }


    /**
     * Builds a fresh page-1 query from the current field, sort and keyword. Resetting page here
     * makes a later load-more continue from page 2.
     */
    private void initData() {
        Intent intent = getIntent();
        cate = intent.getStringExtra("cate");
        activity_id = intent.getStringExtra("activity_id");
        ToolsHttpMap map = new ToolsHttpMap();
        map.put("keyword", keyword);
        page = 1;
        map.put("page", 1);
        map.put("field", field);
        map.put("sort", sort);
        map.put("activity_id", activity_id);
        map.put("cate", cate);
        ToolsHttp.post(context, "http://mall.example/Api/goods/more_new", map, new HttpCallback<InfoSearchOut>() {
                    @Override
                    public void onSuccess(int code, String msg, InfoSearchOut data) {
                        // Building a new adapter rather than appending drops any results already
                        // shown.
                        initSearchAdapter(data.getGlist());
                    }
                }
        );
    }

    private void initView() {
        //商品名称
        buy9580KeyWord = findViewById(R.id.buy9580_keyword);
        //搜索分类
        TabLayout buy9580Field = findViewById(R.id.buy9580_field);
        //搜索排序方式
        TabLayout buy9580Sort = findViewById(R.id.buy9580_sort);
        //搜索按钮
        TextView buy9580Search = findViewById(R.id.buy9580_search);
        //搜索分类


        buy9580Field.addTab(buy9580Field.newTab().setText("最新"));
        buy9580Field.addTab(buy9580Field.newTab().setText("销量"));
        buy9580Field.addTab(buy9580Field.newTab().setText("价格"));
        buy9580Field.addTab(buy9580Field.newTab().setText("浏览量"));
        buy9580Field.addTab(buy9580Field.newTab().setText("收藏量"));
        buy9580Field.addTab(buy9580Field.newTab().setText("总佣金"));

        buy9580Sort.addTab(buy9580Sort.newTab().setText("降序"));
        buy9580Sort.addTab(buy9580Sort.newTab().setText("升序"));

        //商品搜索
        buy9580Search.setOnClickListener(click);
        //布局对象，recyclerView
        buy9580SearchArray = findViewById(R.id.buy9580_search_array);
        //布局方式
        buy9580SearchArray.setLayoutManager(new LinearLayoutManager(this));

        //给分类添加监听
        buy9580Field.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 5 map to field 1 to 6. For example, tapping "价格" at position 2
                // sends field=3 and restarts at page 1.
                field = tab.getPosition() + 1;
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //给排序分类添加监听
        buy9580Sort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 ("降序") gives sort=1 and position 1 gives sort=2, followed by a fresh
                // page-1 query.
                sort = tab.getPosition() + 1;
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Trimmed so surrounding spaces don't alter the query. An empty box searches with an
            // empty keyword.
            keyword = buy9580KeyWord.getText().toString().trim();
            initData();
        }
    };



    //adapter
    private void initSearchAdapter(ArrayList<InfoSearch> glist) {
        // A new adapter instance also starts with fresh load-more state.
        buy9580SearchAdapter = new Buy9580SearchAdapter(R.layout.buy9580_item_search_line, glist);
        buy9580SearchAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        buy9580SearchAdapter.isFirstOnly(false);
        buy9580SearchAdapter.setOnItemClickListener();
        buy9580SearchArray.setAdapter(buy9580SearchAdapter);
        // The RecyclerView passed as the second argument is the one whose scroll to the end
        // triggers initLoadMore.
        buy9580SearchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initLoadMore();
            }
        }, buy9580SearchArray);
    }

    private void initLoadMore() {
        // Incremented before the request, so the first load-more asks for page 2.
        page++;
        ToolsHttpMap map = new ToolsHttpMap();
        map.put("activity_id", activity_id);
        map.put("keyword", keyword);
        map.put("field", field);
        map.put("sort", sort);
        map.put("page", page);
        map.put("cate", cate);
        ToolsHttp.post(context, "http://mall.example/Api/goods/more_new", map, new HttpCallback<InfoSearchOut>() {

            @Override
            public void onSuccess(int code, String msg, InfoSearchOut data) {
                ArrayList<InfoSearch> glist = data.getGlist();
                // A batch of exactly ten items keeps load-more open, one to nine items are
                // appended and end paging, and an empty batch only ends paging. For example, page
                // 3 returning 4 items appends them and stops further requests.
                if (page == 1 && glist.size() != 10) {
                    buy9580SearchAdapter.addData(glist);
                    buy9580SearchAdapter.loadMoreEnd();
                } else if (glist.size() == 10) {
                    buy9580SearchAdapter.addData(glist);
                    buy9580SearchAdapter.loadMoreComplete();
                } else if (glist.size() > 0 && glist.size() < 10) {
                    buy9580SearchAdapter.addData(glist);
                    buy9580SearchAdapter.loadMoreEnd();
                } else {
                    buy9580SearchAdapter.loadMoreEnd();
                }
            }
        });
    }

}
