// Stand-in for the open-source licences screen (play-services-oss-licenses): a titled screen naming
// the licences of the libraries in use.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView text = new TextView(this);
        text.setText("Open-source libraries in this app are used under their own licences (Apache 2.0, MIT and others).");
        setContentView(text);
    }
}
