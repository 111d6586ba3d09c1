// Stand-in for the com.android.core library: the activity base type the app's screens extend.
package com.android.core.base;

import android.support.v7.app.AppCompatActivity;

public abstract class AbsBaseActivity extends AppCompatActivity {
}
