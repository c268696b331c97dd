/*
 * Adds a post-login redirect: when the activity was started with the package-specific login
 * action, launchJumpTarget forwards to the component and extras carried in the intent. It returns
 * true once a redirect was attempted, even if startActivity threw, and false when the action or
 * the target component is missing.
 */
package org.n.account.core.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class BaseLoginActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ComponentName jumpComponent;

    public final boolean launchJumpTarget() {
        if (!TextUtils.equals(getIntent().getAction(), getPackageName() + ".njord.account.login")) {
            return false;
        }

        jumpComponent = getIntent().getParcelableExtra("key_jump_comp");
        if (jumpComponent == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(jumpComponent);

        Bundle jumpBundle = getIntent().getBundleExtra("key_jump_data");
        if (jumpBundle != null) {
            intent.putExtras(jumpBundle);
        }
        // CLEAR_TOP removes activities above an existing instance of the target, so it is brought
        // forward rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }
}
