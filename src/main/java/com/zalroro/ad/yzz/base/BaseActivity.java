package com.zalroro.ad.yzz.base;

import android.app.Activity;
import android.os.Bundle;

/** Activity that shows the layout its subclass names and then sets up the subclass's delegate. */
public abstract class BaseActivity extends Activity {
    public abstract int getLayoutId();

    public abstract void initDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initDelegate();
    }
}
