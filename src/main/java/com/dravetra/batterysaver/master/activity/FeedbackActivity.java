/*
 * Takes free text from the user and offers it, through the system chooser, to any app that accepts
 * a mail-type ACTION_SEND, then closes. The views are bound from the layout named by getLayoutId
 * and are used only after super.onCreate.
 */
package com.dravetra.batterysaver.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;

/**
 * Lets the user type feedback and hands the text to a mail or share app of their choice.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.edt_content)
    public EditText mEdtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.feedback_title));
        }
    }

    /**
     * An empty text is not sent: a toast asks for some words and the screen stays open.
     */
    @OnClick(R.id.btn_send_feedback)
    public void sendFeedback() {
        // Trimmed, so text made only of spaces or newlines also counts as empty.
        String content = mEdtContent.getText().toString().trim();
        if (content.isEmpty()) {
            showToast(getString(R.string.feedback_empty));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward mail apps; the subject and body travel
        // as extras.
        send.setType("message/rfc822");
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        send.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(send, getString(R.string.feedback_send)));
        // Closes right after launching the chooser, so backing out of the chooser does not bring
        // the typed text back.
        finish();
    }
}
