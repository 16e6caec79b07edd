/*
 * Robolectric tests that start a local mall server and point mall.host at it, so that ToolsHttp's
 * requests reach the server. They then drive the search and goods screens through real requests.
 * Results arrive on a background thread, so each check first waits and drains the main looper.
 * Dialogs and toasts are read through Robolectric shadows.
 */
package com.velnemex.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.umeng.analytics.MobclickAgent;
import com.velnemex.base.extra.ExtraGoods;
import com.velnemex.base.http.*;
import com.velnemex.base.http.callback.HttpCallback;
import com.velnemex.index.mall.MallGoodsActivity;
import com.velnemex.mall.UI.Buy9580SearchActivity;
import com.velnemex.mall.adapter.Buy9580SearchAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Scanner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server prints the port it listens on as its first line of output. That port becomes
        // the mall.host used by every test.
        Process server = new ProcessBuilder("python3", "stubs/mall/mall_server.py", "0").start();
        // The shutdown hook stops the server when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        System.setProperty("mall.host", "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine());
    }

    /**
     * ToolsHttp answers on a real thread, and then posts to the main looper. This loop waits about
     * two seconds (100 × 20 ms) and keeps running posted tasks, so replies reach the UI.
     */
    private static void answered() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String listed(Activity screen) throws InterruptedException {
        answered();
        var adapter = (Buy9580SearchAdapter) screen.<RecyclerView>findViewById(R.id.buy9580_search_array).getAdapter();
        // It returns "count firstName", for example "2 绿茶礼盒".
        return adapter.getItemCount() + " " + adapter.getItem(0).getName();
    }

    @Test
    public void searchListsGoodsAndOpensATappedOne() throws Exception {
        // Debug mode makes MobclickAgent write the log lines that are checked after the pause.
        MobclickAgent.setDebugMode(true);
        var controller = Robolectric.buildActivity(Buy9580SearchActivity.class,
                new Intent().putExtra("cate", "1").putExtra("activity_id", "7")).setup();
        Activity screen = controller.get();
        assertEquals("2 绿茶礼盒", listed(screen));
        // findViewById returns the first row's text2, so this is the first item's price.
        TextView price = screen.findViewById(android.R.id.text2);
        assertEquals("68.00", price.getText());
        ((android.view.View) price.getParent()).performClick();
        //toUri() leaves out ACTION_VIEW alone
        assertEquals("http://mall.example/g/1", Shadows.shadowOf(screen).getNextStartedActivity().toUri(0));
        controller.pause();
        answered();
        // (?s) lets .* match across the joined log entries.
        assertTrue(ShadowLog.getLogs().toString().matches("(?s).*UMENG_APPKEY.*onPause called.*"));
    }

    @Test
    public void keywordTabsAndScrollingReloadTheList() throws Exception {
        Activity screen = Robolectric.buildActivity(Buy9580SearchActivity.class).setup().get();
        EditText keyword = screen.findViewById(R.id.buy9580_keyword);
        keyword.setText("茶");
        screen.findViewById(R.id.buy9580_search).performClick();
        // Each tap or tab change reloads the list. The first item changes with the chosen field
        // and sort tabs.
        assertEquals("5 红茶", listed(screen));
        ((TabLayout) screen.findViewById(R.id.buy9580_field)).getTabAt(2).select();
        assertEquals("5 茶具", listed(screen));
        ((TabLayout) screen.findViewById(R.id.buy9580_sort)).getTabAt(1).select();
        assertEquals("5 红茶", listed(screen));
        keyword.setText("");
        screen.findViewById(R.id.buy9580_search).performClick();
        answered();
        RecyclerView list = screen.findViewById(R.id.buy9580_search_array);
        // Binding the last row makes the adapter post its load-more listener. The reply appends
        // rows, and the list then holds 11.
        list.scrollToPosition(9);
        assertEquals("11 饼干", listed(screen));
        list.scrollToPosition(10);
        answered();
        // Robolectric clears the shown-dialog list between tests, so this counts only this test's
        // loading dialogs.
        assertEquals(6, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void goodsListClosesOnNoDataAndPostErrorsToast() throws Exception {
        // The goods screen reads an ExtraGoods from the "wannooData" extra. The second screen gets
        // settings for which the server returns no goods, and it must close through
        // showDataErrorMustFinish.
        Intent intent = new Intent().putExtra("wannooData", new ExtraGoods("茶饮", 3, 2, "茶", "7", "1"));
        Activity found = Robolectric.buildActivity(MallGoodsActivity.class, intent).setup().get();
        intent.putExtra("wannooData", new ExtraGoods("咖啡", 0, 0, "咖啡", "", "1"));
        Activity none = Robolectric.buildActivity(MallGoodsActivity.class, intent).setup().get();
        answered();
        assertEquals("茶饮", found.getTitle());
        assertFalse(found.isFinishing());
        assertTrue(none.isFinishing());
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        // The anonymous subclass lets ToolsHttp read Object as the data type. fail() proves that
        // onSuccess never runs for these replies.
        HttpCallback<Object> callback = new HttpCallback<Object>() {
            public void onSuccess(int code, String msg, Object data) {
                fail();
            }
        };
        // Nothing listens on port 1, so the request fails and the default Answer's message is
        // shown.
        ToolsHttp.post(found, "http://127.0.0.1:1/", new ToolsHttpMap(), callback);
        answered();
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // With no page in the form, the server replies with a non-200 code. Its msg is toasted
        // without a loading dialog.
        ToolsHttp.post(found, "http://mall.example/Api/mall/index_goods", new ToolsHttpMap(), callback, false);
        answered();
        assertEquals("page is missing or below 1", ShadowToast.getTextOfLatestToast());
        //only the 4-argument post showed loading
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
