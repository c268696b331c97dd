package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nox.a.BasePromptActivity;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.ApkInfo;
import renvolix.LoadState;
import renvolix.DialogCallback2;
import renvolix.ExitConfirmDialog;

/** Prompts that nothing in the app opens yet, opened as their sibling dialogs are. */
@RunWith(RobolectricTestRunner.class)
public class PromptDialogsTest {
    public static class PromptScreen extends BasePromptActivity {
    }

    @Test
    public void followInsContinueOpensTheStoreAndAsksForARetryLater() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        FollowInsDialog dialog = new FollowInsDialog(activity);
        dialog.setListener(new FollowInsDialog.FollowInsListener() {
            public void onClose() { calls.add("close"); }
            public void onContinue() { calls.add("continue"); }
            public void onRetry() { calls.add("retry"); }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_continue).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertEquals(List.of("continue", "retry", "close"), calls);
    }

    @Test
    public void shareAchieveButtonsAndBackCloseIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        java.lang.reflect.Constructor<ShareAchieveDialog> make = ShareAchieveDialog.class.getDeclaredConstructor();
        make.setAccessible(true);
        ShareAchieveDialog dialog = make.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "achieve");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.v2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        ShareAchieveDialog again = make.newInstance();
        again.show(activity.getSupportFragmentManager(), "achieve");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.onKey(again.getDialog(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isAdded());
    }

    @Test
    public void shareAchieveComesBackWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ShareAchieveDialog().show(screen.get().getSupportFragmentManager(), "achieve");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("achieve") instanceof ShareAchieveDialog);
    }

    @Test
    public void shareFriendSuccessComesBackWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ShareFriendSuccessDialog.Companion.create().showDialog(screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().getSupportFragmentManager()
                .findFragmentByTag(ShareFriendSuccessDialog.class.getName()) instanceof ShareFriendSuccessDialog);
    }

    @Test
    public void rateDialogShowsForItsEntryAndALowRatingAsksForFeedback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] dismissed = {false};
        RateDialog.Companion.show(activity, "", () -> { dismissed[0] = true; return kotlin.Unit.INSTANCE; });
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        ((com.garrilia.story.dialog.rating.BaseRatingBar) rate.findViewById(R.id.rating_bar)).setRating(2f);
        rate.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingFeedbackDialog);
    }

    @Test
    public void exitConfirmRunsTheConfirmCallbackOnItsButton() {
        PromptScreen screen = Robolectric.buildActivity(PromptScreen.class).setup().get();
        ExitConfirmDialog provider = new ExitConfirmDialog(false);
        List<Object> confirmed = new ArrayList<>();
        ApkInfo info = new ApkInfo("sig", "com.example.app", 2, "2.0", "App", "Update", "A new version", "Install",
                null, null, null, 0, 0, null);
        provider.confirmCallback = new DialogCallback2(info, confirmed::add, "manual", 1L, "dialog", "update");
        AlertDialog dialog = (AlertDialog) provider.createDialog(screen, info);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(screen.getApplicationContext()), confirmed);
    }

    /** Its plans never form: the app's ProductDetailsConverter.toSkuDetails reads a hidden field name, so the load ends in the error state. */
    @Test
    public void shareFriendSuccessEndsItsPlanLoadInTheErrorStateAndLaterCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ShareFriendSuccessDialog dialog = ShareFriendSuccessDialog.Companion.create()
                .setOnLaterClick(() -> { calls.add("later"); return kotlin.Unit.INSTANCE; });
        dialog.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadState.ERROR, ((ExceptionLayout) dialog.findView(R.id.exception_layout)).getCurrentState());
        assertEquals(android.view.View.GONE, dialog.findView(R.id.ll_pro_buy_btn).getVisibility());
        dialog.findView(R.id.tv_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("later"), calls);
        assertFalse(dialog.isAdded());
    }
}
