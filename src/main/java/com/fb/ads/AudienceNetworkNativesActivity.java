package com.fb.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import renvolix.DelegateHolder;

/**
 * Every lifecycle callback calls the superclass and then the DelegateHolder method shown. The
 * methods are final so subclasses cannot skip this forwarding.
 */
public class AudienceNetworkNativesActivity extends Activity {
  public DelegateHolder lifecycleDelegate;

  @Override
  public final void onBackPressed() {
    this.lifecycleDelegate.onBackPressed(this);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The delegate exists only from this point on, which is why the other callbacks check it for
    // null. The bundle is passed as given and is null on a fresh start.
    DelegateHolder delegateHolder = new DelegateHolder(6);
    this.lifecycleDelegate = delegateHolder;
    delegateHolder.onRestoreState(bundle, this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onCreate(this);
    }
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onNewIntent(intent, this);
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onPause(this);
    }
  }

  @Override
  public final void onRestoreInstanceState(Bundle bundle) {
    super.onRestoreInstanceState(bundle);
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onSaveState(bundle, this);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onDestroy(this);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onActivityResultState(bundle, this);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onStop(this);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    DelegateHolder delegateHolder = this.lifecycleDelegate;
    if (delegateHolder != null) {
      delegateHolder.onResume(this);
    }
  }
}
