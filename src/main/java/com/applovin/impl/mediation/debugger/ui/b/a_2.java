package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.adapter.c;
import com.applovin.impl.mediation.debugger.ui.adapter.d;
import com.applovin.impl.sdk.AppLovinContentProviderUtils;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.sdk.R;
import com.garrilia.story.android.StringDecoder;

public class a_2
        extends com.applovin.impl.mediation.debugger.ui.a_2 {

    private ListView d;
    private b a_4;
    private DataSetObserver b_3;
    private com.applovin.impl.adview.a e;
    private FrameLayout c;

    @Override
    protected m getSdk() {
        return this.a_4 != null ? a_4.d() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(StringDecoder.decode(""));

        setContentView(R.layout.list_view);
        c = findViewById(android.R.id.content);
        d = findViewById(R.id.listView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mediation_debugger_activity_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ( a_4 != null ) {
            a_4.unregisterDataSetObserver(b_3);
            a_4.a((d.a) null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_share == item.getItemId()) {
            a();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        d.setAdapter(a_4);

        if (a_4 != null && !a_4.a()) {
            b();
        }
    }

    public void setListAdapter(final b adapter, final com.applovin.impl.sdk.a_2 sdk) {
        if (this.a_4 != null && b_3 != null) {
            this.a_4.unregisterDataSetObserver(b_3);
        }

        this.a_4 = adapter;
        b_3 = new DataSetObserver() {
            @Override
            public void onChanged() {
                c();
                a(a_2.this);
            }
        };

        a(a_2.this);
        this.a_4.registerDataSetObserver(b_3);

        // Opens the screen or shows the alert that belongs to the tapped row.
        this.a_4.a(new d.a() {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a itemPosition, final c listItem) {
                final int clickedItemId = itemPosition.a();
                if (clickedItemId == b.b_2.b.ordinal()) {
                    Utils.showAlert(listItem.l(), listItem.m(), a_2.this);
                } else if (clickedItemId == b.b_2.d.ordinal()) {
                    if (itemPosition.b() == b.a.a_4.ordinal()) {
                        if (a_2.this.a_4.e().size() > 0) {
                            startActivity(MaxDebuggerAdUnitsListActivity.class, sdk, new com.applovin.impl.mediation.debugger.ui.a_2.a<MaxDebuggerAdUnitsListActivity>() {
                                @Override
                                public void a(MaxDebuggerAdUnitsListActivity activity) {
                                    activity.initialize(a_2.this.a_4.e(), a_2.this.a_4.d());
                                }
                            });
                        } else {
                            Utils.showAlert(StringDecoder.decode(""), StringDecoder.decode(""), a_2.this);
                        }
                    } else if (itemPosition.b() == b.a.b.ordinal()) {
                        if (a_2.this.a_4.h().size() > 0 || a_2.this.a_4.i().size() > 0) {
                            if (a_2.this.a_4.d().J().a()) {
                                Utils.showAlert(StringDecoder.decode(""), listItem.m(), a_2.this);
                                return;
                            }
                            startActivity(MaxDebuggerTestLiveNetworkActivity.class, sdk, new com.applovin.impl.mediation.debugger.ui.a_2.a<MaxDebuggerTestLiveNetworkActivity>() {
                                @Override
                                public void a(MaxDebuggerTestLiveNetworkActivity activity) {
                                    activity.initialize(a_2.this.a_4.h(), a_2.this.a_4.i(), a_2.this.a_4.d());
                                }
                            });
                            return;
                        } else {
                            Utils.showAlert(StringDecoder.decode(""), StringDecoder.decode(""), a_2.this);
                        }
                    }
                } else if (clickedItemId == b.b_2.e.ordinal() || clickedItemId == b.b_2.f.ordinal()) {
                    if (!(listItem instanceof com.applovin.impl.mediation.debugger.ui.b.a.a)) return;
                    startActivity(MaxDebuggerDetailActivity.class, sdk, new com.applovin.impl.mediation.debugger.ui.a_2.a<MaxDebuggerDetailActivity>() {
                        @Override
                        public void a(MaxDebuggerDetailActivity activity) {
                            activity.initialize(((com.applovin.impl.mediation.debugger.ui.b.a.a) listItem).d());
                        }
                    });
                }
            }
        });
    }

    private void a(final Context context) {
        if (StringUtils.isValidString(a_4.g()) && !a_4.c()) {
            a_4.a(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showAlert(a_2.this.a_4.f(), a_2.this.a_4.g(), context);
                }
            });
        }
    }

    private void b() {
        c();
        e = new com.applovin.impl.adview.a(this, 50, android.R.attr.progressBarStyleLarge);
        e.setColor(Color.LTGRAY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        c.addView(e, params);
        c.bringChildToFront(e);
        e.a();
    }

    private void c() {
        if (e != null) {
            e.b();
            c.removeView(e);
            e = null;
        }
    }

    private void a() {
        Bitmap screenshot = a_4.a(d);
        if (screenshot == null) return;
        Uri shotUri = AppLovinContentProviderUtils.cacheJPEGImageWithFileName(screenshot, StringDecoder.decode(""));
        if (shotUri == null) return;

        final Intent shareIntent = new Intent(StringDecoder.decode(""));
        shareIntent.setType(StringDecoder.decode(""));
        shareIntent.putExtra(StringDecoder.decode(""), shotUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, StringDecoder.decode("")));
    }
}
