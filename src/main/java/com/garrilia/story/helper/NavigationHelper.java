package com.garrilia.story.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens one of the app's own pages by its route (a link that the app's screens handle), as the
 * start-up ad's close does; a route that no screen of the app handles opens nothing.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigate(Context context, String route) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(route));
        intent.setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("NavigationHelper", "no page for route " + route);
        }
    }
}
