package com.syvetor.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.almetor.qmzhb.R;

/**
 * The launcher: hosts the quiz page that the main-business service gives.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
