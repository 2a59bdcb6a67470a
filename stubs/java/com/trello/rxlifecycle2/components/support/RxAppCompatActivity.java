// Stand-in for RxLifecycle 2's RxAppCompatActivity: only used as a base class, so a plain androidx AppCompatActivity.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
