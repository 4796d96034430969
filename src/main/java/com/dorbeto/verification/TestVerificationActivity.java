package com.dorbeto.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.net.BaseActivity;
import app.net.BlockPuzzleDialog;
import app.net.SliderCaptchaDialog;
import app.net.WordCaptchaDialog;

/**
 * Test screen that opens the slider and word captcha dialogs from two buttons.
 */
public class TestVerificationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vercode_activity_login);
        TextView go = findViewById(R.id.bGo);
        TextView go2 = findViewById(R.id.bGo_word);
        go.setOnClickListener(this);
        go2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bGo) {
            SliderCaptchaDialog op = new SliderCaptchaDialog(this);
            // The result listener is empty, so the captcha outcome is discarded.
            op.setOnResultListener(result -> {
            });
            op.show();
        } else if (v.getId() == R.id.bGo_word) {
            WordCaptchaDialog qp = new WordCaptchaDialog(this);
            qp.setOnResultListener(result -> {
            });
            qp.show();
        }
    }

    /**
     * Opens the block-puzzle captcha and discards its result. onCreate attaches no listener that
     * calls it.
     */
    public void onClick_tioBlockPuzzle(View view) {
        BlockPuzzleDialog pp = new BlockPuzzleDialog(this);
        pp.setOnResultListener(result -> {
        });
        pp.show();
    }
}
