package com.dravetra.batterysaver.master.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the full-screen charging screen; the subclass sets its own content and binds itself.
 */
public abstract class BaseSlidingActivity extends AppCompatActivity {
}
