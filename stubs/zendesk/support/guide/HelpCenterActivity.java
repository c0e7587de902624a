/*
 * Stand-in for the Zendesk Support SDK's help centre screen
 * (zendesk.support.guide.HelpCenterActivity), not served here: a plain screen that shows the
 * labels it was given, and whose contact button opens the contact form with its configuration.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendesk.support.request.RequestActivity;

public class HelpCenterActivity extends Activity {
    public static final String EXTRA_CONFIGURATION = "zendesk.helpcenter.configuration";

    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpCenterConfiguration configuration = (HelpCenterConfiguration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Help centre\n" + configuration);
        layout.addView(text);
        Button contact = new Button(this);
        contact.setText("Contact us");
        contact.setOnClickListener(v -> startActivity(new Intent(this, RequestActivity.class)
                .putExtra(RequestActivity.EXTRA_CONFIGURATION, configuration.contactConfiguration)));
        layout.addView(contact);
        setContentView(layout);
    }
}
