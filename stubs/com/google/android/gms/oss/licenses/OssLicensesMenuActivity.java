package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for play-services-oss-licenses' OssLicensesMenuActivity, which Maven Central does not
 * serve: the open-source licences screen, titled with the "title" extra. The licence list that
 * the Gradle plugin would generate is not part of this build, so the screen shows only its title.
 */
public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        TextView header = new TextView(this);
        header.setText(getTitle());
        setContentView(header);
    }
}
