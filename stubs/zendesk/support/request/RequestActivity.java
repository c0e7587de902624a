/*
 * Stand-in for the Zendesk Support SDK's contact form screen
 * (zendesk.support.request.RequestActivity), not served here: a plain screen that shows the
 * configuration it was opened with.
 */
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RequestActivity extends Activity {
    public static final String EXTRA_CONFIGURATION = "zendesk.request.configuration";

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Contact us\n" + getIntent().getSerializableExtra(EXTRA_CONFIGURATION));
        setContentView(text);
    }
}
