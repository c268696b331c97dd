package org.n.account.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import renvolix.CommonUtils2;

import org.n.account.core.model.User;
import org.n.account.core.model.UserRepository;

public class ProfileNavigator {

    static org.n.account.ui.Navigator navigator;

    public static org.n.account.ui.Navigator getNavigator() {
        return navigator;
    }

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, ProfileRouter.getMainActivityClass());
        CommonUtils2.startActivitySafely(context, intent);
    }

    public static void startClearTopActivity(Context context, int[] ids) {
        Intent intent = new Intent(context, ProfileRouter.getClearTopActivityClass());
        intent.putExtra(StringDecoder.decode(""), ids);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CommonUtils2.startActivitySafely(context, intent);
    }

    public static void startMainActivityWithIds(Context context, int[] ids) {
        Intent intent = new Intent(context, ProfileRouter.getMainActivityClass());
        intent.putExtra(StringDecoder.decode(""), ids);
        CommonUtils2.startActivitySafely(context, intent);
    }

    public static boolean isProfileComplete(Context context, int[] ids) {
        User user = UserRepository.queryUser(context);
        if (user == null) {
            return false;
        }

        if (ids == null) {
            return !TextUtils.isEmpty(user.signature)
                    && !TextUtils.isEmpty(user.avatarUrl)
                    && !TextUtils.isEmpty(user.language)
                    && (user.score == 1 || user.score == 2 || user.score == 0)
                    && !TextUtils.isEmpty(user.extra)
                    && user.address != null
                    && !TextUtils.isEmpty(user.address.province)
                    && !TextUtils.isEmpty(user.address.country)
                    && user.education != null
                    && user.tags != null
                    && user.tags.size() > 0;
        }

        int sum = ids.length;
        int value = 0;
        for (int id : ids) {
            switch (id) {
                case 0:
                    boolean compelled = !TextUtils.isEmpty(user.signature)
                            && !TextUtils.isEmpty(user.avatarUrl)
                            && !TextUtils.isEmpty(user.language)
                            && (user.score == 1 || user.score == 2 || user.score == 0)
                            && !TextUtils.isEmpty(user.extra)
                            && user.address != null
                            && !TextUtils.isEmpty(user.address.province)
                            && !TextUtils.isEmpty(user.address.country)
                            && user.education != null;
                    if (compelled && user.tags != null && user.tags.size() > 0) {
                        return true;
                    }
                    break;
                case 1:
                    if (user.address != null && !TextUtils.isEmpty(user.address.country)) {
                        value++;
                    }
                    break;
                case 2:
                    sum--;
                    break;
                case 3:
                    if (user.tags != null && user.tags.size() > 0) {
                        value++;
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(user.extra)) {
                        value++;
                    }
                    break;
                case 5:
                    if (user.education != null) {
                        value++;
                    }
                    break;
                case 6:
                    if (user.address != null && !TextUtils.isEmpty(user.address.province)) {
                        value++;
                    }
                    break;
            }
        }

        if (!TextUtils.isEmpty(user.signature)) {
            value++;
        }
        sum++;

        if (!TextUtils.isEmpty(user.avatarUrl)) {
            value++;
        }
        sum++;

        if (user.score == 1 || user.score == 2 || user.score == 0) {
            value++;
        }
        sum++;

        if (!TextUtils.isEmpty(user.language)) {
            value++;
        }
        sum++;

        return value >= sum;
    }

}
