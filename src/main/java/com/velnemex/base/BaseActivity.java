/*
 * The base for activities: it keeps the activity itself as a Context, sets the screen title, and
 * can show a "data error" toast and then close the screen.
 */
package com.velnemex.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {

    protected Context context = this;

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void showDataErrorMustFinish() {
        Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
        finish();
    }
}
