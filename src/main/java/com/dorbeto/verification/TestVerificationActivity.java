/*
 * Test screen with two buttons that open a slider captcha dialog and a word captcha dialog, plus a
 * third handler that opens a block puzzle dialog. Each dialog is created fresh for the click and
 * shown at once, with a result listener that does nothing with the result.
 */
package com.dorbeto.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.net.BaseActivity;
import app.net.BlockPuzzleDialog;
import app.net.SliderCaptchaDialog;
import app.net.WordCaptchaDialog;

public class TestVerificationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vercode_activity_login);
        TextView sliderButton = findViewById(R.id.bGo);
        TextView wordButton = findViewById(R.id.bGo_word);
        sliderButton.setOnClickListener(this);
        wordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches on view id, so only bGo and bGo_word, the two buttons registered in onCreate,
        // reach a dialog.
        if (v.getId() == R.id.bGo) {
            SliderCaptchaDialog dialog = new SliderCaptchaDialog(this);
            dialog.setOnResultListener(result -> {
            });
            dialog.show();
        } else if (v.getId() == R.id.bGo_word) {
            WordCaptchaDialog dialog = new WordCaptchaDialog(this);
            dialog.setOnResultListener(result -> {
            });
            dialog.show();
        }
    }

    /**
     * Its public (View) signature is the form an android:onClick layout attribute requires;
     * onCreate does not register it.
     */
    public void onClick_tioBlockPuzzle(View view) {
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(this);
        dialog.setOnResultListener(result -> {
        });
        dialog.show();
    }
}
